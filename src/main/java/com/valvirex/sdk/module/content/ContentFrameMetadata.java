package com.valvirex.sdk.module.content;

/**
 * A content frame is cut into rows x cols JPEG slices named "row_col.jpg". originSeq is the
 * sequence number of the frame; the next request asks for the changes since it.
 */
public class ContentFrameMetadata {

    private long originSeq;
    private int rows;
    private int cols;

    public long getOriginSeq() {
        return originSeq;
    }

    public void setOriginSeq(long originSeq) {
        this.originSeq = originSeq;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getCols() {
        return cols;
    }

    public void setCols(int cols) {
        this.cols = cols;
    }

    @Override
    public String toString() {
        return "ContentFrameMetadata{originSeq=" + originSeq + ", rows=" + rows + ", cols=" + cols + "}";
    }
}
