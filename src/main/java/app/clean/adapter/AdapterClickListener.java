/*
 * Routes a RecyclerView click to one of three handlers, chosen by an integer kind fixed at
 * construction. Kinds 0 and 1 pass the stored adapter, position and view holder to static
 * onItemClick methods on the QQ and phone adapters. Any other kind toggles a file group title's
 * selection, copies the new state to every child, and notifies the adapter's select listener.
 */
package app.clean.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.tool.qq.adapter.QQCleanFileAdapter;
import com.solroto.clean.ui.main.adapter.FileGroupAdapter;
import com.solroto.clean.ui.main.adapter.PhoneAccessBelowAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

public final class AdapterClickListener implements View.OnClickListener {

    public final Object target;
    public final int position;
    public final Object holder;
    /**
     * Every value other than 0 and 1 takes the default branch, which casts target to
     * FileGroupAdapter and holder to FileTitleEntity.
     */
    public final int kind; // 0: QQ, 1: Phone, 2: File

    public AdapterClickListener(RecyclerView.Adapter adapter, int pos, RecyclerView.ViewHolder vh, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.position = pos;
        this.holder = vh;
    }

    /**
     * Here holder stores the title entity rather than a view holder, so the default branch can
     * read and flip its selection.
     */
    public AdapterClickListener(FileGroupAdapter adapter, FileTitleEntity entity, int pos) {
        this.kind = 2;
        this.target = adapter;
        this.holder = entity;
        this.position = pos;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                QQCleanFileAdapter qa = (QQCleanFileAdapter) target;
                QQCleanFileAdapter.onItemClick(qa, position, (RecyclerView.ViewHolder) holder, v);
                break;
            case 1:
                PhoneAccessBelowAdapter pa = (PhoneAccessBelowAdapter) target;
                PhoneAccessBelowAdapter.onItemClick(pa, position, (RecyclerView.ViewHolder) holder, v);
                break;
            default:
                FileGroupAdapter fa = (FileGroupAdapter) target;
                FileTitleEntity filId = (FileTitleEntity) holder;
                int pos = position;
                FileTitleEntity fileIdd = filId;

                // Flips the title's selection: a selected group becomes unselected, and an
                // unselected one becomes selected.
                if (fileIdd.isSelect) {
                    fileIdd.isSelect = false;
                } else {
                    fileIdd.isSelect = true;
                }

                // The check view, every child and the listener all receive the same new state,
                // which keeps the title and its files in step.
                fa.titleHolder.checkView.setSelected(fileIdd.isSelect);
                for (FileChildEntity child : fileIdd.lists) {
                    child.isSelect = fileIdd.isSelect;
                }
                if (fa.selectListener != null) {
                    // The second argument is -1 here; the listener gets the group position and the
                    // title's new state.
                    fa.selectListener.onSelectChanged(pos, -1, fileIdd.isSelect);
                }
                break;
        }
    }
}
