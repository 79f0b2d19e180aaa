/*
 * Shows a one-field text dialog and hands the typed text to a callback when it is confirmed. A
 * single shared instance holds no state between calls.
 */
package com.zenmeza.ycoffdatetool.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * @描述 输入对话框：点击确定后把输入内容交给 EditMethod
 **/
public class EditDialogUtil {

    private static final EditDialogUtil mEditDialogUtil = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return mEditDialogUtil;
    }

    /**
     * The method is called only on confirm, with the raw untrimmed text, which can be empty but
     * never null. Cancel only dismisses the dialog.
     */
    public void edit(Context context, int inputType, String title, String hint, String text, final EditMethod method) {
        final EditText editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setText(text);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        method.edit(editText.getText().toString());
                    }
                })
                .show();
    }

    /**
     * Callers implement this to receive the confirmed text.
     */
    public interface EditMethod {
        void edit(String content);
    }
}
