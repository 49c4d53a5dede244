package com.zenverex.emu.emuutils;

/**
 * Style ids, consecutive in declaration order.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int myDialogTheme = 2131296258;
    public static final int myDialogTheme1 = 2131296259;
}
