package report;

/**
 * How often the tracked events are sent: every intervalMillis (a minute unless the config says).
 */
public final class ReportScheduler {

    public static long intervalMillis = 60_000L;

    private ReportScheduler() {
    }
}
