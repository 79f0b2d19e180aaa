// Stand-in for the outside YY crop library: crops the picture's centred square, without a screen.
package com.youyi.yycutsdklibrary.SDK;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class YYCutSDK {

    private static final YYCutSDK mYYCutSDK = new YYCutSDK();

    public static YYCutSDK getInstance(Activity activity) {
        return mYYCutSDK;
    }

    public void cut(String path, boolean showFrame, CutShape cutShape, OnYYCutListener listener) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            listener.result(false, path, null);
            return;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        listener.result(true, path, Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size));
    }

    public enum CutShape {
        Squar
    }

    public interface OnYYCutListener {
        void result(boolean isSuccess, String path, Bitmap bitmap);
    }
}
