package com.tordarel.games;

public final class R {
    public static final class id {
        public static final int AdLinearLayout=0x7f0a005f;
        public static final int BottomView=0x7f0a0226;
        public static final int ButtonContinue=0x7f0a013c;
        public static final int CancelLoginTextView=0x7f0a022a;
        public static final int CancelLoginbutton=0x7f0a022b;
        public static final int DescriptionText=0x7f0a023a;
        public static final int EditEnterRoom=0x7f0a0222;
        public static final int EmulatorFrame=0x7f0a01c2;
        public static final int EmulatorViewGL=0x7f0a00d3;
        public static final int EmulatorViewHW=0x7f0a00d4;
        public static final int EmulatorViewSW=0x7f0a00d5;
        public static final int FilterView=0x7f0a00db;
        public static final int GameHall=0x7f0a0216;
        public static final int GameName=0x7f0a00d9;
        public static final int GamePath=0x7f0a00da;
        public static final int GameThumb=0x7f0a00d7;
        public static final int GameTitle=0x7f0a00d8;
        public static final int InputView=0x7f0a01c3;
        public static final int LinearLayout01=0x7f0a0139;
        public static final int RelativeLayout01=0x7f0a00d6;
        public static final int RelativeLayoutStateItem=0x7f0a00ca;
        public static final int RelativeLayout_Item=0x7f0a00c3;
        public static final int RoomNamePlay1=0x7f0a0231;
        public static final int RoomNamePlay2=0x7f0a0236;
        public static final int ScrollView01=0x7f0a013a;
        public static final int StateImage=0x7f0a00cb;
        public static final int StateInfo=0x7f0a00cd;
        public static final int StateName=0x7f0a00cc;
        public static final int StatePath=0x7f0a00ce;
        public static final int TextView01=0x7f0a013b;
        public static final int a_button_edit=0x7f0a016b;
        public static final int a_button_icon=0x7f0a0169;
        public static final int a_button_key=0x7f0a016a;
        public static final int about=0x7f0a00ba;
        public static final int about_content_rl=0x7f0a01e3;
        public static final int about_gg=0x7f0a01e9;
        public static final int about_gg_rl=0x7f0a01e8;
        public static final int about_ib=0x7f0a01d9;
        public static final int about_menu=0x7f0a00b9;
        public static final int about_rl=0x7f0a01d7;
        public static final int about_text=0x7f0a0017;
        public static final int about_title=0x7f0a00bb;
        public static final int about_tv=0x7f0a01db;
        public static final int abs__action_bar=0x7f0a002c;
        public static final int abs__action_bar_container=0x7f0a002b;
        public static final int abs__action_bar_subtitle=0x7f0a001d;
        public static final int abs__action_bar_title=0x7f0a001c;
        public static final int abs__action_context_bar=0x7f0a002d;
        public static final int abs__action_menu_divider=0x7f0a000c;
        public static final int abs__action_menu_presenter=0x7f0a000d;
        public static final int abs__action_mode_bar=0x7f0a0031;
        public static final int abs__action_mode_bar_stub=0x7f0a0030;
        public static final int abs__action_mode_close_button=0x7f0a0020;
        public static final int abs__activity_chooser_view_content=0x7f0a0021;
        public static final int abs__checkbox=0x7f0a0028;
        public static final int abs__content=0x7f0a002e;
        public static final int abs__default_activity_button=0x7f0a0024;
        public static final int abs__expand_activities_button=0x7f0a0022;
        public static final int abs__home=0x7f0a000a;
        public static final int abs__icon=0x7f0a0026;
        public static final int abs__image=0x7f0a0023;
        public static final int abs__imageButton=0x7f0a001e;
        public static final int abs__list_item=0x7f0a0025;
        public static final int abs__progress_circular=0x7f0a000e;
        public static final int abs__progress_horizontal=0x7f0a000f;
        public static final int abs__radio=0x7f0a0029;
        public static final int abs__search_badge=0x7f0a0034;
        public static final int abs__search_bar=0x7f0a0033;
        public static final int abs__search_button=0x7f0a0035;
        public static final int abs__search_close_btn=0x7f0a003a;
        public static final int abs__search_edit_frame=0x7f0a0036;
        public static final int abs__search_go_btn=0x7f0a003c;
        public static final int abs__search_mag_icon=0x7f0a0037;
        public static final int abs__search_plate=0x7f0a0038;
        public static final int abs__search_src_text=0x7f0a0039;
        public static final int abs__search_voice_btn=0x7f0a003d;
        public static final int abs__shortcut=0x7f0a002a;
        public static final int abs__split_action_bar=0x7f0a002f;
        public static final int abs__submit_area=0x7f0a003b;
        public static final int abs__textButton=0x7f0a001f;
        public static final int abs__title=0x7f0a0027;
        public static final int abs__up=0x7f0a000b;
        public static final int acbuwa_topbar=0x7f0a00f8;
        public static final int ad_image=0x7f0a01ed;
        public static final int add_room=0x7f0a021f;
        public static final int announcement=0x7f0a022d;
        public static final int appinfo_status=0x7f0a021a;
        public static final int b_button_edit=0x7f0a016f;
        public static final int b_button_icon=0x7f0a016d;
        public static final int b_button_key=0x7f0a016e;
        public static final int broadcast_spinner=0x7f0a008f;
        public static final int broadcast_text=0x7f0a008e;
        public static final int browse_game_path=0x7f0a01cf;
        public static final int browse_main_path=0x7f0a01cd;
        public static final int browser=0x7f0a00ae;
        public static final int browser_menu=0x7f0a00ad;
        public static final int browser_title=0x7f0a00af;
        public static final int btnAlphaLarge=0x7f0a0134;
        public static final int btnAlphaSmall=0x7f0a0135;
        public static final int btnBtnLarge=0x7f0a0132;
        public static final int btnBtnSmall=0x7f0a0133;
        public static final int btnCheatApply=0x7f0a00f6;
        public static final int btnCheatDefault=0x7f0a00f5;
        public static final int btnCombiKeyClear=0x7f0a0126;
        public static final int btnCombiKeySaveAll=0x7f0a0127;
        public static final int btnCombiKeySaveGame=0x7f0a0128;
        public static final int btnConfigCancel=0x7f0a01ba;
        public static final int btnConfigOk=0x7f0a01b9;
        public static final int btnExit=0x7f0a00c9;
        public static final int btnGameStart=0x7f0a00fa;
        public static final int btnInputCancel=0x7f0a0138;
        public static final int btnInputClear=0x7f0a0136;
        public static final int btnInputOK=0x7f0a0137;
        public static final int btnReStart=0x7f0a00c6;
        public static final int btnScreenClear=0x7f0a012d;
        public static final int btnScreenSaveAll=0x7f0a012e;
        public static final int btnScreenSaveGame=0x7f0a012f;
        public static final int btnStickLarge=0x7f0a0130;
        public static final int btnStickSmall=0x7f0a0131;
        public static final int btnZoomFull=0x7f0a00c8;
        public static final int btnZoomNormal=0x7f0a00c7;
        public static final int button1=0x7f0a0227;
        public static final int buttonKeycodeEditor=0x7f0a014d;
        public static final int buttonLaunchBios=0x7f0a0072;
        public static final int buttonLaunchEditor=0x7f0a014b;
        public static final int buttonLayout=0x7f0a01b8;
        public static final int buttonRemoveControllerPlayer1=0x7f0a0154;
        public static final int buttonRemoveControllerPlayer2=0x7f0a0159;
        public static final int buttonRemoveControllerPlayer3=0x7f0a015e;
        public static final int buttonRemoveControllerPlayer4=0x7f0a0163;
        public static final int buttonSelectControllerPlayer1=0x7f0a0153;
        public static final int buttonSelectControllerPlayer2=0x7f0a0158;
        public static final int buttonSelectControllerPlayer3=0x7f0a015d;
        public static final int buttonSelectControllerPlayer4=0x7f0a0162;
        public static final int button_scan=0x7f0a00ac;
        public static final int capacity_available_ll=0x7f0a00e2;
        public static final int capacity_available_tv=0x7f0a00e6;
        public static final int capacity_ll=0x7f0a00e0;
        public static final int capacity_occupy_tv=0x7f0a00e5;
        public static final int capacity_used_ll=0x7f0a00e3;
        public static final int capacity_used_tv=0x7f0a00e4;
        public static final int cbAkeyDisplay=0x7f0a010e;
        public static final int cbAkeyTurbo=0x7f0a010d;
        public static final int cbApplyIPS=0x7f0a0102;
        public static final int cbBkeyDisplay=0x7f0a0112;
        public static final int cbBkeyTurbo=0x7f0a0111;
        public static final int cbCkeyDisplay=0x7f0a0116;
        public static final int cbCkeyTurbo=0x7f0a0115;
        public static final int cbDkeyDisplay=0x7f0a011a;
        public static final int cbDkeyTurbo=0x7f0a0119;
        public static final int cbEkeyDisplay=0x7f0a011e;
        public static final int cbEkeyTurbo=0x7f0a011d;
        public static final int cbFkeyDisplay=0x7f0a0122;
        public static final int cbFkeyTurbo=0x7f0a0121;
        public static final int cheatOption=0x7f0a00f4;
        public static final int cheat_disk=0x7f0a0095;
        public static final int cheatdisk_text=0x7f0a0094;
        public static final int check_ib=0x7f0a01e5;
        public static final int check_rl=0x7f0a01e4;
        public static final int child_root=0x7f0a0060;
        public static final int childview=0x7f0a0061;
        public static final int classify_cf=0x7f0a00dc;
        public static final int classify_ib=0x7f0a0059;
        public static final int config=0x7f0a00b1;
        public static final int config_title=0x7f0a00b2;
        public static final int control_ib=0x7f0a00eb;
        public static final int control_rl=0x7f0a00ea;
        public static final int controller_icon_a=0x7f0a0150;
        public static final int controller_icon_b=0x7f0a0155;
        public static final int controller_icon_c=0x7f0a015a;
        public static final int controller_icon_d=0x7f0a015f;
        public static final int controller_text_a=0x7f0a0151;
        public static final int controller_text_b=0x7f0a0156;
        public static final int controller_text_c=0x7f0a015b;
        public static final int controller_text_d=0x7f0a0160;
        public static final int create_room=0x7f0a021b;
        public static final int current_frames=0x7f0a007c;
        public static final int data_ib=0x7f0a0147;
        public static final int data_rl=0x7f0a0145;
        public static final int ddddd=0x7f0a010a;
        public static final int delete_box=0x7f0a01d0;
        public static final int delete_ll=0x7f0a01b2;
        public static final int depth_spinner=0x7f0a0086;
        public static final int depth_text=0x7f0a0085;
        public static final int disableHome=0x7f0a0009;
        public static final int dot=0x7f0a01bc;
        public static final int down_ib=0x7f0a00a0;
        public static final int down_rl=0x7f0a00a2;
        public static final int download_status=0x7f0a01b1;
        public static final int dpad_down_edit=0x7f0a0185;
        public static final int dpad_down_key=0x7f0a0184;
        public static final int dpad_left_edit=0x7f0a0188;
        public static final int dpad_left_key=0x7f0a0187;
        public static final int dpad_right_edit=0x7f0a018b;
        public static final int dpad_right_key=0x7f0a018a;
        public static final int dpad_up_edit=0x7f0a0182;
        public static final int dpad_up_key=0x7f0a0181;
        public static final int dynarec_option=0x7f0a008b;
        public static final int dynarec_text=0x7f0a008a;
        public static final int edit_query=0x7f0a0032;
        public static final int exit=0x7f0a0246;
        public static final int exit_btn=0x7f0a003f;
        public static final int exit_btn_view=0x7f0a003e;
        public static final int experimental_text=0x7f0a0089;
        public static final int filelist=0x7f0a01be;
        public static final int fill=0x7f0a0016;
        public static final int findfriend_ib=0x7f0a0051;
        public static final int fl_content_view=0x7f0a0058;
        public static final int force_gpu_option=0x7f0a0088;
        public static final int force_gpu_text=0x7f0a0087;
        public static final int fps_option=0x7f0a0080;
        public static final int fps_text=0x7f0a007f;
        public static final int frag_holder=0x7f0a0164;
        public static final int fragment_container=0x7f0a01c8;
        public static final int fragment_ll=0x7f0a005e;
        public static final int frame_seekbar=0x7f0a007d;
        public static final int framelayout=0x7f0a0097;
        public static final int framelayout_item=0x7f0a0195;
        public static final int frameskip_text=0x7f0a007b;
        public static final int fullscreen=0x7f0a0013;
        public static final int gallery_flow=0x7f0a005d;
        public static final int gallery_iv=0x7f0a00ee;
        public static final int gameCheat=0x7f0a0242;
        public static final int gameClose=0x7f0a0244;
        public static final int gameCombiKey=0x7f0a0240;
        public static final int gameGLSurface=0x7f0a00d2;
        public static final int gameMain=0x7f0a00cf;
        public static final int gamePad=0x7f0a00d1;
        public static final int gamePics=0x7f0a00fc;
        public static final int gameScreen=0x7f0a023f;
        public static final int gameSettingLinear=0x7f0a0125;
        public static final int gameSoftInput=0x7f0a0241;
        public static final int gameSysSetting=0x7f0a0243;
        public static final int gameView=0x7f0a00d0;
        public static final int game_list=0x7f0a0057;
        public static final int game_path=0x7f0a01ce;
        public static final int game_scroller=0x7f0a0056;
        public static final int game_size=0x7f0a00a7;
        public static final int gamename=0x7f0a022f;
        public static final int gamename_1=0x7f0a020e;
        public static final int gamename_2=0x7f0a020f;
        public static final int gamename_3=0x7f0a0210;
        public static final int gamename_4=0x7f0a0211;
        public static final int gamename_5=0x7f0a0212;
        public static final int gamename_6=0x7f0a0213;
        public static final int go_room=0x7f0a0217;
        public static final int gridview=0x7f0a00c2;
        public static final int gridview_classify=0x7f0a006f;
        public static final int guide_before=0x7f0a01a4;
        public static final int guide_btn=0x7f0a01af;
        public static final int guide_next=0x7f0a019e;
        public static final int guide_view1_text1=0x7f0a019b;
        public static final int guide_view1_text2=0x7f0a019c;
        public static final int guide_view1_text3=0x7f0a019d;
        public static final int guide_view2_text1=0x7f0a01a1;
        public static final int guide_view2_text2=0x7f0a01a2;
        public static final int guide_view2_text3=0x7f0a01a3;
        public static final int guide_view3_text1=0x7f0a01a7;
        public static final int guide_view3_text2=0x7f0a01a8;
        public static final int guide_view3_text3=0x7f0a01a9;
        public static final int guide_view4_text1=0x7f0a01ac;
        public static final int guide_view4_text2=0x7f0a01ad;
        public static final int guide_view4_text3=0x7f0a01ae;
        public static final int guide_viewpager=0x7f0a0040;
        public static final int head1=0x7f0a0230;
        public static final int head2=0x7f0a0235;
        public static final int header_icon=0x7f0a01c6;
        public static final int header_list=0x7f0a01c4;
        public static final int header_menu=0x7f0a01c5;
        public static final int home=0x7f0a0046;
        public static final int homeAsUp=0x7f0a0006;
        public static final int icon_capacity_iv=0x7f0a00e1;
        public static final int icon_delete_iv=0x7f0a01b4;
        public static final int idProgress=0x7f0a013e;
        public static final int iguide_img=0x7f0a0197;
        public static final int iguide_text=0x7f0a0198;
        public static final int image=0x7f0a01c9;
        public static final int image1_rl=0x7f0a0202;
        public static final int image2_rl=0x7f0a0203;
        public static final int image3_rl=0x7f0a0205;
        public static final int image4_rl=0x7f0a0208;
        public static final int image5_rl=0x7f0a020a;
        public static final int image6_rl=0x7f0a020c;
        public static final int image_1=0x7f0a0204;
        public static final int image_2=0x7f0a0206;
        public static final int image_3=0x7f0a0207;
        public static final int image_4=0x7f0a0209;
        public static final int image_5=0x7f0a020b;
        public static final int image_6=0x7f0a020d;
        public static final int image_vp=0x7f0a005c;
        public static final int imgView=0x7f0a0144;
        public static final int input=0x7f0a00b7;
        public static final int input_devices=0x7f0a014f;
        public static final int input_menu=0x7f0a00b6;
        public static final int input_title=0x7f0a00b8;
        public static final int interpkWait=0x7f0a0224;
        public static final int introduction_sv=0x7f0a00de;
        public static final int introduction_tv=0x7f0a00df;
        public static final int intter_room_pop=0x7f0a022c;
        public static final int ip_address=0x7f0a023b;
        public static final int item_check=0x7f0a0196;
        public static final int item_icon=0x7f0a0062;
        public static final int item_image=0x7f0a00c4;
        public static final int item_mygame_iv=0x7f0a01b0;
        public static final int item_name=0x7f0a0063;
        public static final int item_recommend_iv=0x7f0a01b7;
        public static final int item_text=0x7f0a00c5;
        public static final int iv_gridview_item=0x7f0a0067;
        public static final int iv_left_down=0x7f0a006e;
        public static final int iv_left_up=0x7f0a006c;
        public static final int iv_list_item=0x7f0a0069;
        public static final int iv_right_down=0x7f0a0070;
        public static final int iv_right_up=0x7f0a0071;
        public static final int iv_vp_item=0x7f0a0214;
        public static final int l_button_edit=0x7f0a017b;
        public static final int l_button_icon=0x7f0a0179;
        public static final int l_button_key=0x7f0a017a;
        public static final int landing_ib=0x7f0a00e9;
        public static final int landing_rl=0x7f0a00e7;
        public static final int layout_load=0x7f0a0225;
        public static final int left=0x7f0a0010;
        public static final int leftContent_ll=0x7f0a009b;
        public static final int limitfps_option=0x7f0a0091;
        public static final int limitfps_text=0x7f0a0090;
        public static final int linearBtns=0x7f0a00f2;
        public static final int linearChecks=0x7f0a00f7;
        public static final int linearLayout1=0x7f0a0228;
        public static final int listMode=0x7f0a0002;
        public static final int ll=0x7f0a0096;
        public static final int ll_about_bg=0x7f0a001a;
        public static final int ll_guide_view1_text=0x7f0a019a;
        public static final int ll_guide_view2_text=0x7f0a01a0;
        public static final int ll_guide_view3_text=0x7f0a01a6;
        public static final int ll_guide_view4_text=0x7f0a01ab;
        public static final int load_ib=0x7f0a00a3;
        public static final int load_title=0x7f0a0229;
        public static final int loading=0x7f0a01bf;
        public static final int loading_iv=0x7f0a0053;
        public static final int loading_rl=0x7f0a0052;
        public static final int lunbo=0x7f0a0099;
        public static final int lv_list=0x7f0a00ef;
        public static final int main=0x7f0a0109;
        public static final int main_path=0x7f0a01cc;
        public static final int main_radio=0x7f0a01eb;
        public static final int main_tips=0x7f0a0044;
        public static final int main_tips_tv=0x7f0a0045;
        public static final int margin=0x7f0a0012;
        public static final int menuBtn=0x7f0a01bd;
        public static final int menuCloseGame=0x7f0a0108;
        public static final int menuGameInfo=0x7f0a0106;
        public static final int menuGameShot=0x7f0a0105;
        public static final int menuLoadState=0x7f0a0104;
        public static final int menuRestartGame=0x7f0a0107;
        public static final int menuSaveState=0x7f0a0103;
        public static final int menu_heading=0x7f0a01c7;
        public static final int menu_options_option=0x7f0a024e;
        public static final int menu_quit_game_option=0x7f0a024f;
        public static final int menu_quit_option=0x7f0a0250;
        public static final int menu_settings=0x7f0a023e;
        public static final int message_menu=0x7f0a00bf;
        public static final int message_title=0x7f0a00c1;
        public static final int messages=0x7f0a00c0;
        public static final int mgtips_iv=0x7f0a0050;
        public static final int mgupdate_iv=0x7f0a01b6;
        public static final int micInPort2=0x7f0a014e;
        public static final int mipmaps_option=0x7f0a0078;
        public static final int mipmaps_text=0x7f0a0077;
        public static final int music_content_rl=0x7f0a01de;
        public static final int music_ib=0x7f0a01d8;
        public static final int music_item_ib=0x7f0a01e0;
        public static final int music_item_ib_rl=0x7f0a01df;
        public static final int music_rl=0x7f0a01d6;
        public static final int myStateView=0x7f0a00fe;
        public static final int my_il=0x7f0a0049;
        public static final int mygame_cf=0x7f0a00dd;
        public static final int mygame_ib=0x7f0a004f;
        public static final int mygame_il=0x7f0a0048;
        public static final int mysetting_ib=0x7f0a005a;
        public static final int name_iv=0x7f0a009c;
        public static final int name_tv=0x7f0a01b5;
        public static final int native_option=0x7f0a0074;
        public static final int native_text=0x7f0a0073;
        public static final int new_devices=0x7f0a00ab;
        public static final int normal=0x7f0a0001;
        public static final int num_tv=0x7f0a009f;
        public static final int oahprogressbar=0x7f0a01c0;
        public static final int optimization_text=0x7f0a007e;
        public static final int options=0x7f0a00b4;
        public static final int options_title=0x7f0a00b5;
        public static final int paired_devices=0x7f0a00a9;
        public static final int paths_menu=0x7f0a00b3;
        public static final int pb=0x7f0a00a4;
        public static final int percent_tv=0x7f0a00a5;
        public static final int play_ib=0x7f0a00a1;
        public static final int player_spinner=0x7f0a0165;
        public static final int port=0x7f0a023c;
        public static final int praise_count=0x7f0a009e;
        public static final int praise_ib=0x7f0a009d;
        public static final int progress_frame=0x7f0a01ef;
        public static final int progress_horizontal=0x7f0a0054;
        public static final int promoter_frame=0x7f0a01ee;
        public static final int r_button_edit=0x7f0a017f;
        public static final int r_button_icon=0x7f0a017d;
        public static final int r_button_key=0x7f0a017e;
        public static final int radioGroup1=0x7f0a00ff;
        public static final int radioIPS=0x7f0a0101;
        public static final int radioStates=0x7f0a0100;
        public static final int rate=0x7f0a00bd;
        public static final int rateme_menu=0x7f0a00bc;
        public static final int rateme_title=0x7f0a00be;
        public static final int readyButton1=0x7f0a0234;
        public static final int readyButton2=0x7f0a0239;
        public static final int realtabcontent=0x7f0a01ea;
        public static final int recommend_cf=0x7f0a00ed;
        public static final int recommend_cf1=0x7f0a0047;
        public static final int recommend_ib=0x7f0a004e;
        public static final int region_spinner=0x7f0a008d;
        public static final int region_text=0x7f0a008c;
        public static final int remove_a_button=0x7f0a016c;
        public static final int remove_b_button=0x7f0a0170;
        public static final int remove_dpad_down=0x7f0a0186;
        public static final int remove_dpad_left=0x7f0a0189;
        public static final int remove_dpad_right=0x7f0a018c;
        public static final int remove_dpad_up=0x7f0a0183;
        public static final int remove_l_button=0x7f0a017c;
        public static final int remove_r_button=0x7f0a0180;
        public static final int remove_select=0x7f0a0194;
        public static final int remove_start=0x7f0a0190;
        public static final int remove_x_button=0x7f0a0174;
        public static final int remove_y_button=0x7f0a0178;
        public static final int render_option=0x7f0a0093;
        public static final int render_text=0x7f0a0092;
        public static final int return_ib=0x7f0a01dd;
        public static final int return_rl=0x7f0a01dc;
        public static final int revision_text=0x7f0a0018;
        public static final int right=0x7f0a0011;
        public static final int rl_classify=0x7f0a0068;
        public static final int rl_classify_detail_gridveiw_item=0x7f0a0066;
        public static final int rl_detail_title=0x7f0a006b;
        public static final int rl_guide1=0x7f0a0199;
        public static final int rl_guide2=0x7f0a019f;
        public static final int rl_guide3=0x7f0a01a5;
        public static final int rl_guide4=0x7f0a01aa;
        public static final int roomID=0x7f0a022e;
        public static final int room_add=0x7f0a0223;
        public static final int room_create=0x7f0a021e;
        public static final int root_list=0x7f0a0055;
        public static final int scrollKey=0x7f0a01bb;
        public static final int seekBar=0x7f0a0124;
        public static final int seekbar=0x7f0a0065;
        public static final int select_button_edit=0x7f0a0193;
        public static final int select_button_icon=0x7f0a0191;
        public static final int select_button_key=0x7f0a0192;
        public static final int selected_view=0x7f0a0014;
        public static final int set_ib=0x7f0a00ec;
        public static final int set_rl=0x7f0a00e8;
        public static final int setting=0x7f0a0245;
        public static final int settings_menu=0x7f0a00b0;
        public static final int shoubing=0x7f0a0043;
        public static final int showCustom=0x7f0a0008;
        public static final int showHome=0x7f0a0005;
        public static final int showTitle=0x7f0a0007;
        public static final int signal1=0x7f0a0232;
        public static final int signal2=0x7f0a0237;
        public static final int signout_box=0x7f0a01d3;
        public static final int site_text=0x7f0a0019;
        public static final int slidingmenumain=0x7f0a01ec;
        public static final int software_option=0x7f0a0082;
        public static final int software_text=0x7f0a0081;
        public static final int sound_item_ib=0x7f0a01e2;
        public static final int sound_item_ib_rl=0x7f0a01e1;
        public static final int sound_option=0x7f0a0084;
        public static final int sound_text=0x7f0a0083;
        public static final int special_background=0x7f0a005b;
        public static final int spinAkey=0x7f0a010c;
        public static final int spinBkey=0x7f0a0110;
        public static final int spinCkey=0x7f0a0114;
        public static final int spinDkey=0x7f0a0118;
        public static final int spinEkey=0x7f0a011c;
        public static final int spinFkey=0x7f0a0120;
        public static final int spinScreenFrameSkip=0x7f0a012c;
        public static final int spinScreenRatio=0x7f0a012a;
        public static final int start_button_edit=0x7f0a018f;
        public static final int start_button_icon=0x7f0a018d;
        public static final int start_button_key=0x7f0a018e;
        public static final int statement_ib=0x7f0a01e7;
        public static final int statement_rl=0x7f0a01e6;
        public static final int status_msg=0x7f0a01f0;
        public static final int stretch_option=0x7f0a007a;
        public static final int stretch_text=0x7f0a0079;
        public static final int stroke=0x7f0a0015;
        public static final int surplus_tv=0x7f0a01b3;
        public static final int switchCompatibilityEnabled=0x7f0a0167;
        public static final int switchJoystickDpadEnabled=0x7f0a0168;
        public static final int switchModifiedLayoutEnabled=0x7f0a0166;
        public static final int switchShowTouchControls=0x7f0a014a;
        public static final int switchTouchVibrationEnabled=0x7f0a014c;
        public static final int tabMode=0x7f0a0003;
        public static final int te=0x7f0a01da;
        public static final int text=0x7f0a01ca;
        public static final int textView1=0x7f0a01cb;
        public static final int textViewDeviceDescriptorPlayer1=0x7f0a0152;
        public static final int textViewDeviceDescriptorPlayer2=0x7f0a0157;
        public static final int textViewDeviceDescriptorPlayer3=0x7f0a015c;
        public static final int textViewDeviceDescriptorPlayer4=0x7f0a0161;
        public static final int text_add_room=0x7f0a0220;
        public static final int text_create_room=0x7f0a021c;
        public static final int text_go_room=0x7f0a0218;
        public static final int text_title_add=0x7f0a0221;
        public static final int text_title_create=0x7f0a021d;
        public static final int text_title_go=0x7f0a0219;
        public static final int time_tv=0x7f0a00a6;
        public static final int title_buttom_b=0x7f0a004c;
        public static final int title_ll=0x7f0a004d;
        public static final int title_new_devices=0x7f0a00aa;
        public static final int title_paired_devices=0x7f0a00a8;
        public static final int title_top_b=0x7f0a004a;
        public static final int title_top_b1=0x7f0a004b;
        public static final int topbar=0x7f0a01f1;
        public static final int topbar_title=0x7f0a013d;
        public static final int tvAkey=0x7f0a010b;
        public static final int tvBkey=0x7f0a010f;
        public static final int tvCkey=0x7f0a0113;
        public static final int tvDkey=0x7f0a0117;
        public static final int tvEkey=0x7f0a011b;
        public static final int tvFkey=0x7f0a011f;
        public static final int tvGameText=0x7f0a00fd;
        public static final int tvGameTitle=0x7f0a00fb;
        public static final int tvScreenFrameSkip=0x7f0a012b;
        public static final int tvScreenRatio=0x7f0a0129;
        public static final int tvSeekBar=0x7f0a0123;
        public static final int tvTopbar=0x7f0a00f9;
        public static final int tv_fake=0x7f0a00f0;
        public static final int tv_guoguo_version=0x7f0a001b;
        public static final int tv_list_item=0x7f0a006a;
        public static final int tv_more_list=0x7f0a00f1;
        public static final int tv_time=0x7f0a0041;
        public static final int tv_title_left_up=0x7f0a006d;
        public static final int tv_vp_item=0x7f0a0215;
        public static final int txtCheatOption=0x7f0a00f3;
        public static final int umeng_common_icon_view=0x7f0a01f2;
        public static final int umeng_common_notification=0x7f0a01f6;
        public static final int umeng_common_notification_controller=0x7f0a01f3;
        public static final int umeng_common_progress_bar=0x7f0a01f9;
        public static final int umeng_common_progress_text=0x7f0a01f8;
        public static final int umeng_common_rich_notification_cancel=0x7f0a01f5;
        public static final int umeng_common_rich_notification_continue=0x7f0a01f4;
        public static final int umeng_common_title=0x7f0a01f7;
        public static final int umeng_update_content=0x7f0a01fd;
        public static final int umeng_update_frame=0x7f0a01fa;
        public static final int umeng_update_id_cancel=0x7f0a0200;
        public static final int umeng_update_id_check=0x7f0a01fe;
        public static final int umeng_update_id_close=0x7f0a01fc;
        public static final int umeng_update_id_ignore=0x7f0a0201;
        public static final int umeng_update_id_ok=0x7f0a01ff;
        public static final int umeng_update_wifi_indicator=0x7f0a01fb;
        public static final int unstable_option=0x7f0a0076;
        public static final int unstable_text=0x7f0a0075;
        public static final int useLogo=0x7f0a0004;
        public static final int value=0x7f0a0064;
        public static final int viewflow=0x7f0a0098;
        public static final int viewflowindic=0x7f0a009a;
        public static final int vkey_A=0x7f0a024a;
        public static final int vkey_B=0x7f0a024b;
        public static final int vkey_MENU=0x7f0a024c;
        public static final int vkey_SELECT=0x7f0a024d;
        public static final int vkey_X=0x7f0a0248;
        public static final int vkey_Y=0x7f0a0249;
        public static final int vkeys=0x7f0a0247;
        public static final int waitTextView=0x7f0a01c1;
        public static final int webBack=0x7f0a013f;
        public static final int webExit=0x7f0a0142;
        public static final int webForward=0x7f0a0140;
        public static final int webRefresh=0x7f0a0141;
        public static final int webView=0x7f0a0143;
        public static final int wellet_ib=0x7f0a0149;
        public static final int wellet_rl=0x7f0a0146;
        public static final int wellet_text=0x7f0a0148;
        public static final int wifi_state=0x7f0a0042;
        public static final int word_cancel=0x7f0a01d2;
        public static final int word_determine=0x7f0a01d1;
        public static final int word_no=0x7f0a01d4;
        public static final int word_yes=0x7f0a01d5;
        public static final int wrap_content=0x7f0a0000;
        public static final int x_button_edit=0x7f0a0173;
        public static final int x_button_icon=0x7f0a0171;
        public static final int x_button_key=0x7f0a0172;
        public static final int y_button_edit=0x7f0a0177;
        public static final int y_button_icon=0x7f0a0175;
        public static final int y_button_key=0x7f0a0176;
        public static final int yanshi1=0x7f0a0233;
        public static final int yanshi2=0x7f0a0238;
        public static final int zip_pb=0x7f0a023d;
        public static final int about_text_version=0x7f0a0251;
    }
    public static final class anim {
        public static final int animation_buttom_into=0x7f040000;
        public static final int animation_buttom_out=0x7f040001;
        public static final int animation_top_into=0x7f040002;
        public static final int animation_top_out=0x7f040003;
        public static final int fragment_e=0x7f040004;
        public static final int fragment_enter=0x7f040005;
        public static final int fragment_o=0x7f040006;
        public static final int fragment_out=0x7f040007;
        public static final int guide_buttom_up=0x7f040008;
        public static final int guide_text_alpha=0x7f040009;
        public static final int guide_tv_down=0x7f04000a;
        public static final int loading=0x7f04000b;
        public static final int loading_fight_img=0x7f04000c;
        public static final int my_alpha_action=0x7f04000d;
        public static final int my_scale_action=0x7f04000e;
        public static final int mygame_tips=0x7f04000f;
        public static final int popup_hide=0x7f040010;
        public static final int popup_show=0x7f040011;
        public static final int praise_button=0x7f040012;
        public static final int progressbar_dh=0x7f040013;
        public static final int rotate=0x7f040014;
        public static final int tips_inte=0x7f040015;
        public static final int tips_out=0x7f040016;
        public static final int title_animation_into=0x7f040017;
        public static final int title_animation_out=0x7f040018;
        public static final int title_fide_out=0x7f040019;
    }
    public static final class array {
        public static final int RomOpera=0x7f0e0008;
        public static final int StateLoadOp=0x7f0e000a;
        public static final int StateSaveOp=0x7f0e0009;
        public static final int bios=0x7f0e0004;
        public static final int bioscode=0x7f0e0006;
        public static final int broadcast=0x7f0e0005;
        public static final int cable=0x7f0e0001;
        public static final int controllers=0x7f0e0007;
        public static final int depth=0x7f0e0000;
        public static final int images=0x7f0e0002;
        public static final int region=0x7f0e0003;
        public static final int transparency=0x7f0e000b;
        public static final int transparency_val=0x7f0e000c;
        public static final int pad_size=0x7f0e000d;
        public static final int pad_size_val=0x7f0e000e;
        public static final int key_map=0x7f0e000f;
        public static final int orient_mode=0x7f0e0010;
        public static final int orient_mode_val=0x7f0e0011;
        public static final int screen_ratio=0x7f0e0012;
        public static final int screen_ratio_val=0x7f0e0013;
        public static final int frame_skip=0x7f0e0014;
        public static final int frame_skip_val=0x7f0e0015;
        public static final int pref_filter_options=0x7f0e0016;
        public static final int pref_filter_values=0x7f0e0017;
        public static final int pref_scaleMode_options=0x7f0e0018;
        public static final int pref_scaleMode_values=0x7f0e0019;
        public static final int pref_landscape_controllerType_options=0x7f0e001a;
        public static final int pref_landscape_controllerType_values=0x7f0e001b;
        public static final int pref_global_video_render_options=0x7f0e001c;
        public static final int pref_global_video_render_values=0x7f0e001d;
        public static final int pref_controller_type_options=0x7f0e001e;
        public static final int pref_controller_type_values=0x7f0e001f;
        public static final int pref_input_external_options=0x7f0e0020;
        public static final int pref_input_external_values=0x7f0e0021;
        public static final int pref_dz_options=0x7f0e0022;
        public static final int pref_dz_values=0x7f0e0023;
        public static final int emulator_type=0x7f0e0024;
        public static final int emulator_apk_name=0x7f0e0025;
        public static final int emulator_pkg_name=0x7f0e0026;
        public static final int emulator_name=0x7f0e0027;
        public static final int floder_path_name=0x7f0e0028;
        public static final int introduce_tv_array=0x7f0e0029;
    }
    public static final class attr {
        public static final int titleTextStyle=0x7f010000;
        public static final int subtitleTextStyle=0x7f010001;
        public static final int background=0x7f010002;
        public static final int backgroundSplit=0x7f010003;
        public static final int divider=0x7f010005;
        public static final int height=0x7f010004;
        public static final int navigationMode=0x7f010049;
        public static final int displayOptions=0x7f01004a;
        public static final int title=0x7f01004b;
        public static final int subtitle=0x7f01004c;
        public static final int icon=0x7f01004d;
        public static final int logo=0x7f01004e;
        public static final int backgroundStacked=0x7f01004f;
        public static final int customNavigationLayout=0x7f010050;
        public static final int homeLayout=0x7f010051;
        public static final int progressBarStyle=0x7f010052;
        public static final int indeterminateProgressStyle=0x7f010053;
        public static final int progressBarPadding=0x7f010054;
        public static final int itemPadding=0x7f010055;
        public static final int itemTextAppearance=0x7f010056;
        public static final int horizontalDivider=0x7f010057;
        public static final int verticalDivider=0x7f010058;
        public static final int headerBackground=0x7f010059;
        public static final int itemBackground=0x7f01005a;
        public static final int windowAnimationStyle=0x7f01005b;
        public static final int itemIconDisabledAlpha=0x7f01005c;
        public static final int preserveIconSpacing=0x7f01005d;
        public static final int initialActivityCount=0x7f01005e;
        public static final int expandActivityOverflowButtonDrawable=0x7f01005f;
        public static final int iconifiedByDefault=0x7f010060;
        public static final int queryHint=0x7f010061;
        public static final int mode=0x7f010062;
        public static final int viewAbove=0x7f010063;
        public static final int viewBehind=0x7f010064;
        public static final int behindOffset=0x7f010065;
        public static final int behindWidth=0x7f010066;
        public static final int behindScrollScale=0x7f010067;
        public static final int touchModeAbove=0x7f010068;
        public static final int touchModeBehind=0x7f010069;
        public static final int shadowDrawable=0x7f01006a;
        public static final int shadowWidth=0x7f01006b;
        public static final int fadeEnabled=0x7f01006c;
        public static final int fadeDegree=0x7f01006d;
        public static final int selectorEnabled=0x7f01006e;
        public static final int selectorDrawable=0x7f01006f;
        public static final int switchStyle=0x7f010070;
        public static final int thumb=0x7f010071;
        public static final int track=0x7f010072;
        public static final int textOn=0x7f010073;
        public static final int textOff=0x7f010074;
        public static final int thumbTextPadding=0x7f010075;
        public static final int switchTextAppearance=0x7f010076;
        public static final int switchMinWidth=0x7f010077;
        public static final int switchPadding=0x7f010078;
        public static final int switchPreferenceStyle=0x7f010079;
        public static final int textAppearance=0x7f01007a;
        public static final int textColor=0x7f01007b;
        public static final int textSize=0x7f01007c;
        public static final int textStyle=0x7f01007d;
        public static final int typeface=0x7f01007e;
        public static final int fontFamily=0x7f01007f;
        public static final int textColorHighlight=0x7f010080;
        public static final int textColorHint=0x7f010081;
        public static final int textColorLink=0x7f010082;
        public static final int textAllCaps=0x7f010083;
        public static final int backgroundColor=0x7f010084;
        public static final int primaryTextColor=0x7f010085;
        public static final int secondaryTextColor=0x7f010086;
        public static final int keywords=0x7f010087;
        public static final int refreshInterval=0x7f010088;
        public static final int round=0x7f010089;
        public static final int roundCorner=0x7f01008a;
        public static final int rect=0x7f01008b;
        public static final int borderColor=0x7f01008c;
        public static final int radii=0x7f01008d;
        public static final int radiiTopLeft=0x7f01008e;
        public static final int radiiTopRight=0x7f01008f;
        public static final int radiiBottomLeft=0x7f010090;
        public static final int radiiBottomRight=0x7f010091;
        public static final int borderWidth=0x7f010092;
        public static final int sidebuffer=0x7f010093;
        public static final int activeColor=0x7f010094;
        public static final int inactiveColor=0x7f010095;
        public static final int radius=0x7f010096;
        public static final int fadeOut=0x7f010098;
        public static final int centered=0x7f010097;
        public static final int activeType=0x7f01009a;
        public static final int inactiveType=0x7f010099;
        public static final int activeRadius=0x7f01009c;
        public static final int circleSeparation=0x7f01009b;
        public static final int actionBarTabStyle=0x7f010006;
        public static final int actionBarStyle=0x7f01000a;
        public static final int actionBarSplitStyle=0x7f01000b;
        public static final int actionBarWidgetTheme=0x7f01000c;
        public static final int actionBarSize=0x7f01000d;
        public static final int actionBarDivider=0x7f01000e;
        public static final int actionBarItemBackground=0x7f01000f;
        public static final int actionMenuTextAppearance=0x7f010010;
        public static final int actionMenuTextColor=0x7f010011;
        public static final int actionModeStyle=0x7f010012;
        public static final int actionModeCloseButtonStyle=0x7f010013;
        public static final int actionModeBackground=0x7f010014;
        public static final int actionModeSplitBackground=0x7f010015;
        public static final int actionModeCloseDrawable=0x7f010016;
        public static final int actionModeShareDrawable=0x7f010017;
        public static final int actionModePopupWindowStyle=0x7f010018;
        public static final int buttonStyleSmall=0x7f010019;
        public static final int selectableItemBackground=0x7f01001a;
        public static final int windowContentOverlay=0x7f01001b;
        public static final int textAppearanceLargePopupMenu=0x7f01001c;
        public static final int textAppearanceSmallPopupMenu=0x7f01001d;
        public static final int textAppearanceSmall=0x7f01001e;
        public static final int textColorPrimary=0x7f01001f;
        public static final int textColorPrimaryDisableOnly=0x7f010020;
        public static final int textColorPrimaryInverse=0x7f010021;
        public static final int spinnerItemStyle=0x7f010022;
        public static final int spinnerDropDownItemStyle=0x7f010023;
        public static final int searchAutoCompleteTextView=0x7f010024;
        public static final int searchDropdownBackground=0x7f010025;
        public static final int searchViewCloseIcon=0x7f010026;
        public static final int searchViewGoIcon=0x7f010027;
        public static final int searchViewSearchIcon=0x7f010028;
        public static final int searchViewVoiceIcon=0x7f010029;
        public static final int searchViewEditQuery=0x7f01002a;
        public static final int searchViewEditQueryBackground=0x7f01002b;
        public static final int searchViewTextField=0x7f01002c;
        public static final int searchViewTextFieldRight=0x7f01002d;
        public static final int textColorSearchUrl=0x7f01002e;
        public static final int searchResultListItemHeight=0x7f01002f;
        public static final int textAppearanceSearchResultTitle=0x7f010030;
        public static final int textAppearanceSearchResultSubtitle=0x7f010031;
        public static final int listPreferredItemHeightSmall=0x7f010032;
        public static final int listPreferredItemPaddingLeft=0x7f010033;
        public static final int listPreferredItemPaddingRight=0x7f010034;
        public static final int textAppearanceListItemSmall=0x7f010035;
        public static final int windowMinWidthMajor=0x7f010036;
        public static final int windowMinWidthMinor=0x7f010037;
        public static final int dividerVertical=0x7f010038;
        public static final int actionDropDownStyle=0x7f010039;
        public static final int actionButtonStyle=0x7f01003a;
        public static final int homeAsUpIndicator=0x7f01003b;
        public static final int dropDownListViewStyle=0x7f01003c;
        public static final int popupMenuStyle=0x7f01003d;
        public static final int dropdownListPreferredItemHeight=0x7f01003e;
        public static final int actionSpinnerItemStyle=0x7f01003f;
        public static final int listPopupWindowStyle=0x7f010045;
        public static final int activityChooserViewStyle=0x7f010046;
        public static final int dropDownHintAppearance=0x7f010048;
        public static final int actionBarTabBarStyle=0x7f010007;
        public static final int actionBarTabTextStyle=0x7f010008;
        public static final int actionOverflowButtonStyle=0x7f010009;
        public static final int windowNoTitle=0x7f010040;
        public static final int windowActionBar=0x7f010041;
        public static final int windowActionBarOverlay=0x7f010042;
        public static final int windowActionModeOverlay=0x7f010043;
        public static final int windowSplitActionBar=0x7f010044;
        public static final int activatedBackgroundIndicator=0x7f010047;
    }
    public static final class bool {
        public static final int abs__action_bar_embed_tabs=0x7f0b0000;
        public static final int abs__split_action_bar_is_narrow=0x7f0b0001;
        public static final int abs__action_bar_expanded_action_views_exclusive=0x7f0b0002;
        public static final int abs__config_showMenuShortcutsWhenKeyboardPresent=0x7f0b0003;
        public static final int abs__config_actionMenuItemAllCaps=0x7f0b0004;
        public static final int abs__config_allowActionMenuItemTextWithIcon=0x7f0b0005;
    }
    public static final class color {
        public static final int WG_TITEL=0x7f0c0006;
        public static final int WG_TEXT1=0x7f0c0007;
        public static final int WG_TEXT2=0x7f0c0008;
        public static final int WG_BUTTON1=0x7f0c0009;
        public static final int WG_BUTTON2=0x7f0c000a;
        public static final int black=0x7f0c000d;
        public static final int grey=0x7f0c000e;
        public static final int red=0x7f0c000f;
        public static final int transparent=0x7f0c0010;
        public static final int tb_munion_item_force=0x7f0c0011;
        public static final int abs__primary_text_disable_only_holo_dark=0x7f0c0012;
        public static final int abs__primary_text_disable_only_holo_light=0x7f0c0013;
        public static final int abs__primary_text_holo_dark=0x7f0c0014;
        public static final int abs__primary_text_holo_light=0x7f0c0015;
        public static final int eachradiobuttontextcolor=0x7f0c0016;
        public static final int emu_back_color=0x7f0c000b;
        public static final int white=0x7f0c000c;
        public static final int abs__background_holo_dark=0x7f0c0000;
        public static final int abs__background_holo_light=0x7f0c0001;
        public static final int abs__bright_foreground_holo_dark=0x7f0c0002;
        public static final int abs__bright_foreground_holo_light=0x7f0c0003;
        public static final int abs__bright_foreground_disabled_holo_dark=0x7f0c0004;
        public static final int abs__bright_foreground_disabled_holo_light=0x7f0c0005;
    }
    public static final class dimen {
        public static final int View_height=0x7f070042;
        public static final int View_width=0x7f070041;
        public static final int abs__action_bar_default_height=0x7f07004c;
        public static final int abs__action_bar_icon_vertical_padding=0x7f07004d;
        public static final int abs__action_bar_title_text_size=0x7f07004e;
        public static final int abs__action_bar_subtitle_text_size=0x7f07004f;
        public static final int abs__action_bar_subtitle_top_margin=0x7f070050;
        public static final int abs__action_bar_subtitle_bottom_margin=0x7f070051;
        public static final int abs__action_button_min_width=0x7f070052;
        public static final int abs__dropdownitem_text_padding_left=0x7f070053;
        public static final int abs__dropdownitem_text_padding_right=0x7f070054;
        public static final int abs__dropdownitem_icon_width=0x7f070055;
        public static final int abs__search_view_text_min_width=0x7f070056;
        public static final int abs__search_view_preferred_width=0x7f070057;
        public static final int abs__dialog_min_width_major=0x7f070058;
        public static final int abs__dialog_min_width_minor=0x7f070059;
        public static final int abs__config_prefDialogWidth=0x7f07004b;
        public static final int bottom_tab_font_size=0x7f070064;
        public static final int bottom_tab_padding_up=0x7f070065;
        public static final int bottom_tab_padding_drawable=0x7f070066;
        public static final int padding_small=0x7f07005a;
        public static final int padding_medium=0x7f07005b;
        public static final int padding_large=0x7f07005c;
        public static final int shadow_width=0x7f07005f;
        public static final int thumbTextPadding=0x7f070060;
        public static final int switchPadding=0x7f070062;
        public static final int switchMinWidth=0x7f070061;
        public static final int textSize=0x7f070063;
        public static final int mygame_item_text=0x7f0700a9;
        public static final int mygame_jian_jiekuan=0x7f070005;
        public static final int the_game_picture_radius_of_my=0x7f070004;
        public static final int mygame_picture_frame=0x7f070003;
        public static final int mygame_picture_high=0x7f070002;
        public static final int mygame_gallery_high=0x7f070000;
        public static final int mygame_gallery_on=0x7f070001;
        public static final int my_game_name_in=0x7f070008;
        public static final int my_game_red_dot_width=0x7f070009;
        public static final int my_game_red_dot_high=0x7f07000a;
        public static final int sd_icon_wide_capacity=0x7f07000c;
        public static final int sd_capacity_plan_elevation=0x7f07000d;
        public static final int 我的游戏简介内下=0x7f07000b;
        public static final int the_capacity_of_sd_width=0x7f07000e;
        public static final int sd_high_capacity=0x7f07000f;
        public static final int About_sd_capacity=0x7f070010;
        public static final int sd_capacity_in=0x7f070011;
        public static final int sd_capacity_under=0x7f070012;
        public static final int sd_capacity_available_occupy_high=0x7f070013;
        public static final int the_left_navigation_bar=0x7f07001d;
        public static final int 精品推荐item内=0x7f07001e;
        public static final int the_navigation_bar_is_provided_with_a_wide=0x7f07001b;
        public static final int the_navigation_bar_is_set_high=0x7f07001c;
        public static final int the_navigation_bar_logo_wide=0x7f070019;
        public static final int the_navigation_bar_logo_high=0x7f07001a;
        public static final int the_navigation_bar_button_high=0x7f070017;
        public static final int the_navigation_bar_button_interval=0x7f070018;
        public static final int the_navigation_bar_button_width=0x7f070016;
        public static final int the_navigation_bar_width=0x7f070014;
        public static final int the_navigation_bar_high=0x7f070015;
        public static final int 载入界面logo宽=0x7f070021;
        public static final int 载入界面logo高=0x7f070022;
        public static final int 载入界面进度条宽=0x7f070023;
        public static final int 载入界面进度条高=0x7f070024;
        public static final int 载入界面进度条内左右=0x7f070025;
        public static final int 载入界面进度条内上下=0x7f070026;
        public static final int 载入界面进度条外下=0x7f070027;
        public static final int the_progress_bar_outside_under_the_loading_screen=0x7f070072;
        public static final int 载入界面logo外上=0x7f070028;
        public static final int 主页提示内=0x7f070029;
        public static final int 主页提示外上=0x7f07002a;
        public static final int 是否删除提示框宽=0x7f07002b;
        public static final int 是否删除提示框高=0x7f07002c;
        public static final int 是否删除标题宽=0x7f07002d;
        public static final int 是否删除标题高=0x7f07002e;
        public static final int 是否删除游戏按钮宽=0x7f07002f;
        public static final int 是否删除游戏按钮高=0x7f070030;
        public static final int 是否删除游戏按钮间=0x7f070033;
        public static final int 是否删除游戏按钮外下=0x7f070032;
        public static final int 是否删除提示框内下=0x7f070031;
        public static final int 是否删除提示框外上=0x7f070034;
        public static final int 是否退出图标宽=0x7f070035;
        public static final int 是否退出图标高=0x7f070036;
        public static final int 是否退出文字宽=0x7f070037;
        public static final int 是否退出文字高=0x7f070038;
        public static final int 是否退出按钮宽=0x7f070039;
        public static final int 是否退出按钮高=0x7f07003a;
        public static final int 是否退出按钮间=0x7f07003b;
        public static final int 我的图标高=0x7f070045;
        public static final int 我的文字高=0x7f070046;
        public static final int 我的框内下=0x7f070047;
        public static final int 我的框外上=0x7f070048;
        public static final int 设置图标高=0x7f070049;
        public static final int 设置文字高=0x7f07004a;
        public static final int activity_horizontal_margin=0x7f07003f;
        public static final int activity_vertical_margin=0x7f070040;
        public static final int image_width=0x7f07003c;
        public static final int image_height=0x7f07003d;
        public static final int image6_width=0x7f07003e;
        public static final int set_child_width=0x7f070043;
        public static final int set_child_height=0x7f070044;
        public static final int view_width=0x7f070068;
        public static final int view_height=0x7f070069;
        public static final int the_delete_button_width=0x7f07001f;
        public static final int the_delete_button_high=0x7f070020;
        public static final int do_you_want_to_delete_the_tooltip_width=0x7f070076;
        public static final int do_you_want_to_delete_the_tooltip_high=0x7f070077;
        public static final int delete_header_width=0x7f070078;
        public static final int delete_header_high=0x7f070079;
        public static final int home_tips_on_the_outside=0x7f070075;
        public static final int In_home_tips=0x7f070074;
        public static final int do_you_want_to_delete_the_game_button_width=0x7f07007a;
        public static final int do_you_want_to_delete_the_game_button_high=0x7f07007b;
        public static final int do_you_want_to_delete_the_prompt_box_under=0x7f07007c;
        public static final int do_you_want_to_delete_the_game_button_down=0x7f07007d;
        public static final int do_you_want_to_delete_the_game_between_buttons=0x7f07007e;
        public static final int delete_the_prompt_box_on_the_outside=0x7f07007f;
        public static final int df_the_exit_icon_width=0x7f070080;
        public static final int if_the_exit_button_width=0x7f070084;
        public static final int if_the_exit_button_high=0x7f070085;
        public static final int if_the_exit_button=0x7f070086;
        public static final int whether_to_exit_the_text_width=0x7f070082;
        public static final int whether_to_exit_the_text_height=0x7f070083;
        public static final int whether_high_exit_Icon=0x7f070081;
        public static final int image_you=0x7f070087;
        public static final int image_itmexia=0x7f070088;
        public static final int image_text=0x7f070089;
        public static final int set_zuo=0x7f07008a;
        public static final int my_icons=0x7f07008b;
        public static final int my_words_high=0x7f07008c;
        public static final int my_box_under=0x7f07008d;
        public static final int outside_the_box_on_my=0x7f07008e;
        public static final int icons_of_high=0x7f07008f;
        public static final int set_the_text_height=0x7f070090;
        public static final int load_the_interface_logo_wide=0x7f07006c;
        public static final int load_the_interface_logo_high=0x7f07006d;
        public static final int loading_logo_on_interface_outside=0x7f070073;
        public static final int the_loading_screen_progress_bar_width=0x7f07006e;
        public static final int introduction_to_game_in_my_next=0x7f070067;
        public static final int introduction_to_game_me_high=0x7f070006;
        public static final int introduction_to_game_under_my=0x7f070007;
        public static final int progress_of_high_loading_screen=0x7f07006f;
        public static final int slidingmenu_offset=0x7f07005d;
        public static final int list_padding=0x7f07005e;
        public static final int the_loading_screen_progress_bar_around=0x7f070070;
        public static final int loading_progress_bar_on_the_interface=0x7f070071;
        public static final int recommended_item=0x7f07006b;
        public static final int my_box_domw=0x7f07006a;
        public static final int getframelayoutwidth=0x7f070091;
        public static final int getframelayoutheight=0x7f070092;
        public static final int getdown_btn_width=0x7f070093;
        public static final int getdown_btn_height=0x7f070094;
        public static final int getdown2_btn_width=0x7f070095;
        public static final int getdown2_btn_height=0x7f070096;
        public static final int getpb_width=0x7f070097;
        public static final int getpb_height=0x7f070098;
        public static final int getcontent_width=0x7f070099;
        public static final int getcontent_height=0x7f07009a;
        public static final int getname_width=0x7f07009b;
        public static final int getname_height=0x7f07009c;
        public static final int getpraise_width=0x7f07009d;
        public static final int getpraise_height=0x7f07009e;
        public static final int getperson_width=0x7f07009f;
        public static final int getperson_height=0x7f0700a0;
        public static final int getcontrol_1_width=0x7f0700a1;
        public static final int getcontrol_1_height=0x7f0700a2;
        public static final int getcontrol_2_width=0x7f0700a3;
        public static final int getcontrol_2_height=0x7f0700a4;
        public static final int getlightbutton_width=0x7f0700a5;
        public static final int getlightbutton_height=0x7f0700a6;
        public static final int getgame_sizeshang=0x7f0700a7;
        public static final int zhuanlan_item_you=0x7f0700a8;
        public static final int duty_w=0x7f0700aa;
        public static final int duty_h=0x7f0700ab;
        public static final int duty_p_t=0x7f0700ac;
        public static final int duty_text_h=0x7f0700ad;
        public static final int duty_text=0x7f0700ae;
        public static final int duty_bu_w=0x7f0700af;
        public static final int duty_bu_h=0x7f0700b0;
        public static final int duty_bu_p_t=0x7f0700b1;
        public static final int duty_bu_p_b=0x7f0700b2;
        public static final int duty_bu_p_l=0x7f0700b3;
        public static final int duty_bu_p_r=0x7f0700b4;
        public static final int lan_gao_1=0x7f0700b5;
        public static final int lan_gao_2=0x7f0700b6;
        public static final int lan_gao_3=0x7f0700b7;
        public static final int getpraise_text=0x7f0700b8;
    }
    public static final class integer {
        public static final int abs__max_action_buttons=0x7f0d0000;
        public static final int num_cols = 0x7f0d0001;
    }
    /**
     * Each constant is a layout resource ID of the form 0xPPTTEEEE: package byte 0x7f, type byte 0x03
     * for layouts, then a 16-bit entry index. The values must equal the IDs in the app's packaged
     * resource table, or inflating a layout will load the wrong one or fail. Because they are static
     * final ints, Java copies the values into every class that reads them.
     */
    public static final class layout {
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
        public static final int activity_about=0x7f03007f;
    }
    /**
     * Menu IDs use type byte 0x0f, with entries numbered from zero in name order.
     */
    public static final class menu {
        public static final int activity_main = 0x7f0f0000;
        public static final int game_options_menu = 0x7f0f0001;
        public static final int main_options_menu = 0x7f0f0002;
        public static final int menu = 0x7f0f0003;
    }
    /**
     * Raw IDs use type byte 0x06. The thirteen entries run from 0x0000 to 0x000c in name order, and
     * each must match the packaged raw file of that name.
     */
    public static final class raw {
        public static final int boutique = 0x7f060000;
        public static final int changecover = 0x7f060001;
        public static final int controller_landscape = 0x7f060002;
        public static final int controller_portrait = 0x7f060003;
        public static final int delete = 0x7f060004;
        public static final int guide = 0x7f060005;
        public static final int loading = 0x7f060006;
        public static final int mygames = 0x7f060007;
        public static final int neogeo = 0x7f060008;
        public static final int pgm = 0x7f060009;
        public static final int readme = 0x7f06000a;
        public static final int roms = 0x7f06000b;
        public static final int setting = 0x7f06000c;
    }
    /** 字符串ID定义
     * 
     */
    public static final class string {
        /**
         * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte
         * 0x08 for every string here, and a 16-bit entry index. For example, 0x7f08000d is entry
         * 0x000d, which is 13. A value must equal the ID that the packaged resource table gives the
         * string of the same name. The platform looks a string up by this number alone, so a wrong
         * value quietly returns a different string, or throws Resources.NotFoundException when no
         * entry has that number.
         */
        public static final int abs__action_bar_home_description=0x7f08000d;
        public static final int abs__action_bar_up_description=0x7f08000e;
        public static final int abs__action_menu_overflow_description=0x7f08000f;
        /**
         * These are compile-time constants, so Java copies the number into every class that reads
         * them. After a value changes, all of those classes must be rebuilt, or they keep using the
         * old number.
         */
        public static final int abs__action_mode_done=0x7f080010;
        public static final int abs__activity_chooser_view_see_all=0x7f080011;
        public static final int abs__activitychooserview_choose_application=0x7f080012;
        public static final int abs__shareactionprovider_share_with=0x7f080013;
        public static final int abs__shareactionprovider_share_with_application=0x7f080014;
        public static final int abs__searchview_description_search=0x7f080015;
        public static final int abs__searchview_description_query=0x7f080016;
        public static final int abs__searchview_description_clear=0x7f080017;
        public static final int abs__searchview_description_submit=0x7f080018;
        public static final int abs__searchview_description_voice=0x7f080019;
        /**
         * Declaration order means nothing. menuCancel (entry 8) sits above menuSound (entry 7). Only
         * the value ties a name to its entry, so moving lines around is harmless, while editing a
         * value is not.
         */
        public static final int menuCancel=0x7f080008;
        public static final int menuSound=0x7f080007;
        public static final int restartGame=0x7f080003;
        public static final int saveStates=0x7f080006;
        public static final int loadStates=0x7f080005;
        public static final int exitGame=0x7f080004;
        public static final int zoomFull=0x7f080001;
        public static final int zoomNormal=0x7f080002;
        /**
         * Two names with the same value resolve to the same text, so every value must stay distinct
         * from all others in this class.
         */
        public static final int state_name=0x7f080009;
        public static final int state_null_name=0x7f08000a;
        public static final int state_title1=0x7f08000b;
        public static final int state_title2=0x7f08000c;
        public static final int wifi_not_available=0x7f080102;
        public static final int wifi_server_listening=0x7f080103;
        public static final int client_connecting=0x7f080104;
        public static final int bluetooth_server_listening=0x7f080105;
        /**
         * connection_closed is entry 0x00ff. That is lower than wifi_not_available (0x0102), even
         * though it is listed after it.
         */
        public static final int connection_closed=0x7f0800ff;
        public static final int connect_failed=0x7f080100;
        public static final int protocol_incompatible=0x7f080101;
        public static final int ip_address=0x7f080106;
        public static final int port=0x7f080107;
        public static final int invalid_ip_address=0x7f080108;
        public static final int invalid_port=0x7f080109;
        public static final int screenRatioTitle=0x7f08010a;
        public static final int screenFull=0x7f08010b;
        public static final int screenOrigin=0x7f08010c;
        public static final int screenAutoStretch=0x7f08010d;
        public static final int screenRatio34=0x7f08010e;
        public static final int screenRatio43=0x7f08010f;
        public static final int screenFrameSkipTitle=0x7f080110;
        /**
         * skipAuto through skipFour take consecutive entries 0x0111 to 0x0116. So skipZero + n gives
         * the skip entry for n = 0..4, e.g. skipZero + 3 = 0x0112 + 3 = 0x0115, which is skipThree.
         */
        public static final int skipAuto=0x7f080111;
        public static final int skipZero=0x7f080112;
        public static final int skipOne=0x7f080113;
        public static final int skipTwo=0x7f080114;
        public static final int skipThree=0x7f080115;
        public static final int skipFour=0x7f080116;
        public static final int ShowFPS=0x7f080117;
        public static final int turboKeySpeed=0x7f080118;
        /**
         * aKeyTitle to fKeyTitle are consecutive, 0x0119 to 0x011e. Six titles, each one more than the
         * previous.
         */
        public static final int aKeyTitle=0x7f080119;
        public static final int bKeyTitle=0x7f08011a;
        public static final int cKeyTitle=0x7f08011b;
        public static final int dKeyTitle=0x7f08011c;
        public static final int eKeyTitle=0x7f08011d;
        public static final int fKeyTitle=0x7f08011e;
        public static final int keyTurboTitle=0x7f08011f;
        public static final int keyDisplayTitle=0x7f080120;
        public static final int configToApp=0x7f080121;
        public static final int configToGame=0x7f080122;
        public static final int configClear=0x7f080123;
        public static final int scanning=0x7f080124;
        /**
         * select_device (0x0125) is the lowest entry of this group although it is listed last.
         * title_paired_devices (0x0128) sits numerically before title_other_devices (0x0129).
         */
        public static final int none_paired=0x7f080126;
        public static final int none_found=0x7f080127;
        public static final int title_other_devices=0x7f080129;
        public static final int title_paired_devices=0x7f080128;
        public static final int button_scan=0x7f08012a;
        public static final int select_device=0x7f080125;

        public static final int dpad_joystick=0x7f08007d;
        public static final int menu_help=0x7f080195;
        public static final int menu_options=0x7f080192;
        public static final int menu_quit_game=0x7f080193;
        public static final int menu_quit=0x7f080194;
        public static final int menu_settings=0x7f08001d;
        public static final int game_version=0x7f080198;
        public static final int action_settings=0x7f080197;
        public static final int missing_bios=0x7f080027;
        public static final int duty=0x7f080199;
        public static final int contact_us_text=0x7f08019a;
        public static final int app_site=0x7f08001b;
        public static final int app_name_dc=0x7f08001a;
        public static final int error_kernel=0x7f08001c;
        public static final int unsupported=0x7f080024;
        public static final int experimental_opts=0x7f08002f;
        public static final int optimization_opts=0x7f08002e;
        public static final int require_bios=0x7f08002a;
        public static final int missing_flash_title=0x7f080028;
        public static final int missing_flash=0x7f080029;
        public static final int missing_bios_title=0x7f080026;
        public static final int boot_bios=0x7f080025;
        public static final int browser_path=0x7f08001f;
        public static final int system_path=0x7f08001e;
        public static final int games_path=0x7f080020;
        public static final int game_path=0x7f080021;
        public static final int config_home=0x7f080022;
        public static final int config_game=0x7f080023;
        public static final int data_folder=0x7f08002b;
        public static final int folder_bios=0x7f08002c;
        public static final int folder_select=0x7f08002d;
        public static final int select_native=0x7f080030;
        public static final int select_dynarec=0x7f080031;
        public static final int select_unstable=0x7f080032;
        public static final int select_region=0x7f080033;
        public static final int select_broadcast=0x7f080034;
        public static final int select_limitfps=0x7f080035;
        public static final int select_mipmaps=0x7f080036;
        public static final int select_stretch=0x7f080037;
        public static final int set_frameskip=0x7f080038;
        public static final int select_render=0x7f080039;
        public static final int select_fps=0x7f08003a;
        public static final int select_software=0x7f08003b;
        public static final int select_sound=0x7f08003c;
        public static final int select_depth=0x7f08003d;
        public static final int select_force_gpu=0x7f08003e;
        public static final int default_disk=0x7f08003f;
        public static final int input=0x7f080062;
        public static final int paths=0x7f080061;
        public static final int browser=0x7f08005f;
        public static final int settings=0x7f080060;
        public static final int revision_text=0x7f08005e;
        public static final int about_text=0x7f08005d;
        public static final int about=0x7f080063;
        public static final int rateme=0x7f080064;
        public static final int messages=0x7f080065;
        public static final int map_keycode_title=0x7f080059;
        public static final int map_keycode_message=0x7f08005a;
        public static final int moga_pro_connect=0x7f08005b;
        public static final int moga_connect=0x7f08005c;
        public static final int modified_layout=0x7f080055;
        public static final int joystick_layout=0x7f080054;
        public static final int controller_compat=0x7f080056;
        public static final int mic_in_port_2=0x7f080057;
        public static final int customize_physical_controls=0x7f080058;
        public static final int select_controller_title=0x7f080051;
        public static final int select_controller_message=0x7f080052;
        public static final int controller_already_in_use=0x7f080053;
        public static final int remove=0x7f080050;
        public static final int controller_not_connected=0x7f08004d;
        public static final int controller_none_selected=0x7f08004e;
        public static final int select=0x7f08004f;
        /**
         * controller_a to controller_d are consecutive, 0x0049 to 0x004c, so controller_a + 2 equals
         * controller_c.
         */
        public static final int controller_a=0x7f080049;
        public static final int controller_b=0x7f08004a;
        public static final int controller_c=0x7f08004b;
        public static final int controller_d=0x7f08004c;
        public static final int touch_vibration=0x7f080048;
        public static final int launch_editor=0x7f080047;
        public static final int customize_touch_controls=0x7f080046;
        public static final int show_touch_controls=0x7f080045;
        public static final int launch_bios=0x7f080040;
        public static final int launch_bios_desp=0x7f080041;
        public static final int games_listing=0x7f080042;
        public static final int report_issue=0x7f080043;
        public static final int bios_config=0x7f080044;
        public static final int dismiss=0x7f080069;
        public static final int cancel=0x7f080068;
        public static final int textOn=0x7f080066;
        public static final int textOff=0x7f080067;
        public static final int manual=0x7f08006a;
        public static final int options=0x7f08006b;
        public static final int menu_up=0x7f08006c;
        public static final int menu_vmu_swap=0x7f08006d;
        public static final int menu_toggle_r_l=0x7f08006f;
        public static final int menu_toggle_a_b=0x7f08006e;
        public static final int menu_config=0x7f080070;
        public static final int menu_more=0x7f080071;
        public static final int menu_close=0x7f080073;
        public static final int menu_print_stats=0x7f080072;
        public static final int menu_clear_cache=0x7f080074;
        public static final int menu_frames_down=0x7f080077;
        public static final int menu_profiler=0x7f080075;
        public static final int menu_frames_up=0x7f080078;
        public static final int menu_widescreen=0x7f080076;
        public static final int menu_frames_limit=0x7f080079;
        public static final int menu_enable_sound=0x7f08007a;
        public static final int menu_star=0x7f08007b;
        public static final int git_broken=0x7f08007c;
        public static final int log_saved=0x7f08007e;
        public static final int menu_mute_sound=0x7f080087;
        public static final int menu_reset=0x7f080088;
        public static final int menu_vkey_X=0x7f08018b;
        public static final int menu_vkey_Y=0x7f08018c;
        public static final int menu_vkey_A=0x7f08018d;
        public static final int menu_vkey_B=0x7f08018e;
        public static final int menu_vkey_MENU=0x7f08018f;
        public static final int menu_vkey_SELECT=0x7f080190;
        public static final int menu_vkeys=0x7f080191;
        public static final int title_activity_main=0x7f08018a;
        public static final int menu_frames_limit_on=0x7f080085;
        public static final int menu_frames_limit_off=0x7f080086;
        public static final int menu_normal_view=0x7f080084;
        public static final int menu_disk_unknown=0x7f080083;
        public static final int right_button=0x7f080082;
        public static final int menu_button=0x7f080081;
        public static final int back_button=0x7f080080;
        public static final int bios_menu=0x7f08007f;
        public static final int des=0x7f080094;
        public static final int hello_world=0x7f080196;
        /**
         * app_name holds entry 0x0000, the lowest index in this class. The highest is UMUpdateCheck at
         * 0x01b8, which is 440. A new string needs the index its resource table actually assigns, not
         * just the next number after the largest one seen here.
         */
        public static final int app_name=0x7f080000;
        public static final int You_play_with_you=0x7f080089;
        public static final int romm_title=0x7f08008a;
        public static final int quick_to_join=0x7f08008b;
        public static final int play_with_friends=0x7f08008c;
        public static final int invite_friends=0x7f08008d;
        public static final int create_romm=0x7f08008e;
        public static final int remark=0x7f08008f;
        public static final int go=0x7f080090;
        public static final int loading=0x7f080091;
        public static final int prepare=0x7f080092;
        public static final int wait=0x7f080093;
        public static final int wg_string_read=0x7f080095;
        public static final int wg_string_connectfail=0x7f080099;
        public static final int wg_string_noserver=0x7f08009a;
        public static final int wg_string_getipfail=0x7f080096;
        public static final int wg_string_loginfail=0x7f080098;
        public static final int wg_string_login=0x7f080097;
        public static final int wg_string_search=0x7f08009b;
        public static final int wg_string_searchplayer=0x7f08009c;
        public static final int wg_string_createroom=0x7f08009d;
        public static final int wg_string_createroomfail_1=0x7f08009e;
        public static final int wg_string_getroom=0x7f08009f;
        public static final int wg_string_getroomfail=0x7f0800a0;
        public static final int wg_string_nousername=0x7f0800a1;
        public static final int wg_string_enterroom=0x7f0800a2;
        public static final int wg_string_enterroomfail_1=0x7f0800a3;
        public static final int wg_string_enterroomfail_2=0x7f0800a4;
        public static final int wg_string_roomidillegal=0x7f0800a5;
        public static final int wg_string_play1=0x7f0800a6;
        public static final int wg_string_play2=0x7f0800a7;
        public static final int wg_string_gamenotopen=0x7f0800a8;
        public static final int wg_string_loginconnectfail=0x7f0800a9;
        public static final int wg_string_gamelobby=0x7f0800aa;
        public static final int wg_string_gamedata=0x7f0800ab;
        public static final int wg_string_gameestablish=0x7f0800ac;
        public static final int wg_string_gamehall=0x7f0800ad;
        public static final int wg_string_room=0x7f0800ae;
        public static final int wg_string_ready=0x7f0800af;
        public static final int wg_string_ok=0x7f0800b0;
        public static final int wg_string_cancel=0x7f0800b1;
        public static final int wg_string_return=0x7f0800b2;
        public static final int wg_string_close=0x7f0800b3;
        public static final int wg_string_cloading=0x7f0800b4;
        public static final int wg_string_searchplayertimeout=0x7f0800b5;
        public static final int waitfor=0x7f0800b7;
        public static final int roomid=0x7f0800b6;
        public static final int millisecond=0x7f0800b8;
        public static final int prompt=0x7f0800b9;
        public static final int upLevelDir=0x7f0800c2;
        public static final int mainExit=0x7f0800c1;
        public static final int signout=0x7f0800ba;
        public static final int determine=0x7f0800bb;
        public static final int input_room_num=0x7f0800bc;
    
        public static final int mainGames=0x7f0800bd;
        public static final int mainSetting=0x7f0800be;
        public static final int mainAbout=0x7f0800bf;
        public static final int mainContact=0x7f0800c0;

        public static final int MyPage=0x7f080186;
        public static final int RomOptTitile=0x7f0800c3;
        public static final int RomAll=0x7f0800c4;
        public static final int RomMyFavor=0x7f0800c6;
        public static final int RomSupport=0x7f0800c5;
        public static final int RomSystem=0x7f0800c7;
        public static final int RomGameType=0x7f0800c8;
        public static final int RomGameXXXX=0x7f0800c9;
    
    
        public static final int SettingTitle=0x7f080138;
        public static final int SettingDesp=0x7f080139;
        public static final int RomDir=0x7f08013a;
        public static final int RomDirDesp=0x7f08013b;

        public static final int OrientMode=0x7f080140;
        public static final int OrientModeDesp=0x7f080141;
        public static final int orientAuto=0x7f080142;
        public static final int orientLandscape=0x7f080143;
        public static final int orientPortrait=0x7f080144;
        public static final int orientLandscapeRev=0x7f080145;
        public static final int orientPortraitRev=0x7f080146;

        public static final int FullScreen=0x7f080149;
        public static final int FullScreenDesp=0x7f08014a;
        public static final int ScreenMode=0x7f080147;
        public static final int ScreenModeDesp=0x7f080148;
        public static final int RenderMode=0x7f08014b;
        public static final int RenderModeDesp=0x7f08014c;
        public static final int RenderQaulity=0x7f08014d;
        public static final int RenderQaulityDesp=0x7f08014e;
        public static final int EnableAudio=0x7f08013c;
        public static final int EnableAudioDesp=0x7f08013d;
        public static final int EnableVibrate=0x7f08014f;
        public static final int EnableVibrateDesp=0x7f080150;
        public static final int EnableVpad=0x7f080153;
        public static final int VPadStyle=0x7f080154;
        public static final int VPadStyleDesp=0x7f080155;
        public static final int VPadAutoLayout=0x7f080151;
        public static final int VPadAutoLayoutDesp=0x7f080152;
        public static final int VPadSize=0x7f080156;
        /**
         * VPadSize1 to VPadSize4 run 0x0158 to 0x015b. VPadSizeDesp (0x0157) falls numerically between
         * VPadSize (0x0156) and VPadSize1, although it is declared after VPadSize4.
         */
        public static final int VPadSize1=0x7f080158;
        public static final int VPadSize2=0x7f080159;
        public static final int VPadSize3=0x7f08015a;
        public static final int VPadSize4=0x7f08015b;
        public static final int VPadSizeDesp=0x7f080157;
        public static final int EnableKeyTitle=0x7f08015c;
        public static final int KeyMapTitle=0x7f08015d;
        public static final int KeyMapDesp=0x7f08015e;
        public static final int KeyResetConfig=0x7f08016e;
        public static final int KeyResetConfigDesp=0x7f08016f;

        /**
         * Key0 to Key14 take fifteen consecutive entries, 0x015f to 0x016d, across the blank line. Any
         * KeyN equals Key0 + N, e.g. Key14 = 0x015f + 14 = 0x016d. Inserting or renumbering one key
         * breaks that arithmetic for all keys after it.
         */
        public static final int Key0=0x7f08015f;
        public static final int Key1=0x7f080160;
        public static final int Key2=0x7f080161;
        public static final int Key3=0x7f080162;
        public static final int Key4=0x7f080163;

        public static final int Key5=0x7f080164;
        public static final int Key6=0x7f080165;
        public static final int Key7=0x7f080166;
        public static final int Key8=0x7f080167;
        public static final int Key9=0x7f080168;
        public static final int Key10=0x7f080169;
        public static final int Key11=0x7f08016a;
        public static final int Key12=0x7f08016b;
        public static final int Key13=0x7f08016c;
        public static final int Key14=0x7f08016d;
    
        public static final int InputClear=0x7f080131;
        public static final int InputOK=0x7f080132;
        public static final int InputCancel=0x7f080133;
    
        /**
         * This group runs in descending order, from StickLarge (0x012b) up to AlphaSmall (0x0130) in
         * reverse of declaration. Each Small/Large pair differs by one.
         */
        public static final int BtnSmall=0x7f08012e;
        public static final int BtnLarge=0x7f08012d;
        public static final int StickSmall=0x7f08012c;
        public static final int StickLarge=0x7f08012b;
        public static final int AlphaSmall=0x7f080130;
        public static final int AlphaLarge=0x7f08012f;
    
        public static final int InfoTitle=0x7f08013f;
        public static final int HelpTitle=0x7f08013e;
        public static final int MoreGame=0x7f080187;
        public static final int Feedback=0x7f080188;
        public static final int AppExit=0x7f080189;
        public static final int DlgMsgDeleteFile=0x7f080185;
        public static final int DlgTitle=0x7f080182;
        public static final int DlgNo=0x7f080184;
        public static final int DlgYes=0x7f080183;
    
    
        public static final int RomAddFavor=0x7f0800ca;
        public static final int RomDelFavor=0x7f0800cb;
        public static final int RomDelete=0x7f0800cc;
    
        /**
         * BoardCPS1 to BoardOthers are consecutive, 0x00cd to 0x00d2. BoardCPS1 + 3 equals
         * BoardNEOGEO.
         */
        public static final int BoardCPS1=0x7f0800cd;
        public static final int BoardCPS2=0x7f0800ce;
        public static final int BoardCPS3=0x7f0800cf;
        public static final int BoardNEOGEO=0x7f0800d0;
        public static final int BoardPGM=0x7f0800d1;
        public static final int BoardOthers=0x7f0800d2;
        /**
         * TypeFight (0x00d3) comes numerically before TypeAction (0x00d4), the reverse of the order
         * listed here.
         */
        public static final int TypeAction=0x7f0800d4;
        public static final int TypeFight=0x7f0800d3;
        public static final int TypeShoot=0x7f0800d5;
        public static final int TypeSports=0x7f0800d6;
        public static final int TypeCasual=0x7f0800d7;
        public static final int TypeOthers=0x7f0800d8;

        public static final int MenuSaveState=0x7f0800d9;
        public static final int MenuLoadState=0x7f0800da;
        public static final int MenuGameSetting=0x7f0800db;
        public static final int MenuRestartGame=0x7f0800dc;
        public static final int MenuCloseGame=0x7f0800dd;
        public static final int MenuLoadIPS=0x7f0800de;
        public static final int MenuDebugGame=0x7f0800df;
        public static final int MenuGameShot=0x7f0800e0;
        public static final int MenuGameDelete=0x7f0800e1;
        public static final int MenuGameRename=0x7f0800e2;
        public static final int MenuRun=0x7f0800e3;
        public static final int MenuDelImage=0x7f0800e4;
    
        public static final int gameScreen=0x7f0800ee;
        public static final int gameCombiKey=0x7f0800ef;
        public static final int gameSoftInput=0x7f0800f0;
        public static final int gameAdvance=0x7f0800f1;
        public static final int gameSysSetting=0x7f0800f2;
        public static final int gameDipSwitch=0x7f0800f3;
        public static final int gameCheat=0x7f0800f5;
        public static final int gameInfo=0x7f0800f6;
        public static final int gameClose=0x7f0800f4;
        public static final int gameNetplay=0x7f0800f7;
        public static final int gameMore=0x7f0800f8;
    
        public static final int netplayTitle=0x7f0800f9;
        public static final int netWifiServer=0x7f0800fa;
        public static final int netWifiClient=0x7f0800fb;
        public static final int netBTServer=0x7f0800fc;
        public static final int netBTClient=0x7f0800fd;
        public static final int netDisconnect=0x7f0800fe;

        public static final int prg_title=0x7f080170;
        public static final int prg_loadgame=0x7f080171;
        public static final int prg_findgame=0x7f080172;

        /**
         * The save and load messages are listed out of numeric order: nofile_found_msg is 0x0173,
         * load_success_msg 0x0174, load_fail_msg 0x0175, save_success_msg 0x0176 and save_fail_msg
         * 0x0177.
         */
        public static final int save_success_msg=0x7f080176;
        public static final int load_success_msg=0x7f080174;
        public static final int nofile_found_msg=0x7f080173;
        public static final int load_fail_msg=0x7f080175;
        public static final int save_fail_msg=0x7f080177;
        public static final int openfile_fail_msg=0x7f080178;
        public static final int no_gameruning_msg=0x7f080179;
        public static final int file_not_support=0x7f08017a;
        public static final int no_info_file=0x7f08017b;
        public static final int no_cheat_file=0x7f08017c;
        public static final int exit_msg=0x7f08017d;
        public static final int todo=0x7f080180;
        public static final int delete_success_msg=0x7f08017e;
        public static final int delete_fail_msg=0x7f08017f;
        public static final int sceenshot_msg=0x7f080181;
    
        public static final int cheatTitle=0x7f080134;
        public static final int cheatDefault=0x7f080135;
        public static final int cheatApply=0x7f080136;
        public static final int cheatOptionTitle=0x7f080137;

        public static final int applyIPS=0x7f0800ea;
        public static final int infoFullName=0x7f0800e6;
        public static final int infoDate=0x7f0800e5;
        public static final int infoCompany=0x7f0800e8;
        public static final int infoComment=0x7f0800e7;
        public static final int infoSystem=0x7f0800e9;
        public static final int switchStateIps=0x7f0800eb;
        public static final int tabStates=0x7f0800ec;
        public static final int tabIPS=0x7f0800ed;
    
        /**
         * The numbers in this group descend as the lines go down, from 0x01b7 to 0x01b3. The next
         * group continues downward from 0x01b1 to 0x01ab, with UMUpdateNow taking 0x01b2 out of line.
         */
        public static final int UMDialog_InstallAPK=0x7f0801b7;
        public static final int UMToast_IsUpdating=0x7f0801b6;
        public static final int UMIgnore=0x7f0801b5;
        public static final int UMNotNow=0x7f0801b4;
        public static final int UMAppUpdate=0x7f0801b3;
    
        public static final int UMGprsCondition=0x7f0801b1;
        public static final int UMTargetSize=0x7f0801b0;
        public static final int UMUpdateSize=0x7f0801af;
        public static final int UMUpdateContent=0x7f0801ae;
        public static final int UMNewVersion=0x7f0801ad;
        public static final int UMUpdateTitle=0x7f0801ac;
        public static final int UMBreak_Network=0x7f0801ab;
        public static final int UMUpdateNow=0x7f0801b2;
    
        public static final int UMUpdateCheck=0x7f0801b8;
    
        /**
         * These entries fill 0x019c to 0x01aa without gaps, but not in the listed order.
         */
        public static final int umeng_common_action_pause=0x7f08019e;
        public static final int umeng_common_icon=0x7f0801aa;
        public static final int umeng_common_download_notification_prefix=0x7f0801a1;
        public static final int umeng_common_pause_notification_prefix=0x7f0801a2;
        public static final int umeng_common_start_download_notification=0x7f0801a3;
        public static final int umeng_common_start_patch_notification=0x7f0801a4;
        public static final int umeng_common_download_failed=0x7f0801a6;
        public static final int umeng_common_silent_download_finish=0x7f0801a9;
        public static final int umeng_common_network_break_alert=0x7f0801a5;
        public static final int umeng_common_download_finish=0x7f0801a7;
        public static final int umeng_common_patch_finish=0x7f0801a8;

        public static final int umeng_common_action_continue=0x7f08019f;
        public static final int umeng_common_info_interrupt=0x7f08019d;
        public static final int umeng_common_info_exist=0x7f08019c;
        public static final int umeng_common_action_cancel=0x7f0801a0;
    
        /**
         * This is entry 0x019b, just below the group above.
         */
        public static final int tb_munion_tip_download_prefix=0x7f08019b;
    }
    /**
     * Each constant is the integer ID of one style resource. These are the values passed to calls such
     * as setTheme or to style lookups. Every value must match the entry in the app's compiled resource
     * table. A hand-edited number makes lookups resolve to a different style, or throw
     * Resources.NotFoundException when no entry has that ID.
     */
    public static final class style
    {
        /**
         * All IDs share one base and differ only in the low entry index. They run from 2131296256 here
         * up to 2131296366, giving 111 consecutive values for the 111 fields, with no two alike. For
         * example, AppTheme is 2131296257, the base plus 1.
         */
        public static final int AppBaseTheme = 2131296256;
        public static final int Theme_Sherlock = 2131296344;
        public static final int Widget_Sherlock_ActionBar_TabText = 2131296273;
        public static final int ListText = 2131296363;
        public static final int Sherlock___Theme_Light = 2131296342;
        public static final int Sherlock___Widget_Holo_Spinner = 2131296295;
        /**
         * Theme_MAME4ALL (2131296365) and Theme_MAME4ALL_TitleBar (2131296366) are separate entries.
         * Selecting one never implies the other.
         */
        public static final int Theme_MAME4ALL = 2131296365;
        public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131296296;
        public static final int Sherlock___Theme_DarkActionBar = 2131296343;
        public static final int Widget_Sherlock_ActionBar = 2131296262;
        public static final int Sherlock___Widget_ActivityChooserView = 2131296290;
        public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131296308;
        public static final int TextAppearance = 2131296351;
        public static final int Theme_Sherlock_Light = 2131296345;
        public static final int Widget_Sherlock_ProgressBar = 2131296306;
        public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131296271;
        public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131296311;
        public static final int Widget_Sherlock_ActionMode = 2131296283;
        public static final int AppTheme = 2131296257;
        public static final int Widget_Sherlock_TextView_SpinnerItem = 2131296310;
        public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131296333;
        public static final int Widget = 2131296260;
        public static final int ListTextSmall = 2131296364;
        /**
         * myDialogTheme (2131296258) and myDialogTheme1 (2131296259) are distinct styles despite the
         * shared prefix. Swapping the two IDs switches which style a caller gets.
         */
        public static final int myDialogTheme = 2131296258;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131296322;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131296321;
        public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131296309;
        public static final int Widget_Sherlock_ActivityChooserView = 2131296291;
        public static final int Widget_Sherlock_ActionBar_TabView = 2131296267;
        public static final int Sherlock___Widget_Holo_DropDownItem = 2131296301;
        public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131296337;
        public static final int TextAppearance_Sherlock = 2131296334;
        public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131296339;
        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131296327;
        public static final int Theme_FloatActivity = 2131296355;
        public static final int Widget_Sherlock_ActionBar_Solid = 2131296263;
        public static final int Theme_Sherlock_NoActionBar = 2131296347;
        public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131296305;
        public static final int Sherlock___Widget_ActionMode = 2131296282;
        public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131296274;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131296323;
        public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131296304;
        public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131296266;
        public static final int Theme_MAME4ALL_TitleBar = 2131296366;
        public static final int Theme_Sherlock_Light_DarkActionBar = 2131296346;
        public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131296268;
        public static final int Sherlock___Theme = 2131296341;
        public static final int TextAppearance_Sherlock_SearchResult_Title = 2131296336;
        public static final int TextAppearance_Sherlock_Light_SearchResult = 2131296338;
        public static final int Sherlock___Widget_ActionBar = 2131296261;
        public static final int Widget_Sherlock_ActionButton_CloseMode = 2131296278;
        public static final int TextAppearance_Sherlock_Light_Small = 2131296332;
        public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131296281;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131296316;
        public static final int fpsOverlayText = 2131296353;
        public static final int Widget_Sherlock_Light_ProgressBar = 2131296307;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131296318;
        public static final int Widget_Sherlock_Button_Small = 2131296293;
        public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131296269;
        public static final int Widget_Sherlock_ActionBar_TabBar = 2131296270;
        public static final int Theme_Sherlock_Light_NoActionBar = 2131296348;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131296315;
        public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131296313;
        public static final int Widget_Sherlock_Light_PopupMenu = 2131296289;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131296314;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131296317;
        public static final int Widget_Sherlock_DropDownItem_Spinner = 2131296302;
        public static final int Widget_Sherlock_ListPopupWindow = 2131296286;
        public static final int Widget_Sherlock_Light_ActionMode = 2131296284;
        public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131296329;
        public static final int topbar_left_btn = 2131296360;
        public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131296340;
        public static final int switch_dark = 2131296350;
        public static final int Sherlock___TextAppearance_Small = 2131296330;
        public static final int Sherlock___Widget_Holo_ListView = 2131296298;
        public static final int Widget_Sherlock_ActionButton_Overflow = 2131296280;
        public static final int Widget_Sherlock_ActionButton = 2131296276;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131296320;
        public static final int myDialogTheme1 = 2131296259;
        public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131296312;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131296319;
        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131296325;
        public static final int Widget_Sherlock_Light_ActionBar = 2131296264;
        public static final int topbar_btn = 2131296359;
        public static final int TextAppearance_Sherlock_Small = 2131296331;
        public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131296279;
        public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131296265;
        public static final int Widget_Sherlock_Light_ListView_DropDown = 2131296300;
        public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131296303;
        public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131296285;
        public static final int topbar_right_btn = 2131296361;
        public static final int topbar_text = 2131296358;
        public static final int Widget_Sherlock_Light_ActivityChooserView = 2131296292;
        public static final int Widget_Sherlock_PopupMenu = 2131296288;
        public static final int Animation = 2131296354;
        public static final int AppThemeDC = 2131296349;
        public static final int BaseText = 2131296352;
        public static final int FbaNoTitleBar = 2131296362;
        public static final int TextAppearance_Sherlock_SearchResult = 2131296335;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131296324;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131296326;
        public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131296328;
        public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131296272;
        public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131296275;
        public static final int Widget_Sherlock_Light_ActionButton = 2131296277;
        public static final int Widget_Sherlock_Light_Button_Small = 2131296294;
        public static final int Widget_Sherlock_Light_ListPopupWindow = 2131296287;
        public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131296297;
        public static final int Widget_Sherlock_ListView_DropDown = 2131296299;
        public static final int menu_item_style = 2131296356;
        public static final int topbar_bg = 2131296357;
    }
}
