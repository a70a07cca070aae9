/*
 * Forwards a scan-result row click to the listener stored on its ItemHolder, passing the bound
 * wrapper and the holder's position at click time.
 */
package app.click2;

import android.view.View;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter;

import app.clean.util.OnItemClickListener;

// 扫描结果列表项点击监听器
public final class JunkItemClickListener implements View.OnClickListener {
    // 列表项 ViewHolder
    public final ScanResultAdapter.ItemHolder holder;
    // 扫描结果数据模型
    public final JunkResultWrapper wrapper;

    public JunkItemClickListener(
            ScanResultAdapter.ItemHolder holderRef,
            JunkResultWrapper wrapperRef
    ) {
        // Both references are kept for the listener's lifetime and read on each click.
        this.holder = holderRef;
        this.wrapper = wrapperRef;
    }

    // 触发点击动作（转发给列表项点击监听器）
    @Override
    public final void onClick(View view) {
        // 列表项点击监听器
        OnItemClickListener<JunkResultWrapper> itemClickListener = this.holder.onItemClickListener;
        // When the holder has no listener, the click does nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, this.wrapper, this.holder.getAdapterPosition());
        }
    }
}
