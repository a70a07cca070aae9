package com.solroto.clean.tool.wechat.adapter;

import android.text.format.Formatter;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat's voice messages, each with its tick; a tap hands the new ticked list to the listener,
 * which marks the items (setIsSelect).
 */
public class WechatCleanAudAdapter extends BaseQuickAdapter<CleanWxItemInfo, BaseViewHolder> {

    public interface OnCheckListener {
        /** position is the item tapped, -1 for all of them. */
        void onCheck(List list, int position);
    }

    public OnCheckListener listener;

    public WechatCleanAudAdapter(OnCheckListener listener) {
        super(R.layout.item_clean_file);
        this.listener = listener;
        setOnItemClickListener((adapter, view, position) -> onItemClick(position));
    }

    @Override
    protected void convert(BaseViewHolder holder, CleanWxItemInfo item) {
        holder.setImageResource(R.id.iv_icon, android.R.drawable.ic_btn_speak_now);
        holder.setText(R.id.tv_name, item.getFile().getName());
        holder.setText(R.id.tv_size, Formatter.formatFileSize(getContext(), item.getFileSize()));
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(item.getIsSelect());
    }

    // A tap toggles the item's tick
    public void onItemClick(int position) {
        List<CleanWxItemInfo> list = new ArrayList<>();
        for (CleanWxItemInfo item : getData()) {
            if (item.getIsSelect()) list.add(item);
        }
        CleanWxItemInfo item = getItem(position);
        if (!list.remove(item)) list.add(item);
        listener.onCheck(list, position);
    }
}
