// Stand-in for the ad service (not rebuilt): it shows no ad and reports at once that none was clicked.
package com.zenmeza.ycoffdatetool.AD;

import android.app.Activity;

public class ADSDK {

    public static boolean mIsGDT;
    private static final ADSDK mADSDK = new ADSDK();

    public static ADSDK getInstance() {
        return mADSDK;
    }

    public void showAD(Activity activity, boolean isFull, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean isClick);
    }
}
