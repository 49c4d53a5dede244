package com.tordarel.games;

/**
 * Each constant is a layout resource ID of the form 0xPPTTEEEE: package byte 0x7f, type byte 0x03
 * for layouts, then a 16-bit entry index. The values must equal the IDs in the app's packaged
 * resource table, or inflating a layout will load the wrong one or fail. Because they are static
 * final ints, Java copies the values into every class that reads them.
 */
public final class R$layout {
    /**
     * Entry indexes start at zero and run without gaps in name order, so about_fragment is 0x0000
     * and about_main is 0x0001. Changing a single value here breaks that numbering.
     */
    public static final int about_fragment = 0x7f030000;
    public static final int about_main = 0x7f030001;
    /**
     * The abs__ names keep their place in the sorted order like every other layout. Adding a
     * layout whose name sorts before them shifts every later ID by one.
     */
    public static final int abs__action_bar_home = 0x7f030002;
    public static final int abs__action_bar_tab = 0x7f030003;
    public static final int abs__action_bar_tab_bar_view = 0x7f030004;
    public static final int abs__action_bar_title_item = 0x7f030005;
    public static final int abs__action_menu_item_layout = 0x7f030006;
    public static final int abs__action_menu_layout = 0x7f030007;
    public static final int abs__action_mode_bar = 0x7f030008;
    public static final int abs__action_mode_close_item = 0x7f030009;
    public static final int abs__activity_chooser_view = 0x7f03000a;
    public static final int abs__activity_chooser_view_list_item = 0x7f03000b;
    public static final int abs__list_menu_item_checkbox = 0x7f03000c;
    public static final int abs__list_menu_item_icon = 0x7f03000d;
    public static final int abs__list_menu_item_radio = 0x7f03000e;
    public static final int abs__popup_menu_item_layout = 0x7f03000f;
    public static final int abs__screen_action_bar = 0x7f030010;
    public static final int abs__screen_action_bar_overlay = 0x7f030011;
    public static final int abs__screen_simple = 0x7f030012;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030013;
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030014;
    public static final int abs__search_view = 0x7f030015;
    public static final int abs__simple_dropdown_hint = 0x7f030016;
    public static final int activity_duty = 0x7f030017;
    public static final int activity_guide = 0x7f030018;
    /**
     * Sorting is on the full name, so activity_main (0x19) comes before activity_main_dc (0x1a)
     * and activity_main_fragment (0x1b).
     */
    public static final int activity_main = 0x7f030019;
    public static final int activity_main_dc = 0x7f03001a;
    public static final int activity_main_fragment = 0x7f03001b;
    public static final int activity_special = 0x7f03001c;
    public static final int activity_specialcolumn = 0x7f03001d;
    public static final int activity_splash = 0x7f03001e;
    public static final int adview = 0x7f03001f;
    public static final int app_list_item = 0x7f030020;
    public static final int bar = 0x7f030021;
    public static final int bios_list_item = 0x7f030022;
    public static final int classify_detail_gridview_item = 0x7f030023;
    public static final int classify_item = 0x7f030024;
    public static final int classify_item_detail = 0x7f030025;
    public static final int configure_fragment = 0x7f030026;
    public static final int details_main = 0x7f030027;
    public static final int device_list = 0x7f030028;
    public static final int device_name = 0x7f030029;
    public static final int drawer_menu = 0x7f03002a;
    public static final int emu_gridview_menu = 0x7f03002b;
    public static final int emu_item_menu = 0x7f03002c;
    public static final int emu_menu_dlg = 0x7f03002d;
    public static final int emu_state_row = 0x7f03002e;
    public static final int emulator = 0x7f03002f;
    public static final int emulator_gl = 0x7f030030;
    public static final int emulator_mygl = 0x7f030031;
    public static final int emuview_gl = 0x7f030032;
    public static final int emuview_hw = 0x7f030033;
    public static final int emuview_sw = 0x7f030034;
    public static final int file_row = 0x7f030035;
    public static final int filterview = 0x7f030036;
    public static final int fragment_classify = 0x7f030037;
    public static final int fragment_mygame = 0x7f030038;
    public static final int fragment_mysetting = 0x7f030039;
    public static final int fragment_recomment = 0x7f03003a;
    public static final int gallery_item = 0x7f03003b;
    public static final int game_catagory = 0x7f03003c;
    public static final int game_catagory_item = 0x7f03003d;
    public static final int game_cheat = 0x7f03003e;
    public static final int game_detail = 0x7f03003f;
    public static final int game_menu_dlg = 0x7f030040;
    public static final int game_setting_combikey = 0x7f030041;
    public static final int game_setting_screen = 0x7f030042;
    public static final int game_setting_softinput = 0x7f030043;
    public static final int gridview_menu = 0x7f030044;
    public static final int help = 0x7f030045;
    public static final int help_mame = 0x7f030046;
    public static final int help_view = 0x7f030047;
    public static final int image_item = 0x7f030048;
    public static final int include_my = 0x7f030049;
    public static final int include_mygame = 0x7f03004a;
    public static final int input_fragment = 0x7f03004b;
    public static final int input_mod_activity = 0x7f03004c;
    public static final int input_mod_fragment = 0x7f03004d;
    public static final int item_grid_check = 0x7f03004e;
    public static final int item_guide = 0x7f03004f;
    public static final int item_guide1 = 0x7f030050;
    public static final int item_guide2 = 0x7f030051;
    public static final int item_guide3 = 0x7f030052;
    public static final int item_guide4 = 0x7f030053;
    public static final int item_menu = 0x7f030054;
    public static final int item_mygame = 0x7f030055;
    public static final int item_recommend = 0x7f030056;
    public static final int keymap = 0x7f030057;
    public static final int layout_dot = 0x7f030058;
    public static final int listview = 0x7f030059;
    public static final int loading_fight = 0x7f03005a;
    public static final int main = 0x7f03005b;
    public static final int main_mame = 0x7f03005c;
    public static final int mainuilayout_fragment = 0x7f03005d;
    public static final int modele = 0x7f03005e;
    public static final int mygallery_item = 0x7f03005f;
    public static final int offscreen = 0x7f030060;
    public static final int options_fragment = 0x7f030061;
    public static final int overlay = 0x7f030062;
    public static final int prompt_box = 0x7f030063;
    public static final int prompt_box2 = 0x7f030064;
    public static final int prompt_box3 = 0x7f030065;
    public static final int set_layout = 0x7f030066;
    public static final int setting_menu = 0x7f030067;
    public static final int setting_tab = 0x7f030068;
    public static final int sherlock_spinner_dropdown_item = 0x7f030069;
    public static final int sherlock_spinner_item = 0x7f03006a;
    public static final int slidingmenumain = 0x7f03006b;
    public static final int spinner_selected = 0x7f03006c;
    public static final int splash = 0x7f03006d;
    public static final int state_row = 0x7f03006e;
    public static final int tb_munion_aditem = 0x7f03006f;
    public static final int tb_munion_adview = 0x7f030070;
    public static final int test = 0x7f030071;
    public static final int title_bar_setting = 0x7f030072;
    public static final int umeng_common_download_notification = 0x7f030073;
    public static final int umeng_update_dialog = 0x7f030074;
    public static final int viewpage_item = 0x7f030075;
    public static final int viewpage_ji_item = 0x7f030076;
    public static final int vp_classify_item = 0x7f030077;
    public static final int wg_gamehall = 0x7f030078;
    public static final int wg_main = 0x7f030079;
    public static final int wg_requesting = 0x7f03007a;
    public static final int wg_requesting1 = 0x7f03007b;
    public static final int wg_room = 0x7f03007c;
    public static final int wifi_connect = 0x7f03007d;
    /**
     * This is the last entry, at index 0x7e (126), which makes 127 layouts in all. A new name
     * sorting after zip_main would take 0x7f03007f.
     */
    public static final int zip_main = 0x7f03007e;
}
