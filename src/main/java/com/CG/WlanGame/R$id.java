package com.CG.WlanGame;

/**
 * View IDs for findViewById. Each must equal the ID assigned in the layout resources, or the
 * lookup returns null.
 */
public final class R$id {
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
