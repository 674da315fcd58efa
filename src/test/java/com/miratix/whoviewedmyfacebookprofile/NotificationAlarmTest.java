/*
 * Checks the daily notification that the splash schedules through AlarmManager. Firing the alarm's
 * PendingIntent posts one notification whose tap opens SplashActivity, and writes today's date as
 * yyyy-MM-dd to notificationday.txt in the app's files folder. A second firing on the same day
 * posts nothing. A splash started while that file exists schedules no alarm at all.
 */
package com.miratix.whoviewedmyfacebookprofile;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationAlarmTest extends AppTestBase {

    @Test
    public void alarmNotifiesOnceADayAndRecordsTheDay() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = launchSplash();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        // The repeat interval is only 2000 ms, so the once-a-day limit the test checks comes from
        // the day file, not from the alarm's timing.
        assertEquals(2000, alarm.getIntervalMs());
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // send() fires the PendingIntent as the alarm would; idling the main looper lets the work
        // it posts run before the checks.
        alarm.operation.send();
        idleMainLooper();
        assertEquals(1, shadowOf(notificationManager).size());
        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        assertEquals("Who Viewed My Facebook Profile?", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Who Viewed Your Profile?", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(today, new String(Files.readAllBytes(new File(context.getFilesDir(), "notificationday.txt").toPath()), "UTF-8"));

        // Clearing the first notification beforehand means a count of 0 afterwards shows that the
        // second firing posted nothing.
        notificationManager.cancelAll();
        alarm.operation.send();
        idleMainLooper();
        assertEquals(0, shadowOf(notificationManager).size());
        AppStart.follow(splash);
    }

    @Test
    public void splashSchedulesNoAlarmOnceTheDayFileExists() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The file holds a date other than today, yet the splash still schedules no alarm, so the
        // file's existence alone decides.
        Files.write(new File(context.getFilesDir(), "notificationday.txt").toPath(), "2026-01-01".getBytes("UTF-8"));

        Activity splash = launchSplash();
        assertNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        AppStart.follow(splash);
    }
}
