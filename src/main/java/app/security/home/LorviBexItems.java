/*
 * Picks, one call at a time, the next security recommendation grid item whose check is due. A
 * cursor index walks the fixed items array in order. Each item is skipped if its flag in checked
 * is set or its CleanPrefs due test returns false. The walk stops at a due item or past the end.
 */
package app.security.home;

import com.solroto.clean.ui.securitycenter.view.LorviBexFunctionGridView;
import com.sunshine.ygxj.R;

import app.clean.util.CleanPrefs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LorviBexItems {

   public static volatile LorviBexItems instance;
   public static final Companion Companion = new Companion(null);
   /**
    * Order matters: nextItem maps index 0, 1 and 2 to the account, pay and wifi due checks, and
    * checked must have the same length.
    */
   public LorviBexFunctionGridView.FunctionItem[] items = new LorviBexFunctionGridView.FunctionItem[]{
      new LorviBexFunctionGridView.FunctionItem("您的微信账号未检测", R.drawable.icon_security_rcmd_account_detection, "", "item_rcm_account"),
      new LorviBexFunctionGridView.FunctionItem("您的支付账号未检测", R.drawable.icon_security_rcmd_pay_detection, "", "item_rcm_pay"),
      new LorviBexFunctionGridView.FunctionItem("您的网络环境未检测", R.drawable.icon_security_rcmd_wifi_detection, "", "item_rcm_wifi")
   };
   public Boolean[] checked;
   /**
    * Position of the last item visited. Starting at -1 makes the first nextItem call examine index
    * 0.
    */
   public int index;

   public LorviBexItems(DefaultConstructorMarker marker) {
      Boolean unchecked = Boolean.FALSE;
      // One flag per item, all false, so at first every item depends only on its due check.
      this.checked = new Boolean[]{unchecked, unchecked, unchecked};
      this.index = -1;
   }

   // Advances to the next item whose check is due; returns null once all items were visited.
   public final LorviBexFunctionGridView.FunctionItem nextItem() {
      ++this.index;
      boolean due = false;
      // Past the end, index only keeps growing, so every later call also returns null.
      if (this.index >= this.items.length) {
         return null;
      } else {
         if (!this.checked[this.index]) {
            if (this.index == 0) {
               due = CleanPrefs.isAccountCheckDue();
            } else if (this.index == 1) {
               due = CleanPrefs.isPayCheckDue();
            } else if (this.index == 2) {
               due = CleanPrefs.isWifiCheckDue();
            }

            if (due) {
               return this.items[this.index];
            }
         }

         // Each recursive call moves one step, so depth is at most items.length. Example: account
         // not due, pay due; the first call checks index 0, then recurses and returns the pay
         // item. The next call starts at index 2.
         return this.nextItem();
      }
   }

   public static final class Companion {

      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
