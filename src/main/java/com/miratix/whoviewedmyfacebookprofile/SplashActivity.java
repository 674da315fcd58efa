package com.miratix.whoviewedmyfacebookprofile;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Splash activity definition.
 */
public class SplashActivity extends AppCompatActivity {

    TextView  splash_title_Tv;
    TextView  bgames_title_Tv;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Set only after a successful fetch has been activated. While false,
     * updateRemoteConfigVariableValues leaves the GlobalClass values unchanged.
     */
    public volatile boolean syncToFirebaseDone = false;

    /**
     * Sequence of execution to be done when activity is created.
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Initialize the Firebase RemoteConfig sub-system.
        initializeFirebaseRemoteConfig();

        // Load app customizable messages.
        GlobalClass.initializeAppMessages();

        // Initialize the pushed notification sub-system.
        initializeNotificationAlarm();

        // Bind the Java components to their Layout counterparts and retrieve them.
        splash_title_Tv = findViewById (R.id.splash_title_Tv);
        bgames_title_Tv = findViewById (R.id.bgames_title_Tv);

        // Set some UI text on activation.
        GlobalClass.getAppLanguage();
        splash_title_Tv.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_SPLASH_TITLE));
        bgames_title_Tv.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_BGAMES_TITLE));

        // Create a simple timer thread, which keeps the splash layout on screen at least
        // for 1 second.
        Thread timerThread = new Thread() {
            public void run(){
                try{
                    // Sleeps on this worker thread, not the UI thread, so the splash stays drawn.
                    // The finally block also runs after an interrupt, so navigation still happens.
                    sleep(1000);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }finally{
                    // Before moving to MainActivity, apply the fetched remote configuration
                    // and retrieve the user-profile visibilities from the server.
                    updateRemoteConfigVariableValues();
                    // The remote values are copied only if the fetch finished within the
                    // one-second wait. A later completion still activates them, but nothing in
                    // this activity copies them into GlobalClass afterwards.
                    GlobalClass.initializeUserVisibilitiesFromTheServer();

                    // Once the timer ends the MainActivity activity is set visible on screen.
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        };
        timerThread.start();
    }


    // *****************************************************************************
    // *****************************************************************************
    // ***** Firebase RemoteConfig sub-system.
    // *****
    /**
     * Get Remote Config instance.
     */
    private void initializeFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Create Remote Config Setting with developer mode disabled.
        boolean developer_mode = false;
        // With developer mode off, syncToFirebaseRemoteConfig keeps the one-hour cache expiry.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(developer_mode)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);

        // Once the build above is done, try to sync (fetch) actual server values
        // into the proper Java var instances.
        syncToFirebaseRemoteConfig();
    }

    /**
     * Next step is trying to actually fetch RemoteConfig values from the server and
     * then to activate the obtained configuration values.
     */
    private void syncToFirebaseRemoteConfig() {

        // Cached values expire after one hour, immediately in developer mode.
        long cacheExpiration = 3600;
        // 3600 seconds is one hour. A fetch inside that window returns cached values instead of
        // contacting the server.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        // Only exceptions thrown synchronously by fetch land here. Fetch failures are reported
        // through the task in onComplete instead.
        try {
            // Fetching from Firebase RemoteConfig server.
            mFirebaseRemoteConfig.fetch(cacheExpiration)
                    .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                        // Registered with this activity, so the listener is removed when the
                        // activity stops and a later completion is not delivered.
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // A failed fetch leaves the flag false, so the GlobalClass values keep
                            // their defaults.
                            if (task.isSuccessful()) {
                                // Without activation, getBoolean and getString keep returning the
                                // previously active values.
                                mFirebaseRemoteConfig.activateFetched();
                                syncToFirebaseDone = true;
                            }
                        }
                    });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates specifically configured variable values.
     */
    public void updateRemoteConfigVariableValues() {
        if (!syncToFirebaseDone) return;

        GlobalClass.ask_five_stars_enabled     = mFirebaseRemoteConfig.getBoolean("ask_five_stars_enabled");
        GlobalClass.app_play_store_url         = mFirebaseRemoteConfig.getString ("app_play_store_url");
    }
    // *****************************************************************************
    // ******************** END - Firebase RemoteConfig sub-system. ****************
    // *****************************************************************************
    // *****************************************************************************

    // *****************************************************************************
    // *****************************************************************************
    // ***** Pushed Notifications sub-system.
    // *****
    /**
     * Method created ad-hoc to initialize the notification alarm.
     */
    public void initializeNotificationAlarm() {
        // Check if the pushed notification alarm has been already set.
        if (!NtfcAlarmAlreadySet(this)) {
            // Create the repeating pushed-notifications alarm.
            AlarmManager alarmMgr;
            PendingIntent alarmIntent;
            alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(this, AlarmReceiver.class);
            // Request code 0 and no flags. An equal intent yields the same PendingIntent, so
            // scheduling again replaces the earlier alarm instead of adding a second one.
            alarmIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

            // First trigger 2000 ms after now on the boot-relative clock: with elapsedRealtime at
            // 50000, it fires at about 52000, then repeats every 2000 ms. Inexact repeating lets
            // the system defer and batch deliveries. The WAKEUP type wakes the device.
            alarmMgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+2000, 2000, alarmIntent);
        }
    }

    /**
     * Method created to check if the notification alarm has been already set.
     * @param context the context object to be passed to the file I/O functions.
     * @return true if the alarm has been already scheduled.
     */
    public boolean NtfcAlarmAlreadySet(Context context) {

        // Stays false when the file cannot be opened. Any successful open returns true.
        boolean ret = false;
        try {
            // The alarm counts as set when the file exists in Android's internal storage.
            InputStream inputStream = context.openFileInput(AlarmReceiver.NOTIFICATION_DAY_FILE);
            ret = true;
            inputStream.close();
        }
        catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        }
        catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }

        return ret;
    }
    // *****************************************************************************
    // ******************** END - Pushed Notifications sub-system. *****************
    // *****************************************************************************
}
