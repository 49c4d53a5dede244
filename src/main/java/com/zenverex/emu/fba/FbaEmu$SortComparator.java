package com.zenverex.emu.fba;

import java.util.Comparator;

public class FbaEmu$SortComparator implements Comparator {
   public FbaEmu$SortComparator() {
   }

   @Override
   public int compare(Object obj1, Object obj2) {
      // Throws ClassCastException on non-String input. Orders by UTF-16 code units.
      return ((String)obj1).compareTo((String)obj2);
   }
}
