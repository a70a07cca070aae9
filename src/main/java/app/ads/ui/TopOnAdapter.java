package app.ads.ui;

/**
 * TopOn's mediation adapter: its presence in the app selects the "topon" ad union, whose ads
 * PrefsProvider's factory builds.
 */
public final class TopOnAdapter {

    private TopOnAdapter() {
    }
}
