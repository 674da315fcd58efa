package com.miratix.whoviewedmyfacebookprofile;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FriendsQuizActivityTest extends AppTestBase {

    /**
     * The tag is the UserProfileClass a button shows, compared by identity. GONE buttons are
     * skipped, since a round can show fewer than three names; with only one name, no wrong answer
     * exists and this throws.
     */
    static Button answer(FriendsQuizActivity quiz, boolean right) {
        for (Button button : quiz.quiz_answer_Bts)
            if (button.getVisibility() == View.VISIBLE && (button.getTag() == quiz.quiz_friend) == right) return button;
        throw new AssertionError("no such answer");
    }

    @Test
    public void rightAnswersScoreAWrongOneEndsTheGameAndTheHighScoreStays() throws Exception {
        Activity results = openResultsMenu();
        results.findViewById(R.id.gamefriendsquiz_Bt).performClick();
        FriendsQuizActivity quiz = (FriendsQuizActivity) AppStart.follow(results);
        assertEquals("Game: Friends Quiz", text(quiz, R.id.quiz_title_Tv));

        // Thirty rounds of random picks make a locked user among the shown names likely to be
        // caught.
        for (int round = 0; round < 30; round++) {
            assertEquals(GlobalClass.UserVisibilityEnum.USER_VISIBLE, quiz.quiz_friend.user_visibility);
            for (Button button : quiz.quiz_answer_Bts) {
                UserProfileClass shown = (UserProfileClass) button.getTag();
                assertEquals(GlobalClass.UserVisibilityEnum.USER_VISIBLE, shown.user_visibility);
                assertEquals(shown.user_name, button.getText().toString());
            }
            answer(quiz, true).performClick();
        }
        assertEquals("Game Score: 30", text(quiz, R.id.quiz_score_Tv));

        // A wrong answer leaves the score at 30 and records it as the high score.
        answer(quiz, false).performClick();
        assertEquals("Game Score: 30", text(quiz, R.id.quiz_score_Tv));
        assertEquals("Game High Score: 30", text(quiz, R.id.quiz_high_score_Tv));
        assertEquals(View.GONE, quiz.quiz_answer_Bts[0].getVisibility());

        quiz.findViewById(R.id.quiz_play_again_Bt).performClick();
        assertEquals("Game Score: 0", text(quiz, R.id.quiz_score_Tv));
        answer(quiz, true).performClick();
        // This game ends at 1, below 30, so the stored high score stays at 30.
        answer(quiz, false).performClick();
        assertEquals("Game Score: 1", text(quiz, R.id.quiz_score_Tv));
        assertEquals("Game High Score: 30", text(quiz, R.id.quiz_high_score_Tv));
        assertEquals(30, UserProfileClass.max_quiz_score);

        quiz.findViewById(R.id.quiz_quit_Bt).performClick();
        // quitQuiz only calls finish, which sets isFinishing.
        assertTrue(quiz.isFinishing());
    }
}
