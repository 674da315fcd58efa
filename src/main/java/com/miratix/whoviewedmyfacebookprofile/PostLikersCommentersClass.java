package com.miratix.whoviewedmyfacebookprofile;

import java.util.HashMap;

/**
 * Maps filled by MainActivity.parseLikeCommenInformation while it reads the user's feed.
 * Keys are Facebook ids; the sorted LinkedHashMaps are assigned back to them.
 */
public class PostLikersCommentersClass {

    // Facebook id -> name.
    public static HashMap id_name_map = new HashMap<String, String>();
    // Facebook id -> weighted score of likes.
    public static HashMap likers_map = new HashMap<String, Integer>();
    // Facebook id -> weighted score of comments.
    public static HashMap commenters_map = new HashMap<String, Integer>();
    // Facebook id -> weighted score of likes and comments together.
    public static HashMap likers_commenters_map = new HashMap<String, Integer>();
    // Facebook id -> index of the first post the person appears on.
    public static HashMap lost_likers_commenters_map = new HashMap<String, Integer>();

    // MainActivity creates one at the start of each parse, so every analysis starts from empty maps.
    public PostLikersCommentersClass() {
        id_name_map.clear();
        likers_map.clear();
        commenters_map.clear();
        likers_commenters_map.clear();
        lost_likers_commenters_map.clear();
    }
}
