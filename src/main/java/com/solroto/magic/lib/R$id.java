/*
 * An empty final class, holding no fields or methods whatsoever.
 */
package com.solroto.magic.lib;

public final class R$id {
}
