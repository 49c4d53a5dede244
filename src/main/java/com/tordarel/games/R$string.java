package com.tordarel.games;

/** 字符串ID定义
 * 
 */
public final class R$string {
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
