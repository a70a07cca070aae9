/*
 * Holds an integer code; the constructor's message argument is not stored.
 */
package app.device;

public class CodeHolder {

   public int code;

   public CodeHolder(int code, String message) {
      this.code = code;
   }
}
