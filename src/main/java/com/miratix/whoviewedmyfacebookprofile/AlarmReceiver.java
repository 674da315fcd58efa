/*
 * Posts a daily reminder notification when an alarm broadcast arrives, unless one has already been
 * posted today. The day of the last notification is kept in a private file. onReceive reads that
 * file through readNotificationDay and compares it with today's date string. If they differ, it
 * loads the message texts, creates the channel on Android 8.0 and later, posts a notification that
 * opens SplashActivity, and only then writes today's date back to the file.
 */
package com.miratix.whoviewedmyfacebookprofile;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Receives the repeating alarm set by SplashActivity.initializeNotificationAlarm and pushes
 * at most one notification a day, recording the day in notificationday.txt.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Private file name in the app's internal storage; it holds one date string with no newline.
     */
    static final String NOTIFICATION_DAY_FILE = "notificationday.txt";
    static final String CHANNEL_ID = "daily_notification";
    static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Locale.US keeps the digits ASCII, so the stored string still compares equal after the
        // device language changes; the day follows the default time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // A missing or unreadable file gives null, which never equals today, so the first alarm
        // always notifies.
        if (today.equals(readNotificationDay(context))) return;

        // The process may have just been started by the alarm.
        if (GlobalClass.app_messages == null) GlobalClass.initializeAppMessages();
        GlobalClass.getAppLanguage();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; creating a channel whose id already exists does
        // not add a second one, so doing it on every alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent openAppIntent = new Intent(context, SplashActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, openAppIntent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(GlobalClass.getStringInLanguage(GlobalClass.MSG_SPLASH_TITLE))
                .setContentText(GlobalClass.getStringInLanguage(GlobalClass.MSG_BTN_WHO_VIEWED_YOUR_PROFILE))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // With a fixed id, a notification still on screen is replaced rather than stacked.
        notificationManager.notify(NOTIFICATION_ID, builder.build());

        // The date is written only after notify; if the write fails, today is not recorded and a
        // later alarm on the same day notifies again.
        try {
            OutputStream outputStream = context.openFileOutput(NOTIFICATION_DAY_FILE, Context.MODE_PRIVATE);
            outputStream.write(today.getBytes("UTF-8"));
            outputStream.close();
        } catch (IOException e) {
            Log.e("alarm receiver", "Can not write file: " + e.toString());
        }
    }

    /**
     * Returns the day recorded in notificationday.txt, or null when there is none.
     */
    private String readNotificationDay(Context context) {
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.openFileInput(NOTIFICATION_DAY_FILE), "UTF-8"));
            // Only the first line is read, which is the whole date written by onReceive.
            String day = reader.readLine();
            reader.close();
            return day;
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            Log.e("alarm receiver", "Can not read file: " + e.toString());
            return null;
        }
    }
}
