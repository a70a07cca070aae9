package app.device;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;

public class ShellExecutor {

   private ShellExecutor() {
   }

   /**
    * Reads in 512-byte chunks to the end of the stream. On an exception it returns whatever was
    * read so far.
    */
   public static String readStream(BufferedInputStream inputStream) {
      byte[] bArr = new byte[512];
      StringBuilder sb = new StringBuilder();
      int length = 0;
      try {
         do {
            int read = inputStream.read(bArr);
            if (read > 0) {
               sb.append(new String(bArr, 0, read));
            }
            length = read;
         } while (length != -1);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return sb.toString();
   }

   /**
    * Feeds one command line to a new sh process and returns its standard output, or null on any
    * failure.
    */
   public String runShell(String str) {
      Process process = null;
      BufferedOutputStream bufferedOutputStream = null;
      BufferedInputStream bufferedInputStream = null;
      try {
         process = Runtime.getRuntime().exec("sh");
         bufferedOutputStream = new BufferedOutputStream(process.getOutputStream());
         bufferedInputStream = new BufferedInputStream(process.getInputStream());
         bufferedOutputStream.write(str.getBytes());
         bufferedOutputStream.write(10);
         bufferedOutputStream.flush();
         // Closing standard input lets the shell exit after the command. Its output is read
         // before waitFor, so a shell that fills the pipe is not left blocked.
         bufferedOutputStream.close();
         String readStream = readStream(bufferedInputStream);
         process.waitFor();
         return readStream;
      } catch (Exception e) {
         return null;
      } finally {
         if (bufferedOutputStream != null) {
            try {
               bufferedOutputStream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
         if (bufferedInputStream != null) {
            try {
               bufferedInputStream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
         // The process is destroyed on every path, including success.
         if (process != null) {
            process.destroy();
         }
      }
   }

   /**
    * The instance is created when Holder is first accessed.
    */
   public static class Holder {
      public static final ShellExecutor instance = new ShellExecutor();
   }
}
