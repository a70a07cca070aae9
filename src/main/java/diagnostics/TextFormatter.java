package diagnostics;

import android.util.Log;

import com.tencent.smtt.utils.TbsLog;

import java.io.File;

import org.json.JSONObject;

public final class TextFormatter {
   public static void logError(String message, Exception exception, String tag) {
      Log.e(tag, message + exception);
   }

   /**
    * Linear remap: shift by offset, scale, then add base; e.g. value 5, offset 1, scale 2, base 10
    * gives 18.
    */
   public static float scaleValue(float value, float offset, float scale, float base) {
      return (value - offset) * scale + base;
   }

   /**
    * defaultValue is parsed as a decimal int before the lookup, so non-numeric text throws
    * NumberFormatException even when key is present.
    */
   public static int getIntFromJson(String defaultValue, JSONObject json, String key) {
      return json.optInt(key, new Integer(defaultValue));
   }

   public static String concatFile(String prefix, File file, String suffix) {
      return prefix + file + suffix;
   }

   public static String concatFourStrings(String first, String second, String third, String fourth) {
      return first + second + third + fourth;
   }

   /**
    * A throwable without a message appends the text "null".
    */
   public static String appendExceptionMessage(Throwable throwable, StringBuilder builder) {
      builder.append(throwable.getMessage());
      return builder.toString();
   }

   public static String appendStringAndChar(StringBuilder builder, String text, char c) {
      builder.append(text);
      builder.append(c);
      return builder.toString();
   }

   public static StringBuilder buildLongString(String prefix, long value, String suffix) {
      return (new StringBuilder()).append(prefix).append(value).append(suffix);
   }

   public static StringBuilder newBuilderWithParts(String first, String second, String third) {
      return (new StringBuilder(first)).append(second).append(third);
   }

   public static void appendStringCharString(StringBuilder builder, String first, char c, String second) {
      builder.append(first);
      builder.append(c);
      builder.append(second);
   }

   public static void appendFourParts(StringBuilder builder, String first, String second, String third, String fourth) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
   }

   /**
    * The stack trace is appended after whatever the builder already holds, and the builder keeps
    * that text after logging.
    */
   public static void logStackTrace(Throwable throwable, StringBuilder builder, String tag) {
      builder.append(Log.getStackTraceString(throwable));
      TbsLog.i(tag, builder.toString());
   }

   /**
    * Phases 1 to 6 map to names; anything else gives the string "null".
    */
   public static String getPhaseName(int phase) {
      if (phase == 1) {
         return "INITIALIZE";
      } else if (phase == 2) {
         return "RESOURCE_CACHE";
      } else if (phase == 3) {
         return "DATA_CACHE";
      } else if (phase == 4) {
         return "SOURCE";
      } else if (phase == 5) {
         return "ENCODE";
      } else {
         return phase == 6 ? "FINISHED" : "null";
      }
   }
}
