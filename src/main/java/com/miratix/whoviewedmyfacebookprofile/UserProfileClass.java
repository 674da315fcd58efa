package com.miratix.whoviewedmyfacebookprofile;

import android.app.Activity;
import android.graphics.Bitmap;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import org.json.JSONObject;

/**
 * Instances of this class are used to save and manage info
 * of Facebook users.
 */
public class UserProfileClass extends Activity {

    String  user_name;
    String  user_fb_id;
    Bitmap  user_profile_photo;
    String  user_profile_photo_url;
    /**
     * When set, run on the main thread once getUserInformation has filled the fields above, so a
     * screen that already shows them can refresh.
     */
    Runnable on_user_information_loaded;
    /**
     * Every new profile starts visible until set otherwise.
     */
    GlobalClass.UserVisibilityEnum user_visibility = GlobalClass.UserVisibilityEnum.USER_VISIBLE;

    // Variable used to keep track of the maximum quiz score of all the information displayed
    // in FriendsQuizActivity.
    static public int max_quiz_score = 0;

    // Global variable storing the state of user's login. Initialized to false.
    static public boolean is_user_logged_in = false;

    // Constructor.
    UserProfileClass() {}

    /**
     * Check if user is already logged in with Facebook.
     */
    static public boolean checkUserAlreadyLoggedIn() {

        // Only the presence of a current token is tested. Its expiry is not checked here.
        AccessToken tok = AccessToken.getCurrentAccessToken();
        if (tok != null)
            return true;
        else
            return false;
    }

    /**
     * Gets the personal profile data of the active user like first name and
     * Facebook Id, as well as profile photo.
     */
    public void getUserInformation() {

        // Asynchronous call to the "/me" endpoint of Facebook's Graph API.
        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me?fields=first_name,last_name,email",
                null,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        try {
                            // A missing field or an unparsable response throws here and is caught
                            // below. In that case both completion flags stay unchanged.
                            JSONObject jsonObject = new JSONObject(response.getRawResponse());
                            user_name             = jsonObject.getString("first_name");
                            user_fb_id            = jsonObject.getString("id");
                            // The photo URL is built from the id alone, so it depends on the id
                            // parsed just above.
                            user_profile_photo_url= "https://graph.facebook.com/" + user_fb_id + "/picture?type=large";
                            // The flags below are set only after this returns. A true
                            // user_data_download_completed therefore means name, id and photo have
                            // all been assigned.
                            user_profile_photo    = MainActivity.LoadImageFromWebOperations(user_profile_photo_url);

                            // Set the related global var to true.
                            is_user_logged_in = true;

                            // Set the download-completed flag to true.
                            GlobalClass.user_data_download_completed = true;
                            if (on_user_information_loaded != null) on_user_information_loaded.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        // Returns immediately. The fields are filled later in the callback, so callers reading
        // them right after may see old or null values.
        request.executeAsync();
    }
}
