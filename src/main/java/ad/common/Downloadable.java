/*
 * Marker interface with no members, implemented by FileDownloader.
 */
package ad.common;

public interface Downloadable {
}
