package com.CG.WlanGame;

/**
 * Animation resource ID; the value must match the one in the compiled resource table.
 */
public final class R$anim {
    public static final int loading_fight_img = 2130968588;
}
