package ad.common;

public abstract class LogSink {
    /**
     * Minimum level. SdkLogger compares a message's level - 1 against its ordinal.
     */
    public abstract int getLevel();

    public abstract void write(int level, String tag, String message);

    public abstract void writeError(int level, String tag, String message, Throwable throwable);
}
