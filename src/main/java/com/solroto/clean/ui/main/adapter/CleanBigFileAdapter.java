/*
 * Each row tap builds a new dialog whose only view is a padded text holding the path and size, so
 * nothing is reused between taps. The text's listener is built with that dialog and kind 9, and
 * onDialogClick dismisses the dialog it is given.
 */
package com.solroto.clean.ui.main.adapter;

import android.app.Dialog;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.List;

import app.clean.anim.ControlClickRouter;

/**
 * Rows of big files, name and size; tapping a row shows its full path in a dialog that a tap
 * closes.
 */
public class CleanBigFileAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public CleanBigFileAdapter(List<File> data) {
        super(R.layout.item_clean_file, data);
        setOnItemClickListener((a, v, position) -> {
            File file = getItem(position);
            TextView text = new TextView(v.getContext());
            // Padding is in pixels, 48 on each side.
            text.setPadding(48, 48, 48, 48);
            text.setText(file.getPath() + "\n" + Formatter.formatFileSize(v.getContext(), file.length()));
            Dialog dialog = new Dialog(v.getContext());
            dialog.setContentView(text);
            text.setOnClickListener(new ControlClickRouter(dialog, 9));
            dialog.show();
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, File file) {
        holder.setImageResource(R.id.iv_icon, android.R.drawable.ic_menu_agenda);
        holder.setText(R.id.tv_name, file.getName());
        // length is read again on each bind, so a file changed on disk shows its new size when its
        // row is redrawn.
        holder.setText(R.id.tv_size, Formatter.formatFileSize(getContext(), file.length()));
        // Hidden because these rows have no selection.
        holder.setGone(R.id.cb_select, true);
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
