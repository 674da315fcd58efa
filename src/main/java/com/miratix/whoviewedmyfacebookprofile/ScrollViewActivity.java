package com.miratix.whoviewedmyfacebookprofile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Activity class definition for the Scroll View functionality.
 */
public class ScrollViewActivity extends AppCompatActivity {

    CircleImageView userProfilePicture_CIv;
    TextView       hello_user_Tv;
    Button         whoviewedyourprofile_Bt;
    Button         yourbestlikers_Bt;
    Button         yourbestcommenters_Bt;
    Button         yourlostfans_Bt;
    Button         gamefriendsquiz_Bt;
    /**
     * Static so the activity started next can read the choice. It is null until a button has been
     * pressed once.
     */
    public static  kindOfDataToSeeEnum current_sort_of_data;

    /**
     * Enumeration containing all the possible kind of data (users profiles) the app
     * can show to the user.
     */
    public enum kindOfDataToSeeEnum {
        /**
         * Order matters: a button's tag is an index into values(), so tag "3" selects
         * YOUR_LOST_FANS. Reordering or inserting constants changes which button opens which list.
         */
        WHO_VIEWED_YOUR_FACEBOOK_PROFILE,
        YOUR_BEST_LIKERS,
        YOUR_BEST_COMMENTERS,
        YOUR_LOST_FANS,
        FRIENDS_QUIZ}

    /**
     * Sequence of execution to be done when activity is created.
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scroll_view);

        // Get user profile.
        MainActivity.UserProfile.getUserInformation();

        // Bind the Java components to their Layout counterparts and retrieve them.
        userProfilePicture_CIv = findViewById (R.id.userProfilePicture_CIv);
        hello_user_Tv          = findViewById(R.id.hello_user_Tv);
        whoviewedyourprofile_Bt= findViewById(R.id.whoviewedyourprofile_Bt);
        yourbestlikers_Bt      = findViewById(R.id.yourbestlikers_Bt);
        yourbestcommenters_Bt  = findViewById(R.id.yourbestcommenters_Bt);
        yourlostfans_Bt        = findViewById(R.id.yourlostfans_Bt);
        gamefriendsquiz_Bt     = findViewById(R.id.gamefriendsquiz_Bt);

        // Load app customizable messages.
        whoviewedyourprofile_Bt.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_BTN_WHO_VIEWED_YOUR_PROFILE));
        yourbestlikers_Bt.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_BTN_YOUR_BEST_LIKERS));
        yourbestcommenters_Bt.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_BTN_YOUR_BEST_COMMENTERS));
        yourlostfans_Bt.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_BTN_YOUR_LOST_FANS));
        gamefriendsquiz_Bt.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_BTN_GAME_FRIENDS_QUIZ));

        // Show user's data, now and again when the profile request started above answers.
        MainActivity.UserProfile.on_user_information_loaded = new Runnable() {
            @Override
            public void run() {
                userProfilePicture_CIv.setImageBitmap(MainActivity.UserProfile.user_profile_photo);
                hello_user_Tv.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_HELLO_USER) + MainActivity.UserProfile.user_name);

                // When the global variable is_preparing_for_app_submission is true, the actual
                // user name is replaced with the demo account one.
                if (GlobalClass.is_preparing_for_app_submission) {
                    // Replaces the greeting set just above with a fixed demo name. The profile picture is
                    // left as loaded.
                    hello_user_Tv.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_HELLO_USER) + "Linda");
                }
            }
        };
        MainActivity.UserProfile.on_user_information_loaded.run();
    }

    /**
     * Invoked by the activity layout when a data-related button is pressed. It also sets
     * the value of the global variable current_sort_of_data to make other activities
     * aware of the kind of data the user wants to see and additionally the
     * RequestedKindOfUsersProfiles is set to point to the appropriate collection of
     * user profile data.
     * @param view
     */
    public void ShowLikersCommenters(View view) {

        // The button's tag holds the index of the kind of data to show. The next
        // activity uses current_sort_of_data to build the elements of its list.
        current_sort_of_data = kindOfDataToSeeEnum.values()[Integer.valueOf(view.getTag().toString())];

        // FRIENDS_QUIZ has no branch, so choosing the quiz leaves RequestedKindOfUsersProfiles at
        // its previous value.
        if (current_sort_of_data == kindOfDataToSeeEnum.WHO_VIEWED_YOUR_FACEBOOK_PROFILE)
            MainActivity.RequestedKindOfUsersProfiles = MainActivity.LikerCommenterUsersProfiles;
        else if (current_sort_of_data == kindOfDataToSeeEnum.YOUR_BEST_LIKERS)
            MainActivity.RequestedKindOfUsersProfiles = MainActivity.LikerUsersProfiles;
        else if (current_sort_of_data == kindOfDataToSeeEnum.YOUR_BEST_COMMENTERS)
            MainActivity.RequestedKindOfUsersProfiles = MainActivity.CommenterUsersProfiles;
        else if (current_sort_of_data == kindOfDataToSeeEnum.YOUR_LOST_FANS)
            MainActivity.RequestedKindOfUsersProfiles = MainActivity.LostLikerCommenterUsersProfiles;

        // Declare an Intent activity switcher and instantiate it toward the LikersTableActivity
        // or toward FriendsQuizActivity depending on the enum value set above.
        Intent intent;
        // Only the quiz goes to FriendsQuizActivity. Every other kind opens LikersTableActivity
        // with the collection chosen above.
        if (current_sort_of_data == kindOfDataToSeeEnum.FRIENDS_QUIZ) {
            intent = new Intent(this, FriendsQuizActivity.class);
            startActivity(intent);
        }
        else {
            intent = new Intent(this, LikersTableActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Overridden onPause method in order to keep track of the number of
     * resumed activities.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the increment in onResume. The count stays balanced only if every activity
        // that increments it also decrements it.
        GlobalClass.onResumeCount--;
    }

    /**
     * Overridden onResume method in order to keep track of the number of
     * resumed activities.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Rises on every resume, including a return from a started activity, and falls again in
        // onPause.
        GlobalClass.onResumeCount++;
    }
}
