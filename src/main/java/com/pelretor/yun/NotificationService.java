/*
 * Background service that, when notifications are enabled for the app at creation, checks every 30
 * seconds on one scheduler thread and calls BaseActivity.startMessage while the stored loginSort
 * is "1". If notifications are off when the service is created, nothing is scheduled, and later
 * starts do not change that because onStartCommand adds no work. Destroying the service shuts the
 * executor down and interrupts a running check.
 */
package com.pelretor.yun;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.NotificationSetUtil;
import com.pelretor.yun.utils.SharedPrefUtil;

import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NotificationService extends Service {
    /**
     * A single thread, and scheduleAtFixedRate waits for each run to end before the next, so
     * checks never overlap.
     */
    public ScheduledThreadPoolExecutor mExecutor = new ScheduledThreadPoolExecutor(1);

    @Override
    public void onCreate() {
        // Notification permission is checked only here, once per service creation.
        if (NotificationSetUtil.isNotificationEnabled(getApplicationContext())){
            MyLog.e("通知权限OK");
            setCirculation();
        }else {
            MyLog.e("无通知权限");
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public void setCirculation() {
        // First run immediately (initial delay 0), then every 30 seconds; the TimerTask is used
        // only as a Runnable.
        mExecutor.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // loginSort (default "3") is read on each run, so a login made while the service
                // runs is seen. Only "1" triggers BaseActivity.startMessage.
                String loginSort = SharedPrefUtil.getInstance(getApplicationContext()).getString("loginSort", "3");
                if ("1".equals(loginSort)) {
                    BaseActivity.startMessage();
                }
            }
        }, 0, 30, TimeUnit.SECONDS);
    }

    @Override
    public void onDestroy() {
        mExecutor.shutdownNow();
        super.onDestroy();

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
