/*
 * Appends two strings to the caller's builder and returns its whole text, earlier content
 * included.
 */
package format;

/**
 * Joins strings onto a builder.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
