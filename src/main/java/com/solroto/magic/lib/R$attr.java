/*
 * An empty final class with no members declared at all.
 */
package com.solroto.magic.lib;

public final class R$attr {
}
