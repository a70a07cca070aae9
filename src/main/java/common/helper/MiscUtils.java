package common.helper;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.anythink.basead.ui.PanelView;
import com.anythink.core.common.j.h;
import com.kwad.sdk.core.b.a;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class MiscUtils {
   public static void logKeyValue(String message, boolean value, String tag) {
      a.a(tag, message + value);
   }

   public static Bundle createIntBundle(String key, int value) {
      Bundle bundle = new Bundle();
      bundle.putInt(key, value);
      return bundle;
   }

   // Looks up a view by resource name and type in the panel's context
   public static View findViewByName(PanelView panel, String name, String type, View root) {
      return root.findViewById(h.a(panel.getContext(), name, type));
   }

   public static String concatIntAndString(int value, String suffix) {
      return value + suffix;
   }

   /**
    * time is epoch milliseconds, rendered with the given format's own pattern and time zone.
    */
   public static String formatDate(long time, SimpleDateFormat format) {
      return format.format(new Date(time));
   }

   public static StringBuilder concatThreeStrings(String first, String second, String third) {
      return (new StringBuilder()).append(first).append(second).append(third);
   }

   public static String concatObject(String prefix, Object value) {
      return prefix + value;
   }

   /**
    * Stores list under key, replacing any earlier value, then returns a new two-element list of
    * first and second, unrelated to the stored list.
    */
   public static ArrayList putListAndReturnPair(HashMap map, String key, ArrayList list, String first, String second) {
      map.put(key, list);
      ArrayList pair = new ArrayList();
      pair.add(first);
      pair.add(second);
      return pair;
   }

   public static void logWarning(String message, int value, String tag) {
      Log.w(tag, message + value);
   }

   /**
    * Appends in argument order, ints as decimal text; e.g. 3, "x", 7, "y" gives "3x7y".
    */
   public static void appendAll(StringBuilder builder, int first, String second, int third, String fourth) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
   }

   /**
    * Action codes 1 to 4 map to names; any other code yields the literal string "null", not a null
    * reference.
    */
   public static String getNetActionName(int action) {
      if (action == 1) {
         return "NET_MAX_SPEED";
      } else if (action == 2) {
         return "ONLINE_DEVICE";
      } else if (action == 3) {
         return "NET_SECURITY";
      } else {
         return action == 4 ? "NET_DETAIL" : "null";
      }
   }
}
