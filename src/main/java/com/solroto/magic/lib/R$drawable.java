/*
 * Declares nothing: a final class whose body is empty.
 */
package com.solroto.magic.lib;

public final class R$drawable {
}
