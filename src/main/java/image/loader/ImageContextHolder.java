/*
 * Holds a Context given at construction so that it can be supplied as a ContextProvider.
 */
package image.loader;

import image.core.ContextProvider;

import android.content.Context;

public class ImageContextHolder implements ContextProvider {
    public final Context context;

    public ImageContextHolder(Context context) {
        this.context = context;
    }

}
