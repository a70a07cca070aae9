/*
 * Gathers static helpers used by the ad wrappers and other code: a guarded SDK initialization
 * keyed by app id, an MD5 hex digest, writing a raw image frame to external storage, reading a
 * width-by-height size back out of a path, and a clamped milliseconds-to-nanoseconds conversion.
 * Static fields hold shared state: the last app id passed to the SDK and the lazily chosen image
 * directory. The instance side only supplies a new empty list from create().
 */
package app.ads3;

import internal.util.CommonUtils;

import api.track.HttpLogger;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import com.qq.e.comm.managers.GDTAdSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lifecycle.ConfigSource;
import lifecycle.LifecycleListener;

import app.clean.util.Loadable;

import media.ImageFrame;

import kotlinx.coroutines.internal.Symbol;

import diagnostics.StorageUtils;

public class SignUtil implements LifecycleListener, Loadable {
   /**
    * Upper-case hex digits indexed by nibble value; md5 lowercases its result.
    */
   public static char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
   public static String imageDir = null;
   public static String gdtAppId = "";
   public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK");
   public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");

   public SignUtil(ConfigSource source) {
   }

   public static String md5(String s) {
      try {
         MessageDigest digest = MessageDigest.getInstance("MD5");
         digest.update(s.getBytes());
         byte[] md = digest.digest();
         StringBuilder sb = new StringBuilder(md.length * 2);

         for(int i = 0; i < md.length; ++i) {
            // Each byte yields two characters, high nibble first: byte 0xAB gives 'A' then 'B',
            // lowercased to "ab", so a 16-byte digest becomes 32 characters.
            sb.append(hexDigits[(md[i] & 240) >>> 4]);
            sb.append(hexDigits[md[i] & 15]);
         }

         return sb.toString().toLowerCase();
      } catch (Exception e) {
         // Any failure yields an empty string rather than an exception.
         return "";
      }
   }

   public static String saveImageToFile(ImageFrame info) {
      if (info.data == null) {
         return null;
      } else {
         StringBuilder fileName = HttpLogger.concat("Img", "_").append(System.currentTimeMillis()).append("_").append(info.width).append("x").append(info.height).append(".I420");
         StringBuilder path = new StringBuilder();
         // The directory is resolved once and cached; if it cannot be created, the cache is
         // cleared so the next call tries again.
         if (imageDir == null) {
            imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ByteFlow";
            File imgDir = new File(imageDir);
            if (!imgDir.exists() && !imgDir.mkdir()) {
               imageDir = null;
            }
         }

         String filePath = path.append(imageDir).append(File.separator).append(fileName.toString()).toString();
         File file = new File(filePath);

         try {
            // try-with-resources closes the stream whether or not the write succeeds; an
            // IOException makes the method return null.
            try (FileOutputStream stream = new FileOutputStream(file)) {
               stream.write(info.data);
            }
            return filePath;
         } catch (IOException e) {
            e.printStackTrace();
            return null;
         }
      }
   }

   public static final synchronized void initGdt(Context context, String gdtAppId) {
      try {
         if (TextUtils.isEmpty(gdtAppId)) {
            return;
         }

         // The id is recorded before init and reset to empty on any failure, so a failed id is
         // retried on the next call while a successful one is skipped.
         if (!TextUtils.equals(SignUtil.gdtAppId, gdtAppId)) {
            SignUtil.gdtAppId = gdtAppId;

            try {
               GDTAdSdk.init(context, gdtAppId);
               CommonUtils.logDebug("优量汇初始化成功");
            } catch (Exception e) {
               SignUtil.gdtAppId = "";
            }
         }
      } catch (Exception e) {
         SignUtil.gdtAppId = "";
      } catch (Throwable e) {
         SignUtil.gdtAppId = "";
      }
   }

   public static Size parseImageSize(String imagePath) {
      Pattern patern = Pattern.compile("[\\d]+[xX]{1}[\\d]+");
      Matcher matcher = patern.matcher(imagePath);
      // Uses the first digits-x-digits run: "frame_640x480.I420" yields 640 by 480. A digit run
      // too large for an int makes Integer.valueOf throw NumberFormatException.
      if (matcher.find()) {
         Log.d("FrameUtil", StorageUtils.startBuilder("getImageSize() called with: filePath = [").append(matcher.group()).append("]").toString());
         String[] size = matcher.group().split("[xX]");
         return new Size(Integer.valueOf(size[0]), Integer.valueOf(size[1]));
      } else {
         return null;
      }
   }

   public Object create() {
      return new ArrayList<>();
   }

   public SignUtil(int i) {
   }

   // Converts milliseconds to nanoseconds, clamping at Long.MAX_VALUE on overflow.
   public static final long millisToNanos(long millis) {
      // For example, 5 gives 5,000,000 and any zero or negative input gives 0.
      return millis > 0L ? millis >= 9223372036854L ? Long.MAX_VALUE : 1000000L * millis : 0L;
   }
}
