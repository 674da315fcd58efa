package com.miratix.whoviewedmyfacebookprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.graph.GraphApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric keeps one sandbox for all tests: the app's statics and the Facebook SDK's current
 * token carry over, so each test starts from a fresh app state and signs out after.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static final String GRAPH_DATA = System.getProperty("graph.data");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void resetAppState() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        GraphApiStandIn.install();
        System.setProperty("graph.data", GRAPH_DATA);
        System.setProperty("remoteconfig.values", remoteConfigValues(true, "https://store.example/app").getPath());

        GlobalClass.user_data_download_completed = false;
        GlobalClass.user_like_comment_statistics_download_completed = false;
        GlobalClass.ask_five_stars_enabled = false;
        GlobalClass.app_play_store_url = "";
        MainActivity.likers_have_been_gathered = false;
        MainActivity.likers_commenters_have_been_gathered = false;
        MainActivity.total_likers_commenters_count = 0;
        MainActivity.total_lost_likers_commenters_count = 0;
        MainActivity.total_likers_count = 0;
        MainActivity.total_commenters_count = 0;
        UserProfileClass.max_quiz_score = 0;
    }

    @After
    public void signOut() {
        if (FacebookSdk.isInitialized()) AccessToken.setCurrentAccessToken(null);
    }

    File remoteConfigValues(boolean askFiveStars, String storeUrl) throws Exception {
        File values = folder.newFile();
        Files.write(values.toPath(), ("ask_five_stars_enabled=" + askFiveStars + "\napp_play_store_url=" + storeUrl + "\n").getBytes("UTF-8"));
        return values;
    }

    /** Points the Graph API stand-in at this data for the rest of the test. */
    void graphData(String json) throws Exception {
        File data = folder.newFile();
        Files.write(data.toPath(), json.getBytes("UTF-8"));
        System.setProperty("graph.data", data.getPath());
    }

    static Activity launchSplash() {
        return AppStart.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    /** Splash, then the login screen, signed in through the stand-in, then the results menu. */
    static Activity openResultsMenu() throws Exception {
        Activity main = AppStart.follow(launchSplash());
        AppStart.signIn(main);
        return AppStart.follow(main);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until done holds, or until AppStart's timeout. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + AppStart.TIMEOUT_MS;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idleMainLooper();
            Thread.sleep(20);
        }
    }
}
