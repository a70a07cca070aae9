/*
 * Turns a tap on a grid position into a call on the grid's own item listener, passing the type of
 * the cell at that position.
 */
package app.listener2;

import android.view.View;
import android.widget.AdapterView;

import com.solroto.clean.ui.securitycenter.view.LorviBexFunctionGridView;

import app.util2.AppUtils;

public final class GridItemClickListener implements AdapterView.OnItemClickListener {

    public final LorviBexFunctionGridView gridView;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        LorviBexFunctionGridView grid = gridView;
        AppUtils.checkNotNullParam(grid, "this$0");
        // The position indexes the cells array directly, so a position outside its bounds throws
        // ArrayIndexOutOfBoundsException.
        LorviBexFunctionGridView.FunctionCell item = grid.cells[position];
        LorviBexFunctionGridView.OnItemClickListener onItemClickListener = grid.getOnItemClickListener();
        // When the grid has no listener set, the tap is ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item.info.type);
        }
    }

    public GridItemClickListener(LorviBexFunctionGridView gridView) {
        this.gridView = gridView;
    }

}
