/*
 * Holds fixed int values under public static final fields named after dimension resources, with no
 * methods or state beyond them, so callers only read the fields. Most fields take their value
 * inline, but five are blank finals that get their values in the static block at the end, and so
 * are not constant expressions. Together the values cover each number from 2131165184 to
 * 2131165283 exactly once, though position in the file does not follow value order.
 */
package com.app.resource.ids;

/**
 * All dimens id of resources.
 *
 */
public final class DimenResources {


	/**
	 * No initializer here, so the static block must assign this field exactly once or the class
	 * fails to compile. Because it is not a constant expression, it can't be used as a switch case
	 * label or an annotation element, unlike the inline fields.
	 */
	public static final int switchMinWidth;
	public static final int switchPadding;
	
	
	/**
	 * Values in this run do not ascend. For example, the_left_navigation_bar at 2131165213 is
	 * declared after the fields holding 2131165214 to 2131165216.
	 */
	public static final int 精品推荐item内  = 2131165214;
	public static final int the_delete_button_width = 2131165215;
	public static final int the_delete_button_high = 2131165216;
	public static final int the_left_navigation_bar = 2131165213;
	public static final int abs__action_button_min_width = 2131165266;
	
	/**
	 * An inline literal initializer makes this field and the others like it a constant variable.
	 * Classes that read it keep the value they were compiled against, so changing a number here
	 * reaches them only after they are rebuilt.
	 */
	public static final int the_navigation_bar_width = 2131165204;
	public static final int the_navigation_bar_high = 2131165205;	
	public static final int the_navigation_bar_button_width = 2131165206;
	public static final int the_navigation_bar_button_high = 2131165207;	
	public static final int the_navigation_bar_button_interval = 2131165208;//导航栏的按钮间隔
	public static final int the_navigation_bar_logo_wide = 2131165209;
	public static final int the_navigation_bar_logo_high = 2131165210;	
	public static final int the_navigation_bar_is_provided_with_a_wide = 2131165211;	
	public static final int the_navigation_bar_is_set_high = 2131165212;	
	/**
	 * The sd and capacity fields here and in the next group take 2131165196 to 2131165203. The
	 * lowest of these is sd_icon_wide_capacity at 2131165196, although it is declared second.
	 */
	public static final int sd_capacity_plan_elevation = 2131165197;	
	public static final int sd_icon_wide_capacity = 2131165196;	
	public static final int 我的游戏简介内下 = 2131165195;	
	public static final int my_game_red_dot_width = 2131165193;	
	public static final int my_game_red_dot_high = 2131165194;	
	public static final int my_game_name_in = 2131165192;	
	public static final int introduction_to_game_me_high = 2131165190;	
	public static final int introduction_to_game_under_my = 2131165191;	
	
	public static final int the_capacity_of_sd_width = 2131165198;	
	public static final int sd_high_capacity = 2131165199;	
	public static final int sd_capacity_in = 2131165201;	
	public static final int sd_capacity_under = 2131165202;	
	public static final int About_sd_capacity = 2131165200;	
	
	public static final int sd_capacity_available_occupy_high = 2131165203;	
	
	public static final int abs__config_prefDialogWidth = 2131165259;

	public static final int abs__action_bar_icon_vertical_padding = 2131165261;
	
	public static final int abs__action_bar_title_text_size = 2131165262;

	public static final int abs__action_bar_subtitle_text_size = 2131165263;

	public static final int abs__action_bar_subtitle_top_margin = 2131165264;

	public static final int abs__action_bar_subtitle_bottom_margin = 2131165265;

	public static final int abs__action_bar_default_height = 2131165260;

	public static final int abs__dropdownitem_text_padding_left = 2131165267;

	public static final int abs__dropdownitem_text_padding_right = 2131165268;

	public static final int abs__dropdownitem_icon_width = 2131165269;

	public static final int abs__search_view_preferred_width = 2131165271;

	public static final int abs__search_view_text_min_width = 2131165270;

	public static final int abs__dialog_min_width_minor = 2131165273;

	public static final int abs__dialog_min_width_major = 2131165272;

	public static final int padding_small = 2131165274;

	public static final int padding_medium = 2131165275;

	public static final int padding_large = 2131165276;

	public static final int list_padding = 2131165278;

	public static final int 设置图标高 = 2131165257;

	public static final int 设置文字高 = 2131165258;

	public static final int 我的图标高 = 2131165253;

	public static final int 我的文字高 = 2131165254;

	public static final int 我的框内下 = 2131165255;

	public static final int 我的框外上 = 2131165256;

	public static final int set_child_width = 2131165251;

	public static final int set_child_height = 2131165252;

	public static final int View_width = 2131165249;

	public static final int View_height = 2131165250;

	public static final int activity_horizontal_margin = 2131165247;

	public static final int activity_vertical_margin = 2131165248;

	public static final int image6_width = 2131165246;

	public static final int image_height = 2131165245;

	public static final int image_width = 2131165244;
	
	/**
	 * The mygame_ run starts at 2131165184, the lowest value in the class, and this field and the
	 * five after it rise by one through 2131165189.
	 */
	public static final int mygame_gallery_high = 2131165184;

	public static final int mygame_gallery_on = 2131165185;

	public static final int mygame_picture_high = 2131165186;

	public static final int mygame_picture_frame = 2131165187;

	public static final int the_game_picture_radius_of_my = 2131165188;

	public static final int mygame_jian_jiekuan = 2131165189;

	public static final int 主页提示内 = 2131165225;

	public static final int 主页提示外上 = 2131165226;
	
	public static final int 载入界面进度条宽 = 2131165219;
	
	public static final int 载入界面logo宽 = 2131165217;
	
	public static final int 载入界面logo高 = 2131165218;

	public static final int 载入界面进度条高 = 2131165220;
	
	public static final int 载入界面进度条内左右 = 2131165221;
	
	public static final int 载入界面进度条内上下 = 2131165222;

	public static final int 载入界面进度条外下 = 2131165223;

	public static final int 载入界面logo外上 = 2131165224;
	
	public static final int 是否删除提示框宽 = 2131165227;

	public static final int 是否删除提示框高 = 2131165228;
	
	public static final int 是否删除提示框内下 = 2131165233;

	public static final int 是否删除标题宽 = 2131165229;
	
	public static final int 是否删除标题高 = 2131165230;

	public static final int 是否删除游戏按钮宽 = 2131165231;
	
	public static final int 是否删除游戏按钮高 = 2131165232;
	
	public static final int 是否删除游戏按钮间 = 2131165235;
	
	public static final int 是否删除游戏按钮外下 = 2131165234;
	
	public static final int 是否删除提示框外上 = 2131165236;
	
	//是否退出
	
	public static final int 是否退出图标宽 = 2131165237;
	
	public static final int 是否退出图标高 = 2131165238;
	
	public static final int 是否退出文字宽 = 2131165239;
	
	public static final int 是否退出文字高 = 2131165240;
	
	public static final int 是否退出按钮宽 = 2131165241;
	
	public static final int 是否退出按钮高 = 2131165242;
	
	public static final int 是否退出按钮间 = 2131165243;
	
	/**
	 * Its value, 2131165277, comes from the static block and fills the gap between padding_large
	 * (2131165276) and list_padding (2131165278).
	 */
	public static final int slidingmenu_offset;
	
	public static final int shadow_width;
	
	public static final int textSize = 2131165283;
	
	public static final int thumbTextPadding;

	// Assigned here rather than inline, so these are not compile-time constants.
	static {
		// Java runs this block once, at class initialization, and it holds the only assignment of
		// each blank final, so removing a line or adding a second assignment fails compilation.
		// Other classes fetch these fields at run time, so a change here reaches them without a
		// rebuild.
		switchMinWidth = 2131165281;
		switchPadding = 2131165282;
		slidingmenu_offset = 2131165277;
		shadow_width = 2131165279;
		thumbTextPadding = 2131165280;
	}

}
