/*
 * Starts the emulator by subclassing MainActivity and leaving onCreate entirely to the superclass.
 */
package com.zenverex.emu.dc;

import android.os.Bundle;

import com.veltavo.emulator.MainActivity;

public class Main extends MainActivity 
{
    
    @Override
    public void onCreate(Bundle savedInstance) 
    {
        super.onCreate(savedInstance);
    }
}
