package app.activity;

/**
 * Told when a clean animation has finished.
 */
public interface AnimFinishCallback {
    void execute();
}
