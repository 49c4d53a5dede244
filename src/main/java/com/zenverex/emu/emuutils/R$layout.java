package com.zenverex.emu.emuutils;

/**
 * Layout ids; declaration order differs from numeric order.
 */
public final class R$layout {
    public static final int emu_menu_dlg = 2130903085;
    public static final int emu_gridview_menu = 2130903083;
    public static final int emu_item_menu = 2130903084;
    public static final int emu_state_row = 2130903086;
    public static final int prompt_box2 = 2130903140;
    public static final int prompt_box3 = 2130903141;
}
