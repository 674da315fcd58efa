/*
 * Drives the app under Robolectric from the splash to the login screen and on to the results menu,
 * then checks the screen texts, the loading bar's visibility, the current AccessToken and the
 * liker data MainActivity keeps in static fields. Tests either sign in with the login button
 * through AppStart.signIn, or set a token beforehand with signInWithToken so the login screen goes
 * straight to analysis. Some tests swap in their own Graph data with graphData before the app
 * starts. Results are read from static fields of MainActivity and GlobalClass after the flow ends,
 * so every assertion depends on the state the flow leaves there.
 */
package com.miratix.whoviewedmyfacebookprofile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.FacebookLoginStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, profile, analysis and results menu, on the Graph stand-in's default data. */
public class MainFlowTest extends AppTestBase {

    /**
     * True only when the ImageView's drawable is a BitmapDrawable, which these tests take as a
     * downloaded picture having been set; a drawable of any other type, or none, gives false.
     */
    static boolean pictureSet(Activity activity, int id) {
        return ((ImageView) activity.findViewById(id)).getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void loginScreenSignsInAndOpensTheResultsMenu() throws Exception {
        Activity main = AppStart.follow(launchSplash());
        assertEquals("Please Login To Continue", text(main, R.id.please_login_Tv));
        assertEquals("We will never post to Facebook without your permission.", text(main, R.id.legal_notice_Tv));
        // Before sign-in the loading bar is INVISIBLE, so it keeps its place in the layout, rather
        // than GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.loadingAnimation_Pb).getVisibility());

        assertTrue(AppStart.signIn(main));
        // After sign-in the button is removed from the view tree, since findViewById gives null,
        // not just hidden.
        assertNull(main.findViewById(R.id.login_button));
        assertEquals("Please wait while analysing the Facebook data.", text(main, R.id.please_login_Tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.loadingAnimation_Pb).getVisibility());
        assertTrue(AccessToken.getCurrentAccessToken().getPermissions().contains("user_posts"));

        // The activity after the analysis must be ScrollViewActivity, greeting the first name from
        // the data file's user.
        Activity results = AppStart.follow(main);
        assertTrue(results instanceof ScrollViewActivity);
        assertEquals("Hello Alice", text(results, R.id.hello_user_Tv));
        assertTrue(pictureSet(results, R.id.userProfilePicture_CIv));
        // The profile picture must also be set on the login screen, not only on the results menu.
        assertTrue(pictureSet(main, R.id.userProfilePicture_CIv));
        assertEquals("Your Lost Fans", text(results, R.id.yourlostfans_Bt));
        // Bob likes and comments most on the newest posts.
        assertEquals("Bob Martin", MainActivity.LikerCommenterUsersProfiles[0].user_name);
        // Index 12 must be filled, so the default data yields at least thirteen likers and
        // commenters.
        assertNotNull(MainActivity.LikerCommenterUsersProfiles[12]);
        assertNotNull(MainActivity.LikerCommenterUsersProfiles[0].user_profile_photo);
    }

    /**
     * Sets a token for user 100001 with public_profile and user_posts that expires one hour
     * (3600000 ms) from now, so the app finds an existing login. sdkInitialize runs first because
     * FacebookSdk.getApplicationId needs an initialised SDK.
     */
    static void signInWithToken() {
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        Date now = new Date();
        AccessToken.setCurrentAccessToken(new AccessToken("token", FacebookSdk.getApplicationId(), "100001",
                Arrays.asList("public_profile", "user_posts"), null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(now.getTime() + 3600000), now, null));
    }

    @Test
    public void existingTokenSkipsTheLogin() throws Exception {
        signInWithToken();
        Activity main = AppStart.follow(launchSplash());
        assertNull(main.findViewById(R.id.login_button));
        assertEquals("Please wait while analysing the Facebook data.", text(main, R.id.please_login_Tv));

        Activity results = AppStart.follow(main);
        assertEquals("Hello Alice", text(results, R.id.hello_user_Tv));
    }

    @Test
    public void resultsMenuShowsTheProfileWhenItArrives() throws Exception {
        signInWithToken();
        // ScrollViewActivity is launched on its own, without the splash and login screens, so the
        // app messages, the language and an empty MainActivity.UserProfile are set up here before
        // it starts.
        GlobalClass.initializeAppMessages();
        GlobalClass.getAppLanguage();
        MainActivity.UserProfile = new UserProfileClass();
        Activity results = AppStart.launch(ScrollViewActivity.class, new Intent());
        // The greeting and picture are checked only once user_data_download_completed is true, so
        // the screen must fill them in after launch, when the download ends.
        idleUntil(() -> GlobalClass.user_data_download_completed);
        assertEquals("Hello Alice", text(results, R.id.hello_user_Tv));
        assertTrue(pictureSet(results, R.id.userProfilePicture_CIv));
    }

    @Test
    public void secondLoginScreenAnalysesAfresh() throws Exception {
        openResultsMenu();
        // A second login screen opened after the results must analyse again and reach the same
        // count and top liker, so a repeat run must not add to the counts the first run left.
        int count = MainActivity.total_likers_commenters_count;
        AppStart.follow(AppStart.launch(MainActivity.class, new Intent()));
        assertEquals("Bob Martin", MainActivity.LikerCommenterUsersProfiles[0].user_name);
        assertEquals(count, MainActivity.total_likers_commenters_count);
    }

    /**
     * The signed-in user as a JSON fragment; id 100001 matches the token of signInWithToken, and
     * tests build their own data files around it.
     */
    static final String USER = "\"user\": {\"id\": \"100001\", \"first_name\": \"Alice\", \"last_name\": \"Walker\"}";

    @Test
    public void missingPictureStillOpensTheResults() throws Exception {
        // Two posts, newest first: Bob (2001) likes both and Carol (2002) one, and the assertions
        // expect Bob at index 0 and Carol at 1. Bob is listed in no_picture, so his picture
        // request gets an error; his photo must stay null while Carol's is set and the results
        // still open.
        graphData("{" + USER + ", \"people\": {\"2001\": \"Bob Martin\", \"2002\": \"Carol Jones\"}, \"posts\": ["
                + "{\"id\": \"100001_2\", \"likes\": [\"2001\", \"2002\"]}, {\"id\": \"100001_1\", \"likes\": [\"2001\"]}],"
                + " \"no_picture\": [\"2001\"]}");
        assertTrue(openResultsMenu() instanceof ScrollViewActivity);
        assertNull(MainActivity.LikerCommenterUsersProfiles[0].user_profile_photo);
        assertNotNull(MainActivity.LikerCommenterUsersProfiles[1].user_profile_photo);
    }

    @Test
    public void failedFeedRequestEndsTheWait() throws Exception {
        graphData("{" + USER + "}");  // no posts: the feed request fails
        Activity main = AppStart.follow(launchSplash());
        AppStart.signIn(main);
        View loading = main.findViewById(R.id.loadingAnimation_Pb);
        // Even a failed request must hide the loading bar and replace the wait message, so the
        // login screen doesn't stay waiting.
        idleUntil(() -> loading.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, loading.getVisibility());
        assertNotEquals("Please wait while analysing the Facebook data.", text(main, R.id.please_login_Tv));
    }

    @Test
    public void cancelledLoginLeavesTheLoginScreen() throws Exception {
        Activity main = AppStart.follow(launchSplash());
        // The click starts FacebookActivity for a result. Answering with RESULT_CANCELED and no
        // data must bring the button back, restore the login prompt and leave no current token.
        main.findViewById(R.id.login_button).performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());

        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_button).getVisibility());
        assertEquals("Please Login To Continue", text(main, R.id.please_login_Tv));
        assertNull(AccessToken.getCurrentAccessToken());
    }
}
