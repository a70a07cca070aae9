/*
 * RxJava source that copies each File in the list into targetDir, keeping its name. After every
 * chunk it emits the overall percentage copied so far. The running counters are the scanner's
 * copiedSize and totalSize, so progress spans all files. The first IOException stops the copy with
 * onError; otherwise onComplete follows the last file.
 */
package app.wechat.clean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WxCopyFilesTask implements ObservableOnSubscribe<Integer> {

   public final WxImageScanner scanner;
   public final List files;
   public final String targetDir;

   public WxCopyFilesTask(WxImageScanner scanner, List files, String targetDir) {
      this.scanner = scanner;
      this.files = files;
      this.targetDir = targetDir;
   }

   @Override
   public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
      Iterator iterator = this.files.iterator();

      while(iterator.hasNext()) {
         File source = (File)iterator.next();
         // A file of the same name in targetDir is truncated and overwritten by the output stream.
         File target = new File(this.targetDir, source.getName());

         // Try-with-resources closes both streams whether the copy finishes or throws.
         try (InputStream input = new FileInputStream(source);
              OutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[1024];
            while (true) {
               int read = input.read(buffer);
               // read returns -1 at end of file; a count of 0 also ends this file's loop.
               if (read <= 0) {
                  break;
               }
               // totalSize must be positive for the percentage to be meaningful. Example: with
               // totalSize 4096, a first 1024-byte chunk raises copiedSize to 1024 and emits 25.
               output.write(buffer, 0, read);
               // Progress in percent of all bytes copied so far
               emitter.onNext((int) ((this.scanner.copiedSize += read) * 1.0F / this.scanner.totalSize * 100.0F));
            }
         } catch (IOException e) {
            // An I/O failure on one file is printed and reported as an error, ending the copy.
            e.printStackTrace();
            emitter.onError(e);
            return;
         }
      }

      // Reached only if no file failed, since the catch returns.
      emitter.onComplete();
   }
}
