package com.miratix.whoviewedmyfacebookprofile;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** MainActivity.parseLikeCommenInformation on a feed made here. */
public class AnalysisRulesTest extends AppTestBase {

    /**
     * Names are "Name " plus the id, so assertions can check that names are carried over.
     */
    static JSONObject person(String id) throws Exception {
        return new JSONObject().put("id", id).put("name", "Name " + id);
    }

    /** A post liked by the given ids and commented by the given ids ("" for a comment without "from"). */
    static JSONObject post(String[] likers, String... commenters) throws Exception {
        JSONObject post = new JSONObject();
        JSONArray likes = new JSONArray();
        for (String id : likers) likes.put(person(id));
        // A post with no likers gets no likes key at all, and the same holds for comments below;
        // posts 2-4 and 7-9 are therefore bare objects.
        if (likers.length > 0) post.put("likes", new JSONObject().put("data", likes));
        JSONArray comments = new JSONArray();
        for (String id : commenters)
            comments.put(id.isEmpty() ? new JSONObject().put("message", "hidden") : new JSONObject().put("from", person(id)));
        if (commenters.length > 0) post.put("comments", new JSONObject().put("data", comments));
        return post;
    }

    /** Empty lists and a profile whose /me answer has not arrived yet. */
    static void newLists() {
        GlobalClass.initializeUserVisibilitiesFromTheServer();
        MainActivity.UserProfile = new UserProfileClass();
        // Each list has 50 slots, and the entries after the last ranked user stay null; the
        // lost-fans check relies on that null.
        MainActivity.LikerCommenterUsersProfiles = new UserProfileClass[50];
        MainActivity.LikerUsersProfiles = new UserProfileClass[50];
        MainActivity.CommenterUsersProfiles = new UserProfileClass[50];
        MainActivity.LostLikerCommenterUsersProfiles = new UserProfileClass[50];
    }

    @Test
    public void ranksWeightedScoresLeavesOutTheUserAndFindsLostFans() throws Exception {
        newLists();
        // The signed-in user's id is "me", so every like and comment by "me" must be left out of
        // the counts.
        MainActivity.UserProfile.user_fb_id = "me";

        String[] none = {};
        JSONArray posts = new JSONArray()
                .put(post(new String[] {"me", "a", "b"}, "a", "me", ""))   // 0
                .put(post(new String[] {"a"}, "c", "c"))                   // 1
                .put(post(none)).put(post(none)).put(post(none))           // 2-4
                .put(post(new String[] {"l5"}))                            // 5
                .put(post(new String[] {"a"}))                             // 6
                .put(post(none)).put(post(none)).put(post(none))           // 7-9
                .put(post(new String[] {"l10"}))                           // 10
                .put(post(new String[] {"l11"}));                          // 11
        // The activity is constructed directly, without its lifecycle, since only the parsing
        // method is exercised.
        new MainActivity().parseLikeCommenInformation(new JSONObject().put("data", posts));

        // likes: a 2+2+2, the others 2 each; the user's own like is not counted
        assertEquals("a", MainActivity.LikerUsersProfiles[0].user_fb_id);
        assertEquals("Name a", MainActivity.LikerUsersProfiles[0].user_name);
        // The distinct likers other than "me" are a, b, l5, l10 and l11.
        assertEquals(5, MainActivity.total_likers_count);
        // comments: c 2+2, a 2; the user's own comment and the one without "from" are skipped
        assertEquals("c", MainActivity.CommenterUsersProfiles[0].user_fb_id);
        assertEquals("a", MainActivity.CommenterUsersProfiles[1].user_fb_id);
        assertEquals(2, MainActivity.total_commenters_count);
        // both: a 25+23+15 (likes) + 30 (comment), c 28+28, b 25, l5 15, l10 and l11 14
        String[] ranked = {"a", "c", "b", "l5"};
        for (int i = 0; i < ranked.length; i++)
            assertEquals(ranked[i], MainActivity.LikerCommenterUsersProfiles[i].user_fb_id);
        assertEquals(6, MainActivity.total_likers_commenters_count);
        // The map is a raw HashMap, so get returns Object; the casts select the int overload. The
        // expected value is 25+23+15+30 = 93.
        assertEquals((int) 93, (int) (Integer) PostLikersCommentersClass.likers_commenters_map.get("a"));
        assertEquals(GlobalClass.userVisibilities[0], MainActivity.LikerCommenterUsersProfiles[0].user_visibility);
        // lost fans: first seen on posts 5 to 10, the latest first
        assertEquals("l10", MainActivity.LostLikerCommenterUsersProfiles[0].user_fb_id);
        assertEquals("l5", MainActivity.LostLikerCommenterUsersProfiles[1].user_fb_id);
        // a and b first appear on post 0 and c on post 1, while l11 first appears on post 11, all
        // outside 5 to 10, so there are only two lost fans.
        assertNull(MainActivity.LostLikerCommenterUsersProfiles[2]);

        // pictures are downloaded once per id and shared between the lists
        long end = System.currentTimeMillis() + 10000;
        // Pictures arrive asynchronously; this waits up to 10 s for l5's picture, the last entry
        // checked.
        while (MainActivity.LostLikerCommenterUsersProfiles[1].user_profile_photo == null && System.currentTimeMillis() < end)
            Thread.sleep(20);
        assertTrue(MainActivity.likers_have_been_gathered);
        assertNotNull(MainActivity.LikerUsersProfiles[0].user_profile_photo);
        // The same Bitmap object, not an equal copy, proves the picture for "a" was downloaded
        // once.
        assertSame(MainActivity.LikerUsersProfiles[0].user_profile_photo, MainActivity.LikerCommenterUsersProfiles[0].user_profile_photo);
    }

    @Test
    public void feedReadBeforeTheProfileStillLeavesTheUserOut() throws Exception {
        MainFlowTest.signInWithToken();
        // Reset after signing in, so UserProfile has no id yet when the feed is read.
        newLists();
        new MainActivity().collectPeopleLikingPostStatistics();
        // The flag is set only when the whole asynchronous collection has finished.
        idleUntil(() -> GlobalClass.user_like_comment_statistics_download_completed);
        assertEquals(16, MainActivity.total_likers_commenters_count);
        // 100001 is the user's id in the graph data; it must not be scored even though the profile
        // arrived after the feed.
        assertFalse(PostLikersCommentersClass.likers_commenters_map.containsKey("100001"));
    }
}
