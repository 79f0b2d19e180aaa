/*
 * Builds two-button AlertDialogs and reports the pressed button to a listener. showTip is
 * showSureDialog with the title always shown. The listener is invoked only from the two buttons,
 * so dismissing the dialog with back or an outside tap, where allowed, reports nothing.
 */
package com.zenmeza.ycoffdatetool.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * @描述 提示与确认对话框：确认按钮回调 true，取消按钮回调 false
 **/
public class LayoutDialogUtil {

    /**
     * The title is always shown here. Callers that want no title use showSureDialog with showTitle
     * false.
     */
    public static void showTip(Context context, String title, String msg, boolean cancelable, boolean cancelOutside,
                               String cancelText, String sureText, OnResultClickListener listener) {
        showSureDialog(context, true, title, msg, cancelable, cancelOutside, cancelText, sureText, listener);
    }

    /**
     * With showTitle false the title argument is ignored. The listener must not be null, because
     * both buttons call it.
     */
    public static void showSureDialog(Context context, boolean showTitle, String title, String msg, boolean cancelable,
                                      boolean cancelOutside, String cancelText, String sureText,
                                      final OnResultClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(false);
                    }
                })
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true);
                    }
                });
        if (showTitle) {
            builder.setTitle(title);
        }
        // Outside-touch dismissal is set on the dialog after show, because AlertDialog.Builder
        // offers no setter for it.
        AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(cancelOutside);
    }

    public interface OnResultClickListener {
        void result(boolean confirm);
    }
}
