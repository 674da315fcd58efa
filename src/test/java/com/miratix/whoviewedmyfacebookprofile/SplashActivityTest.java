/*
 * Checks the splash screen and the remote config values it copies into GlobalClass. Titles follow
 * the default Locale: "tr" gives Turkish text, and "ja", which has no translation, gives English.
 * No activity starts right after launch, and MainActivity opens only once the wait has run. A
 * successful fetch turns on five-star asking, sets the store URL and chooses the user
 * visibilities, while a failed fetch leaves false, an empty URL and WATCH_VIDEO_FOR_USER_VISIBLE.
 */
package com.miratix.whoviewedmyfacebookprofile;

import android.app.Activity;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void showsTitlesInDeviceLanguageThenOpensMainAfterTheWait() throws Exception {
        // The Locale is set before launch because the titles are chosen when the splash starts.
        Locale.setDefault(new Locale("tr"));
        Activity splash = launchSplash();

        assertEquals("Facebook Profilime Kim Baktı?", text(splash, R.id.splash_title_Tv));
        assertEquals("ZetaSoft'tan En İyi Facebook Analizleri", text(splash, R.id.bgames_title_Tv));
        // Nothing has started yet right after launch; MainActivity comes only after the wait.
        assertNull(shadowOf(splash).getNextStartedActivity());

        assertTrue(AppStart.follow(splash) instanceof MainActivity);
    }

    @Test
    public void unlistedLanguageFallsBackToEnglish() throws Exception {
        Locale.setDefault(new Locale("ja"));
        Activity splash = launchSplash();

        assertEquals("Who Viewed My Facebook Profile?", text(splash, R.id.splash_title_Tv));
        AppStart.follow(splash);
    }

    @Test
    public void fetchedRemoteConfigSetsValuesAndVisibilities() throws Exception {
        AppStart.follow(launchSplash());

        assertTrue(GlobalClass.ask_five_stars_enabled);
        assertEquals("https://store.example/app", GlobalClass.app_play_store_url);
        // Indexes 0 and 2 get RATE_FOR_USER_VISIBLE, 1 gets USER_VISIBLE and 4 gets
        // WATCH_VIDEO_FOR_USER_VISIBLE; index 3 is not checked.
        assertEquals(GlobalClass.UserVisibilityEnum.RATE_FOR_USER_VISIBLE, GlobalClass.userVisibilities[0]);
        assertEquals(GlobalClass.UserVisibilityEnum.USER_VISIBLE, GlobalClass.userVisibilities[1]);
        assertEquals(GlobalClass.UserVisibilityEnum.RATE_FOR_USER_VISIBLE, GlobalClass.userVisibilities[2]);
        assertEquals(GlobalClass.UserVisibilityEnum.WATCH_VIDEO_FOR_USER_VISIBLE, GlobalClass.userVisibilities[4]);
    }

    @Test
    public void failedFetchKeepsTheDefaults() throws Exception {
        // Pointing remoteconfig.values at a file that doesn't exist makes the fetch fail, so no
        // values are activated.
        System.setProperty("remoteconfig.values", folder.getRoot() + "/missing.properties");
        AppStart.follow(launchSplash());

        assertFalse(GlobalClass.ask_five_stars_enabled);
        assertEquals("", GlobalClass.app_play_store_url);
        assertEquals(GlobalClass.UserVisibilityEnum.WATCH_VIDEO_FOR_USER_VISIBLE, GlobalClass.userVisibilities[0]);
        assertEquals(GlobalClass.UserVisibilityEnum.WATCH_VIDEO_FOR_USER_VISIBLE, GlobalClass.userVisibilities[2]);
    }
}
