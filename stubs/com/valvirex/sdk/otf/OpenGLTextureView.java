package com.valvirex.sdk.otf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * STAND-IN for the meeting SDK's video renderer (not rebuilt): it keeps the source it shows and
 * redraws on request, as a plain dark tile, since no video is decoded.
 */
public class OpenGLTextureView extends View {

    private String sourceId;
    private boolean content;

    public OpenGLTextureView(Context context) {
        super(context);
    }

    public void setSourceID(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setContent(boolean content) {
        this.content = content;
    }

    public void requestRender() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(content ? Color.DKGRAY : Color.BLACK);
    }
}
