/*
 * Routes clicks that need two captured values: the target the click acts on and an extra value,
 * such as an item, a bean or a callback, that goes with it. The int type selects the branch, and
 * both objects are cast there, so each must match what that branch expects. Types 0 to 3 have
 * their own branches, and every other value goes to the security finish activity default.
 */
package app.clean.anim;

import android.app.AlertDialog;
import android.view.View;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter;
import com.solroto.clean.ui.main.adapter.WhiteListAddAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import app.callback2.ConfirmCallback;
import app.clean.util.OnItemClickListener;
import app.recommend.RecommendItem;

/** Shared click listener with two captured values; {@code type} selects the handler. */
public final class DualArgClickRouter implements View.OnClickListener {

   private final int type;
   private final Object target;
   private final Object extra;

   public DualArgClickRouter(Object target, Object extra, int type) {
      this.type = type;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            NotifyCleanGuideActivity.onGuideItemClick((NotifyCleanGuideActivity) target,
                  (NotifyCleanGuideActivity.GuideItem) extra, view);
            return;
         case 1:
            {
               SpeedUpResultAdapter.ItemHolder holder = (SpeedUpResultAdapter.ItemHolder) target;
               JunkResultWrapper wrapper = (JunkResultWrapper) extra;
               // The listener and getAdapterPosition are both read when the click happens, so the
               // position is the holder's current one rather than the one it had when it was
               // bound.
               OnItemClickListener<JunkResultWrapper> listener = holder.onItemClickListener;
               if (listener != null) {
                  listener.onItemClick(view, wrapper, holder.getAdapterPosition());
               }
               return;
            }
         case 2:
            {
               AlertDialog dialog = (AlertDialog) target;
               ConfirmCallback callback = (ConfirmCallback) extra;
               // The dialog closes before the callback runs; extra is not null-checked in this
               // branch, so it must hold a ConfirmCallback.
               dialog.dismiss();
               callback.onConfirm();
               return;
            }
         case 3:
            WhiteListAddAdapter.onAddClick((WhiteListAddAdapter) target, (AppInfoBean) extra, view);
            return;
         default:
            // Any type outside 0 to 3 lands here, and both values must then be the security finish
            // activity and a RecommendItem.
            NewCleanSecurityFinishPlusActivity.onRecommendItemClick((NewCleanSecurityFinishPlusActivity) target,
                  (RecommendItem) extra, view);
            return;
      }
   }
}
