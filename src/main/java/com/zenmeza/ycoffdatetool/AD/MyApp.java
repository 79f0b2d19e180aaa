/*
 * Sets up the database and YYSDK when the process starts, then runs a one-second ticker on the
 * main thread that posts an UpdateTimeBean through EventBus. The static instance saved in onCreate
 * backs getInstance and getContext, which return null if called before onCreate runs.
 * updateNoticList brings the status bar in line with the stored reminders by posting or removing
 * one notification per reminder.
 */
package com.zenmeza.ycoffdatetool.AD;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.zenmeza.ycoffdatetool.Bean.DBHelper;
import com.zenmeza.ycoffdatetool.Bean.RemindBean;
import com.zenmeza.ycoffdatetool.Bean.RemindBeanSqlUtil;
import com.zenmeza.ycoffdatetool.Bean.UpdateTimeBean;
import com.youyi.yyviewsdklibrary.YYSDK;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 应用入口：初始化数据库与SDK，每秒发送 UpdateTimeBean，管理通知栏提醒
 **/
public class MyApp extends Application {

    private static final String CHANNEL_ID = "remind";
    private static MyApp mMyApp;
    public static int mHeight;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Re-posts itself after each run, so once started in onCreate it fires about every 1000 ms for
     * the life of the process; nothing here removes it.
     */
    private Runnable mUpdateTime = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new UpdateTimeBean());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        // Screen height in pixels, read once at startup; it is not updated later, for example
        // after a rotation.
        mHeight = getResources().getDisplayMetrics().heightPixels;
        DBHelper.init(this);
        YYSDK.getInstance().init(this);
        mHandler.postDelayed(mUpdateTime, 1000);
    }

    public static MyApp getInstance() {
        return mMyApp;
    }

    public static Context getContext() {
        return mMyApp;
    }

    /**
     * 为每个 isNotic 为 true 的提醒显示一条通知，其余的通知移除
     */
    public void updateNoticList() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0, and creating one again with the same ID does not
        // make a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "过期提醒", NotificationManager.IMPORTANCE_DEFAULT));
        }
        for (RemindBean remindBean : RemindBeanSqlUtil.getInstance().searchAll()) {
            // The ID comes from the remindID hash, so a reminder keeps the same ID: notify
            // replaces its earlier notification, and cancel removes it.
            int id = remindBean.getRemindID().hashCode();
            if (remindBean.getIsNotic()) {
                manager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(android.R.drawable.ic_popup_reminder)
                        .setContentTitle(remindBean.getRemindName())
                        .setContentText("过期时间：" + remindBean.getDateEnd())
                        .build());
            } else {
                manager.cancel(id);
            }
        }
    }
}
