/*
 * Holds one downloaded content frame: JPEG slices keyed by file name plus the metadata that gives
 * the grid size. SliceProcessor checks the names against that grid and decodes the slices.
 */
package com.valvirex.sdk.module.content;

import java.util.Map;

/**
 * One downloaded content frame: its slices by file name and its metadata.
 */
public class ContentFrame {

    /**
     * Keys look like "row_col.jpg", for example "0_1.jpg" for row 0, column 1.
     */
    private Map<String, byte[]> slices;
    private MetadataHolder metadata;

    public Map<String, byte[]> getSlices() {
        return slices;
    }

    public void setSlices(Map<String, byte[]> slices) {
        this.slices = slices;
    }

    public MetadataHolder getMetadata() {
        return metadata;
    }

    public void setMetadata(MetadataHolder metadata) {
        this.metadata = metadata;
    }

    /**
     * A frame without metadata, or with zero or negative rows or columns, has no grid to fill.
     */
    public boolean isValid() {
        return metadata != null && metadata.getRows() > 0 && metadata.getCols() > 0;
    }

    @Override
    public String toString() {
        return "ContentFrame{seq=" + (metadata == null ? null : metadata.getOriginSeq()) + ", slices="
                + (slices == null ? null : slices.keySet()) + "}";
    }
}
