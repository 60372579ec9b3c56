/*
 * Shows a floating image in an overlay window that stays on top of other apps, set up through
 * setters before createView adds it. setAppContext and setWmParams must be called first, because
 * createView reads both without a null check. Drawable, corner and size are optional. createView
 * adds the view at most once until destory removes it. setClickListener only works after
 * createView has built the view.
 */
package com.library.android.widget.view.floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.library.android.widget.R;

import java.util.Objects;

public class FloatingImageViewSettings {

    private Context appContext;
    private WindowManager windMng;
    private FloatingImageView myFV;
    private WindowManager.LayoutParams windMngParams;
    private int drawable = R.drawable.icon_float_view;
    private int gravity = GRAVITY_TOP_LEFT_CORNER;
    private boolean isOn = false;
    private FloatingImageView.Size fvSize;

    public static final int GRAVITY_TOP_LEFT_CORNER = 0;
    public static final int GRAVITY_TOP_RIGHT_CORNER = 1;
    public static final int GRAVITY_BOTTOM_LEFT_CORNER = 2;
    public static final int GRAVITY_BOTTOM_RIGHT_CORNER = 3;

    @SuppressLint({"RtlHardcoded"})
    public void createView() {
        // The isOn guard keeps repeated calls from adding a second view to the window manager.
        if(!isOn()){
            isOn = true;
            windMng = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            myFV = new FloatingImageView(appContext);
            myFV.setImageResource(drawable);
            myFV.setWm(windMng);
            // The view gets the same params object that the next lines fill in, so the view and
            // this class share it.
            myFV.setWmParams(windMngParams);
            windMngParams.type = WindowManager.LayoutParams.TYPE_PHONE;// 类型
            windMngParams.format = PixelFormat.RGBA_8888; // 背景透明
            windMngParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            DisplayMetrics dm = new DisplayMetrics();
            windMng.getDefaultDisplay().getMetrics(dm);
            // Gravity is always top-left, so x and y are offsets from that corner; on a 1080x1920
            // screen, GRAVITY_BOTTOM_RIGHT_CORNER gives x=1080 and y=1920. Any other gravity value
            // leaves x and y as they were in the supplied params.
            windMngParams.gravity = Gravity.TOP | Gravity.LEFT;// 调整悬浮窗口至左上角
            switch (gravity) {
                case GRAVITY_BOTTOM_LEFT_CORNER:
                    windMngParams.x = 0;
                    windMngParams.y = dm.heightPixels;
                    break;
                case GRAVITY_BOTTOM_RIGHT_CORNER:
                    windMngParams.x = dm.widthPixels;
                    windMngParams.y = dm.heightPixels;
                    break;
                case GRAVITY_TOP_LEFT_CORNER:
                    windMngParams.x = 0;
                    windMngParams.y = 0;
                    break;
                case GRAVITY_TOP_RIGHT_CORNER:
                    windMngParams.x = dm.widthPixels;
                    windMngParams.y = 0;
                    break;
            }
            // The 25 is scaled by scaledDensity; for example, 3.0 gives 75 px.
            myFV.setStatusHeightPx(25f * dm.scaledDensity);
            // Without a size from setFvSize, the default is 100x100 pixels. It is kept in the
            // field, so later createView calls reuse it.
            if(fvSize == null){
                fvSize = new FloatingImageView.Size(Objects.requireNonNull(myFV));
                fvSize.setWidthPixels(100);
                fvSize.setHeightPixels(100);
            }
            windMngParams.width = fvSize.getWidthPixels();
            windMngParams.height = fvSize.getHeightPixels();
            windMng.addView(myFV, windMngParams);
        }
    }

    /**
     * myFV is null until createView has run, so calling this earlier throws.
     */
    public void setClickListener(FloatingImageView.OnClickListener clickListener){
        myFV.setClickListener(clickListener);
    }

    /**
     * Nothing is removed unless the view is currently shown. Clearing isOn lets the next
     * createView build and add a new view.
     */
    public void destory() {
        if (myFV != null && isOn){
            windMng.removeView(myFV);
            isOn = false;
        }
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setWmParams(WindowManager.LayoutParams wmParams) {
        this.windMngParams = wmParams;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setFvSize(FloatingImageView.Size fvSize) {
        this.fvSize = fvSize;
    }

    public boolean isOn(){
        return isOn;
    }
}
