/*
 * Wraps a FlashActivity as a no-argument Kotlin function: invoking it calls loadAdOrStart on that
 * activity and returns Unit.
 */
package com.solroto.magic.app.ui.flash;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FlashLoadAdAction extends Lambda implements Function0 {
   public final FlashActivity activity;

   @Override
   public Object invoke() {
      activity.loadAdOrStart();
      return Unit.INSTANCE;
   }

   public FlashLoadAdAction(FlashActivity activity) {
      // Arity 0 matches Function0, since invoke takes no arguments.
      super(0);
      this.activity = activity;
   }
}
