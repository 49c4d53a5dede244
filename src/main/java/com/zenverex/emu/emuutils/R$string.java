package com.zenverex.emu.emuutils;

/**
 * String ids run consecutively in declaration order, so a new entry needs its own distinct value.
 */
public final class R$string {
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
