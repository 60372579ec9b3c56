/*
 * Holds a width and height pair and picks a preview size from a camera's supported list.
 * getSupportedCameraSize folds the list into a bit mask over five known sizes.
 * getCompatibleResolution uses the mask to return the smallest supported known size covering a
 * request, and getLastSupport gives the fallback when none covers it.
 */
package com.valvirex.module.call.camera;

import android.hardware.Camera;
import android.log.L;

import java.util.List;

public class Resolution {
    private static final String TAG = "Resolution";
    
    /**
     * One bit per known size so they can be OR-ed into a mask; a list holding 640x480 and 320x240
     * gives 8 | 2 = 10.
     */
    private static final int FLAG_UNKNOWN = 0;
    private static final int FLAG_180P = 1;
    private static final int FLAG_QVGA = 2;
    private static final int FLAG_360P = 4;
    private static final int FLAG_VGA = 8;
    private static final int FLAG_720P = 0x10;

    public static final Resolution RESOLUTION_UNKNOWN = new Resolution(0, 0);
    public static final Resolution RESOLUTION_180P = new Resolution(320, 180);
    public static final Resolution RESOLUTION_QVGA = new Resolution(320, 240);
    public static final Resolution RESOLUTION_360P = new Resolution(640, 360);
    public static final Resolution RESOLUTION_VGA = new Resolution(640, 480);
    public static final Resolution RESOLUTION_720P = new Resolution(1280, 720);

    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * True when this size is at least as large in both dimensions: 640x480 contains 640x360, but
     * 640x360 does not contain 640x480.
     */
    public boolean contains(int width, int height) {
        return this.width >= width && this.height >= height;
    }

    /**
     * Sizes are tried from smallest to largest, so the first hit is the smallest supported one
     * that covers the request. For 1280x720 with mask 10, QVGA and VGA are too small and 720P is
     * unsupported, so getLastSupport returns QVGA.
     */
    public static Resolution getCompatibleResolution(List<Camera.Size> list, int width, int height) {
        int flag = getSupportedCameraSize(list);
        if ((flag & FLAG_180P) > 0 && RESOLUTION_180P.contains(width, height)) {
            return RESOLUTION_180P;
        } else if ((flag & FLAG_QVGA) > 1 && RESOLUTION_QVGA.contains(width, height)) {
            return RESOLUTION_QVGA;
        } else if ((flag & FLAG_360P) > 1 && RESOLUTION_360P.contains(width, height)) {
            return RESOLUTION_360P;
        } else if ((flag & FLAG_VGA) > 1 && RESOLUTION_VGA.contains(width, height)) {
            return RESOLUTION_VGA;
        } else if ((flag & FLAG_720P) > 1 && RESOLUTION_720P.contains(width, height)) {
            return RESOLUTION_720P;
        } else {
            return getLastSupport(flag);
        }
    }

    /**
     * Needs an exact width and height pair; an empty list gives false.
     */
    public static boolean hasMatchedSize(List<Camera.Size> list, int width, int height) {
        boolean flag = false;
        for (Camera.Size size : list) {
            if (size.width == width && size.height == height) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Sizes other than the five known ones add no bit, so an empty or unmatched list gives 0.
     */
    private static int getSupportedCameraSize(List<Camera.Size> list) {
        int flag = FLAG_UNKNOWN;
        for (Camera.Size size : list) {
            if (size.width == RESOLUTION_720P.width && size.height == RESOLUTION_720P.height) {
                flag |= FLAG_720P;
            } else if (size.width == RESOLUTION_VGA.width && size.height == RESOLUTION_VGA.height) {
                flag |= FLAG_VGA;
            } else if (size.width == RESOLUTION_360P.width && size.height == RESOLUTION_360P.height) {
                flag |= FLAG_360P;
            } else if (size.width == RESOLUTION_QVGA.width && size.height == RESOLUTION_QVGA.height) {
                flag |= FLAG_QVGA;
            } else if (size.width == RESOLUTION_180P.width && size.height == RESOLUTION_180P.height) {
                flag |= FLAG_180P;
            }
        }
        L.i(TAG, "getSupportedCameraSize: " + flag);
        return flag;
    }

    /**
     * Prefers QVGA, then 360P, then VGA; when none of those bits is set, including a mask of 0 or
     * only 180P, it returns 720P.
     */
    private static Resolution getLastSupport(int flag) {
        Resolution resolution = RESOLUTION_720P;
        if ((flag & FLAG_QVGA) > 0) {
            resolution = RESOLUTION_QVGA;
        } else if ((flag & FLAG_360P) > 0) {
            resolution = RESOLUTION_360P;
        } else if ((flag & FLAG_VGA) > 0) {
            resolution = RESOLUTION_VGA;
        }
        return resolution;
    }

}
