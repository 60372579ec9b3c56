package com.valvirex.sdk.module.content;

import android.graphics.Bitmap;

/**
 * The latest picture of the shared content as a grid of slices. A frame replaces the cells it
 * carries and keeps the others; a frame of another grid size starts the picture anew.
 */
public class ContentBitmapCache {

    private Bitmap[][] bitmaps = new Bitmap[0][0];

    public synchronized void update(ContentFrame frame, Bitmap[][] pictures) {
        if (pictures.length != bitmaps.length || pictures.length > 0 && pictures[0].length != bitmaps[0].length) {
            bitmaps = new Bitmap[pictures.length][pictures.length == 0 ? 0 : pictures[0].length];
        }
        for (int r = 0; r < pictures.length; r++) {
            for (int c = 0; c < pictures[r].length; c++) {
                if (pictures[r][c] != null) {
                    bitmaps[r][c] = pictures[r][c];
                }
            }
        }
    }

    /** @return a copy of the grid, which later frames don't change. */
    public synchronized Bitmap[][] getBitmaps() {
        Bitmap[][] copy = new Bitmap[bitmaps.length][];
        for (int r = 0; r < bitmaps.length; r++) {
            copy[r] = bitmaps[r].clone();
        }
        return copy;
    }
}
