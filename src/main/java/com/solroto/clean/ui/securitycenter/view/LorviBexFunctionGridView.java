/*
 * Shows six security tools in a grid, and a cell shows a mark when CleanPrefs reports its tool as
 * due. The cells array fixes the order and the count, and CellAdapter binds every cell from it.
 * GridItemClickListener receives this view so that clicks can reach the listener set through
 * setOnItemClickListener. Marks start off and are worked out only by reload() for every cell or by
 * one cell's refresh(); both go through isDue and tell the adapter to redraw.
 */
package com.solroto.clean.ui.securitycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sunshine.ygxj.R;

import app.clean.util.CleanPrefs;
import app.listener2.GridItemClickListener;

/**
 * The security home's tool grid. Each cell keys its tool by type ("item_wifi" ...); a cell whose
 * tool is due again shows a red mark.
 */
public final class LorviBexFunctionGridView extends FrameLayout {

    /**
     * autoKill and softCheck must be declared before cells, because fields initialise in order and
     * moving them below would put nulls into the array. Keeping them as fields lets callers
     * refresh those two cells alone.
     */
    public final FunctionCell autoKill = new FunctionCell(new FunctionItem("自动杀毒", R.drawable.icon_security_grid_auto_kill, "实时查杀病毒", "item_auto_kill"));
    public final FunctionCell softCheck = new FunctionCell(new FunctionItem("软件检测", R.drawable.icon_security_grid_soft, "检测软件风险", "item_soft"));
    public final FunctionCell[] cells = {
            new FunctionCell(new FunctionItem("WiFi安全", R.drawable.icon_security_grid_wifi, "检测网络安全", "item_wifi")),
            autoKill,
            softCheck,
            new FunctionCell(new FunctionItem("支付环境", R.drawable.icon_security_grid_pay, "保护支付安全", "item_pay")),
            new FunctionCell(new FunctionItem("账号检测", R.drawable.icon_security_grid_account, "检测账号风险", "item_account")),
            new FunctionCell(new FunctionItem("病毒库更新", R.drawable.icon_security_grid_virus_update, "更新病毒库", "item_virus_update"))
    };
    private final CellAdapter adapter = new CellAdapter();
    /**
     * Stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;

    public LorviBexFunctionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_lorvibex_function_grid, this, true);
        GridView gridView = findViewById(R.id.grid_view);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Re-reads every cell's due state. */
    public void reload() {
        for (FunctionCell cell : cells) {
            cell.marked = isDue(cell.info.type);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps a type to its due check. item_virus_update and any unknown type fall to default, so
     * that cell is never marked.
     */
    private static boolean isDue(String type) {
        switch (type) {
            case "item_wifi":
                return CleanPrefs.isWifiCheckDue();
            case "item_auto_kill":
                return CleanPrefs.isVirusDue();
            case "item_soft":
                return CleanPrefs.isSoftCheckDue();
            case "item_pay":
                return CleanPrefs.isPayCheckDue();
            case "item_account":
                return CleanPrefs.isAccountCheckDue();
            default:
                return false;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String type);
    }

    /** One tool: shown in the grid and, for the "item_rcm_" types, in the recommend bar. */
    public static final class FunctionItem {
        public final String title;
        public final int iconRes;
        public final String desc;
        public final String type;

        public FunctionItem(String title, int iconRes, String desc, String type) {
            this.title = title;
            this.iconRes = iconRes;
            this.desc = desc;
            this.type = type;
        }
    }

    public final class FunctionCell {
        public final FunctionItem info;
        /**
         * False until reload() or refresh() runs, so a new grid shows no marks.
         */
        private boolean marked;

        FunctionCell(FunctionItem info) {
            this.info = info;
        }

        /**
         * Updates this cell alone, but still notifies the adapter, which rebinds all visible
         * cells.
         */
        public void refresh() {
            marked = isDue(info.type);
            adapter.notifyDataSetChanged();
        }
    }

    private final class CellAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cells.length;
        }

        @Override
        public Object getItem(int position) {
            return cells[position];
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id; the cells array never changes size, so ids stay stable.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the grid offers one. The inflate passes false, so the
            // grid attaches the view rather than this call.
            View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_lorvibex_function_grid, parent, false);
            FunctionCell cell = cells[position];
            ((ImageView) view.findViewById(R.id.image_icon)).setImageResource(cell.info.iconRes);
            ((TextView) view.findViewById(R.id.tv_title)).setText(cell.info.title);
            ((TextView) view.findViewById(R.id.tv_des)).setText(cell.info.desc);
            // The mark is set both ways on every bind, so a recycled view never keeps the mark of
            // the cell it showed before.
            view.findViewById(R.id.iv_mark).setVisibility(cell.marked ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}
