package com.zenverex.emu.emuutils;

/**
 * Dimension resource ids. Each value must match the id generated for its resource, because code
 * refers to resources by these integers alone. Changing a value silently points a lookup at a
 * different dimension.
 */
public final class R$dimen {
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
