package com.tordarel.games;

/**
 * Menu IDs use type byte 0x0f, with entries numbered from zero in name order.
 */
public final class R$menu {
    public static final int activity_main = 0x7f0f0000;
    public static final int game_options_menu = 0x7f0f0001;
    public static final int main_options_menu = 0x7f0f0002;
    public static final int menu = 0x7f0f0003;
}
