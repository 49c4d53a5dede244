package com.CG.WlanGame;

/**
 * Drawable resource IDs. Each value must equal the ID the resource table assigns to that name; a
 * hand-edited value makes lookups fail or load a different drawable.
 */
public final class R$drawable {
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
