package app.ads.ui;

/**
 * The seconds a native ad's countdown has left before its close button shows.
 */
public class ForegroundListener {
    public int secondsLeft;
}
