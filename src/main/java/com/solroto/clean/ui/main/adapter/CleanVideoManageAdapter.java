package com.solroto.clean.ui.main.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;
import com.solroto.clean.ui.main.bean.VideoInfoBean;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.click2.ActionClickListener;

/** Rows of the video list; a tap marks or unmarks the video for delete. */
public class CleanVideoManageAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {

    public final CleanVideoManageActivity activity;
    public final List<VideoInfoBean> selected = new ArrayList<>();

    public CleanVideoManageAdapter(CleanVideoManageActivity activity) {
        super(R.layout.item_clean_file);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInfoBean bean) {
        Glide.with(getContext()).load(new File(bean.path)).into((ImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_name, bean.name);
        holder.setText(R.id.tv_size, bean.date + "  " + Formatter.formatFileSize(getContext(), bean.packageSize));
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(selected.contains(bean));
        holder.itemView.setOnClickListener(new ActionClickListener(this, bean, 3));
    }

    public static void handleItemClick(CleanVideoManageAdapter adapter, VideoInfoBean bean, View view) {
        if (!adapter.selected.remove(bean)) adapter.selected.add(bean);
        adapter.notifyItemChanged(adapter.getItemPosition(bean));
        adapter.activity.updateDeleteText();
    }
}
