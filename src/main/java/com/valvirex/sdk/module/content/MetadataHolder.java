/*
 * Wraps a ContentFrameMetadata and passes through its sequence number, rows and columns; the
 * getters need a non-null metadata.
 */
package com.valvirex.sdk.module.content;

public class MetadataHolder {

    private final ContentFrameMetadata metadata;

    public MetadataHolder(ContentFrameMetadata metadata) {
        this.metadata = metadata;
    }

    public long getOriginSeq() {
        return metadata.getOriginSeq();
    }

    public int getRows() {
        return metadata.getRows();
    }

    public int getCols() {
        return metadata.getCols();
    }
}
