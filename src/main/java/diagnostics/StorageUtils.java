package diagnostics;

import app.lifecycle.PrefsProvider;

import app.clean.util.AppContextHolder;

import com.kwad.sdk.core.b.a;
import com.tencent.bugly.proguard.k;

import java.io.File;

public final class StorageUtils {
   /**
    * Codes 1 to 3 map to names; any other value gives the string "null".
    */
   public static String getStateName(int state) {
      if (state == 1) {
         return "INITIALIZE";
      } else if (state == 2) {
         return "SWITCH_TO_SOURCE_SERVICE";
      } else {
         return state == 3 ? "DECODE_DATA" : "null";
      }
   }

   public static k.a buildRequest(k source) {
      k.a result = new k.a();
      source.a(result);
      return result;
   }

   /**
    * Appends unsigned hex without padding, e.g. 255 gives "ff" and -1 gives "ffffffff"; returns
    * the builder's whole text.
    */
   public static String appendHex(int value, StringBuilder builder) {
      builder.append(Integer.toHexString(value));
      return builder.toString();
   }

   public static String concatWithInt(String prefix, int value, String suffix) {
      return prefix + value + suffix;
   }

   public static String appendBoolean(StringBuilder builder, boolean value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static void logTagged(String message, String detail, String tag) {
      a.a(tag, message + detail);
   }

   public static StringBuilder startBuilder(String prefix) {
      return (new StringBuilder()).append(prefix);
   }

   /**
    * commit() writes synchronously and blocks the caller; its success result is discarded.
    */
   public static void saveBooleanPref(String prefsName, String key, boolean value) {
      PrefsProvider.getPreferences(AppContextHolder.getContext(), prefsName).edit().putBoolean(key, value).commit();
   }

   public static boolean fileExists(String path) {
      return (new File(path)).exists();
   }
}
