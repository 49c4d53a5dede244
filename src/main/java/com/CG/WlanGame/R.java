package com.CG.WlanGame;

public final class R {
    /**
     * Animation resource ID; the value must match the one in the compiled resource table.
     */
    public static final class anim {
        public static final int loading_fight_img = 2130968588;
    }
    /**
     * Color resource IDs; each value must equal the ID the resource table assigns to that name.
     */
    public static final class color {
        public static final int WG_BUTTON1 = 2131492873;
        public static final int WG_BUTTON2 = 2131492874;
        public static final int WG_TEXT1 = 2131492871;
        public static final int WG_TEXT2 = 2131492872;
        public static final int WG_TITEL = 2131492870;
    }
    /**
     * Drawable resource IDs. Each value must equal the ID the resource table assigns to that name; a
     * hand-edited value makes lookups fail or load a different drawable.
     */
    public static final class drawable {
        public static final int appinfo_status_normal = 2130837620;
        public static final int appinfo_status_press = 2130837621;
        public static final int appinfo_status_selector = 2130837622;
        public static final int corners_bg1 = 2130837703;
        public static final int corners_bg10 = 2130837704;
        public static final int corners_bg2 = 2130837705;
        public static final int corners_bg4 = 2130837707;
        public static final int corners_bg6 = 2130837709;
        public static final int corners_bg7 = 2130837710;
        public static final int corners_bg9 = 2130837712;
        public static final int default_app_icon = 2130837717;
        public static final int default_avatar = 2130837719;
        public static final int exit = 2130837755;
        public static final int loader_frame_1 = 2130837825;
        public static final int loader_frame_2 = 2130837826;
        public static final int loader_frame_3 = 2130837827;
        public static final int loader_frame_4 = 2130837828;
        public static final int loader_frame_5 = 2130837829;
        public static final int loader_frame_6 = 2130837830;
        public static final int q2 = 2130837913;
        public static final int start = 2130837942;
        public static final int wg_popup = 2130838020;
        public static final int wg_seat = 2130838021;
        public static final int wg_seat2 = 2130838022;
        public static final int wg_title = 2130838023;
        public static final int wg_vs = 2130838024;
        /**
         * Declaration order is not ID order: these entries sit apart from their numeric neighbours, so
         * nothing may assume the list is sorted.
         */
        public static final int default_avatar1 = 2130837720;
        public static final int default_app_icon1 = 2130837718;
        public static final int corners_bg3 = 2130837706;
        public static final int corners_bg8 = 2130837711;
        public static final int corners_bg5 = 2130837708;
        public static final int signal0 = 2130837932;
        public static final int signal1 = 2130837933;
        public static final int signal2 = 2130837934;
        public static final int signal3 = 2130837935;
        public static final int signal4 = 2130837936;
        public static final int loading_bg = 2130837833;
        public static final int loading_bg3 = 2130837834;
        public static final int loading_bg_img = 2130837835;
        public static final int title = 2130837977;
        public static final int title1 = 2130837978;
    }
    /**
     * View IDs for findViewById. Each must equal the ID assigned in the layout resources, or the
     * lookup returns null.
     */
    public static final class id {
        public static final int loading = 2131362239;
        public static final int oahprogressbar = 2131362240;
        public static final int waitTextView = 2131362241;
        public static final int GameHall = 2131362326;
        public static final int appinfo_status = 2131362330;
        public static final int add_room = 2131362335;
        public static final int create_room = 2131362331;
        public static final int EditEnterRoom = 2131362338;
        public static final int BottomView = 2131362342;
        public static final int button1 = 2131362343;
        public static final int linearLayout1 = 2131362344;
        public static final int announcement = 2131362349;
        /**
         * signal, head, yanshi, RoomNamePlay and readyButton each come as a numbered pair of separate
         * views with distinct IDs.
         */
        public static final int signal2 = 2131362359;
        public static final int signal1 = 2131362354;
        public static final int head1 = 2131362352;
        public static final int yanshi1 = 2131362355;
        public static final int RoomNamePlay1 = 2131362353;
        public static final int readyButton1 = 2131362356;
        public static final int yanshi2 = 2131362360;
        public static final int head2 = 2131362357;
        public static final int RoomNamePlay2 = 2131362358;
        public static final int readyButton2 = 2131362361;
        public static final int DescriptionText = 2131362362;
        /**
         * IDs are not listed in numeric order; go_room is numerically lower than many entries declared
         * above it, so nothing may rely on the ordering.
         */
        public static final int go_room = 2131362327;
        public static final int text_title_go = 2131362329;
        public static final int text_go_room = 2131362328;
        public static final int room_create = 2131362334;
        public static final int text_title_create = 2131362333;
        public static final int text_create_room = 2131362332;
        public static final int room_add = 2131362339;
        public static final int text_title_add = 2131362337;
        public static final int text_add_room = 2131362336;
        public static final int interpkWait = 2131362340;
        public static final int layout_load = 2131362341;
        public static final int load_title = 2131362345;
        public static final int CancelLoginTextView = 2131362346;
        public static final int CancelLoginbutton = 2131362347;
        public static final int intter_room_pop = 2131362348;
        public static final int gamename = 2131362351;
        public static final int roomID = 2131362350;
    }
    /**
     * Layout IDs for setContentView or inflation; values must match the compiled resource table.
     */
    public static final class layout {
        public static final int wg_gamehall = 2130903160;
        public static final int wg_main = 2130903161;
        public static final int wg_requesting = 2130903162;
        public static final int wg_requesting1 = 2130903163;
        public static final int wg_room = 2130903164;
        public static final int loading_fight = 2130903130;
    }
    /**
     * String resource IDs. Fetch the text with getString using these values; the integers themselves
     * are never meant for display.
     */
    public static final class string {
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
}
