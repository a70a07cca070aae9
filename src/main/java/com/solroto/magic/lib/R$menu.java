/*
 * An empty final class; nothing is declared inside its body.
 */
package com.solroto.magic.lib;

public final class R$menu {
}
