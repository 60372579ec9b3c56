/*
 * Makes a view that sits in its own window follow the finger. The window manager, its layout
 * params and the status bar height are passed in through setters, and move events rewrite the
 * params' x and y and update the layout. A touch whose up point lies within a few pixels of its
 * down point counts as a tap and goes to the listener, even if the finger wandered in between.
 */
package com.library.android.widget.view.floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * The image that FloatingImageViewSettings puts in its own window: a drag moves the window, a tap
 * (a touch that moved less than a few pixels) goes to the click listener.
 */
@SuppressLint("AppCompatCustomView")
public class FloatingImageView extends ImageView {

    public interface OnClickListener {
        void onClick(FloatingImageView view);
    }

    /** The window size of a floating image, in pixels. */
    public static class Size {
        private int widthPixels;
        private int heightPixels;

        public Size(FloatingImageView view) {
            this.widthPixels = view.getWidth();
            this.heightPixels = view.getHeight();
        }

        public int getWidthPixels() {
            return widthPixels;
        }

        public void setWidthPixels(int widthPixels) {
            this.widthPixels = widthPixels;
        }

        public int getHeightPixels() {
            return heightPixels;
        }

        public void setHeightPixels(int heightPixels) {
            this.heightPixels = heightPixels;
        }
    }

    /**
     * Distance in raw pixels, on each axis, below which a touch counts as a tap: a 5 px drift
     * still taps, 6 px does not.
     */
    private static final int TAP_SLOP = 6;

    private WindowManager wm;
    private WindowManager.LayoutParams wmParams;
    private float statusHeightPx;
    private OnClickListener clickListener;
    private float downRawX, downRawY, grabX, grabY;

    public FloatingImageView(Context context) {
        super(context);
    }

    public void setWm(WindowManager wm) {
        this.wm = wm;
    }

    public void setWmParams(WindowManager.LayoutParams wmParams) {
        this.wmParams = wmParams;
    }

    public void setStatusHeightPx(float statusHeightPx) {
        this.statusHeightPx = statusHeightPx;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Where inside the view the finger landed, kept so the window keeps that same
                // point under the finger as it moves.
                grabX = event.getX();
                grabY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (wm != null && wmParams != null) {
                    wmParams.x = (int) (event.getRawX() - grabX);
                    // Raw coordinates are screen-based, and the window y is shifted up by the
                    // status bar height: a finger at raw y 500 that grabbed the view 20 px below
                    // its top, with a 50 px bar, puts the window at y 430.
                    wmParams.y = (int) (event.getRawY() - grabY - statusHeightPx);
                    wm.updateViewLayout(this, wmParams);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (clickListener != null && Math.abs(event.getRawX() - downRawX) < TAP_SLOP
                        && Math.abs(event.getRawY() - downRawY) < TAP_SLOP) {
                    clickListener.onClick(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
