/*
 * Holds EGL display, interface, context and surface handles, and reads one attribute of a config
 * with a fallback value.
 */
package app.egl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EglHelper {

  public EGLDisplay display;
  public EGL10 egl;
  public EGLContext context;
  public EGLSurface surface;

  public final int getConfigAttrib(EGL10 egl, EGLDisplay display,
                              EGLConfig config, int attribute, int defaultValue) {
    final int[] value = new int[1];
    // eglGetConfigAttrib writes into the one-element array; when it returns false, defaultValue is
    // returned instead.
    if (egl.eglGetConfigAttrib(display, config, attribute, value)) {
      return value[0];
    }
    return defaultValue;
  }
}
