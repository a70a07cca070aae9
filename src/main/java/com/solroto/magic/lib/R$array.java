/*
 * An empty final class that declares no fields or methods.
 */
package com.solroto.magic.lib;

public final class R$array {
}
