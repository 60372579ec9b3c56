package com.valvirex.sdk.module.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Map;

/**
 * Decodes the slices of a content frame into a rows x cols grid of bitmaps. A cell whose slice the
 * frame does not carry stays null: it did not change since the frame's origin.
 */
class SliceProcessor {

    private ContentFrame frame;
    private Bitmap[][] grid;

    /** @return false when the frame's slices don't fit its grid. */
    boolean addFrame(ContentFrame frame) {
        MetadataHolder metadata = frame.getMetadata();
        for (String name : frame.getSlices().keySet()) {
            int[] cell = cellOf(name);
            if (cell == null || cell[0] >= metadata.getRows() || cell[1] >= metadata.getCols()) {
                return false;
            }
        }
        this.frame = frame;
        grid = new Bitmap[metadata.getRows()][metadata.getCols()];
        return true;
    }

    /** @return false when a slice of the frame is not a picture. */
    boolean concatSlices() {
        for (Map.Entry<String, byte[]> slice : frame.getSlices().entrySet()) {
            int[] cell = cellOf(slice.getKey());
            Bitmap bitmap = BitmapFactory.decodeByteArray(slice.getValue(), 0, slice.getValue().length);
            if (bitmap == null) {
                return false;
            }
            grid[cell[0]][cell[1]] = bitmap;
        }
        return true;
    }

    Bitmap[][] getConcatFrames() {
        return grid;
    }

    private static int[] cellOf(String name) {
        String[] parts = name.substring(0, name.length() - ".jpg".length()).split("_");
        try {
            return parts.length == 2 ? new int[] {Integer.parseInt(parts[0]), Integer.parseInt(parts[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
