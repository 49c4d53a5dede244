package com.zenverex.emu.emuutils;

public final class R {
}
