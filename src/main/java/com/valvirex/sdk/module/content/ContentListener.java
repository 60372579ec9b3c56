/*
 * Receives assembled content frames, or notice that the content type is unsupported.
 */
package com.valvirex.sdk.module.content;

import android.graphics.Bitmap;

public interface ContentListener {

    void onFrame(ContentFrame contentFrame, Bitmap[][] concatFrames);

    void onUnsupportedContent();
}
