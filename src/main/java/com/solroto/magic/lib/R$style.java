/*
 * An empty final class that has no members of its own.
 */
package com.solroto.magic.lib;

public final class R$style {
}
