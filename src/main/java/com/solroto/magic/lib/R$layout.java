/*
 * A final class with no fields and no methods declared.
 */
package com.solroto.magic.lib;

public final class R$layout {
}
