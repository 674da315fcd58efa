/*
 * Holds app-wide state as public static fields and builds a table of translated messages that
 * screens read by message id. initializeAppMessages registers ten language names in
 * available_languages_map, each mapped to a frame number. It then fills app_messages as one flat
 * array of ten frames of 23 strings. getAppLanguage turns the device locale into one of those
 * names in app_language, and getStringInLanguage adds that name's frame offset to a MSG_ id to
 * pick one string. Both setup methods must run before any lookup, in either order.
 * initializeUserVisibilitiesFromTheServer separately fills a 50-entry array of unlock rules from
 * two static flags.
 */
package com.miratix.whoviewedmyfacebookprofile;

import android.app.Activity;

import java.util.HashMap;
import java.util.Locale;

/**
 * Although it extends Activity, every member shown is static, so the state is shared through the
 * class itself and no instance or lifecycle callback is needed to use it.
 */
public class GlobalClass extends Activity {

    /**
     * Starts false and is not changed anywhere in this class, so any update comes from code
     * outside it and is seen by every reader through the shared static field.
     */
    public static boolean user_data_download_completed = false;
    /**
     * Same pattern as the flag above: false at class load, with no writer in this class.
     */
    public static boolean user_like_comment_statistics_download_completed = false;

    /**
     * A raw HashMap, so get returns Object and each lookup below is cast to int. Keys are the
     * English language names that app_language may hold, and values are frame numbers 0 to 9. Its
     * size times message_count_per_language gives the length of app_messages, so the map must be
     * filled before that array is allocated.
     */
    public static HashMap available_languages_map = new HashMap<String, Integer>();
    /**
     * Frame width: message ids run from 0 to 22, matching the MSG_ constants. Raising it without
     * writing the new slot in every language block leaves that slot null in the languages that
     * skip it. Every frame's start index also moves, because each one is computed as frame *
     * width.
     */
    public static int message_count_per_language = 23; // total # of messages per language frame
    /**
     * Holds a language name such as "French", not a locale code, once getAppLanguage has run.
     * Before that it is null, and getStringInLanguage then throws a NullPointerException when the
     * null map result is cast to int.
     */
    public static String app_language;
    /**
     * Flat table for all languages: the string for message m in the language with frame f sits at
     * f * 23 + m. For example, French (frame 2) with MSG_HELLO_USER (5) is at 2 * 23 + 5 = 51. It
     * stays null until initializeAppMessages allocates it.
     */
    public static String app_messages[];

    /**
     * Starts true, unlike the other flags here; nothing in this class changes it.
     */
    public static boolean initial_interstitial_ad_has_been_shown = true;
    public static boolean isRewardedInitializationCompleted = false;
    public static boolean userRequestedRewardedVideo = false;

    /**
     * Read only by initializeUserVisibilitiesFromTheServer, where it decides whether slots 0 and 2
     * ask for a rating or a video. It has to be set before that method runs, because changing it
     * later does not rebuild the array.
     */
    public static boolean ask_five_stars_enabled = false; // by default

    /**
     * Empty by default; nothing in this class assigns another value.
     */
    public static String app_play_store_url = ""; // by default for a link

    /**
     * Message ids are offsets within one language frame. Each constant's value equals the "+ n"
     * used for that text in every block of initializeAppMessages; for example, MSG_PLEASE_LOGIN =
     * 2 picks "Please Login To Continue" in frame 0. These fields are not final, so the mapping
     * holds only while no code reassigns them.
     */
    public static int MSG_SPLASH_TITLE = 0;
    public static int MSG_BGAMES_TITLE = 1;
    public static int MSG_PLEASE_LOGIN = 2;
    public static int MSG_LEGAL_NOTICE = 3;
    /**
     * Id 4 is the waiting text shown during analysis; ids 0 to 4 cover the start and login
     * screens, and id 5 is a greeting prefix.
     */
    public static int MSG_PLEASE_WAIT_ANALYSIS = 4;
    public static int MSG_HELLO_USER = 5;
    /**
     * Ids 6 to 10 are the main menu labels, in the same order in every language block.
     */
    public static int MSG_BTN_WHO_VIEWED_YOUR_PROFILE = 6;
    public static int MSG_BTN_YOUR_BEST_LIKERS = 7;
    public static int MSG_BTN_YOUR_BEST_COMMENTERS = 8;
    public static int MSG_BTN_YOUR_LOST_FANS = 9;
    public static int MSG_BTN_GAME_FRIENDS_QUIZ = 10;
    /**
     * Ids 11 to 14 are the four unlock prompts. The share, rate and watch-video prompts (11, 12,
     * 13) correspond to the three locking values of UserVisibilityEnum.
     */
    public static int MSG_SHARE_TO_SEE =11;
    public static int MSG_RATE_TO_SEE =12;
    public static int MSG_WATCH_VIDEO_TO_SEE =13;
    public static int MSG_CHECK_OTHER_APPS_TO_SEE =14;
    /**
     * Ids 15 to 18 are the game texts; id 16 ends with ": " in most languages so a score can be
     * appended to it.
     */
    public static int MSG_GAME_SCORE =15;
    public static int MSG_GAME_HIGH_SCORE =16;
    public static int MSG_GAME_PLAY_AGAIN =17;
    public static int MSG_GAME_QUIT =18;
    public static int MSG_INFORMATION =19;
    /**
     * Ids 20 to 22 are shown while an unlock waits for approval. Id 22 is the highest, which is
     * why the frame width is 23.
     */
    public static int MSG_UNLOCK_INFO =20;
    public static int MSG_WAITING_FOR_APPROVAL =21;
    public static int MSG_CHECK_OTHER_FOLLOWERS =22; // not locked - check for rest of the
    // followers while waiting
    public static int onResumeCount = 0;

    /**
     * A count in seconds, 35, kept non-final so it can be changed at run time; no comparison
     * against it appears in this class.
     */
    public static int interstitialCountdownLastSecond = 35; // last second to show interstitial ad

    /**
     * Starts at 0 and is shared by every user of the class; nothing here updates it.
     */
    public static int total_system_seconds = 0;

    /**
     * Four ways an entry in userVisibilities can be shown: USER_VISIBLE needs no action, while
     * each of the other three ties the entry to a rating, a share or a watched video.
     * initializeUserVisibilitiesFromTheServer assigns every value except SHARE_FOR_USER_VISIBLE.
     */
    public enum UserVisibilityEnum {
        USER_VISIBLE,
        RATE_FOR_USER_VISIBLE,
        SHARE_FOR_USER_VISIBLE,
        WATCH_VIDEO_FOR_USER_VISIBLE
    }

    /**
     * One entry per listed user position, with index 0 for the first. It is null until
     * initializeUserVisibilitiesFromTheServer allocates it, and each call replaces it with a new
     * array, so references kept from an earlier call go stale.
     */
    public static GlobalClass.UserVisibilityEnum[] userVisibilities;

    /**
     * Builds userVisibilities without reading any network data in this method, so the result
     * depends only on ask_five_stars_enabled and is_preparing_for_app_submission at call time.
     * With ratings enabled and the submission flag off, the 50 entries are 2 rate, 7 video and 41
     * visible. With ratings disabled, the two rate entries become video, giving 9 video and 41
     * visible.
     */
    public static void initializeUserVisibilitiesFromTheServer()
    {
        // Serves as both the array length and the loop bound. Reading userVisibilities at position
        // 50 or higher throws ArrayIndexOutOfBoundsException.
        int max_user_count_for_setting_permissions = 50;

        // Allocating a fresh array here means every slot is written by the loop below; no value
        // survives from a previous call.
        userVisibilities = new GlobalClass.UserVisibilityEnum[max_user_count_for_setting_permissions]; // max 50 will be shown

        // Each index is decided on its own in three steps: the pair 0 and 2, the fixed video list,
        // and finally the submission override.
        for (int i = 0; i < max_user_count_for_setting_permissions; i++)
        {
            // index 0 and 2 ask for a rating when enabled, otherwise for a video;
            // index 4,7,11,16,22,29,37 always ask for a video
            if( 0 == i || 2 == i)
            {
                // Example: i = 2 with ask_five_stars_enabled true gives RATE_FOR_USER_VISIBLE.
                // With the flag false, the same index gets WATCH_VIDEO_FOR_USER_VISIBLE, so slots
                // 0 and 2 always require some action unless the override below applies.
                if( GlobalClass.ask_five_stars_enabled){
                    userVisibilities[i] = GlobalClass.UserVisibilityEnum.RATE_FOR_USER_VISIBLE;
                }else{
                    // Fallback for indexes 0 and 2 when rating prompts are off, so those slots get
                    // the same treatment as the fixed video list below.
                    userVisibilities[i] =
                            GlobalClass.UserVisibilityEnum.WATCH_VIDEO_FOR_USER_VISIBLE;
                }
            }
            else
            if ( 4 == i ||  7 == i || 11 == i || 16 == i ||
                 22 == i || 29 == i || 37 == i)
            {
                // The gaps between these indexes grow by one each time (3, 4, 5, 6, 7, 8). No
                // index past 37 is locked, so entries 38 to 49 are always USER_VISIBLE.
                userVisibilities[i] =
                        GlobalClass.UserVisibilityEnum.WATCH_VIDEO_FOR_USER_VISIBLE;
            }
            else {
                // Every index not named above, for example 1, 3 or 5, is shown with no action
                // needed.
                userVisibilities[i] = GlobalClass.UserVisibilityEnum.USER_VISIBLE;
            }

            // everybody is visible while preparing for app submission
            if( GlobalClass.is_preparing_for_app_submission)
            {
                // Runs after the choice above and overwrites it. When the flag is true, all 50
                // entries end up USER_VISIBLE whatever ask_five_stars_enabled holds.
                userVisibilities[i] = GlobalClass.UserVisibilityEnum.USER_VISIBLE;
            }

        }
    }

    /**
     * Declared after the method that reads it, which Java allows because a method body may refer
     * to any static field of its class. It starts false, so the locking pattern above applies
     * unless other code sets it before the call.
     */
    public static boolean is_preparing_for_app_submission = false;

    /**
     * Fills available_languages_map and app_messages, and must run before any getStringInLanguage
     * call. Calling it again overwrites each key with the same number, so the map size stays at
     * ten, then allocates a new array and refills all 230 slots.
     */
    public static void initializeAppMessages()
    {
        // Keys must match exactly the names getAppLanguage produces, including the spelling
        // "Portugese"; a name assigned there but missing here makes getStringInLanguage fail. Each
        // value is the frame number that the matching block below writes into, and HashMap
        // ordering has no effect.
        available_languages_map.put("English",0);
        available_languages_map.put("Arabic",1);
        available_languages_map.put("French",2);
        available_languages_map.put("German",3);
        available_languages_map.put("Indonesian",4);
        available_languages_map.put("Italian",5);
        available_languages_map.put("Portugese",6);
        available_languages_map.put("Russian",7);
        available_languages_map.put("Spanish",8);
        available_languages_map.put("Turkish",9);

        // Allocated after the ten puts, so the length is 23 * 10 = 230. Any slot that no block
        // assigns stays null, and getStringInLanguage returns null for it.
        app_messages =
                new String[ message_count_per_language * available_languages_map.size() ];
        // ADD NEW mesages here ...

        // ENGLISH
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 0 ] = "Who Viewed My Facebook Profile?" ;
        // Each line looks the frame number up again and adds the message id. English is frame 0,
        // so this block fills indexes 0 to 22 directly.
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 1 ] = "Best Facebook Analytics by ZetaSoft" ;
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 2 ] = "Please Login To Continue" ;
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 3 ] = "We will never post to Facebook without your permission.";
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 4 ] = "Please wait while analysing the Facebook data.";
        // Slot 5 ends with a space in every language, so a name appended to it is separated from
        // the greeting.
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 5 ] = "Hello " ;
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 6 ] = "Who Viewed Your Profile?" ;
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 7 ] = "Your Best Likers" ;
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 8 ] = "Your Best Commenters" ;
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 9 ] = "Your Lost Fans" ;
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 10 ] = "Game: Friends Quiz" ;
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 11 ] = "Share App To Unlock" ;
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 12 ] = "Rate App To Unlock";
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 13 ] = "Watch Video To Unlock";
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 14 ] = "Check Other Apps To Unlock";
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 15 ] = "Game Score";
        // Slot 16 ends with ": " so the score can be appended directly.
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 16 ] = "Game High Score: ";
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 17 ] = "Play Again";
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 18 ] = "Quit";
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 19 ] = "Information";
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 20 ] =
                "Our team will control your review and let you see your followers within 2 minutes!";
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 21 ] = "Waiting for Approval";
        // Slot 22 is the last one in the frame; the next block's slot 0 sits at index 23, right
        // after it.
        app_messages[ (int)available_languages_map.get("English") *
                message_count_per_language + 22 ] =
                "Your followers will be unlocked after approval! Check your other followers while waiting!";


        //ARABIC
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 0 ] = "Who Viewed My Facebook Profile" ;
        // The Arabic frame (1, indexes 23 to 45) is filled with English text, so a device set to
        // Arabic sees English strings. Only slot 0 (no question mark) and slot 20 (different
        // wording) differ from frame 0.
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 1 ] = "Best Facebook Analytics by ZetaSoft" ;
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 2 ] = "Please Login To Continue" ;
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 3 ] = "We will never post to Facebook without your permission.";
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 4 ] = "Please wait while analysing the Facebook data.";
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 5 ] = "Hello " ;
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 6 ] = "Who Viewed Your Profile?" ;
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 7 ] = "Your Best Likers" ;
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 8 ] = "Your Best Commenters" ;
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 9 ] = "Your Lost Fans" ;
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 10 ] = "Game: Friends Quiz" ;
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 11 ] = "Share App To Unlock" ;
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 12 ] = "Rate App To Unlock";
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 13 ] = "Watch Video To Unlock" ;
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 14 ] = "Check Other Apps To Unlock";
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 15 ] = "Game Score";
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 16 ] = "Game High Score: ";
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 17 ] = "Play Again";
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 18 ] = "Quit";
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 19 ] = "Information";
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 20 ] =
                "Our team will control your review for seeing your followers within 2 minutes!";
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 21 ] = "Waiting for Approval";
        app_messages[ (int)available_languages_map.get("Arabic") *
                message_count_per_language + 22 ] =
                "Your followers will be unlocked after approval! Check your other followers while waiting!";

        //FRENCH
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 0 ] = "Qui a consulté mon profil Facebook" ;
        // French is frame 2, covering indexes 46 to 68.
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 1 ] = "Meilleures analyse de Facebook par ZetaSoft" ;
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 2 ] = "Connectez vous  s'il vous plait pour continuer" ;
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 3 ] = "Nous ne publierons jamais sur Facebook sans votre permission.";
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 4 ] = "Veuillez patienter pendant l'analyse des données Facebook";
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 5 ] = "Bonjour " ;
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 6 ] = "Qui a regarder sur votre profil?" ;
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 7 ] = "Les plus visionné" ;
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 8 ] = "Les plus commentées" ;
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 9 ] = "Les fans perdus" ;
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 10 ] = "Jeux: Test d'amis" ;
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 11 ] = "Partager pour ouvrir" ;
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 12 ] = "Voter pour ouvrir";
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 13 ] = "Regarder la vidéo pour ouvrir" ;
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 14 ] = "Verifier  les autres applications pour ouvrir";
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 15 ] = "Score de jeu";
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 16 ] = "Score le plus élevé du jeu: ";
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 17 ] = "Jouer à nouveau";
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 18 ] = "Quitter";
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 19 ] = "Informations";
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 20 ] =
                "Notre équipe contrôlera  les 5 étoiles que vous nous donnez et vous permettra de voir vos suiveurs dans les 2 minutes!";
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 21 ] = "En attente d'approbation";
        app_messages[ (int)available_languages_map.get("French") *
                message_count_per_language + 22 ] =
                "Vos abonnés seront débloqués après approbation! Vérifiez vos autres abonnés en attendant!";


        //GERMAN
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 0 ] = "Who Viewed My Facebook Profile" ;
        // German is frame 3 (indexes 69 to 91) and holds the same English strings as the Arabic
        // frame.
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 1 ] = "Best Facebook Analytics by ZetaSoft" ;
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 2 ] = "Please Login To Continue" ;
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 3 ] = "We will never post to Facebook without your permission.";
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 4 ] = "Please wait while analysing the Facebook data.";
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 5 ] = "Hello " ;
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 6 ] = "Who Viewed Your Profile?" ;
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 7 ] = "Your Best Likers" ;
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 8 ] = "Your Best Commenters" ;
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 9 ] = "Your Lost Fans" ;
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 10 ] = "Game: Friends Quiz" ;
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 11 ] = "Share App To Unlock" ;
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 12 ] = "Rate App To Unlock";
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 13 ] = "Watch Video To Unlock" ;
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 14 ] = "Check Other Apps To Unlock";
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 15 ] = "Game Score";
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 16 ] = "Game High Score: ";
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 17 ] = "Play Again";
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 18 ] = "Quit";
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 19 ] = "Information";
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 20 ] =
                "Our team will control your review for seeing your followers within 2 minutes!";
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 21 ] = "Waiting for Approval";
        app_messages[ (int)available_languages_map.get("German") *
                message_count_per_language + 22 ] =
                "Your followers will be unlocked after approval! Check your other followers while waiting!";


        //INDONESIAN
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 0 ] = "Siapa yang sudah melihat profil Facebook saya?" ;
        // Indonesian is frame 4 (indexes 92 to 114); getAppLanguage reaches it only through the
        // locale code "in".
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 1 ] = "Analisa Facebook Terbaik oleh ZetaSoft" ;
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 2 ] = "Silahkan Login untuk melanjutkan" ;
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 3 ] = "Kami tidak akan pernah mengirim ke Facebook tanpa seizin Anda.";
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 4 ] = "Mohon tunggu sementara analisa data Facebook.";
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 5 ] = "Halo " ;
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 6 ] = "Siapa yang sudah melihat profil Facebook Anda" ;
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 7 ] = "Likers terbaik Anda" ;
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 8 ] = "Komentator terbaik Anda" ;
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 9 ] = "Penggemar Anda yang hilang" ;
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 10 ] = "Permainan: Teman Kuis" ;
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 11 ] = "Bagikan aplikasi untuk membuka kunci" ;
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 12 ] = "Beri nilai aplikasi untuk membuka kunci";
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 13 ] = "Menonton video untuk membuka kunci" ;
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 14 ] = "Periksa Aplikasi Lain Untuk membuka kunci";
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 15 ] = "Skor pertandingan";
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 16 ] = "Skor tertinggi: ";
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 17 ] = "Bermain Kembali";
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 18 ] = "Keluar";
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 19 ] = "Informasi";
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 20 ] =
                "Tim kami akan mengendalikan ulasan Anda dan membiarkan Anda melihat pengikut Anda dalam waktu 2 menit!";
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 21 ] = "Menunggu persetujuan";
        app_messages[ (int)available_languages_map.get("Indonesian") *
                message_count_per_language + 22 ] =
                "Pengikut Anda akan dibuka setelah disetujui! Periksa pengikut Anda yang lain sambil menunggu!";


        //ITALIAN
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 0 ] = "Who Viewed My Facebook Profile" ;
        // Italian is frame 5 (indexes 115 to 137) and also holds the same English strings as the
        // Arabic frame.
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 1 ] = "Best Facebook Analytics by ZetaSoft" ;
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 2 ] = "Please Login To Continue" ;
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 3 ] = "We will never post to Facebook without your permission.";
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 4 ] = "Please wait while analysing the Facebook data.";
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 5 ] = "Hello " ;
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 6 ] = "Who Viewed Your Profile?" ;
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 7 ] = "Your Best Likers" ;
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 8 ] = "Your Best Commenters" ;
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 9 ] = "Your Lost Fans" ;
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 10 ] = "Game: Friends Quiz" ;
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 11 ] = "Share App To Unlock" ;
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 12 ] = "Rate App To Unlock";
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 13 ] = "Watch Video To Unlock" ;
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 14 ] = "Check Other Apps To Unlock";
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 15 ] = "Game Score";
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 16 ] = "Game High Score: ";
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 17 ] = "Play Again";
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 18 ] = "Quit";
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 19 ] = "Information";
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 20 ] =
                "Our team will control your review for seeing your followers within 2 minutes!";
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 21 ] = "Waiting for Approval";
        app_messages[ (int)available_languages_map.get("Italian") *
                message_count_per_language + 22 ] =
                "Your followers will be unlocked after approval! Check your other followers while waiting!";


        //PORTUGESE
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 0 ] = "Quem Visualizou Meu Perfil de Facebook" ;
        // The frame keyed "Portugese" is 6, covering indexes 138 to 160.
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 1 ] = "Melhor Analíticas de Facebook por ZetaSoft" ;
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 2 ] = "Por Favor Entrar Para Continuar" ;
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 3 ] = "Nunca postaremos ao Facebook sem sua permissã.";
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 4 ] = "Por favor espera enquanto analisando o dado de Facebook.";
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 5 ] = "Ola " ;
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 6 ] = "Quem Visualizou Seu Perfil?" ;
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 7 ] = "Seus Melhores Gostadores" ;
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 8 ] = "Seus Melhores Comentadores" ;
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 9 ] = "Seus Fãs Perdidos" ;
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 10 ] = "Jogo: Quiz de Amigos" ;
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 11 ] = "Compartilha App Para Desbloquear" ;
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 12 ] = "Avalia App Para Desbloquear";
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 13 ] = "Assiste Video Para Desbloquear" ;
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 14 ] = "Checa Outras Apps Para Desbloquear";
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 15 ] = "Pontuação do Jogo";
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 16 ] = "Pontuação Máxima do Jogo: ";
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 17 ] = "Joga de Novo";
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 18 ] = "Sair";
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 19 ] = "Informação";
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 20 ] =
                "Nosso time vai controlar sua revisão e vai deixar você ver seus seguidores dentro de 2 minutos!";
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 21 ] = "Esperando para Aprovação";
        app_messages[ (int)available_languages_map.get("Portugese") *
                message_count_per_language + 22 ] =
                "Seus seguidores serão desbloqueado depois aprovação! Checa seus outros seguidores enquanto esperando!";


        //RUSSIAN
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 0 ] = "Кто смотрел мой профиль?" ;
        // Russian is frame 7, covering indexes 161 to 183.
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 1 ] = "Самые лучшие анализы для Facebookиз ZetaSoft." ;
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 2 ] = "Чтобы продолжать введите свой логин" ;
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 3 ] = "Без вашего разрешения мы ничего не опубликуем в вашем  профиле.";
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 4 ] = "Ваши данные анализируются. Ждите, пожалуйста.";
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 5 ] = "Привет " ;
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 6 ] = "Кто смотрел мой профиль?" ;
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 7 ] = "Кому больше всех понравился" ;
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 8 ] = "Кто больше писал комментарии" ;
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 9 ] = "Секретные поклонники." ;
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 10 ] = "Игра: Проверка друзей." ;
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 11 ] = "Чтобы открыть поделитесь." ;
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 12 ] = "Проголосуйте чтобы открыть.";
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 13 ] = "Посмотрите видео, чтобы видеть." ;
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 14 ] = "Посмотрите наши другие приложения, чтобы видеть.";
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 15 ] = "Результат игры.";
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 16 ] = "Самый высокий счет. ";
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 17 ] = "Играйте еще.";
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 18 ] = "Выход";
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 19 ] = "Информация";
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 20 ] = "Наша команда проверит ваш отзыв и дают вам пропуск чтобы видеть ваших подписчиков.";
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 21 ] = "Ждите для подтверждения.";
        app_messages[ (int)available_languages_map.get("Russian") *
                message_count_per_language + 22 ] =
                "Ваши поклонники будут видны после подтверждения.";


        //SPANISH
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 0 ] = "¿Quién ha visto mi perfil?" ;
        // Spanish is frame 8, covering indexes 184 to 206.
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 1 ] = "Mejores analíticas de Facebook por ZetaSoft" ;
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 2 ] = "Por Favor Inicia Sesión para Continuar" ;
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 3 ] = "Nunca publicamos cosas en Facebook sin su permiso";
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 4 ] = "Por favor espere mientras analizamos los datos de Facebook.";
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 5 ] = "Hola " ;
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 6 ] = "¿Quién ha visto tu perfil?" ;
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 7 ] = "Tus mejores likeadores" ;
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 8 ] = "Tus mejores comentadores" ;
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 9 ] = "Tus fans perdidos" ;
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 10 ] = "Juego: el Test de Amigos" ;
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 11 ] = "Comparte la App para Desbloquear" ;
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 12 ] = "Califica la App para Desbloquear";
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 13 ] = "Reproduce el Vídeo para Desbloquear" ;
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 14 ] = "Comprueba Otros Aplicaciones Para Desbloquear";
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 15 ] = "La Puntuación del Juego";
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 16 ] = "La Mejor Puntuación del Juego: ";
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 17 ] = "Jugar Nuevamente ";
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 18 ] = "Salir";
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 19 ] = "Información";
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 20 ] =
                "¡Nuestro equipo va a controlar tu revisión te va enseñar a tus seguidores en 2 minutos!";
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 21 ] = "Esperando la Aprobación";
        app_messages[ (int)available_languages_map.get("Spanish") *
                message_count_per_language + 22 ] = "¡Tus seguidores van a estar desbloqueados después de la aprobación. ¡Comprueba tus otros seguidores mientras esperas!";


        //TURKISH
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 0 ] = "Facebook Profilime Kim Baktı?" ;
        // Turkish is frame 9, covering indexes 207 to 229, so 229 is the highest valid index in
        // app_messages.
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 1 ] = "ZetaSoft'tan En İyi Facebook Analizleri" ;
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 2 ] = "Devam Etmek İçin Lütfen Giriş Yapın" ;
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 3 ] = "İzniniz dışında asla Facebook Paylaşımı Yapmayacağız!";
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 4 ] = "Facebook datası analiz ediliyor. Lütfen Bekleyiniz.";
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 5 ] = "Merhaba " ;
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 6 ] = "Facebook Profiline Kim Baktı?" ;
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 7 ] = "En Çok Beğenenler" ;
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 8 ] = "En Çok Yorum Yazanlar" ;
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 9 ] = "Kayıp Hayranların" ;
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 10 ] = "Oyun: Arkadaş Testi" ;
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 11 ] = "Açmak İçin Paylaşın" ;
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 12 ] = "Açmak İçin Oy Verin";
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 13 ] = "Açmak İçin Video İzleyin" ;
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 14 ] = "Açmak İçin Diğer Uygulamalarımıza Bakın";
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 15 ] = "Oyun Sonucu";
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 16 ] = "En Yüksek Skor: ";
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 17 ] = "Tekrar Oyna";
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 18 ] = "Çıkış";
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 19 ] = "Bilgi";
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 20 ] =
                "Ekibimiz verdiğiniz 5 yıldızı kontrol edip 2 dakika içinde takipçilerinizi açacak!";
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 21 ] = "Onay Bekleniyor";
        app_messages[ (int)available_languages_map.get("Turkish") *
                message_count_per_language + 22 ] =
                "Takipçileriniz onaydan sonra açılacaktır! Beklerken diğer takipçilerinizi kontrol edebilirsiniz!";


        // ADD NEW mesages here ...
    }

    /**
     * Returns the string for a MSG_ id in the current app_language by finding that language's
     * frame and adding the id. It needs initializeAppMessages and getAppLanguage to have run
     * first. Example: app_language "Turkish" (frame 9) with MSG_GAME_QUIT (18) gives 18 + 9 * 23 =
     * 225.
     */
    public static String getStringInLanguage(int msg_num)
    {
        // If app_language is null or not a key, get returns null and the cast to int throws
        // NullPointerException while unboxing.
        int actual_index = msg_num + ((int)available_languages_map.get(app_language)) *
                message_count_per_language;

        // msg_num is not checked against the frame width: id 23 in the English frame silently
        // reads Arabic slot 0. Only indexes outside 0 to 229 throw ArrayIndexOutOfBoundsException.
        return app_messages[ actual_index ];
    }

    /**
     * Despite the "get" prefix, it returns nothing. It stores the result in app_language, turning
     * the default locale's language into one of the ten map keys, with English as the fallback.
     */
    public static void getAppLanguage()
    {
        // getLanguage returns a lowercase language code, or an empty string when the default
        // locale has none.
        app_language = Locale.getDefault().getLanguage();
        // The regex splits after every second character, because \G anchors to the end of the
        // previous match. So "fil" becomes ["fi", "l"] and "en" stays ["en"]. Element 0 keeps the
        // first two letters; an empty code gives [""], which falls through to English below.
        String splittedArray[] = app_language.split("(?<=\\G.{2})");
        app_language = splittedArray[0];

        // Only these ten codes are recognized. Any other code, including "id" if the runtime
        // reports Indonesian that way, becomes "English", so app_language always ends up as a key
        // of available_languages_map.
        if (app_language.equals("en")) app_language = "English";
        else if (app_language.equals("ar")) app_language = "Arabic";
        else if (app_language.equals("fr")) app_language = "French";
        else if (app_language.equals("de")) app_language = "German";
        else if (app_language.equals("in")) app_language = "Indonesian";
        else if (app_language.equals("it")) app_language = "Italian";
        else if (app_language.equals("pt")) app_language = "Portugese";
        else if (app_language.equals("ru")) app_language = "Russian";
        else if (app_language.equals("es")) app_language = "Spanish";
        else if (app_language.equals("tr")) app_language = "Turkish";
        else app_language = "English";
    }

}
