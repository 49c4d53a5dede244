package com.CG.WlanGame;

public final class R {
}
