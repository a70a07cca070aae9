/*
 * A shared no-argument function object whose invoke does nothing but return Unit.
 */
package app.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SdkConfigProvider extends Lambda implements Function0 {
   public static final SdkConfigProvider INSTANCE = new SdkConfigProvider();

   public SdkConfigProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
