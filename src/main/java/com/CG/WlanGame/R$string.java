package com.CG.WlanGame;

/**
 * String resource IDs. Fetch the text with getString using these values; the integers themselves
 * are never meant for display.
 */
public final class R$string {
    public static final int cancel = 2131230824;
    /**
     * Names such as romm_title and create_romm must stay spelled exactly like the resource names;
     * renaming only here leaves the resource unreachable.
     */
    public static final int You_play_with_you = 2131230857;
    public static final int romm_title = 2131230858;
    public static final int quick_to_join = 2131230859;
    public static final int play_with_friends = 2131230860;
    public static final int invite_friends = 2131230861;
    public static final int create_romm = 2131230862;
    public static final int remark = 2131230863;
    public static final int go = 2131230864;
    public static final int loading = 2131230865;
    public static final int prepare = 2131230866;
    public static final int wait = 2131230867;
    public static final int des = 2131230868;
    public static final int wg_string_read = 2131230869;
    public static final int wg_string_getipfail = 2131230870;
    public static final int wg_string_login = 2131230871;
    public static final int wg_string_loginfail = 2131230872;
    public static final int wg_string_connectfail = 2131230873;
    public static final int wg_string_noserver = 2131230874;
    public static final int wg_string_search = 2131230875;
    public static final int wg_string_searchplayer = 2131230876;
    public static final int wg_string_createroom = 2131230877;
    /**
     * Numbered variants such as wg_string_enterroomfail_1 and wg_string_enterroomfail_2 are
     * distinct strings, so callers choose the one that fits the failure case.
     */
    public static final int wg_string_createroomfail_1 = 2131230878;
    public static final int wg_string_getroom = 2131230879;
    public static final int wg_string_getroomfail = 2131230880;
    public static final int wg_string_nousername = 2131230881;
    public static final int wg_string_enterroom = 2131230882;
    public static final int wg_string_enterroomfail_1 = 2131230883;
    public static final int wg_string_enterroomfail_2 = 2131230884;
    public static final int wg_string_roomidillegal = 2131230885;
    public static final int wg_string_play1 = 2131230886;
    public static final int wg_string_play2 = 2131230887;
    public static final int wg_string_gamenotopen = 2131230888;
    public static final int wg_string_loginconnectfail = 2131230889;
    public static final int wg_string_gamelobby = 2131230890;
    public static final int wg_string_gamedata = 2131230891;
    public static final int wg_string_gameestablish = 2131230892;
    public static final int wg_string_gamehall = 2131230893;
    public static final int wg_string_room = 2131230894;
    public static final int wg_string_ready = 2131230895;
    public static final int wg_string_ok = 2131230896;
    public static final int wg_string_cancel = 2131230897;
    public static final int wg_string_return = 2131230898;
    public static final int wg_string_close = 2131230899;
    public static final int wg_string_cloading = 2131230900;
    public static final int wg_string_searchplayertimeout = 2131230901;
    public static final int roomid = 2131230902;
    public static final int waitfor = 2131230903;
    public static final int millisecond = 2131230904;
    public static final int prompt = 2131230905;
    public static final int signout = 2131230906;
    public static final int determine = 2131230907;
    public static final int input_room_num = 2131230908;
}
