// Stand-in for the outside YY view SDK (not available here): its list menus, popup and date and
// time pickers, shown as plain platform dialogs.
package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnDateBack;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnTimeBack;

import java.util.Calendar;

public class YYSDK {

    private static final YYSDK mYYSDK = new YYSDK();
    private static Context mContext;

    public static YYSDK getInstance() {
        return mYYSDK;
    }

    /** The application's context, for the stand-ins that show toasts or open settings. */
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }

    public void showPopup(Context context, String[] items, int[] icons, View anchor, OnSelectListener listener) {
        showBottomListMenu(context, null, items, listener);
    }

    public void showBottomListMenu(Context context, String title, final String[] items, final OnSelectListener listener) {
        new AlertDialog.Builder(context).setTitle(title)
                .setItems(items, (dialog, which) -> listener.onSelect(which, items[which])).show();
    }

    /** Month is 1..12; zeros mean today. */
    public void choseDate(Context context, boolean cancelable, boolean outside, int year, int month, int day, final OnDateBack back) {
        Calendar now = Calendar.getInstance();
        if (year != 0) {
            now.set(year, month - 1, day);
        }
        new DatePickerDialog(context, (view, y, m, d) -> back.result(y, m + 1, d),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Zeros mean now. */
    public void choseTime(Context context, String title, boolean cancelable, boolean outside, int hour, int minute, int second, final OnTimeBack back) {
        Calendar now = Calendar.getInstance();
        if (hour != 0 || minute != 0) {
            now.set(Calendar.HOUR_OF_DAY, hour);
            now.set(Calendar.MINUTE, minute);
        }
        TimePickerDialog dialog = new TimePickerDialog(context, (view, h, m) -> back.result(h, m, 0),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        dialog.setTitle(title);
        dialog.show();
    }
}
