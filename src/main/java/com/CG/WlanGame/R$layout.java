package com.CG.WlanGame;

/**
 * Layout IDs for setContentView or inflation; values must match the compiled resource table.
 */
public final class R$layout {
    public static final int wg_gamehall = 2130903160;
    public static final int wg_main = 2130903161;
    public static final int wg_requesting = 2130903162;
    public static final int wg_requesting1 = 2130903163;
    public static final int wg_room = 2130903164;
    public static final int loading_fight = 2130903130;
}
