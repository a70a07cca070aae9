package com.solroto.clean.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.bean.FileEntity;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.List;

/** The image preview's pages, one image each. */
public class ImagePreviewAdapter extends BaseQuickAdapter<FileEntity, BaseViewHolder> {

    /** Told the position of a page; JunkScanDispatcher's one (int) callback is its only form in the tree. */
    public interface OnPreviewListener {
        void onToolTabSelected(int position);
    }

    public ImagePreviewAdapter(List<FileEntity> data) {
        super(R.layout.item_preview_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FileEntity entity) {
        Glide.with(getContext()).load(new File(entity.path)).into((ImageView) holder.getView(R.id.iv_image));
    }
}
