/*
 * Declares an empty public class with no members or behaviour.
 */
package app.ads2;

public class AdHelper {
}
