/*
 * Logs the user in to Facebook, reads up to 50 of their feed posts with the likes and comments on
 * each, and ranks the people who reacted by scores that depend on each post's position. onCreate
 * starts either the login flow or, for a stored login, the analysis directly.
 * collectPeopleLikingPostStatistics sends the feed request, and its callback hands the JSON to
 * parseLikeCommenInformation, which fills the ranked profile arrays and then downloads their
 * pictures on a background thread. Results pass through public static fields and GlobalClass
 * flags, which a 100 ms handler loop polls until it opens ScrollViewActivity.
 */
package com.miratix.whoviewedmyfacebookprofile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Polling task built in onCreate; it stops when checkAllInitialDownloadsCompleted opens the
     * results screen or when onDestroy removes it.
     */
    Runnable run;
    Handler handler;

    private LoginButton loginButton;
    private CallbackManager callbackManager;
    private AccessTokenTracker accessTokenTracker;

    /**
     * Profile of the logged-in user; its user_fb_id is the id the parser skips, and its photo is
     * copied into the header image once it is set.
     */
    public static UserProfileClass UserProfile;

    TextView please_login_Tv, legal_notice_Tv, neverPost_Tv;
    CircleImageView userProfilePicture_CIv;
    ProgressBar loadingAnimation_Pb;

    /**
     * Ranked result lists, each given 50 slots in onCreate. Slots fill from index 0, the matching
     * total_*_count says how many are set, and the rest stay null. Being static, they can be read
     * without an instance of this activity.
     */
    public static UserProfileClass[] LikerCommenterUsersProfiles;
    public static UserProfileClass[] LostLikerCommenterUsersProfiles;
    public static UserProfileClass[] LostFriendsProfiles;
    public static UserProfileClass[] RequestedKindOfUsersProfiles;
    public static UserProfileClass[] LikerUsersProfiles;
    public static UserProfileClass[] CommenterUsersProfiles;
    /**
     * Bitmap cache keyed by user id, rebuilt by each download thread so that a person on several
     * lists is fetched only once.
     */
    public static HashMap UserProfilePicturesMap;
    /**
     * likers_have_been_gathered is set by the download thread and gates the switch to the results
     * screen; likers_commenters_have_been_gathered is set once slot 20 of the combined list is
     * filled.
     */
    public static boolean likers_have_been_gathered = false;
    public static boolean commenters_have_been_gathered = false;
    public static boolean likers_commenters_have_been_gathered = false;
    /**
     * Each count is both the number of filled slots and the next free index in its array.
     */
    public static int total_likers_commenters_count = 0;
    public static int total_lost_likers_commenters_count = 0;
    public static int total_likers_count = 0;
    public static int total_commenters_count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Runs before setContentView so that the SDK is set up before the layout's login
            // button is created; a failure is only logged.
            FacebookSdk.sdkInitialize(getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
        }

        try
        {
            setContentView(R.layout.activity_main);
        }catch (Exception e){
            e.printStackTrace();
        }

        please_login_Tv = findViewById(R.id.please_login_Tv);
        please_login_Tv.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_PLEASE_LOGIN));

        legal_notice_Tv = findViewById(R.id.legal_notice_Tv);
        legal_notice_Tv.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_LEGAL_NOTICE));

        userProfilePicture_CIv = findViewById(R.id.userProfilePicture_CIv);

        loginButton = findViewById(R.id.login_button);

        // Fresh arrays on each onCreate, so the profiles from an earlier run are dropped instead
        // of mixed in.
        LikerCommenterUsersProfiles = new UserProfileClass[50];
        LikerUsersProfiles = new UserProfileClass[50];
        CommenterUsersProfiles = new UserProfileClass[50];
        LostLikerCommenterUsersProfiles = new UserProfileClass[50];
        RequestedKindOfUsersProfiles = new UserProfileClass[50];
        // A new analysis starts from empty counts and flags, also when the activity is recreated.
        total_likers_count = total_commenters_count = total_likers_commenters_count = total_lost_likers_commenters_count = 0;
        likers_have_been_gathered = commenters_have_been_gathered = likers_commenters_have_been_gathered = false;
        GlobalClass.user_data_download_completed = GlobalClass.user_like_comment_statistics_download_completed = false;

        loadingAnimation_Pb = findViewById(R.id.loadingAnimation_Pb);


        UserProfile = new UserProfileClass();
        //if already logged in, don't proceed with the login dialog
        if (UserProfileClass.checkUserAlreadyLoggedIn() == true){

            // Both the stored-login path and the login callback below do the same steps: detach
            // the button, show the wait message and spinner, then start the two requests.
            removeFacebookLoginButton();
            please_login_Tv.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_PLEASE_WAIT_ANALYSIS));
            loginButton.setVisibility(View.INVISIBLE);
            loadingAnimation_Pb.setVisibility(View.VISIBLE);

            // Both requests start at once and finish in any order; the poll loop waits for
            // GlobalClass.user_data_download_completed as well as for the statistics flag.
            UserProfile.getUserInformation();
            collectPeopleLikingPostStatistics();

        }else {

            // The callback manager exists only on this path, where the login button can start a
            // login whose result comes back through onActivityResult.
            callbackManager = CallbackManager.Factory.create();
            // user_posts is among the permissions asked for, and the feed request in
            // collectPeopleLikingPostStatistics reads the likes and comments on those posts.
            loginButton.setReadPermissions(Arrays.asList("public_profile","email","user_posts"));
            loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    removeFacebookLoginButton();
                    please_login_Tv.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_PLEASE_WAIT_ANALYSIS));
                    loadingAnimation_Pb.setVisibility(View.VISIBLE);
                    loginButton.setVisibility(View.INVISIBLE);

                    UserProfile.getUserInformation();
                    collectPeopleLikingPostStatistics();
                }

                // Cancelling or failing the login changes nothing, so the prompt and the button
                // stay on screen for another try.
                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                }

            });


        }

        // Created on the main thread, so the runnable runs there too and may touch views directly.
        handler = new Handler();
        run = new Runnable() {
            @Override
            public void run() {
                Log.i("Girdi","Valla Girdi");
                // The runnable re-posts itself before checking, so polling continues every 100 ms
                // until the check or onDestroy removes it.
                handler.postDelayed(this, 100);
                checkAllInitialDownloadsCompleted();
            }
        };
        // The first check runs as soon as the main thread is free; later ones follow every 100 ms.
        handler.post(run);
    }



    /**
     * Opens ScrollViewActivity only when at least one liker or commenter was ranked and all three
     * flags are true. The first value is min(total_likers_commenters_count, 10) - 1, which is -1
     * only for a count of 0: a count of 3 gives 2, 25 gives 9, and 0 keeps the loop polling.
     */
    public void checkAllInitialDownloadsCompleted(){
        int top_likers_and_commenters_by_1 = (total_likers_commenters_count < 10 ? total_likers_commenters_count : 10) - 1;

        // open the results screen once the initial downloads are done
        if (top_likers_and_commenters_by_1 != -1) {

            if (likers_have_been_gathered == true) {
                if (GlobalClass.user_data_download_completed == true) {
                    if (GlobalClass.user_like_comment_statistics_download_completed == true) {
                        // Removes the copy the runnable has already re-posted, so this is the last
                        // tick and the screen is opened only once.
                        handler.removeCallbacks(run);

                        loadingAnimation_Pb.setVisibility(View.INVISIBLE);
                        Intent i = new Intent(this, ScrollViewActivity.class);
                        startActivity(i);
                    }
                }
            }
        }

        // Checked on every tick, so the header picture shows up as soon as the user's photo is
        // set, even before the results are ready.
        if (UserProfile.user_profile_photo != null){
            userProfilePicture_CIv.setImageBitmap(UserProfile.user_profile_photo);
        }
    }

    /**
     * Detaches the button from its parent layout; later visibility calls still work on the
     * detached view.
     */
    public void removeFacebookLoginButton(){
        ((ViewGroup) loginButton.getParent()).removeView(loginButton);
    }

    public void collectPostTaggers(){
        GraphRequest getTaggedPostsRequest = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/tagged?fields=from.limit(10)",
                null,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        JSONObject jsonResults = null;
                        try {
                            jsonResults = new JSONObject(response.getRawResponse());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
        );
        getTaggedPostsRequest.executeAsync();
    }



    /**
     * Sends the feed request asynchronously and returns at once; the parse and the statistics flag
     * follow in the callback.
     */
    public void collectPeopleLikingPostStatistics(){
        // The /me request runs alongside this one, so the id that the parse leaves out as the
        // user's own is taken from the access token now.
        UserProfile.user_fb_id = AccessToken.getCurrentAccessToken().getUserId();
        // Up to 50 feed posts, each with at most 200 likes and 200 comments. The 50 matches the
        // length of the weight arrays, which the parser indexes by post position.
        GraphRequest kindOfUsersRequest = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/feed?limit=50&fields=likes.limit(200),comments.limit(200)",
                null,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    public void onCompleted( GraphResponse response) {
                        JSONObject jsonResults = null;
                        try {
                            jsonResults = new JSONObject(response.getRawResponse());
                            parseLikeCommenInformation(jsonResults);
                            // Set after parsing returns. Parse errors are caught inside the
                            // parser, so only an error response, which has no raw body, leaves
                            // this flag false.
                            GlobalClass.user_like_comment_statistics_download_completed = true;
                        }catch (Exception e){
                            e.printStackTrace();
                            // Nothing will arrive to analyse: end the wait and show the error.
                            loadingAnimation_Pb.setVisibility(View.INVISIBLE);
                            please_login_Tv.setText(response.getError().getErrorMessage());
                        }
                    }
                }
        );
        kindOfUsersRequest.executeAsync();
    }

    void parseTaggedPhotos(JSONObject jsonResults){

    }

    /**
     * Scores every liker and commenter across all posts into the maps of
     * PostLikersCommentersClass, sorts them by score, copies the top entries into the static
     * profile arrays, and starts a thread that downloads their pictures. Any parse error stops the
     * rest of the work and is only logged.
     */
    void parseLikeCommenInformation(JSONObject postLikeCommenInformation){
        // The returned instance is never kept: creating it empties PostLikersCommentersClass's
        // static maps, through which all state used below is read.
        new PostLikersCommentersClass();
        //likes , comments , likes+comments
        int[] liker_commenter_like_weights = {25,23,20,18,16,15,15,15,15,15,14,14,14,13,13,13,13,12,12,12,12,12,12,12,12,11,11,11,11,11,11,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10};
        int[] liker_commenter_comment_weights = {30,28,25,23,21,20,20,20,20,20,19,19,19,18,18,18,18,17,17,17,17,17,17,17,17,16,16,16,16,16,16,15,15,15,15,15,15,15,15,15,15,15,15,15,15,15,15,15,15,15};
        int[] like_weights = {2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
        int[] comment_weights = {2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};


        try {
            JSONArray postsArray;

            int i,j;
            String userString,postsString;

            // The reply holds the posts in its "data" array; a reply without it throws and ends
            // the whole parse.
            postsString = postLikeCommenInformation.getString("data");
            postsArray = new JSONArray(postsString);

            //loop to take up to 50 posts and collect data
            for (i=0;i<postsArray.length();i++) {
                JSONObject postObject = null;
                String postLikesString;
                postObject = postsArray.getJSONObject(i);

                postLikesString = "";
                try {
                    // A post with no likes throws here; the string stays empty and the post is
                    // skipped.
                    postLikesString = postObject.getString("likes");
                }catch (Exception e){
                    e.printStackTrace();
                }

                if (postLikesString != "") {
                    JSONObject postUserObject = new JSONObject(postLikesString);
                    userString = postUserObject.getString("data");
                    JSONArray postLikersArray = new JSONArray(userString);

                    //loop to take likers in one post
                    for (j=0;j<postLikersArray.length();j++){
                        JSONObject commenter_or_liker;
                        String likerId,likerName;

                        commenter_or_liker = postLikersArray.getJSONObject(j);
                        likerId = commenter_or_liker.getString("id");
                        likerName = commenter_or_liker.getString("name");

                        if (likerId.equals(UserProfile.user_fb_id)) continue; //discard user itself

                        PostLikersCommentersClass.id_name_map.put(likerId,likerName);

                        // Keeps the first post index at which a person appears. Likes of every
                        // post are read before any comment, so a person who commented on post 2
                        // and liked post 7 keeps 7.
                        if (!PostLikersCommentersClass.lost_likers_commenters_map.containsKey(likerId)){
                            PostLikersCommentersClass.lost_likers_commenters_map.put(likerId,i);
                        }

                        // Both maps are written together in this loop, so a key found in
                        // likers_map is also in likers_commenters_map and the second get returns a
                        // value.
                        if (PostLikersCommentersClass.likers_map.containsKey(likerId)){
                            int current_weight = (int) PostLikersCommentersClass.likers_map.get(likerId);

                            PostLikersCommentersClass.likers_map.put(likerId,current_weight+like_weights[i]);

                            current_weight = (int) PostLikersCommentersClass.likers_commenters_map.get(likerId);

                            PostLikersCommentersClass.likers_commenters_map.put(likerId,current_weight+liker_commenter_like_weights[i]);
                        } else{
                            PostLikersCommentersClass.likers_map.put(likerId,like_weights[i]);
                            PostLikersCommentersClass.likers_commenters_map.put(likerId,liker_commenter_like_weights[i]);
                        }
                    }
                }
            }

            //loop to take up to 50 posts and collect data
            for (i=0;i<postsArray.length();i++) {
                JSONObject postObject = null;
                String postCommentsString;
                postObject = postsArray.getJSONObject(i);

                if (postObject != null) {

                    postCommentsString = "";
                    try {
                        postCommentsString = postObject.getString("comments");
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if (postCommentsString != "") {
                        JSONObject postUserObject = new JSONObject(postCommentsString);
                        userString = postUserObject.getString("data");
                        JSONArray postCommentersArray = new JSONArray(userString);

                        //loop to take commenters in one post
                        for (j = 0; j < postCommentersArray.length(); j++) {
                            JSONObject commenter_or_liker;
                            String commenterId,commenterString,commenterName;

                            commenter_or_liker = postCommentersArray.getJSONObject(j);
                            try{
                                // A comment without a "from" object has no sender to credit, so it
                                // is skipped.
                                commenterString = commenter_or_liker.getString("from");
                            }catch (Exception e){
                                e.printStackTrace();
                                continue; // skip comments without a sender
                            }
                            commenter_or_liker = new JSONObject(commenterString);
                            commenterId = commenter_or_liker.getString("id");
                            commenterName = commenter_or_liker.getString("name");

                            if (commenterId.equals(UserProfile.user_fb_id)) continue; //discard user itself

                            PostLikersCommentersClass.id_name_map.put(commenterId, commenterName);

                            if (!PostLikersCommentersClass.lost_likers_commenters_map.containsKey(commenterId)){
                                PostLikersCommentersClass.lost_likers_commenters_map.put(commenterId,i);
                            }

                            // Per-post comment score, kept apart from likes; the result lists only
                            // CommenterUsersProfiles.
                            if (PostLikersCommentersClass.commenters_map.containsKey(commenterId)){
                                int current_weight = (int) PostLikersCommentersClass.commenters_map.get(commenterId);

                                PostLikersCommentersClass.commenters_map.put(commenterId,current_weight+like_weights[i]);
                            } else{
                                PostLikersCommentersClass.commenters_map.put(commenterId,comment_weights[i]);
                            }

                            // The combined score adds comment weights on top of any like weights
                            // this person already got in the first pass.
                            if (PostLikersCommentersClass.likers_commenters_map.containsKey(commenterId)){
                                int current_weight = (int) PostLikersCommentersClass.likers_commenters_map.get(commenterId);

                                PostLikersCommentersClass.likers_commenters_map.put(commenterId,current_weight+liker_commenter_comment_weights[i]);
                            } else{
                                PostLikersCommentersClass.likers_commenters_map.put(commenterId,liker_commenter_comment_weights[i]);
                            }
                        }
                    }
                }
            }

            int result;
            // After this, each map iterates from highest to lowest value, which the copy loops
            // below rely on.
            PostLikersCommentersClass.likers_map = sortHashmapByValue(PostLikersCommentersClass.likers_map);
            PostLikersCommentersClass.commenters_map = sortHashmapByValue(PostLikersCommentersClass.commenters_map);
            PostLikersCommentersClass.likers_commenters_map = sortHashmapByValue(PostLikersCommentersClass.likers_commenters_map);
            // Here the value is the first post index, so people first seen on later posts come
            // first.
            PostLikersCommentersClass.lost_likers_commenters_map = sortHashmapByValue(PostLikersCommentersClass.lost_likers_commenters_map);


            // Copies at most 50 people, best score first, into free slots; the name comes from
            // id_name_map, which holds the last name seen for that id.
            Iterator it = PostLikersCommentersClass.likers_map.keySet().iterator();
            while (it.hasNext()){
                String key =(String) it.next();
                if (total_likers_count >= 50) {
                    break;
                } else{
                    LikerUsersProfiles[total_likers_count] = new UserProfileClass();
                    LikerUsersProfiles[total_likers_count].user_fb_id = key;
                    LikerUsersProfiles[total_likers_count].user_name = (String) PostLikersCommentersClass.id_name_map.get(key);
                    LikerUsersProfiles[total_likers_count].user_profile_photo_url = "https://graph.facebook.com/" + LikerUsersProfiles[total_likers_count].user_fb_id + "/picture?type=large";
                    // The visibility is taken from GlobalClass.userVisibilities at the same slot
                    // index, so that array must have an entry for each of the 50 slots.
                    LikerUsersProfiles[total_likers_count].user_visibility = GlobalClass.userVisibilities[total_likers_count];
                    total_likers_count++;
                }
            }
            it = PostLikersCommentersClass.commenters_map.keySet().iterator();
            while (it.hasNext()){
                String key =(String) it.next();
                if (total_commenters_count >= 50) {
                    break;
                } else{
                    CommenterUsersProfiles[total_commenters_count] = new UserProfileClass();
                    CommenterUsersProfiles[total_commenters_count].user_fb_id = key;
                    CommenterUsersProfiles[total_commenters_count].user_name = (String) PostLikersCommentersClass.id_name_map.get(key);
                    CommenterUsersProfiles[total_commenters_count].user_profile_photo_url = "https://graph.facebook.com/" + CommenterUsersProfiles[total_commenters_count].user_fb_id + "/picture?type=large";
                    CommenterUsersProfiles[total_commenters_count].user_visibility = GlobalClass.userVisibilities[total_commenters_count];
                    total_commenters_count++;
                }
            }
            it = PostLikersCommentersClass.likers_commenters_map.keySet().iterator();
            while (it.hasNext()){
                String key =(String) it.next();
                if (total_likers_commenters_count >= 50) {
                    break;
                } else{
                    LikerCommenterUsersProfiles[total_likers_commenters_count] = new UserProfileClass();
                    LikerCommenterUsersProfiles[total_likers_commenters_count].user_fb_id = key;
                    LikerCommenterUsersProfiles[total_likers_commenters_count].user_name = (String) PostLikersCommentersClass.id_name_map.get(key);
                    LikerCommenterUsersProfiles[total_likers_commenters_count].user_profile_photo_url = "https://graph.facebook.com/" + LikerCommenterUsersProfiles[total_likers_commenters_count].user_fb_id + "/picture?type=large";
                    LikerCommenterUsersProfiles[total_likers_commenters_count].user_visibility = GlobalClass.userVisibilities[total_likers_commenters_count];
                    // Checked before the increment, so the flag turns true as the 21st person is
                    // stored; fewer people leave it false.
                    if (total_likers_commenters_count == 20){
                        likers_commenters_have_been_gathered = true;
                    }
                    total_likers_commenters_count++;
                }
            }
            // Because the map is sorted by first-seen index, highest first, people first seen
            // after post 10 come first and are all skipped. Then indexes 10 down to 5 are taken
            // until 10 people are stored, and everything below 5 is skipped.
            it = PostLikersCommentersClass.lost_likers_commenters_map.keySet().iterator();
            while (it.hasNext()){
                String key =(String) it.next();
                result = (int) PostLikersCommentersClass.lost_likers_commenters_map.get(key);
                if (total_lost_likers_commenters_count >= 10) {
                    break;
                } else{
                    // Keeps only first-seen positions from 5 to 10: a value of 12 or 3 is skipped,
                    // while 7 is kept.
                    if ((result > 10) || result < 5){
                        continue;
                    } else{
                        LostLikerCommenterUsersProfiles[total_lost_likers_commenters_count] = new UserProfileClass();
                        LostLikerCommenterUsersProfiles[total_lost_likers_commenters_count].user_fb_id = key;
                        LostLikerCommenterUsersProfiles[total_lost_likers_commenters_count].user_name = (String) PostLikersCommentersClass.id_name_map.get(key);
                        LostLikerCommenterUsersProfiles[total_lost_likers_commenters_count].user_profile_photo_url = "https://graph.facebook.com/" + LostLikerCommenterUsersProfiles[total_lost_likers_commenters_count].user_fb_id + "/picture?type=large";
                        LostLikerCommenterUsersProfiles[total_lost_likers_commenters_count].user_visibility = GlobalClass.userVisibilities[total_lost_likers_commenters_count];
                        total_lost_likers_commenters_count++;
                    }
                }
            }

            // The downloads run off the main thread, and the poll loop watches
            // likers_have_been_gathered to know enough pictures are ready.
            final Thread mThread = new Thread(new Runnable() {
                int i = 0;
                int debug_id_seen = 0;
                @Override
                public void run() {
                    UserProfilePicturesMap = new HashMap();
                    try {
                        // The three ranked arrays all have 50 slots, so one index walks them
                        // together, filling the top of each list first.
                        for (i=0;i<LikerCommenterUsersProfiles.length;i++){
                            if (LikerCommenterUsersProfiles[i] != null){
                                // A person already downloaded for another list reuses the cached
                                // bitmap instead of being fetched again.
                                if (UserProfilePicturesMap.containsKey(LikerCommenterUsersProfiles[i].user_fb_id)){
                                    LikerCommenterUsersProfiles[i].user_profile_photo = (Bitmap)UserProfilePicturesMap.get(LikerCommenterUsersProfiles[i].user_fb_id);
                                } else{
                                    URL imageURL = new URL(LikerCommenterUsersProfiles[i].user_profile_photo_url);
                                    LikerCommenterUsersProfiles[i].user_profile_photo = GetImageFromUrlClass.downloadImage(imageURL);

                                    if (LikerCommenterUsersProfiles[i].user_fb_id.equals("10000000000000001")){
                                        debug_id_seen = 1;
                                    }

                                    UserProfilePicturesMap.put(LikerCommenterUsersProfiles[i].user_fb_id,LikerCommenterUsersProfiles[i].user_profile_photo);
                                }
                            }
                            if (LikerUsersProfiles[i] != null){
                                if (UserProfilePicturesMap.containsKey(LikerUsersProfiles[i].user_fb_id)){
                                    LikerUsersProfiles[i].user_profile_photo = (Bitmap)UserProfilePicturesMap.get(LikerUsersProfiles[i].user_fb_id);
                                } else{
                                    URL imageURL = new URL(LikerUsersProfiles[i].user_profile_photo_url);
                                    LikerUsersProfiles[i].user_profile_photo = GetImageFromUrlClass.downloadImage(imageURL);

                                    if (LikerUsersProfiles[i].user_fb_id.equals("10000000000000001")){
                                        debug_id_seen = 1;
                                    }

                                    UserProfilePicturesMap.put(LikerUsersProfiles[i].user_fb_id,LikerUsersProfiles[i].user_profile_photo);
                                }
                            }
                            if (CommenterUsersProfiles[i] != null){
                                if (UserProfilePicturesMap.containsKey(CommenterUsersProfiles[i].user_fb_id)){
                                    CommenterUsersProfiles[i].user_profile_photo = (Bitmap)UserProfilePicturesMap.get(CommenterUsersProfiles[i].user_fb_id);
                                } else{
                                    URL imageURL = new URL(CommenterUsersProfiles[i].user_profile_photo_url);
                                    CommenterUsersProfiles[i].user_profile_photo = GetImageFromUrlClass.downloadImage(imageURL);

                                    if (CommenterUsersProfiles[i].user_fb_id.equals("10000000000000001")){
                                        debug_id_seen = 1;
                                    }

                                    UserProfilePicturesMap.put(CommenterUsersProfiles[i].user_fb_id,CommenterUsersProfiles[i].user_profile_photo);
                                }
                            }
                            // After slot 10 of each list has been handled, the flag lets the
                            // results screen open while the remaining downloads continue.
                            if (i==10){
                                likers_have_been_gathered = true;
                            }
                        }

                        // The lost list is filled only after all three ranked lists, using the
                        // same cache.
                        for (i=0;i<LostLikerCommenterUsersProfiles.length;i++){
                            if (LostLikerCommenterUsersProfiles[i] != null){
                                if (UserProfilePicturesMap.containsKey(LostLikerCommenterUsersProfiles[i].user_fb_id)){
                                    LostLikerCommenterUsersProfiles[i].user_profile_photo = (Bitmap)UserProfilePicturesMap.get(LostLikerCommenterUsersProfiles[i].user_fb_id);
                                } else{
                                    URL imageURL = new URL(LostLikerCommenterUsersProfiles[i].user_profile_photo_url);
                                    LostLikerCommenterUsersProfiles[i].user_profile_photo = GetImageFromUrlClass.downloadImage(imageURL);

                                    UserProfilePicturesMap.put(LostLikerCommenterUsersProfiles[i].user_fb_id,LostLikerCommenterUsersProfiles[i].user_profile_photo);
                                }
                            }
                        }

                        // A failed download leaves only its own entry with a null photo.
                        likers_have_been_gathered = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }});
            mThread.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns a new map with the same entries, ordered by value from highest to lowest; the passed
     * map is not changed.
     */
    private static HashMap sortHashmapByValue(HashMap passedMap) {
        // sort entries by value, highest first
        List list = new LinkedList(passedMap.entrySet());
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                // Comparing o2 to o1 reverses the natural order, giving a descending sort; the
                // values must be mutually comparable, and here they are all Integers.
                // Collections.sort is stable, so equal scores keep the passed map's iteration
                // order.
                return ((Comparable) ((Map.Entry) (o2)).getValue())
                        .compareTo(((Map.Entry) (o1)).getValue());
            }
        });

        // A LinkedHashMap keeps insertion order, so iterating the result follows the sorted order
        // even though the declared type is HashMap.
        HashMap sortedMap = new LinkedHashMap();
        for (Iterator it = list.iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        return sortedMap;
    }

    /**
     * Waits on the calling thread until GetImageFromUrlClass delivers the picture for the given
     * url; any exception is logged and null is returned.
     */
    public static Bitmap LoadImageFromWebOperations(String url){
        Bitmap myImage = null;
        GetImageFromUrlClass downloadImage = new GetImageFromUrlClass();
        try {
            myImage = downloadImage.execute(url).get();
        }catch (Exception e){
            e.printStackTrace();
        }
        return myImage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the login screen's result to the callback manager, which delivers it to the login
        // button's onSuccess, onCancel or onError.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling ends with the activity, also when the results screen never opened.
        handler.removeCallbacks(run);
    }

}
