/*
 * Declares a contract for putting a bitmap from a URL into a view, with a default image resource
 * and an optional callback typed to the view, plus calls that drop an entry by URL or by view,
 * fetch a bitmap by URL and close.
 */
package android.utils;

import android.graphics.Bitmap;
import android.view.View;

public interface IImageLoader {

    public interface Callback<T extends View> {
        void onLoaded(String url, T view, Bitmap bitmap);

        boolean handleDownloaded(String url, String filePath);

        void onLoadFailed(String url, T view);

    }

    public <T extends View> void loadImage(final String url, final T imageView, final int defImage, final Callback<T> callback);

    public void loadImage(final String url, final View imageView, int defImage);

    public void loadImage(final String url, final Callback<View> callback);

    public void invalidImage(String url);

    public Bitmap getCachedBitmap(final String url);

    public <T extends View> void invalidView(final T imageView);

    public void close();
}
