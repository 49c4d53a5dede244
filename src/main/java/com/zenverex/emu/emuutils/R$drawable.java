package com.zenverex.emu.emuutils;

/**
 * Drawable resource ids, declared in ascending order with gaps. Ids are not contiguous, so never
 * derive one id from another by adding an offset. Names ending in _1 or _selector are separate
 * resources with their own ids, not variants computed at runtime.
 */
public final class R$drawable {
    public static final int blank_state = 2130837636;
    public static final int connected = 2130837700;
    public static final int details_bg = 2130837726;
    public static final int dialog_bg = 2130837727;
    public static final int exit_button1 = 2130837756;
    public static final int exit_button1_1 = 2130837757;
    public static final int exit_button2 = 2130837758;
    public static final int exit_button_2 = 2130837759;
    public static final int exit_icon = 2130837760;
    public static final int exit_text = 2130837761;
    public static final int exit_text1 = 2130837762;
    public static final int handle_icon_select = 2130837798;
    public static final int handle_icon_unselect = 2130837799;
    public static final int ic_launcher = 2130837803;
    public static final int menu_cancel = 2130837839;
    public static final int menu_loadstate = 2130837850;
    public static final int menu_nosound = 2130837853;
    public static final int menu_quit = 2130837854;
    public static final int menu_restart = 2130837855;
    public static final int menu_savestate = 2130837856;
    public static final int menu_zoom_full = 2130837864;
    public static final int menu_zoom_normal = 2130837865;
    public static final int not_connect = 2130837887;
    public static final int progress1 = 2130837900;
    public static final int progress2 = 2130837901;
    public static final int ptips_bg = 2130837904;
    public static final int ptips_button1 = 2130837905;
    public static final int ptips_button1_1 = 2130837906;
    public static final int ptips_button1_selector = 2130837907;
    public static final int ptips_button2 = 2130837908;
    public static final int ptips_button2_1 = 2130837909;
    public static final int ptips_button2_selector = 2130837910;
    public static final int ptips_exitbutton1_selector = 2130837911;
    public static final int ptips_title = 2130837912;
    public static final int word_cancel = 2130838030;
    public static final int word_determine = 2130838031;
    public static final int word_no = 2130838032;
    public static final int word_yes = 2130838033;
    public static final int word_yes1 = 2130838034;
}
