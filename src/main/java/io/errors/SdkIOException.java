/*
 * An IOException carrying only a message, with no cause.
 */
package io.errors;

import java.io.IOException;

public final class SdkIOException extends IOException {
  private static final long serialVersionUID = 1L;

  public SdkIOException(String message) {
    super(message);
  }
}
