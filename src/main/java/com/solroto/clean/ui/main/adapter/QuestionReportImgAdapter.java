package com.solroto.clean.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.List;

import app.listeners.ActivityClickDispatcher;

/**
 * The pictures attached to a question report, by file path; each has a button that takes it off.
 */
public class QuestionReportImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QuestionReportImgAdapter(List<String> data) {
        super(R.layout.item_question_report_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String path) {
        Glide.with(getContext()).load(new File(path)).into((ImageView) holder.getView(R.id.iv_img));
        View delete = holder.getView(R.id.iv_delete);
        delete.setTag(path);
        delete.setOnClickListener(new ActivityClickDispatcher(this, 9));
    }

    // The delete button carries its picture's path as its tag
    public static void handleClick(QuestionReportImgAdapter adapter, View view) {
        adapter.remove((String) view.getTag());
    }
}
