package com.CG.WlanGame;

/**
 * Color resource IDs; each value must equal the ID the resource table assigns to that name.
 */
public final class R$color {
    public static final int WG_BUTTON1 = 2131492873;
    public static final int WG_BUTTON2 = 2131492874;
    public static final int WG_TEXT1 = 2131492871;
    public static final int WG_TEXT2 = 2131492872;
    public static final int WG_TITEL = 2131492870;
}
