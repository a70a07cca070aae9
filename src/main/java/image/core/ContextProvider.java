package image.core;

/**
 * What holds the image loader's Context (ImageContextHolder). No member of it is read.
 */
public interface ContextProvider {
}
