/*
 * Hosts a MainTableView grid that it builds in code and fills with seven tool cells, forwarding a
 * tapped cell's code to a single ItemClickListener. The used-style methods rewrite the line under
 * a tool's title in place, which only works after initViewState has filled the table.
 */
package com.solroto.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.sunshine.ygxj.R;

import java.util.ArrayList;

/**
 * The cleaner hub's tool table. Each cell carries its tool's code: 1 speed-up, 2 virus kill,
 * 3 power saving, 4 WeChat clean, 5 and 6 the two short-video cleaners, 7 network speed-up.
 */
public class HomeMainTableView extends FrameLayout {

    public interface ItemClickListener {
        void onItemSelected(int code);
    }

    /**
     * Created in the constructor and owned by this view; usedStyle edits its adapter's list
     * directly.
     */
    private final MainTableView table;
    private ItemClickListener listener;

    public HomeMainTableView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new MainTableView(context, null);
        // A fixed id lets the code-built table be looked up and have its view state saved like one
        // declared in a layout.
        table.setId(R.id.main_table);
        addView(table, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The listener is read at tap time, so one set after construction still receives clicks,
        // and taps while none is set are dropped.
        table.onItemClick = item -> {
            if (listener != null) {
                listener.onItemSelected(item.code);
            }
        };
    }

    /**
     * Only one listener is held; a new one replaces the last, and null turns forwarding off.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void initViewState() {
        Context c = getContext();
        ArrayList<MainTableView.TableItem> items = new ArrayList<>();
        items.add(new MainTableView.TableItem(1, R.drawable.__mf_icon_pro_speed_up, c.getString(R.string.tool_one_key_speed), c.getString(R.string.table_speed_desc)));
        items.add(new MainTableView.TableItem(2, R.drawable.__mf_icon_pro_kill_virus, c.getString(R.string.table_virus_title), c.getString(R.string.table_virus_desc)));
        items.add(new MainTableView.TableItem(3, R.drawable.__mf_icon_pro_power_save, c.getString(R.string.tool_super_power_saving), c.getString(R.string.table_power_desc)));
        items.add(new MainTableView.TableItem(4, R.drawable.__mf_icon_pro_wechat_clean, c.getString(R.string.tool_chat_clear), c.getString(R.string.table_wechat_desc)));
        items.add(new MainTableView.TableItem(5, R.drawable.__mf_icon_pro_trash_clean, c.getString(R.string.tool_tik_tok_clear), c.getString(R.string.table_video_desc)));
        items.add(new MainTableView.TableItem(6, R.drawable.__mf_icon_pro_deep_clean, c.getString(R.string.tool_gif_show_clear), c.getString(R.string.table_video_desc)));
        items.add(new MainTableView.TableItem(7, R.drawable.__mf_icon_pro_wifi_speed, c.getString(R.string.net_work_title), c.getString(R.string.table_net_desc)));
        // Replaces whatever the table held, so calling this again resets any used-style text back
        // to the plain descriptions.
        table.setData(items);
    }

    public void oneKeySpeedUsedStyle() {
        usedStyle(1, R.string.table_speed_used);
    }

    public void killVirusUsedStyle() {
        usedStyle(2, R.string.table_virus_used);
    }

    public void electricUsedStyle() {
        usedStyle(3, R.string.table_power_used);
    }

    /** The cell of a tool that has just run says so under its title. */
    private void usedStyle(int code, int desc) {
        // Works on the adapter's own list, so on an empty table, before initViewState, this does
        // nothing.
        ArrayList<MainTableView.TableItem> items = table.adapter.mData;
        for (int i = 0; i < items.size(); i++) {
            // Every cell with a matching code is changed, and only its row is notified, not the
            // whole grid.
            if (items.get(i).code == code) {
                items.get(i).desc = getContext().getString(desc);
                table.adapter.notifyItemChanged(i);
            }
        }
    }
}
