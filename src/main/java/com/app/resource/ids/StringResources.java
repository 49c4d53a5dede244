/*
 * Maps text entry names to int constants in the same two forms as the other classes in this
 * package. Values set at declaration are compile-time constants that are inlined into callers and
 * can be switch labels. Values set in the static block are read from this class at run time, which
 * forces its initialization on first access. Several names also appear in IdResources, such as
 * about, browser, input, options and game_path, each with a different number here.
 */
package com.app.resource.ids;

public final class StringResources {
	public static final int about;
	public static final int about_text = 2131230813;
	public static final int abs__action_bar_home_description = 2131230733;
	public static final int abs__action_bar_up_description = 2131230734;
	public static final int abs__action_menu_overflow_description = 2131230735;
	public static final int abs__action_mode_done = 2131230736;
	public static final int abs__activity_chooser_view_see_all = 2131230737;
	public static final int abs__activitychooserview_choose_application = 2131230738;
	public static final int abs__searchview_description_clear = 2131230743;
	public static final int abs__searchview_description_query = 2131230742;
	public static final int abs__searchview_description_search = 2131230741;
	public static final int abs__searchview_description_submit = 2131230744;
	public static final int abs__searchview_description_voice = 2131230745;
	public static final int abs__shareactionprovider_share_with = 2131230739;
	public static final int abs__shareactionprovider_share_with_application = 2131230740;
	/**
	 * Holds 2131230720, the lowest value in this class; zoomFull 2131230721, zoomNormal
	 * 2131230722, restartGame 2131230723 and exitGame 2131230724 follow it in order.
	 */
	public static final int app_name = 2131230720;
	public static final int app_name_dc = 2131230746;
	public static final int app_site = 2131230747;
	public static final int back_button = 2131230848;
	public static final int bios_config = 2131230788;
	public static final int bios_menu = 2131230847;
	/**
	 * Assigned 2131230757 in the static block, between unsupported at 2131230756 and
	 * missing_bios_title at 2131230758. Numerically, the blank finals are interleaved with
	 * constants set at declaration, such as game_path at 2131230753.
	 */
	public static final int boot_bios;
	public static final int browser;
	public static final int browser_path = 2131230751;
	public static final int cancel;
	public static final int config_game;
	
	public static final int config_home;
	/**
	 * controller_a through controller_d hold 2131230793 to 2131230796. The next seven values, from
	 * controller_not_connected at 2131230797 to controller_already_in_use at 2131230803, mix blank
	 * finals with select and remove, which are set at declaration.
	 */
	public static final int controller_a = 2131230793;
	public static final int controller_already_in_use;
	public static final int controller_b = 2131230794;
	public static final int controller_c = 2131230795;
	public static final int controller_compat = 2131230806;
	public static final int controller_d = 2131230796;
	public static final int controller_none_selected;
	public static final int controller_not_connected;
	public static final int customize_physical_controls = 2131230808;
	public static final int customize_touch_controls = 2131230790;
	public static final int data_folder;
	public static final int default_disk = 2131230783;
	public static final int dismiss;
	public static final int dpad_joystick = 2131230845;
	public static final int error_kernel;
	public static final int exitGame = 2131230724;
	public static final int experimental_opts = 2131230767;
	public static final int folder_bios = 2131230764;
	public static final int folder_select;
	public static final int game_path = 2131230753;
	public static final int games_listing;
	public static final int games_path = 2131230752;
	public static final int git_broken = 2131230844;
	public static final int input;
	public static final int joystick_layout = 2131230804;
	public static final int launch_bios = 2131230784;
	public static final int launch_bios_desp = 2131230785;
	public static final int launch_editor = 2131230791;
	public static final int loadStates = 2131230725;
	public static final int log_saved = 2131230846;
	public static final int manual;
	public static final int map_keycode_message;
	public static final int map_keycode_title;
	public static final int menuCancel = 2131230728;
	public static final int menuSound = 2131230727;
	public static final int menu_button = 2131230849;
	public static final int menu_clear_cache;
	public static final int menu_close;
	public static final int menu_config;
	public static final int menu_disk_unknown = 2131230851;
	public static final int menu_enable_sound;
	public static final int menu_frames_down;
	/**
	 * The plain frames-limit entry is assigned 2131230841 in the static block, apart from its on
	 * and off variants, which are literal constants at 2131230853 and 2131230854.
	 */
	public static final int menu_frames_limit;
	public static final int menu_frames_limit_off = 2131230854;
	public static final int menu_frames_limit_on = 2131230853;
	public static final int menu_frames_up;
	public static final int menu_more;
	public static final int menu_mute_sound = 2131230855;
	public static final int menu_normal_view = 2131230852;
	public static final int menu_print_stats;
	public static final int menu_profiler;
	public static final int menu_reset = 2131230856;
	public static final int menu_settings = 2131230749;
	public static final int menu_star;
	public static final int menu_toggle_a_b = 2131230830;
	public static final int menu_toggle_r_l = 2131230831;
	public static final int menu_up;
	public static final int menu_vmu_swap;
	public static final int menu_widescreen;
	public static final int messages = 2131230821;
	public static final int mic_in_port_2 = 2131230807;
	/**
	 * Each title sits one below its message: missing_bios_title 2131230758 and missing_bios
	 * 2131230759, missing_flash_title 2131230760 and missing_flash 2131230761; the map_keycode and
	 * select_controller pairs follow the same pattern.
	 */
	public static final int missing_bios;
	public static final int missing_bios_title;

	public static final int missing_flash;
	public static final int missing_flash_title;
	public static final int modified_layout = 2131230805;
	public static final int moga_connect;
	public static final int moga_pro_connect;
	public static final int optimization_opts = 2131230766;
	public static final int options;
	public static final int paths;
	
	public static final int rateme = 2131230820;
	public static final int remove = 2131230800;
	public static final int report_issue;
	public static final int require_bios = 2131230762;
	public static final int restartGame = 2131230723;
	public static final int revision_text;
	public static final int right_button = 2131230850;
	public static final int saveStates = 2131230726;
	public static final int select = 2131230799;
	public static final int select_broadcast = 2131230772;
	public static final int select_controller_message;
	public static final int select_controller_title;
	/**
	 * set_frameskip and the select_ entries run without gaps from select_native at 2131230768 to
	 * select_force_gpu at 2131230782, fifteen values, and every one is a literal constant.
	 */
	public static final int select_depth = 2131230781;
	public static final int select_dynarec = 2131230769;
	public static final int select_force_gpu = 2131230782;
	public static final int select_fps = 2131230778;
	public static final int select_limitfps = 2131230773;
	public static final int select_mipmaps = 2131230774;
	public static final int select_native = 2131230768;
	public static final int select_region = 2131230771;
	public static final int select_render = 2131230777;
	public static final int select_software = 2131230779;
	public static final int select_sound = 2131230780;
	public static final int select_stretch = 2131230775;
	public static final int select_unstable = 2131230770;
	public static final int set_frameskip = 2131230776;
	public static final int settings;
	public static final int show_touch_controls = 2131230789;
	public static final int state_name = 2131230729;
	public static final int state_null_name = 2131230730;
	public static final int state_title1 = 2131230731;
	public static final int state_title2 = 2131230732;
	public static final int system_path = 2131230750;
	/**
	 * textOn is assigned 2131230822 and textOff 2131230823 in the static block, so neither can
	 * label a switch case.
	 */
	public static final int textOff;
	public static final int textOn;
	public static final int touch_vibration = 2131230792;
	
	public static final int unsupported;
	
	public static final int zoomFull = 2131230721;
	public static final int zoomNormal = 2131230722;

	static {
		// Every blank final declared above gets its single assignment here; a missing or repeated
		// assignment is a compile error. No statement reads another field, so reordering these
		// lines changes no value.
		about = 2131230819;
		boot_bios = 2131230757;
		browser = 2131230815;
		cancel = 2131230824;
		config_game = 2131230755;
		config_home = 2131230754;
		controller_already_in_use = 2131230803;
		controller_none_selected = 2131230798;
		controller_not_connected = 2131230797;
		data_folder = 2131230763;
		dismiss = 2131230825;
		error_kernel = 2131230748;
		folder_select = 2131230765;
		games_listing = 2131230786;
		input = 2131230818;
		manual = 2131230826;
		map_keycode_message = 2131230810;
		map_keycode_title = 2131230809;
		menu_clear_cache = 2131230836;
		menu_close = 2131230835;
		menu_config = 2131230832;
		menu_enable_sound = 2131230842;
		menu_frames_down = 2131230839;
		menu_frames_limit = 2131230841;
		menu_frames_up = 2131230840;
		menu_more = 2131230833;
		menu_print_stats = 2131230834;
		menu_profiler = 2131230837;
		menu_star = 2131230843;
		menu_up = 2131230828;
		menu_vmu_swap = 2131230829;
		menu_widescreen = 2131230838;
		missing_bios = 2131230759;
		missing_bios_title = 2131230758;
		missing_flash = 2131230761;
		missing_flash_title = 2131230760;
		moga_connect = 2131230812;
		moga_pro_connect = 2131230811;
		options = 2131230827;
		paths = 2131230817;
		report_issue = 2131230787;
		revision_text = 2131230814;
		select_controller_message = 2131230802;
		select_controller_title = 2131230801;
		settings = 2131230816;
		textOff = 2131230823;
		textOn = 2131230822;
		unsupported = 2131230756;
	}
}
