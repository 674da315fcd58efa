package com.miratix.whoviewedmyfacebookprofile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Activity class definition for the friends quiz game: guess the name of the friend whose
 * picture is shown.
 */
public class FriendsQuizActivity extends AppCompatActivity {

    TextView        quiz_title_Tv;
    CircleImageView quiz_picture_CIv;
    TextView        quiz_score_Tv;
    TextView        quiz_high_score_Tv;
    Button[]        quiz_answer_Bts;
    Button          quiz_play_again_Bt;
    Button          quiz_quit_Bt;

    // Only visible friends take part, so the quiz never shows a locked user.
    List<UserProfileClass> quiz_friends = new ArrayList<UserProfileClass>();
    UserProfileClass       quiz_friend;
    int                    quiz_score = 0;
    Random                 random = new Random();

    /**
     * Sequence of execution to be done when activity is created.
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_quiz);

        // Bind the Java components to their Layout counterparts and retrieve them.
        quiz_title_Tv      = findViewById(R.id.quiz_title_Tv);
        quiz_picture_CIv   = findViewById(R.id.quiz_picture_CIv);
        quiz_score_Tv      = findViewById(R.id.quiz_score_Tv);
        quiz_high_score_Tv = findViewById(R.id.quiz_high_score_Tv);
        quiz_answer_Bts    = new Button[] {
                findViewById(R.id.quiz_answer0_Bt),
                findViewById(R.id.quiz_answer1_Bt),
                findViewById(R.id.quiz_answer2_Bt)};
        quiz_play_again_Bt = findViewById(R.id.quiz_play_again_Bt);
        quiz_quit_Bt       = findViewById(R.id.quiz_quit_Bt);

        quiz_title_Tv.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_BTN_GAME_FRIENDS_QUIZ));
        quiz_play_again_Bt.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_GAME_PLAY_AGAIN));
        quiz_quit_Bt.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_GAME_QUIT));

        for (UserProfileClass user : MainActivity.LikerCommenterUsersProfiles) {
            if (user != null && user.user_visibility == GlobalClass.UserVisibilityEnum.USER_VISIBLE)
                quiz_friends.add(user);
        }

        playAgain(null);
    }

    /**
     * Starts a new game from a score of 0.
     */
    public void playAgain(View view) {
        quiz_score = 0;
        quiz_high_score_Tv.setVisibility(View.GONE);
        quiz_play_again_Bt.setVisibility(View.GONE);
        quiz_quit_Bt.setVisibility(View.GONE);
        nextRound();
    }

    /**
     * Shows a friend's picture and up to three names in random order, one of them the friend's.
     */
    void nextRound() {
        quiz_score_Tv.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_GAME_SCORE) + ": " + quiz_score);
        if (quiz_friends.isEmpty()) return;

        List<UserProfileClass> names = new ArrayList<UserProfileClass>(quiz_friends);
        Collections.shuffle(names, random);
        names = names.subList(0, Math.min(quiz_answer_Bts.length, names.size()));
        quiz_friend = names.get(random.nextInt(names.size()));
        quiz_picture_CIv.setImageBitmap(quiz_friend.user_profile_photo);

        for (int i = 0; i < quiz_answer_Bts.length; i++) {
            if (i < names.size()) {
                quiz_answer_Bts[i].setTag(names.get(i));
                quiz_answer_Bts[i].setText(names.get(i).user_name);
                quiz_answer_Bts[i].setVisibility(View.VISIBLE);
            } else {
                quiz_answer_Bts[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Invoked by the layout when a name is chosen: the right one scores, a wrong one ends the game.
     */
    public void answerQuiz(View view) {
        if (view.getTag() == quiz_friend) {
            quiz_score++;
            nextRound();
            return;
        }

        if (quiz_score > UserProfileClass.max_quiz_score)
            UserProfileClass.max_quiz_score = quiz_score;

        for (Button answer_Bt : quiz_answer_Bts) answer_Bt.setVisibility(View.GONE);
        quiz_high_score_Tv.setText(GlobalClass.getStringInLanguage(GlobalClass.MSG_GAME_HIGH_SCORE) + UserProfileClass.max_quiz_score);
        quiz_high_score_Tv.setVisibility(View.VISIBLE);
        quiz_play_again_Bt.setVisibility(View.VISIBLE);
        quiz_quit_Bt.setVisibility(View.VISIBLE);
    }

    /**
     * Invoked by the layout's quit button: back to the results menu.
     */
    public void quitQuiz(View view) {
        finish();
    }
}
