/*
 * Declares an empty abstract base type for downloaders in this package.
 */
package app.download;

public abstract class BaseDownloader {
}
