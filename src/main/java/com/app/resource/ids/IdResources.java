/*
 * Holds named int identifiers as static final fields, split by kind across three classes in this
 * package: element identifiers here, layout identifiers and text entry identifiers in the two
 * sibling classes. Each class uses two forms. A field given a literal where it is declared is a
 * compile-time constant that javac copies into every class using it. A blank final gets its value
 * only when the static block below runs, so reading one first initializes this class. There are no
 * methods and no mutable state; callers only read the fields.
 */
package com.app.resource.ids;

/**
 * Final, so it cannot be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, though every member is static and an instance adds nothing.
 */
public final class IdResources {
	/**
	 * Initialized where it is declared, so it is a constant expression: it can appear as a switch
	 * case label, and a changed value reaches a calling class only after that class is recompiled.
	 */
	public static final int RelativeLayoutStateItem = 2131361994;
	public static final int RelativeLayout_Item = 2131361987;
	/**
	 * StateImage, StateName, StateInfo and StatePath hold 2131361995 through 2131361998 in that
	 * numeric order, right after RelativeLayoutStateItem at 2131361994; the declarations are
	 * listed alphabetically, not numerically.
	 */
	public static final int StateImage = 2131361995;
	public static final int StateInfo = 2131361997;
	public static final int StateName = 2131361996;
	public static final int StatePath = 2131361998;
	/**
	 * Blank final: its value, 2131362155, is set in the static block. Because it is assigned there
	 * rather than here, it is not a constant expression, so it cannot be a switch case label and
	 * callers read it at run time instead of inlining it.
	 */
	public static final int a_button_edit;
	public static final int a_button_icon;
	public static final int a_button_key;
	/**
	 * Sits between about_menu at 2131361977 and about_title at 2131361979, so the three about
	 * entries hold consecutive numbers; StringResources also has a field named about, holding
	 * 2131230819, so the class qualifier decides which number a caller gets.
	 */
	public static final int about = 2131361978;
	public static final int about_menu;
	public static final int about_text = 2131361815;
	public static final int about_title = 2131361979;
	/**
	 * The abs__ entries hold values from 2131361802 (abs__home) to 2131361853
	 * (abs__search_voice_btn), in an order unrelated to their alphabetical listing; for example
	 * abs__action_bar is 2131361836 while abs__action_bar_container is one lower, at 2131361835.
	 */
	public static final int abs__action_bar = 2131361836;
	public static final int abs__action_bar_container = 2131361835;
	public static final int abs__action_bar_subtitle = 2131361821;
	public static final int abs__action_bar_title = 2131361820;
	public static final int abs__action_context_bar = 2131361837;
	public static final int abs__action_menu_divider = 2131361804;
	public static final int abs__action_menu_presenter = 2131361805;
	public static final int abs__action_mode_bar = 2131361841;
	public static final int abs__action_mode_bar_stub = 2131361840;
	public static final int abs__action_mode_close_button = 2131361824;
	public static final int abs__activity_chooser_view_content = 2131361825;
	public static final int abs__checkbox = 2131361832;
	public static final int abs__content = 2131361838;
	public static final int abs__default_activity_button = 2131361828;
	public static final int abs__expand_activities_button = 2131361826;
	public static final int abs__home = 2131361802;
	public static final int abs__icon = 2131361830;
	public static final int abs__image = 2131361827;
	public static final int abs__imageButton = 2131361822;
	public static final int abs__list_item = 2131361829;
	public static final int abs__progress_circular = 2131361806;
	public static final int abs__progress_horizontal = 2131361807;
	public static final int abs__radio = 2131361833;
	public static final int abs__search_badge = 2131361844;
	public static final int abs__search_bar = 2131361843;
	public static final int abs__search_button = 2131361845;
	public static final int abs__search_close_btn = 2131361850;
	public static final int abs__search_edit_frame = 2131361846;
	public static final int abs__search_go_btn = 2131361852;
	public static final int abs__search_mag_icon = 2131361847;
	public static final int abs__search_plate = 2131361848;
	public static final int abs__search_src_text = 2131361849;
	public static final int abs__search_voice_btn = 2131361853;
	public static final int abs__shortcut = 2131361834;
	public static final int abs__split_action_bar = 2131361839;
	public static final int abs__submit_area = 2131361851;
	public static final int abs__textButton = 2131361823;
	public static final int abs__title = 2131361831;
	public static final int abs__up = 2131361803;
	public static final int b_button_edit;
	public static final int b_button_icon;
	public static final int b_button_key;
	public static final int broadcast_spinner;
	/**
	 * Paired with broadcast_spinner, which the static block sets to 2131361935, one above this
	 * value. The same text-then-control step of one repeats for cheatdisk, depth, dynarec,
	 * force_gpu, fps, limitfps, mipmaps, native, region, render, software, sound, stretch and
	 * unstable, for example native_text 2131361907 and native_option 2131361908.
	 */
	public static final int broadcast_text = 2131361934;
	public static final int browse_game_path;
	public static final int browse_main_path;
	public static final int browser = 2131361966;
	public static final int browser_menu;
	public static final int browser_title = 2131361967;
	/**
	 * btnReStart 2131361990, btnZoomNormal 2131361991, btnZoomFull 2131361992 and btnExit
	 * 2131361993 form one consecutive run, directly after item_image and item_text at 2131361988
	 * and 2131361989.
	 */
	public static final int btnExit = 2131361993;
	public static final int btnReStart = 2131361990;
	public static final int btnZoomFull = 2131361992;
	public static final int btnZoomNormal = 2131361991;
	public static final int buttonKeycodeEditor;
	public static final int buttonLaunchBios;
	public static final int buttonLaunchEditor;
	/**
	 * The per-player entries step by five. Player 1 uses controller_icon_a 2131362128,
	 * controller_text_a 2131362129, textViewDeviceDescriptorPlayer1 2131362130,
	 * buttonSelectControllerPlayer1 2131362131 and this field at 2131362132, and player 2 starts
	 * again at controller_icon_b 2131362133. Each value is still its own constant; nothing in this
	 * class derives one from another.
	 */
	public static final int buttonRemoveControllerPlayer1;
	public static final int buttonRemoveControllerPlayer2;
	public static final int buttonRemoveControllerPlayer3;
	public static final int buttonRemoveControllerPlayer4;
	public static final int buttonSelectControllerPlayer1;
	public static final int buttonSelectControllerPlayer2;
	public static final int buttonSelectControllerPlayer3;
	public static final int buttonSelectControllerPlayer4;
	public static final int cheat_disk;
	public static final int cheatdisk_text = 2131361940;
	public static final int child_root = 2131361888;
	public static final int childview;
	public static final int config = 2131361969;
	public static final int config_title = 2131361970;
	public static final int controller_icon_a;
	public static final int controller_icon_b;
	public static final int controller_icon_c;
	public static final int controller_icon_d;
	/**
	 * Set here, so it is a compile-time constant, while controller_icon_a in the same player group
	 * is a blank final assigned in the static block; the two forms behave differently in switch
	 * labels and inlining even within one group.
	 */
	public static final int controller_text_a = 2131362129;
	public static final int controller_text_b = 2131362134;
	public static final int controller_text_c = 2131362139;
	public static final int controller_text_d = 2131362144;
	public static final int current_frames;
	public static final int depth_spinner;
	public static final int depth_text = 2131361925;
	public static final int disableHome = 2131361801;
	/**
	 * Each mapped input has key, edit and remove entries with consecutive numbers: for dpad down
	 * these are dpad_down_key 2131362180, dpad_down_edit 2131362181 and remove_dpad_down
	 * 2131362182. The face, shoulder, start and select buttons add an icon entry first, as in
	 * a_button_icon 2131362153 through remove_a_button 2131362156.
	 */
	public static final int dpad_down_edit;
	public static final int dpad_down_key;
	public static final int dpad_left_edit;
	public static final int dpad_left_key;
	public static final int dpad_right_edit;
	public static final int dpad_right_key;
	public static final int dpad_up_edit;
	public static final int dpad_up_key;
	public static final int dynarec_option;
	public static final int dynarec_text = 2131361930;
	public static final int edit_query = 2131361842;
	public static final int experimental_text = 2131361929;
	public static final int force_gpu_option;
	public static final int force_gpu_text = 2131361927;
	public static final int fps_option;
	public static final int fps_text = 2131361919;
	public static final int frag_holder;
	public static final int fragment_container;
	public static final int frame_seekbar;
	public static final int frameskip_text = 2131361915;
	public static final int fullscreen = 2131361811;
	public static final int game_list;
	public static final int game_path;
	public static final int game_scroller;
	public static final int gridview = 2131361986;
	public static final int header_icon = 2131362246;
	public static final int header_list;
	public static final int header_menu = 2131362245;
	public static final int homeAsUp = 2131361798;
	public static final int input = 2131361975;
	public static final int input_devices;
	public static final int input_menu;
	public static final int input_title = 2131361976;
	public static final int item_icon;
	public static final int item_image = 2131361988;
	public static final int item_name;
	public static final int item_text = 2131361989;
	public static final int l_button_edit;
	public static final int l_button_icon;
	public static final int l_button_key;
	public static final int left = 2131361808;
	public static final int limitfps_option;
	public static final int limitfps_text = 2131361936;
	public static final int listMode = 2131361794;
	public static final int main_path;
	public static final int main_radio;
	public static final int margin = 2131361810;
	public static final int menu_heading;
	public static final int message_menu;
	public static final int message_title = 2131361985;
	public static final int messages = 2131361984;
	public static final int micInPort2;
	public static final int mipmaps_option;
	public static final int mipmaps_text = 2131361911;
	public static final int native_option;
	public static final int native_text = 2131361907;
	public static final int normal = 2131361793;
	public static final int optimization_text = 2131361918;
	public static final int options = 2131361972;
	public static final int options_title = 2131361973;
	public static final int paths_menu;
	public static final int player_spinner;
	public static final int r_button_edit;
	public static final int r_button_icon;
	public static final int r_button_key;
	public static final int rate = 2131361981;
	public static final int rateme_menu;
	public static final int rateme_title = 2131361982;
	public static final int realtabcontent;
	public static final int region_spinner;
	public static final int region_text = 2131361932;
	public static final int remove_a_button;
	public static final int remove_b_button;
	public static final int remove_dpad_down;
	public static final int remove_dpad_left;
	public static final int remove_dpad_right;
	public static final int remove_dpad_up;
	public static final int remove_l_button;
	public static final int remove_r_button;
	public static final int remove_select;
	public static final int remove_start;
	public static final int remove_x_button;
	public static final int remove_y_button;
	public static final int render_option;
	public static final int render_text = 2131361938;
	public static final int revision_text;
	public static final int right = 2131361809;
	public static final int root_list = 2131361877;
	public static final int select_button_edit;
	public static final int select_button_icon;
	public static final int select_button_key;
	public static final int selected_view = 2131361812;
	public static final int settings_menu;
	public static final int showCustom = 2131361800;
	public static final int showHome = 2131361797;
	public static final int showTitle = 2131361799;
	public static final int signout_box = 2131362259;
	public static final int site_text;
	/**
	 * Shares its name with LayoutResources.slidingmenumain, which holds 2130903147, but holds
	 * 2131362284 here. Both are plain int, so passing one where the other is meant still compiles.
	 */
	public static final int slidingmenumain = 2131362284;
	public static final int software_option;
	public static final int software_text = 2131361921;
	public static final int sound_option;
	public static final int sound_text = 2131361923;
	public static final int start_button_edit;
	public static final int start_button_icon;
	public static final int start_button_key;
	public static final int stretch_option;
	public static final int stretch_text = 2131361913;
	public static final int switchCompatibilityEnabled;
	public static final int switchJoystickDpadEnabled;
	public static final int switchModifiedLayoutEnabled;
	public static final int switchShowTouchControls;
	public static final int switchTouchVibrationEnabled;
	public static final int tabMode = 2131361795;
	public static final int textView1 = 2131362251;
	public static final int textViewDeviceDescriptorPlayer1;
	public static final int textViewDeviceDescriptorPlayer2;
	public static final int textViewDeviceDescriptorPlayer3;
	public static final int textViewDeviceDescriptorPlayer4;
	public static final int unstable_option;
	public static final int unstable_text = 2131361909;
	public static final int useLogo = 2131361796;
	public static final int word_no = 2131362260;
	public static final int word_yes = 2131362261;
	/**
	 * Holds 2131361792, the lowest number in this class; the next nine values, up to 2131361801,
	 * belong in order to normal, listMode, tabMode, useLogo, showHome, homeAsUp, showTitle,
	 * showCustom and disableHome.
	 */
	public static final int wrap_content = 2131361792;
	public static final int x_button_edit;
	public static final int x_button_icon;
	public static final int x_button_key;
	public static final int y_button_edit;
	public static final int y_button_icon;
	public static final int y_button_key;

	static {
		// Each blank final declared above must be assigned exactly once in this block, or
		// compilation fails; assigning a field that already has an initializer would also fail.
		// The block runs once, when the class is first initialized. No statement reads another
		// field, so the order of the assignments does not change any value.
		a_button_edit = 2131362155;
		a_button_icon = 2131362153;
		a_button_key = 2131362154;
		about_menu = 2131361977;
		b_button_edit = 2131362159;
		b_button_icon = 2131362157;
		b_button_key = 2131362158;
		broadcast_spinner = 2131361935;
		// browse_game_path 2131362255 follows game_path 2131362254, just as browse_main_path
		// 2131362253 follows main_path 2131362252; this game_path is a different constant from
		// StringResources.game_path, which is 2131230753.
		browse_game_path = 2131362255;
		browse_main_path = 2131362253;
		browser_menu = 2131361965;
		buttonKeycodeEditor = 2131362125;
		buttonLaunchBios = 2131361906;
		buttonLaunchEditor = 2131362123;
		buttonRemoveControllerPlayer1 = 2131362132;
		buttonRemoveControllerPlayer2 = 2131362137;
		buttonRemoveControllerPlayer3 = 2131362142;
		buttonRemoveControllerPlayer4 = 2131362147;
		buttonSelectControllerPlayer1 = 2131362131;
		buttonSelectControllerPlayer2 = 2131362136;
		buttonSelectControllerPlayer3 = 2131362141;
		buttonSelectControllerPlayer4 = 2131362146;
		cheat_disk = 2131361941;
		childview = 2131361889;
		controller_icon_a = 2131362128;
		controller_icon_b = 2131362133;
		controller_icon_c = 2131362138;
		controller_icon_d = 2131362143;
		current_frames = 2131361916;
		depth_spinner = 2131361926;
		dpad_down_edit = 2131362181;
		dpad_down_key = 2131362180;
		dpad_left_edit = 2131362184;
		dpad_left_key = 2131362183;
		dpad_right_edit = 2131362187;
		dpad_right_key = 2131362186;
		dpad_up_edit = 2131362178;
		dpad_up_key = 2131362177;
		dynarec_option = 2131361931;
		force_gpu_option = 2131361928;
		fps_option = 2131361920;
		frag_holder = 2131362148;
		fragment_container = 2131362248;
		frame_seekbar = 2131361917;
		game_list = 2131361879;
		game_path = 2131362254;
		game_scroller = 2131361878;
		header_list = 2131362244;
		input_devices = 2131362127;
		input_menu = 2131361974;
		item_icon = 2131361890;
		item_name = 2131361891;
		l_button_edit = 2131362171;
		l_button_icon = 2131362169;
		l_button_key = 2131362170;
		limitfps_option = 2131361937;
		main_path = 2131362252;
		main_radio = 2131362283;
		menu_heading = 2131362247;
		message_menu = 2131361983;
		micInPort2 = 2131362126;
		mipmaps_option = 2131361912;
		native_option = 2131361908;
		paths_menu = 2131361971;
		player_spinner = 2131362149;
		r_button_edit = 2131362175;
		r_button_icon = 2131362173;
		r_button_key = 2131362174;
		rateme_menu = 2131361980;
		realtabcontent = 2131362282;
		region_spinner = 2131361933;
		remove_a_button = 2131362156;
		remove_b_button = 2131362160;
		remove_dpad_down = 2131362182;
		remove_dpad_left = 2131362185;
		remove_dpad_right = 2131362188;
		remove_dpad_up = 2131362179;
		remove_l_button = 2131362172;
		remove_r_button = 2131362176;
		remove_select = 2131362196;
		remove_start = 2131362192;
		remove_x_button = 2131362164;
		remove_y_button = 2131362168;
		render_option = 2131361939;
		revision_text = 2131361816;
		select_button_edit = 2131362195;
		select_button_icon = 2131362193;
		select_button_key = 2131362194;
		settings_menu = 2131361968;
		site_text = 2131361817;
		software_option = 2131361922;
		sound_option = 2131361924;
		start_button_edit = 2131362191;
		start_button_icon = 2131362189;
		start_button_key = 2131362190;
		stretch_option = 2131361914;
		switchCompatibilityEnabled = 2131362151;
		switchJoystickDpadEnabled = 2131362152;
		switchModifiedLayoutEnabled = 2131362150;
		// switchShowTouchControls at 2131362122 starts a consecutive run through
		// buttonLaunchEditor, switchTouchVibrationEnabled, buttonKeycodeEditor and micInPort2,
		// ending with input_devices at 2131362127, directly below controller_icon_a at 2131362128.
		switchShowTouchControls = 2131362122;
		switchTouchVibrationEnabled = 2131362124;
		textViewDeviceDescriptorPlayer1 = 2131362130;
		textViewDeviceDescriptorPlayer2 = 2131362135;
		textViewDeviceDescriptorPlayer3 = 2131362140;
		textViewDeviceDescriptorPlayer4 = 2131362145;
		unstable_option = 2131361910;
		x_button_edit = 2131362163;
		x_button_icon = 2131362161;
		x_button_key = 2131362162;
		y_button_edit = 2131362167;
		y_button_icon = 2131362165;
		y_button_key = 2131362166;
	}
}
