/*
 * A final class with an empty body and no members.
 */
package com.solroto.magic.lib;

public final class R$dimen {
}
