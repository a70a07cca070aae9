/*
 * Declares no members; just an empty, final class body here.
 */
package com.solroto.magic.lib;

public final class R$mipmap {
}
