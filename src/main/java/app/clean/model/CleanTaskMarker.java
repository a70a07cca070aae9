/*
 * Empty class with no members; only its type identifies it.
 */
package app.clean.model;

public class CleanTaskMarker {
}
