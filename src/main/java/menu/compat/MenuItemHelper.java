package menu.compat;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

/**
 * Static forwarders to the SupportMenuItem setters; each returns whatever the item's setter
 * returns.
 */
public final class MenuItemHelper {
   public static MenuItem setMenuItemContentDescription(SupportMenuItem item, CharSequence contentDescription) {
      return item.setContentDescription(contentDescription);
   }

   public static MenuItem setMenuItemTooltipText(SupportMenuItem item, CharSequence tooltipText) {
      return item.setTooltipText(tooltipText);
   }
}
