/*
 * Exposes a native emulator core to Java as static methods, and loads the native library named
 * main when the class first initialises. A few Java helpers wrap native ROM queries and, as a side
 * effect, write display flags into AppConfig and GameConfig. getIpsPaths collects and sorts patch
 * files from a folder per ROM, and getSignMD5 hashes the app's signing certificate text. The
 * control constants are shared static state that the same initialiser sets.
 */
package com.zenverex.emu.fba;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;

import com.zenverex.emu.afba.AppConfig;
import com.zenverex.emu.afba.GameConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FbaEmu {
   /**
    * These are not final; the static block below gives them the values 1, 1, 2 and 3 after the
    * native library loads.
    */
   public static int CONTROL_TYPE_STATUS;
   public static int CONTROL_CMD_RESUME;
   public static int CONTROL_CMD_RESET;
   public static int CONTROL_CMD_STOP;

   public FbaEmu() {
   }

   public static native int soInit(int mode, int flags, String libDir, String dataDir, Context context);

   public static native int init(int mode);

   public static native int deinit();

   public static native int loadRom(String romPath, Context context);

   public static native int unloadRom();

   public static native int coreLoop(int mode);

   public static native int setGLQuality(int quality);

   public static native int drawBmp(Bitmap bitmap);

   public static native int drawGL();

   public static native int cheatEnable(int cheatIndex, int optionIndex);

   public static native int getCheatOptionCount(int cheatIndex);

   public static native String getCheatOptionName(int cheatIndex, int optionIndex);

   public static native int ipsInit(int flags);

   public static native int addIpsPatch(String patchPath);

   public static native String getIpsPatchDesc(String patchPath);

   public static native int enableIpsPatch(int enable);

   public static native String getRomText(String zipName, int textType, int index);

   public static native int getRomInfo(String zipName, int infoType);

   public static native String getDrvInfo(int driverIndex, int infoType);

   public static int getMaxPlayer(String zipName) {
      int nMaxPlayers = getRomInfo(zipName, 4);
      // Only a value above 1 for info type 4 turns bShowPlayerBtn on, so 1, 0 or a negative result
      // hides it; the raw value is returned unchanged.
      if(nMaxPlayers > 1) {
         AppConfig.bShowPlayerBtn = true;
      } else {
         AppConfig.bShowPlayerBtn = false;
      }

      return nMaxPlayers;
   }

   public static int getBtnCount(String zipName) {
      int btnCount = getRomInfo(zipName, 5);
      // Any count outside 1..6, including 0 or a negative result, becomes 6.
      if(btnCount <= 0 || btnCount > 6) {
         btnCount = 6;
      }

      // Each key flag is on when the count exceeds its position. With a count of 3, keys a, b and
      // c show and d, e and f are hidden; a count clamped to 6 shows all six.
      GameConfig.akeyShow = 0 < btnCount;
      GameConfig.bkeyShow = 1 < btnCount;
      GameConfig.ckeyShow = 2 < btnCount;
      GameConfig.dkeyShow = 3 < btnCount;
      GameConfig.ekeyShow = 4 < btnCount;
      GameConfig.fkeyShow = 5 < btnCount;
      return btnCount;
   }

   public static native int getVideoWidth();

   public static native int getVideoHeight();

   public static String getSignMD5(Context context) {
      return getPackSignMd5(context);
   }

   private static String MD5(String parameterstring) {
      MessageDigest localMessageDigest = null;

      try {
         // If MD5 is unavailable, the method returns an empty string instead of throwing.
         localMessageDigest = MessageDigest.getInstance("MD5");
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }

      // Each char is truncated to its low byte before hashing
      char[] arrayOfChar = parameterstring.toCharArray();
      byte[] digesttemp = new byte[arrayOfChar.length];

      for(int charIndex = 0; charIndex < arrayOfChar.length; ++charIndex) {
         digesttemp[charIndex] = (byte)arrayOfChar[charIndex];
      }

      byte[] digest = localMessageDigest.digest(digesttemp);
      StringBuffer hexBuffer = new StringBuffer();

      for(int byteIndex = 0; byteIndex < digest.length; ++byteIndex) {
         // Masks the signed byte to 0..255 and pads values below 16, so every byte gives two hex
         // digits (10 becomes "0a") and the result is 32 characters long.
         int value = digest[byteIndex] & 255;
         if(value < 16) {
            hexBuffer.append("0");
         }

         hexBuffer.append(Integer.toHexString(value));
      }

      return hexBuffer.toString();
   }

   private static String getPackSignMd5(Context cont) {
      String signsMD5 = "";

      try {
         PackageManager packageManager = cont.getPackageManager();
         // Flag 64 is GET_SIGNATURES, which fills packageInfo.signatures; only the first signature
         // is hashed, as trimmed character text.
         PackageInfo packageInfo = packageManager.getPackageInfo(cont.getPackageName(), 64);
         Signature[] signs = packageInfo.signatures;
         Signature sign = signs[0];
         CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
         X509Certificate cert = (X509Certificate)certFactory.generateCertificate(new ByteArrayInputStream(sign.toByteArray()));
         signsMD5 = MD5(signs[0].toCharsString().trim());
      } catch (Exception e) {
         // Any failure, such as an empty signatures array, is printed and returns an empty string.
         e.printStackTrace();
         return "";
      }

      return signsMD5;
   }

   public static native int setKeyState(int key, int state);

   public static native int setControl(int type, int command);

   public static native int readByte(int address);

   public static native int saveState(String statePath);

   public static native int loadState(String statePath);

   public static native int setSoundEnable(int enable);

   public static native int toggleSprint(int enable);

   public static ArrayList getIpsPaths(String zipName) {
      String testPath = AppConfig.IPS_PATH + zipName;
      File pf = new File(testPath);
      // listFiles returns null when the folder is missing or unreadable, which leaves the list
      // empty; subfolders and files not ending in .dat are skipped.
      File[] files = pf.listFiles();
      ArrayList listPath = new ArrayList();
      if(files != null) {
         for(File f : files) {
            if(f.isFile() && f.getPath().endsWith(".dat")) {
               listPath.add(f.getPath());
            }
         }
      }

      // Uses String.compareTo on full paths, so the order is character by character: "10.dat"
      // comes before "2.dat".
      Collections.sort(listPath, new SortComparator());
      return listPath;
   }

   static {
      // Runs once at class initialisation, before any native method here can be called.
      System.loadLibrary("main");
      CONTROL_TYPE_STATUS = 1;
      CONTROL_CMD_RESUME = 1;
      CONTROL_CMD_RESET = 2;
      CONTROL_CMD_STOP = 3;
   }

   public static class SortComparator implements Comparator {
      public SortComparator() {
      }

      @Override
      public int compare(Object obj1, Object obj2) {
         return ((String)obj1).compareTo((String)obj2);
      }
   }
}
