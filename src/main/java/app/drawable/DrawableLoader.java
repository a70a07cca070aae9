package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Used to load {@link Drawable}s from resource contexts.
 */
public final class DrawableLoader {
    /**
     * Returns a loaded {@link Drawable} using the given {@link Context} and {@code id}.
     */
    public static Drawable loadDrawable(Context callerContext, Context resourceContext, @DrawableRes int id,
                                        @Nullable Resources.Theme theme) {
        // AppCompat is tried first. A NotFoundException, or the flag being cleared, falls through
        // to ResourcesCompat below.
        try {
            if (useAppCompatResources) {
                // Wrapping the context makes AppCompat resolve the drawable against the requested
                // theme.
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(resourceContext,
                        theme) : resourceContext, id);
            }
        } catch (NoClassDefFoundError e) {
            // AppCompat is not available, stop trying it
            useAppCompatResources = false;
        } catch (IllegalStateException e) {
            // Rethrow when the resource belongs to the caller's own package
            if (callerContext.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            // A drawable from another package is loaded through ContextCompat rather than
            // AppCompat.
            return ContextCompat.getDrawable(resourceContext, id);
        } catch (Resources.NotFoundException e) {
            // Fall back to ResourcesCompat below.
        }

        // With no explicit theme, the resource context's own theme is used.
        Resources.Theme resourceTheme = theme == null ? resourceContext.getTheme() : theme;
        return ResourcesCompat.getDrawable(resourceContext.getResources(), id, resourceTheme);
    }


    // Cleared once AppCompatResources turns out to be unavailable.
    public static volatile boolean useAppCompatResources = true;
}
