/*
 * A final class whose body declares no fields or methods.
 */
package com.solroto.magic.lib;

public final class R$string {
}
