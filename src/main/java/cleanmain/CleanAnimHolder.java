package cleanmain;

import com.solroto.clean.ui.main.widget.CleanAnimView;

/**
 * Keeps the clean animation view for the delayed task that plays its power-saving animation.
 */
public final class CleanAnimHolder {

    public final CleanAnimView animView;

    public CleanAnimHolder(CleanAnimView animView) {
        this.animView = animView;
    }
}
