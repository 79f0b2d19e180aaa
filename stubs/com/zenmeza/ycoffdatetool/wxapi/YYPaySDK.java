// Stand-in for the billing service (not rebuilt): every user is unpaid, and the pay prompt is a
// plain dialog that shows the given message.
package com.zenmeza.ycoffdatetool.wxapi;

import android.app.AlertDialog;
import android.content.Context;

public class YYPaySDK {

    public static boolean getVip(Context context) {
        return false;
    }

    public static void checkVIP(Context context, String msg) {
        new AlertDialog.Builder(context).setTitle("开通会员").setMessage(msg).setPositiveButton("我知道了", null).show();
    }
}
