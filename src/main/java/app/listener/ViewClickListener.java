/*
 * Forwards view clicks to list items, a permission dialog or an emoji panel. The integer type
 * picks the branch and fixes how target and arg are cast. Adapter-holder branches look up an
 * optional item listener on the holder and call it with the view, the row's wrapper and the
 * holder's current position. When no listener is set, the click does nothing.
 */
package app.listener;

import android.app.AlertDialog;
import android.view.View;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.CleanMainFragment;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter;
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter;
import com.solroto.clean.ui.main.adapter.WhiteListInstallPackageAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.solroto.widget.emoji.EmojiPanel;
import com.solroto.widget.emoji.EmojiTextView;

import app.clean.util.OnItemClickListener;

import emoji.EmojiDialogHolder;

import app.util2.AppUtils;

public final class ViewClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object arg;

    /**
     * Target and arg must match the type: for example, type 1 needs a ScanResultAdapter.ItemHolder
     * and a JunkResultWrapper.
     */
    public ViewClickListener(Object target, Object arg, int i) {

        this.type = i;
        this.target = target;
        this.arg = arg;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Here target is the AlertDialog and arg is the fragment, the reverse of the
                // holder-then-data order used by types 1 to 3.
                CleanMainFragment.onConfirmPermissionClick((AlertDialog) this.target, (CleanMainFragment) this.arg, view);
                break;
            case 1:
                ScanResultAdapter.ItemHolder holder = (ScanResultAdapter.ItemHolder) this.target;
                JunkResultWrapper wrapper = (JunkResultWrapper) this.arg;
                // The listener is read on each click, so one set on the holder after this object
                // was built still receives clicks.
                OnItemClickListener<JunkResultWrapper> listener = holder.itemClickListener;

                if (listener != null) {
                    listener.onItemClick(view, wrapper, holder.getAdapterPosition());
                }
                break;
            case 2:
                // Same flow as type 1, but it reads the speed-up holder's onItemClickListener
                // field.
                SpeedUpResultAdapter.ItemHolder speedUpHolder = (SpeedUpResultAdapter.ItemHolder) this.target;
                JunkResultWrapper speedUpWrapper = (JunkResultWrapper) this.arg;
                SpeedUpResultAdapter.ItemHolder holderRef = speedUpHolder;
                OnItemClickListener<JunkResultWrapper> speedUpListener = holderRef.onItemClickListener;
                if (speedUpListener != null) {
                    speedUpListener.onItemClick(view, speedUpWrapper, holderRef.getAdapterPosition());
                }
                break;
            case 3:
                WhiteListInstallPackageAdapter.handleItemClick((WhiteListInstallPackageAdapter) this.target, (AppInfoBean) this.arg, view);
                break;
            default:
                // Any type above 3 lands here. The emoji shown in the text view is sent as a
                // String to the panel's click listener, if one is set.
                EmojiDialogHolder emojiHolder = (EmojiDialogHolder) this.target;
                EmojiTextView emojiTextView = (EmojiTextView) this.arg;
                AppUtils.checkNotNullParam(emojiHolder, "this$0");
                AppUtils.checkNotNullParam(emojiTextView, "$emojiTextView");
                EmojiPanel.OnEmojiClickListener emojiClickListener = emojiHolder.emojiClickListener;
                if (emojiClickListener != null) {
                    emojiClickListener.onEmojiClick(emojiTextView.getText().toString());
                }
                break;
        }
    }
}
