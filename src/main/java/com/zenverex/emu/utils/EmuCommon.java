/*
 * Declares only public static constants and no behaviour: hardware version names, Intent extra
 * keys and actions, integer command codes, one data-format code and short emulator type names.
 * They are compile-time constants, so Java inlines them into every class that reads them. Changing
 * a value therefore means recompiling those readers as well.
 */
package com.zenverex.emu.utils;

public class EmuCommon {
    // hardware
    public final static String VERSION_PHONE = "VersionPhone";
    public final static String VERSION_TV = "VersionTV";

    // intent
    public static final String EXTRA_ROM_PATH = "RomPath";
    public static final String EXTRA_VERSION  = "Version";
    public static final String EXTRA_CMD      = "EmuCmd";
    public static final String EXTRA_DATA     = "EmuData";
    public static final String EXTRA_EMU_TYPE = "EmuType";

    // action
    public static final String ACTION_START   = "com.zenverex.action.START";
    public static final String ACTION_LOAD_STATE = "com.zenverex.action.LOADSTATE";

    // command
    public static final int CMD_START              = 1;
    public static final int CMD_RESUME            = 2;
    public static final int CMD_EXIT               = 3;
    public static final int CMD_ZOOM_NORMAL        = 4;
    public static final int CMD_ZOOM_FULL          = 5;
    public static final int CMD_ZOOM_4TO3          = 6;
    public static final int CMD_UPDATE_KEYMAP      = 7;
    public static final int CMD_LOAD_STATE         = 8;
    public static final int CMD_SAVE_STATE         = 9;
    public static final int CMD_SHOW_VIRTUAL_CONTROLL         = 10;

    // data format
    public static final int DATA_STATE_PATH        = 11;

    // emulator type
    public static final String EMU_TYPE_GBA = "GBA";
    public static final String EMU_TYPE_FBA = "FBA";
    public static final String EMU_TYPE_NES = "NES";
    public static final String EMU_TYPE_MAME = "MAME";
    public static final String EMU_TYPE_ONS = "ONS";
    public static final String EMU_TYPE_GBC = "GBC";
    public static final String EMU_TYPE_SFC = "SFC";
    public static final String EMU_TYPE_MD   = "MD";
    public static final String EMU_TYPE_PS1 = "PS1";
    public static final String EMU_TYPE_N64 = "N64";
    public static final String EMU_TYPE_PSP = "PSP";
    public static final String EMU_TYPE_WSC = "WSC";
    public static final String EMU_TYPE_SATURN = "SATURN";
    public static final String EMU_TYPE_DC = "DC";

}
