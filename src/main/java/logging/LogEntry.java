package logging;

/**
 * One message for CommonUtils.logMessage.
 */
public final class LogEntry {
    public final String message;

    public LogEntry(String message) {
        this.message = message;
    }
}
