/*
 * Click callback that makes one thumbnail the selected one. It walks every item in the binder's
 * adapter, marks each PhotoThumbnailData whose path equals the clicked item's path as selected,
 * and clears the flag on all others. Only rows whose flag actually changed are refreshed. For each
 * newly selected row, it tells the owning PicScaleFragment to show that photo.
 */
package photo.thumbnail;

import app.convert.JunkUtils;

import android.view.View;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.solroto.magnifier.module.photo.PhotoThumbnailBinder;
import com.solroto.magnifier.module.photo.PicScaleFragment;
import com.xiaofan.adapter.AppAdapter;

import java.util.Iterator;

import page.PageInterface;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.util2.AppUtils;

public final class PhotoSelectAction extends Lambda implements Function1 {
    public final PhotoThumbnailBinder binder;
    public final PhotoThumbnailData data;

    public PhotoSelectAction(PhotoThumbnailBinder binder, PhotoThumbnailData data) {
        super(1);
        this.binder = binder;
        this.data = data;
    }

    @Override
    public Object invoke(Object p1) {
        AppUtils.checkNotNullParam((View)p1, "it");
        final Iterator<Object> iterator = this.binder.getAdapter().getData().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final int index2 = index + 1;
            PageInterface page = null;
            // The index goes negative only after it overflows int, that is, after more than
            // Integer.MAX_VALUE items.
            if (index < 0) {
                JunkUtils.throwIndexOverflow();
                throw null;
            }
            Object tag = next;
            // Items of other types are skipped but still counted, so index keeps matching adapter
            // positions for notifyItemChanged.
            if (!(next instanceof PhotoThumbnailData)) {
                tag = null;
            }
            final PhotoThumbnailData photoThumbnailData = (PhotoThumbnailData)tag;
            if (photoThumbnailData != null) {
                final boolean equalsNullSafe = AppUtils.equalsNullSafe(photoThumbnailData.path, this.data.path);
                // Example: if item 2 was selected and item 5 is clicked, only positions 2
                // (cleared) and 5 (set) are notified. Clicking the already-selected item changes
                // nothing and notifies nothing.
                if (equalsNullSafe != photoThumbnailData.selected) {
                    photoThumbnailData.selected = equalsNullSafe;
                    this.binder.getAdapter().notifyItemChanged(index);
                    if (equalsNullSafe) {
                        final BaseBinderAdapter adapter = this.binder.getAdapter();
                        // The adapter type is checked only when a row becomes selected, and the
                        // click throws if the adapter is not an AppAdapter.
                        if (!(adapter instanceof AppAdapter)) {
                            throw new IllegalArgumentException("can only obtain PageInterface in AppAdapter");
                        }
                        final PageInterface pageInterface = ((AppAdapter)adapter).getPageInterface();
                        if (pageInterface instanceof PicScaleFragment) {
                            page = pageInterface;
                        }
                        // page is reset to null on each pass, so setCurrentPhoto is skipped when
                        // the page is not a PicScaleFragment. If several items share the clicked
                        // path, each of them is selected and reported.
                        final PicScaleFragment picScaleFragment = (PicScaleFragment)page;
                        if (picScaleFragment != null) {
                            picScaleFragment.setCurrentPhoto(photoThumbnailData.path);
                        }
                    }
                }
            }
            index = index2;
        }
        return Unit.INSTANCE;
    }
}
