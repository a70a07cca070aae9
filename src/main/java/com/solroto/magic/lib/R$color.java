/*
 * An empty final class; it holds no fields or methods.
 */
package com.solroto.magic.lib;

public final class R$color {
}
