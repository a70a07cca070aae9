package com.solroto.clean.ui.main.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;

/** The installed games, each with a tick; a tap ticks or unticks one and tells the listener. */
public class GameListAdapter extends BaseQuickAdapter<AppInfoBean, BaseViewHolder> {

    public interface OnCheckListener {
        /** The games ticked now, and the position of the one just tapped. */
        void onCheck(List list, int position);
    }

    public final List<AppInfoBean> checked = new ArrayList<>();
    public OnCheckListener onCheckListener;

    public GameListAdapter() {
        super(R.layout.item_clean_file);
        setOnItemClickListener((a, v, position) -> {
            AppInfoBean game = getItem(position);
            if (!checked.remove(game)) checked.add(game);
            notifyItemChanged(position);
            if (onCheckListener != null) onCheckListener.onCheck(new ArrayList<>(checked), position);
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, AppInfoBean game) {
        holder.setImageDrawable(R.id.iv_icon, game.icon);
        holder.setText(R.id.tv_name, game.name);
        holder.setText(R.id.tv_size, game.packageName);
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(checked.contains(game));
    }
}
