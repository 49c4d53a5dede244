package com.tordarel.games;

/**
 * Raw IDs use type byte 0x06. The thirteen entries run from 0x0000 to 0x000c in name order, and
 * each must match the packaged raw file of that name.
 */
public final class R$raw {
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
