package com.miratix.whoviewedmyfacebookprofile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.graph.GraphApiStandIn;
import com.facebook.login.FacebookLoginStandIn;
import com.facebook.login.widget.LoginButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches SplashActivity under Robolectric as Android does, follows each activity the
 * app starts (splash, main, results menu), signs in through the Facebook Login stand-in when the
 * login screen shows, and prints what each screen shows. Settings (system properties):
 * app.language (the device language, e.g. fr, tr), graph.data and remoteconfig.values.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    static final long TIMEOUT_MS = 20000;

    @Test
    public void start() throws Exception {
        Locale.setDefault(new Locale(System.getProperty("app.language", "en")));
        GraphApiStandIn.install();

        Activity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        printScreen(splash);
        Activity main = follow(splash);
        printScreen(main);
        if (signIn(main)) {
            System.out.println("Signed in through the Facebook Login stand-in.");
            printScreen(main);
        }
        Activity results = follow(main);
        printScreen(results);
    }

    /**
     * Clicks the login button, when it shows, and answers its login request through the stand-in.
     */
    static boolean signIn(Activity main) throws Exception {
        View loginButton = main.findViewById(R.id.login_button);
        if (loginButton == null || loginButton.getParent() == null) return false;
        loginButton.performClick();
        return FacebookLoginStandIn.answerLoginRequest(main);
    }

    static Activity launch(Class<? extends Activity> activityClass, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), activityClass);
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /**
     * Runs the main looper, its delayed tasks included, until from starts another activity, and
     * launches that one.
     */
    @SuppressWarnings("unchecked")
    static Activity follow(Activity from) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null)
                return launch((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
            Thread.sleep(20);
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
    }

    static void printScreen(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printViews(activity.getWindow().getDecorView());
    }

    private static void printViews(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printViews(((ViewGroup) view).getChildAt(i));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + (view instanceof LoginButton ? "[login button] " : view instanceof android.widget.Button ? "[button] " : "")
                    + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            boolean set = ((ImageView) view).getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap() != null;
            System.out.println("  [picture] " + (set ? "profile picture set" : "no picture"));
        }
    }
}
