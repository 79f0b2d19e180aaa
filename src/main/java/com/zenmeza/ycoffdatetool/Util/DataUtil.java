/*
 * Keeps two settings in the private "data" preferences file. apply writes them asynchronously, but
 * later reads in the same process see the new value at once.
 */
package com.zenmeza.ycoffdatetool.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @描述 本地设置：列表排序方式、首次通知栏提示
 **/
public class DataUtil {

    private static SharedPreferences getSp(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        return context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    public static int getObjSortNum(Context context) {
        // Defaults to 0, the first entry of the sort menu in MainActivity.
        return getSp(context).getInt("objSortNum", 0);
    }

    public static void setObjSortNum(Context context, int objSortNum) {
        getSp(context).edit().putInt("objSortNum", objSortNum).apply();
    }

    public static boolean getFirstNoticTip(Context context) {
        // Returns true until something stores false.
        return getSp(context).getBoolean("firstNoticTip", true);
    }

    public static void setFirstNoticTip(Context context, boolean firstNoticTip) {
        getSp(context).edit().putBoolean("firstNoticTip", firstNoticTip).apply();
    }
}
