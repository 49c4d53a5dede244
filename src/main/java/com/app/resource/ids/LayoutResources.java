/*
 * Maps layout names to int constants in the same two forms as the element identifiers. A field
 * with a literal at its declaration is a compile-time constant copied into callers; the rest are
 * blank finals filled in by the static block when the class initializes.
 */
package com.app.resource.ids;

public final class LayoutResources {
	public static final int about_fragment;
	/**
	 * The abs__ layouts run without gaps from 2130903042 to 2130903062, one per name, in the order
	 * in which they are declared.
	 */
	public static final int abs__action_bar_home = 2130903042;
	public static final int abs__action_bar_tab = 2130903043;
	public static final int abs__action_bar_tab_bar_view = 2130903044;
	public static final int abs__action_bar_title_item = 2130903045;
	public static final int abs__action_menu_item_layout = 2130903046;
	public static final int abs__action_menu_layout = 2130903047;
	public static final int abs__action_mode_bar = 2130903048;
	public static final int abs__action_mode_close_item = 2130903049;
	public static final int abs__activity_chooser_view = 2130903050;
	public static final int abs__activity_chooser_view_list_item = 2130903051;
	public static final int abs__list_menu_item_checkbox = 2130903052;
	public static final int abs__list_menu_item_icon = 2130903053;
	public static final int abs__list_menu_item_radio = 2130903054;
	public static final int abs__popup_menu_item_layout = 2130903055;
	public static final int abs__screen_action_bar = 2130903056;
	public static final int abs__screen_action_bar_overlay = 2130903057;
	public static final int abs__screen_simple = 2130903058;
	public static final int abs__screen_simple_overlay_action_mode = 2130903059;
	public static final int abs__search_dropdown_item_icons_2line = 2130903060;
	public static final int abs__search_view = 2130903061;
	public static final int abs__simple_dropdown_hint = 2130903062;
	public static final int activity_main_dc;
	public static final int app_list_item;
	public static final int bios_list_item;
	public static final int configure_fragment;
	public static final int drawer_menu;
	public static final int emu_gridview_menu = 2130903083;
	public static final int emu_item_menu = 2130903084;
	public static final int emu_menu_dlg = 2130903085;
	public static final int emu_state_row = 2130903086;
	public static final int input_fragment;
	public static final int input_mod_activity;
	public static final int input_mod_fragment;
	public static final int mainuilayout_fragment;
	public static final int options_fragment;
	public static final int prompt_box2 = 2130903140;
	public static final int prompt_box3 = 2130903141;
	public static final int setting_menu;
	public static final int setting_tab;
	public static final int sherlock_spinner_dropdown_item = 2130903145;
	public static final int sherlock_spinner_item = 2130903146;
	/**
	 * Shares its name with IdResources.slidingmenumain, which holds 2131362284, yet holds
	 * 2130903147 here. Both are int, so the compiler cannot catch one being used in place of the
	 * other.
	 */
	public static final int slidingmenumain = 2130903147;
	public static final int spinner_selected;

	static {
		// Receives 2130903040, the lowest layout value, two below abs__action_bar_home. Like every
		// statement in this block, it must be the field's only assignment.
		about_fragment = 2130903040;
		activity_main_dc = 2130903066;
		app_list_item = 2130903072;
		bios_list_item = 2130903074;
		configure_fragment = 2130903078;
		drawer_menu = 2130903082;
		input_fragment = 2130903115;
		input_mod_activity = 2130903116;
		input_mod_fragment = 2130903117;
		mainuilayout_fragment = 2130903133;
		options_fragment = 2130903137;
		setting_menu = 2130903143;
		setting_tab = 2130903144;
		spinner_selected = 2130903148;
	}
}
