package com.zenverex.emu.emuutils;

public final class R {
    /**
     * Dimension resource ids. Each value must match the id generated for its resource, because code
     * refers to resources by these integers alone. Changing a value silently points a lookup at a
     * different dimension.
     */
    public static final class dimen {
    	/**载入界面logo外上**/
    	public static final int 载入界面logo外上=2131165224;
    	/**图标的宽**/
        public static final int image_width=2131165244;
        /**图标的高**/
        public static final int image_height=2131165245;
        /**横向空白**/
        public static final int activity_horizontal_margin=2131165247;
        /**纵向空白**/
        public static final int activity_vertical_margin=2131165248;
    
        /**删除按钮处图标的宽**/
        public static final int image6_width=2131165246;
    	/**一级目录主界面图库的高**/
    	public static final int mygame_gallery_high=2131165184;
    	/**自动适应大小的GridView、GuidView一屏显示的项数**/
    	public static final int mygame_gallery_on=2131165185;
    	/**我的游戏图片框的高**/
    	public static final int mygame_picture_high=2131165186;
    	/**我的游戏图片框的宽**/
    	public static final int mygame_picture_frame=2131165187;
    	/**图库框上游戏图片的圆角度**/
    	public static final int the_game_picture_radius_of_my=2131165188;
    	/**简介页面下面的简介文字与制作者处的间距**/
    	public static final int mygame_jian_jiekuan=2131165189;
    	/**
    	 * This entry and the next two without a description are still real ids; removing one breaks
    	 * every lookup that uses it.
    	 */
    	public static final int introduction_to_game_me_high=2131165190;
    	/**简介页面下面的简介文字与制作者处的间距**/
    	public static final int introduction_to_game_under_my=2131165191;
    	/**我的游戏页面上游戏名字内的间距**/
    	public static final int my_game_name_in=2131165192;
    	/**我的游戏页面上红点的宽**/
    	public static final int my_game_red_dot_width=2131165193;
    	/**我的游戏页面上红点的高**/
    	public static final int my_game_red_dot_high=2131165194;
    	/**我的游戏简介内下**/
    	public static final int 我的游戏简介内下=2131165195;
    	/**
    	 * This one sits between the game page ids and the navigation bar ids numerically, not beside
    	 * the SD capacity group declared later.
    	 */
    	public static final int sd_icon_wide_capacity=2131165196;
    	/**导航条的宽**/
    	public static final int the_navigation_bar_width=2131165204;
    	/**导航条的高**/
    	public static final int the_navigation_bar_high=2131165205;
    	/**导航条按钮的宽**/
    	public static final int the_navigation_bar_button_width=2131165206;
    	/**导航条按钮的高**/
    	public static final int the_navigation_bar_button_high=2131165207;
    	/**导航条按钮的间距**/
    	public static final int the_navigation_bar_button_interval=2131165208;
    	/**导航条的logo高**/
    	public static final int the_navigation_bar_logo_high=2131165210;
    	/**导航条的logo的宽**/
    	public static final int the_navigation_bar_logo_wide=2131165209;
    	/**
    	 * These two fields sit between the navigation bar logo and left bar values, in numeric order.
    	 */
    	public static final int the_navigation_bar_is_provided_with_a_wide=2131165211;
    	public static final int the_navigation_bar_is_set_high=2131165212;
    	/**左边导航栏的宽度**/
    	public static final int the_left_navigation_bar=2131165213;
    	/**精品推荐Item的内框间值**/
    	public static final int 精品推荐item内=2131165214;
	
    	/**删除按钮的宽*/
    	public static final int the_delete_button_width=2131165215;
    	/**删除按钮的高*/
    	public static final int the_delete_button_high=2131165216;
	
	
    	/**载入界面logo的宽**/
    	public static final int 载入界面logo宽=2131165217;
    	/**载入界面logo的高**/
    	public static final int 载入界面logo高=2131165218;
    	/**载入界面滚动条的宽**/
    	public static final int 载入界面进度条宽=2131165219;
	
    	/**载入界面滚动条的高**/
    	public static final int 载入界面进度条高=2131165220;
    	/**载入界面滚动条内左右**/
    	public static final int 载入界面进度条内左右=2131165221;
	
    	/**载入界面滚动条内上下**/
    	public static final int 载入界面进度条内上下=2131165222;
    	/**载入界面滚动条外下**/
    	public static final int 载入界面进度条外下=2131165223;
    	/**主页提示语内**/
    	public static final int 主页提示内=2131165225;
    	/**主页提示语外上**/
    	public static final int 主页提示外上=2131165226;
    	/**是否删除提示框的宽**/
    	public static final int 是否删除提示框宽=2131165227;
    	/**是否删除提示框的高**/
    	public static final int 是否删除提示框高=2131165228;
    	/**是否删除标题字的宽**/
    	public static final int 是否删除标题宽=2131165229;
    	/**是否删除标题字的高**/
    	public static final int 是否删除标题高=2131165230;

    	/**是否删除游戏按钮宽**/
    	public static final int 是否删除游戏按钮宽=2131165231;
    	/**是否删除游戏按钮高**/
    	public static final int 是否删除游戏按钮高=2131165232;
    	/**是否删除游戏按钮间**/
    	public static final int 是否删除游戏按钮间=2131165235;
    	/**是否删除游戏按钮外下**/
    	public static final int 是否删除游戏按钮外下=2131165234;
    	/**是否删除提示框内下**/
    	public static final int 是否删除提示框内下=2131165233;
    	/**是否删除提示框外上**/
    	public static final int 是否删除提示框外上=2131165236;
	
    	/**是否退出设置图标的宽**/
    	public static final int 是否退出图标宽=2131165237;
    	/**是否退出设置图标的高**/
    	public static final int 是否退出图标高=2131165238;
    	/**是否退出设置文字的宽**/
    	public static final int 是否退出文字宽=2131165239;
    	/**是否退出设置文字的高**/
    	public static final int 是否退出文字高=2131165240;

    	/**是否退出按钮宽**/
    	public static final int 是否退出按钮宽=2131165241;
    	/**是否退出按钮高**/
    	public static final int 是否退出按钮高=2131165242;
    	/**是否退出按钮间**/
    	public static final int 是否退出按钮间=2131165243;
    	//我的
    	/**我的框外上**/
    	public static final int 我的框外上=2131165256;
    	/**我的框内下**/
    	public static final int 我的框内下=2131165255;
    	/**我的游戏文字的高**/
    	public static final int 我的文字高=2131165254;
    	/**我的游戏图标的高**/
    	public static final int 我的图标高=2131165253;
	
    	//设置界面
    	/**设置图标的高**/
    	public static final int 设置图标高=2131165257;
    	/**设置文字的高**/
    	public static final int 设置文字高=2131165258;
    	/**设置界面子布局的宽**/
    	public static final int set_child_width=2131165251;
    	/**设置界面子布局的高**/
    	public static final int set_child_height=2131165252;
    	/**设置界面的宽**/
    	public static final int View_width=2131165249;
    	/**设置界面的高**/
    	public static final int View_height=2131165250;
    	//sd卡容量
    	/**关于SD卡容量改变SD卡容量的高**/
    	public static final int About_sd_capacity=2131165200;
    	/**关于SD卡容量改变SD卡容量的宽**/
    	public static final int the_capacity_of_sd_width=2131165198;
    	/**关于SD卡容量改变SD卡容量的高**/
    	public static final int sd_high_capacity=2131165199;
    	/**关于SD卡容量改变框的宽**/
    	public static final int sd_capacity_in=2131165201;
    	/**关于SD卡容量改变框的高**/
    	public static final int sd_capacity_under=2131165202;
    	/**关于SD卡容量改变空闲和空间处的间距**/
    	public static final int sd_capacity_plan_elevation=2131165197;
    	/**关于SD卡容量改变红色图标的高**/
    	public static final int sd_capacity_available_occupy_high=2131165203;
    }
    /**
     * Drawable resource ids, declared in ascending order with gaps. Ids are not contiguous, so never
     * derive one id from another by adding an offset. Names ending in _1 or _selector are separate
     * resources with their own ids, not variants computed at runtime.
     */
    public static final class drawable {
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
    /**
     * View ids. Names such as word_yes also appear in R$drawable with different values; the two
     * classes refer to separate resource types.
     */
    public static final class id {
        public static final int StateImage = 2131361995;
        public static final int StateInfo = 2131361997;
        public static final int StateName = 2131361996;
        public static final int StatePath = 2131361998;
        public static final int gridview = 2131361986;
        public static final int item_image = 2131361988;
        public static final int item_text = 2131361989;
        public static final int btnReStart = 2131361990;
        public static final int btnZoomNormal = 2131361991;
        public static final int btnZoomFull = 2131361992;
        public static final int btnExit = 2131361993;
        public static final int RelativeLayout_Item = 2131361987;
        public static final int RelativeLayoutStateItem = 2131361994;
        public static final int word_yes = 2131362261;
        public static final int word_no = 2131362260;
        public static final int signout_box = 2131362259;
    }
    /**
     * Layout ids; declaration order differs from numeric order.
     */
    public static final class layout {
        public static final int emu_menu_dlg = 2130903085;
        public static final int emu_gridview_menu = 2130903083;
        public static final int emu_item_menu = 2130903084;
        public static final int emu_state_row = 2130903086;
        public static final int prompt_box2 = 2130903140;
        public static final int prompt_box3 = 2130903141;
    }
    /**
     * String ids run consecutively in declaration order, so a new entry needs its own distinct value.
     */
    public static final class string {
        public static final int app_name = 2131230720;
        public static final int zoomFull = 2131230721;
        public static final int zoomNormal = 2131230722;
        public static final int restartGame = 2131230723;
        public static final int exitGame = 2131230724;
        public static final int loadStates = 2131230725;
        public static final int saveStates = 2131230726;
        public static final int menuSound = 2131230727;
        public static final int menuCancel = 2131230728;
        public static final int state_name = 2131230729;
        public static final int state_null_name = 2131230730;
        public static final int state_title1 = 2131230731;
        public static final int state_title2 = 2131230732;
    }
    /**
     * Style ids, consecutive in declaration order.
     */
    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int myDialogTheme = 2131296258;
        public static final int myDialogTheme1 = 2131296259;
    }
}
