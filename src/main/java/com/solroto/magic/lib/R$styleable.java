/*
 * Holds one public int array, ATTR_IDS, with a single entry.
 */
package com.solroto.magic.lib;

public final class R$styleable {
   public static final int[] ATTR_IDS = new int[]{2130969595};
}
