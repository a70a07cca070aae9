package ignore;

import android.content.Context;

import app.clean.util.AppContextHolder;

import java.util.Collections;
import java.util.Set;

/**
 * The packages the user put on the install-package white list; their APK files are not junk.
 */
public class IgnoredPackages {

    public static Set<String> getIgnored() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return Collections.emptySet();
        }
        return context.getSharedPreferences("caches_name_white_list_install_packe", Context.MODE_PRIVATE)
                .getStringSet("white_list_soft_install_packe_name", Collections.<String>emptySet());
    }
}
