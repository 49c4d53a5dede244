/*
 * Holds fixed int values under public static final fields named after drawable resources, with no
 * methods or state beyond them. A long inline run of abs__ names comes first, followed by names
 * grouped by shared prefixes such as switch_, exit_, ptips_, menu_ and word_. Thirty fields are
 * blank finals that get their values only in the static block at the end, so unlike the inline
 * fields they are not constant expressions. Values range from 2130837506 to 2130838037 with gaps,
 * and a field's position in the file does not give its order.
 */
package com.app.resource.ids;

/**
 * All drawable id of resources.
 *
 */
public final class DrawableResources {


	/**
	 * Each abs__ field from here to abs__toast_frame is exactly one more than the one before it,
	 * so the 112 fields run from 2130837506 to 2130837617. As constant variables, they can serve
	 * as switch case labels, and classes that use them keep the values they were compiled with.
	 */
	public static final int abs__ab_bottom_solid_dark_holo = 2130837506;
	public static final int abs__ab_bottom_solid_inverse_holo = 2130837507;
	public static final int abs__ab_bottom_solid_light_holo = 2130837508;
	public static final int abs__ab_bottom_transparent_dark_holo = 2130837509;
	public static final int abs__ab_bottom_transparent_light_holo = 2130837510;
	public static final int abs__ab_share_pack_holo_dark = 2130837511;
	public static final int abs__ab_share_pack_holo_light = 2130837512;
	public static final int abs__ab_solid_dark_holo = 2130837513;
	public static final int abs__ab_solid_light_holo = 2130837514;
	public static final int abs__ab_solid_shadow_holo = 2130837515;
	public static final int abs__ab_stacked_solid_dark_holo = 2130837516;
	public static final int abs__ab_stacked_solid_light_holo = 2130837517;
	public static final int abs__ab_stacked_transparent_dark_holo = 2130837518;
	public static final int abs__ab_stacked_transparent_light_holo = 2130837519;
	public static final int abs__ab_transparent_dark_holo = 2130837520;
	public static final int abs__ab_transparent_light_holo = 2130837521;
	public static final int abs__activated_background_holo_dark = 2130837522;
	public static final int abs__activated_background_holo_light = 2130837523;
	public static final int abs__btn_cab_done_default_holo_dark = 2130837524;
	public static final int abs__btn_cab_done_default_holo_light = 2130837525;
	public static final int abs__btn_cab_done_focused_holo_dark = 2130837526;
	public static final int abs__btn_cab_done_focused_holo_light = 2130837527;
	public static final int abs__btn_cab_done_holo_dark = 2130837528;
	public static final int abs__btn_cab_done_holo_light = 2130837529;
	public static final int abs__btn_cab_done_pressed_holo_dark = 2130837530;
	public static final int abs__btn_cab_done_pressed_holo_light = 2130837531;
	public static final int abs__cab_background_bottom_holo_dark = 2130837532;
	public static final int abs__cab_background_bottom_holo_light = 2130837533;
	public static final int abs__cab_background_top_holo_dark = 2130837534;
	public static final int abs__cab_background_top_holo_light = 2130837535;
	public static final int abs__ic_ab_back_holo_dark = 2130837536;
	public static final int abs__ic_ab_back_holo_light = 2130837537;
	public static final int abs__ic_cab_done_holo_dark = 2130837538;
	public static final int abs__ic_cab_done_holo_light = 2130837539;
	public static final int abs__ic_clear = 2130837540;
	public static final int abs__ic_clear_disabled = 2130837541;
	public static final int abs__ic_clear_holo_light = 2130837542;
	public static final int abs__ic_clear_normal = 2130837543;
	public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837544;
	public static final int abs__ic_clear_search_api_holo_light = 2130837545;
	public static final int abs__ic_commit_search_api_holo_dark = 2130837546;
	public static final int abs__ic_commit_search_api_holo_light = 2130837547;
	public static final int abs__ic_go = 2130837548;
	public static final int abs__ic_go_search_api_holo_light = 2130837549;
	public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837550;
	public static final int abs__ic_menu_moreoverflow_holo_light = 2130837551;
	public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837552;
	public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837553;
	public static final int abs__ic_menu_share_holo_dark = 2130837554;
	public static final int abs__ic_menu_share_holo_light = 2130837555;
	public static final int abs__ic_search = 2130837556;
	public static final int abs__ic_search_api_holo_light = 2130837557;
	public static final int abs__ic_voice_search = 2130837558;
	public static final int abs__ic_voice_search_api_holo_light = 2130837559;
	public static final int abs__item_background_holo_dark = 2130837560;
	public static final int abs__item_background_holo_light = 2130837561;
	public static final int abs__list_activated_holo = 2130837562;
	public static final int abs__list_divider_holo_dark = 2130837563;
	public static final int abs__list_divider_holo_light = 2130837564;
	public static final int abs__list_focused_holo = 2130837565;
	public static final int abs__list_longpressed_holo = 2130837566;
	public static final int abs__list_pressed_holo_dark = 2130837567;
	public static final int abs__list_pressed_holo_light = 2130837568;
	public static final int abs__list_selector_background_transition_holo_dark = 2130837569;
	public static final int abs__list_selector_background_transition_holo_light = 2130837570;
	public static final int abs__list_selector_disabled_holo_dark = 2130837571;
	public static final int abs__list_selector_disabled_holo_light = 2130837572;
	public static final int abs__list_selector_holo_dark = 2130837573;
	public static final int abs__list_selector_holo_light = 2130837574;
	public static final int abs__menu_dropdown_panel_holo_dark = 2130837575;
	public static final int abs__menu_dropdown_panel_holo_light = 2130837576;
	public static final int abs__progress_bg_holo_dark = 2130837577;
	public static final int abs__progress_bg_holo_light = 2130837578;
	public static final int abs__progress_horizontal_holo_dark = 2130837579;
	public static final int abs__progress_horizontal_holo_light = 2130837580;
	public static final int abs__progress_medium_holo = 2130837581;
	public static final int abs__progress_primary_holo_dark = 2130837582;
	public static final int abs__progress_primary_holo_light = 2130837583;
	public static final int abs__progress_secondary_holo_dark = 2130837584;
	public static final int abs__progress_secondary_holo_light = 2130837585;
	public static final int abs__search_dropdown_dark = 2130837586;
	public static final int abs__search_dropdown_light = 2130837587;
	public static final int abs__spinner_48_inner_holo = 2130837588;
	public static final int abs__spinner_48_outer_holo = 2130837589;
	public static final int abs__spinner_ab_default_holo_dark = 2130837590;
	public static final int abs__spinner_ab_default_holo_light = 2130837591;
	public static final int abs__spinner_ab_disabled_holo_dark = 2130837592;
	public static final int abs__spinner_ab_disabled_holo_light = 2130837593;
	public static final int abs__spinner_ab_focused_holo_dark = 2130837594;
	public static final int abs__spinner_ab_focused_holo_light = 2130837595;
	public static final int abs__spinner_ab_holo_dark = 2130837596;
	public static final int abs__spinner_ab_holo_light = 2130837597;
	public static final int abs__spinner_ab_pressed_holo_dark = 2130837598;
	public static final int abs__spinner_ab_pressed_holo_light = 2130837599;
	public static final int abs__tab_indicator_ab_holo = 2130837600;
	public static final int abs__tab_selected_focused_holo = 2130837601;
	public static final int abs__tab_selected_holo = 2130837602;
	public static final int abs__tab_selected_pressed_holo = 2130837603;
	public static final int abs__tab_unselected_pressed_holo = 2130837604;
	public static final int abs__textfield_search_default_holo_dark = 2130837605;
	public static final int abs__textfield_search_default_holo_light = 2130837606;
	public static final int abs__textfield_search_right_default_holo_dark = 2130837607;
	public static final int abs__textfield_search_right_default_holo_light = 2130837608;
	public static final int abs__textfield_search_right_selected_holo_dark = 2130837609;
	public static final int abs__textfield_search_right_selected_holo_light = 2130837610;
	public static final int abs__textfield_search_selected_holo_dark = 2130837611;
	public static final int abs__textfield_search_selected_holo_light = 2130837612;
	public static final int abs__textfield_searchview_holo_dark = 2130837613;
	public static final int abs__textfield_searchview_holo_light = 2130837614;
	public static final int abs__textfield_searchview_right_holo_dark = 2130837615;
	public static final int abs__textfield_searchview_right_holo_light = 2130837616;
	public static final int abs__toast_frame = 2130837617;

	/**
	 * Blank final: it has no initializer here, and the static block gives it its single value.
	 * That value, 2130837801, sits between ic_action_search (2130837800) and ic_github
	 * (2130837802), which are declared much further down.
	 */
	public static final int ic_drawer;
	
	public static final int vmu_swap;

	/**
	 * These two are blank finals, while their switch_bg and switch_thumb neighbours are inline.
	 * Together the switch fields take 2130837958 to 2130837966. switch_inner_holo_dark at
	 * 2130837961 falls between switch_bg_holo_dark (2130837960) and
	 * switch_thumb_activated_holo_dark (2130837962), and switch_track_holo_dark at 2130837966 is
	 * last.
	 */
	public static final int switch_track_holo_dark;
	
	public static final int switch_inner_holo_dark;

	public static final int switch_bg_disabled_holo_dark = 2130837958;

	public static final int switch_bg_focused_holo_dark = 2130837959;

	public static final int switch_bg_holo_dark = 2130837960;

	public static final int switch_thumb_activated_holo_dark = 2130837962;

	public static final int switch_thumb_disabled_holo_dark = 2130837963;

	public static final int switch_thumb_holo_dark = 2130837964;

	public static final int switch_thumb_pressed_holo_dark = 2130837965;
	
	/**
	 * Every field from star to apply is a blank final, so none of them is a constant expression. A
	 * switch over drawable ids can use the inline fields as case labels but not these, and
	 * annotation elements can't take them either.
	 */
	public static final int star;
	
	public static final int shadow;

	public static final int widescreen;
	
	public static final int up;
	
	public static final int toggle_r_l;
	
	public static final int toggle_a_b;
	
	public static final int reset;
	
	public static final int profiler;
	
	public static final int print_stats;
	
	public static final int open_folder;
	
	public static final int normal_view;
	
	public static final int mute_sound;
	
	public static final int input;
	
	public static final int gdi;
	
	/**
	 * The static block gives the frames_ fields 2130837770 to 2130837773 in the order frames_down,
	 * frames_limit_off, frames_limit_on, frames_up, which is the reverse of the order declared
	 * here.
	 */
	public static final int frames_up;
	
	public static final int frames_limit_on;
	
	public static final int frames_limit_off;
	
	public static final int frames_down;
	
	public static final int enable_sound;

	public static final int disk_unknown;
	
	public static final int config;
	
	public static final int close;
	
	public static final int clear_cache;
	
	public static final int chd;
	
	public static final int cdi;
	
	public static final int apply;

	
	/**
	 * Inline at 2130837625, two above apply (2130837623), which the static block sets. Inline and
	 * block-assigned values interleave across the range.
	 */
	public static final int background = 2130837625;

	/**
	 * These hold 2130838036 and 2130838037, the two highest values in the class.
	 */
	public static final int tab_press = 2130838036;
	public static final int tab_normal = 2130838037;
	//是否退出提示框
	public static final int exit_button1 = 2130837756;
	
	public static final int exit_button1_1 = 2130837757;
	
	public static final int exit_button2 = 2130837758;
	
	public static final int exit_button_2 = 2130837759;
	
	public static final int exit_icon = 2130837760;
	
	public static final int exit_text = 2130837761;
	
	public static final int exit_text1 = 2130837762;


	/**
	 * Numerically these two (2130837798 and 2130837799) are followed by the ic_ fields at
	 * 2130837800 to 2130837804. The one gap in that run, 2130837801, belongs to ic_drawer from the
	 * static block.
	 */
	public static final int handle_icon_select = 2130837798;
	
	public static final int handle_icon_unselect = 2130837799;
	
	public static final int game_selector = 2130837775;	
	
	public static final int ic_action_search = 2130837800;
	
	public static final int ic_github = 2130837802;

	public static final int ic_launcher = 2130837803;

	public static final int ic_xperia_play = 2130837804;
	
	public static final int image_bg = 2130837815;
	
	public static final int list_item_border = 2130837823;
	
	public static final int list_selector = 2130837824;
	
	/**
	 * The menu_ values are not consecutive: menu_cancel is 2130837839 and menu_loadstate is
	 * 2130837850. menu_nosound, menu_quit, menu_restart and menu_savestate take 2130837853 to
	 * 2130837856 but are declared here in descending order.
	 */
	public static final int menu_cancel = 2130837839;
	
	public static final int menu_savestate = 2130837856;
	
	public static final int menu_restart = 2130837855;
	
	public static final int menu_quit = 2130837854;
	
	public static final int menu_nosound = 2130837853;

	public static final int menu_loadstate = 2130837850;

	public static final int menu_zoom_normal = 2130837865;

	public static final int menu_zoom_full = 2130837864;
	
	public static final int menuback = 2130837866;
	
	public static final int mic_icon = 2130837867;
	
	public static final int ouya_icon = 2130837889;
	
	public static final int progress1 = 2130837900;
	
	public static final int progress2 = 2130837901;
	
	/**
	 * The ptips_ fields use each number from 2130837904 to 2130837912 once. Because the selectors
	 * are declared after the plain buttons, ptips_button1_selector (2130837907) falls numerically
	 * between ptips_button1_1 (2130837906) and ptips_button2 (2130837908).
	 */
	public static final int ptips_bg = 2130837904;
	
	public static final int ptips_button1 = 2130837905;
	
	public static final int ptips_button1_1 = 2130837906;
	
	public static final int ptips_button2 = 2130837908;
	
	public static final int ptips_button2_1 = 2130837909;
	
	public static final int ptips_button1_selector = 2130837907;
	
	public static final int ptips_button2_selector = 2130837910;
	
	public static final int ptips_exitbutton1_selector = 2130837911;
	
	public static final int ptips_title = 2130837912;
	
	/**
	 * The word_ fields take 2130838030 to 2130838034. word_cancel is lowest and word_yes1 highest,
	 * even though the yes fields are declared first. The extra spaces before the equals signs are
	 * layout only.
	 */
	public static final int word_yes    = 2130838033;
	
	public static final int word_yes1   = 2130838034;
	
	public static final int word_no    = 2130838032;
	
	public static final int word_cancel    = 2130838030;
	
	public static final int word_determine    = 2130838031;
	
	public static final int question = 2130837915;

	public static final int setting_tab_radio = 2130837929;
	
	/**
	 * not_connect (2130837887) and connected (2130837700) are far apart numerically despite their
	 * related names, so neither value can be derived from the other.
	 */
	public static final int not_connect = 2130837887;

	public static final int connected = 2130837700;
	
	public static final int cd = 2130837682;
	
	public static final int disc = 2130837731;

	public static final int blank_state = 2130837636;
	
	public static final int gradient_bg = 2130837779;
	
	public static final int gradient_bg_hover = 2130837780;
	
	public static final int details_bg = 2130837726;
	
	public static final int dialog_bg = 2130837727;

	// Assigned here rather than inline, so these are not compile-time constants.
	static {
		// This block runs once at class initialization, after the inline constants have already
		// been set. It holds the only assignment of each of the thirty blank finals, so dropping a
		// line or assigning one twice fails compilation. Other classes fetch these values at run
		// time, so a change here reaches them without a rebuild, unlike a change to the inline
		// values.
		ic_drawer = 2130837801;
		vmu_swap = 2130838014;
		switch_track_holo_dark = 2130837966;
		switch_inner_holo_dark = 2130837961;
		star = 2130837941;
		shadow = 2130837930;
		widescreen = 2130838025;
		up = 2130838011;
		toggle_r_l = 2130837985;
		toggle_a_b = 2130837984;
		reset = 2130837918;
		profiler = 2130837899;
		print_stats = 2130837898;
		open_folder = 2130837888;
		normal_view = 2130837886;
		mute_sound = 2130837872;
		input = 2130837817;
		gdi = 2130837777;
		frames_up = 2130837773;
		frames_limit_on = 2130837772;
		frames_limit_off = 2130837771;
		frames_down = 2130837770;
		enable_sound = 2130837751;
		disk_unknown = 2130837732;
		config = 2130837699;
		close = 2130837698;
		clear_cache = 2130837697;
		chd = 2130837684;
		cdi = 2130837683;
		apply = 2130837623;
	}
	
}
