/*
 * Frame layout that takes over touches in a band at its top and passes the rest to its children,
 * while never consuming any touch itself.
 */
package com.zennotec.android.dzfylibrary.viewgroup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.library.android.widget.utils.WidgetDiptoPxUtils;

public class ProtalFrameLayout extends FrameLayout {
    public ProtalFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProtalFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProtalFrameLayout(Context context) {
        super(context);
    }

    /**
     * 是否中转,并不中转TouchEven
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        try {
            // Touches left of or above the view fall back to the view's own touch handling, and
            // that result decides interception.
            if (ev.getY() < 0 || ev.getX() < 0) {
                return super.onTouchEvent(ev);
            } else if (ev.getY() < WidgetDiptoPxUtils.dip(getContext(), 48)) {
                // Touches above the height from WidgetDiptoPxUtils.dip for 48 are intercepted, so
                // children under that band never receive them; lower touches go to the children.
                return true;
            }
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 上不做处理，不再次触发
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Always returns false, so intercepted touches are not consumed here and pass back up to
        // the parent.
        return false;
    }

}
