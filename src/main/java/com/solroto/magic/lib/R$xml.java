/*
 * An empty final class; it declares neither fields nor methods.
 */
package com.solroto.magic.lib;

public final class R$xml {
}
