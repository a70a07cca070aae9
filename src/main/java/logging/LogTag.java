package logging;

/**
 * The level name that CommonUtils.logMessage puts before a message.
 */
public final class LogTag {
    public final String name;

    public LogTag(String name) {
        this.name = name;
    }
}
