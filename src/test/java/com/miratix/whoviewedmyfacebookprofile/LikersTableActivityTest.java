package com.miratix.whoviewedmyfacebookprofile;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LikersTableActivityTest extends AppTestBase {

    /**
     * Row n of the list is child n + 1 of the layout.
     */
    static View row(Activity table, int row) {
        // child 0 is the heading
        return ((LinearLayout) table.findViewById(R.id.likers_table_Ll)).getChildAt(row + 1);
    }

    static String rowText(Activity table, int row) {
        return ((TextView) row(table, row).findViewById(R.id.row_name_Tv)).getText().toString();
    }

    @Test
    public void listOpenedFromItsButtonShowsTheRankingWithItsLocks() throws Exception {
        Activity results = openResultsMenu();
        results.findViewById(R.id.yourbestlikers_Bt).performClick();
        Activity table = AppStart.follow(results);

        assertEquals("Your Best Likers", text(table, R.id.likers_table_title_Tv));
        int count = 0;
        while (MainActivity.LikerUsersProfiles[count] != null) count++;
        // The list ends at its first null entry, so the layout holds one child per user plus the
        // heading.
        assertEquals(count + 1, ((LinearLayout) table.findViewById(R.id.likers_table_Ll)).getChildCount());
        assertEquals("Rate App To Unlock", rowText(table, 0));
        assertEquals(MainActivity.LikerUsersProfiles[1].user_name, rowText(table, 1));
        assertEquals("Rate App To Unlock", rowText(table, 2));
        assertEquals(MainActivity.LikerUsersProfiles[3].user_name, rowText(table, 3));
        assertEquals("Watch Video To Unlock", rowText(table, 4));
        assertEquals("Watch Video To Unlock", rowText(table, 7));
    }

    @Test
    public void videoAndRateUnlocksShowTheEntry() throws Exception {
        Activity results = openResultsMenu();
        results.findViewById(R.id.whoviewedyourprofile_Bt).performClick();
        Activity table = AppStart.follow(results);
        assertEquals("Who Viewed Your Profile?", text(table, R.id.likers_table_title_Tv));

        // Row 4 has a video lock; idling the looper lets the rewarded-ad callback run, after which
        // the row shows the name.
        row(table, 4).performClick();
        idleMainLooper();
        assertEquals(MainActivity.LikerCommenterUsersProfiles[4].user_name, rowText(table, 4));

        // Row 0 has a rate lock: it opens the store address from the remote config set in
        // AppTestBase and shows the dialog.
        row(table, 0).performClick();
        Intent store = shadowOf(table).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/app", store.getDataString());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Our team will control your review and let you see your followers within 2 minutes!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The rate unlock does not wait for a review, so the name shows right away.
        assertEquals(MainActivity.LikerCommenterUsersProfiles[0].user_name, rowText(table, 0));
    }
}
