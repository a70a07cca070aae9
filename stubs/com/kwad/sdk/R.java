/* Stand-in for the Kuaishou ad SDK's R class. In a built app every library's R shares the app's
 * merged ids, so its ids are the app's own. */
package com.kwad.sdk;

public final class R {
    public static final class id {
        public static final int content = com.sunshine.ygxj.R.id.content;
    }
}
