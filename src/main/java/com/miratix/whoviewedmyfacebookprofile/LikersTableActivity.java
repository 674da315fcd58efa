package com.miratix.whoviewedmyfacebookprofile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Activity class definition for the list of users chosen in ScrollViewActivity.
 */
public class LikersTableActivity extends AppCompatActivity {

    TextView     likers_table_title_Tv;
    LinearLayout likers_table_Ll;

    /**
     * Sequence of execution to be done when activity is created.
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likers_table);

        // Bind the Java components to their Layout counterparts and retrieve them.
        likers_table_title_Tv = findViewById(R.id.likers_table_title_Tv);
        likers_table_Ll       = findViewById(R.id.likers_table_Ll);

        // The heading is the text of the button that opened this list; the button messages
        // follow the order of kindOfDataToSeeEnum.
        likers_table_title_Tv.setText(GlobalClass.getStringInLanguage(
                GlobalClass.MSG_BTN_WHO_VIEWED_YOUR_PROFILE + ScrollViewActivity.current_sort_of_data.ordinal()));

        // One row per user, in the order of the ranking.
        for (UserProfileClass user : MainActivity.RequestedKindOfUsersProfiles) {
            if (user == null) continue;
            View row = getLayoutInflater().inflate(R.layout.row_likers_table, likers_table_Ll, false);
            showUser(row, user);
            likers_table_Ll.addView(row);
        }
    }

    /**
     * Shows the user's picture and name, or only the message of the user's lock.
     */
    void showUser(final View row, final UserProfileClass user) {
        CircleImageView picture_CIv = row.findViewById(R.id.row_picture_CIv);
        TextView        name_Tv     = row.findViewById(R.id.row_name_Tv);

        if (user.user_visibility == GlobalClass.UserVisibilityEnum.USER_VISIBLE) {
            picture_CIv.setImageBitmap(user.user_profile_photo);
            name_Tv.setText(user.user_name);
            row.setOnClickListener(null);
            return;
        }

        picture_CIv.setImageBitmap(null);
        if (user.user_visibility == GlobalClass.UserVisibilityEnum.RATE_FOR_USER_VISIBLE)
            name_Tv.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_RATE_TO_SEE));
        else if (user.user_visibility == GlobalClass.UserVisibilityEnum.WATCH_VIDEO_FOR_USER_VISIBLE)
            name_Tv.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_WATCH_VIDEO_TO_SEE));
        else
            name_Tv.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_SHARE_TO_SEE));

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unlockUser(row, user);
            }
        });
    }

    /**
     * Unlocks a locked user the way its lock asks for, then shows the user.
     */
    void unlockUser(final View row, final UserProfileClass user) {
        if (user.user_visibility == GlobalClass.UserVisibilityEnum.RATE_FOR_USER_VISIBLE) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalClass.app_play_store_url)));
            new AlertDialog.Builder(this)
                    .setTitle(GlobalClass.getStringInLanguage(GlobalClass.MSG_INFORMATION))
                    .setMessage(GlobalClass.getStringInLanguage(GlobalClass.MSG_UNLOCK_INFO))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            user.user_visibility = GlobalClass.UserVisibilityEnum.USER_VISIBLE;
            showUser(row, user);
        } else if (user.user_visibility == GlobalClass.UserVisibilityEnum.WATCH_VIDEO_FOR_USER_VISIBLE) {
            RewardedVideoAd rewardedVideoAd = new RewardedVideoAd();
            rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAd.RewardedVideoAdListener() {
                @Override
                public void onRewarded() {
                    user.user_visibility = GlobalClass.UserVisibilityEnum.USER_VISIBLE;
                    showUser(row, user);
                }
            });
            rewardedVideoAd.show();
        }
    }
}
