package com.zenverex.emu.emuutils;

/**
 * View ids. Names such as word_yes also appear in R$drawable with different values; the two
 * classes refer to separate resource types.
 */
public final class R$id {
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
