/*
 * Supplies a new PayEnvironmentAdapter on every invoke as a no-argument function, and the shared
 * INSTANCE is what the payment fragment's lazy adapter delegate calls.
 */
package com.solroto.clean.ui.toolbox;

import com.solroto.clean.ui.toolbox.adapter.PayEnvironmentAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
   public static final AdapterFactory INSTANCE = new AdapterFactory();

   public AdapterFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new PayEnvironmentAdapter();
   }
}
