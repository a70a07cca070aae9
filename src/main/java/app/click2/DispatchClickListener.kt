/*
 * Routes clicks to one of several handlers, chosen by the constructor's position value rather than
 * by which view was tapped. Each case casts target and arg to the types it expects, so a caller
 * must pair the selector with matching objects or onClick throws a ClassCastException. Any
 * selector other than 0 to 3 treats target as a shared timestamp and arg as a callback, which
 * gives a debounced click.
 */
package app.click2

import android.view.View
import android.widget.PopupWindow
import com.solroto.clean.model.JunkResultWrapper
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter
import com.solroto.clean.ui.main.activity.PhoneCleanActivity
import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity
import com.solroto.clean.ui.main.adapter.CleanMusicManageAdapter
import com.solroto.clean.ui.main.bean.MusciInfoBean
import com.solroto.magic.lib.photo.filters.FilterViewAdapter
import kotlin.jvm.internal.Ref
import app.clean.scan.CleanAnimationPresenter

class DispatchClickListener(val target: Any, val arg: Any, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                val holder = target as SpeedUpResultAdapter.ItemHolder
                val wrapper = arg as JunkResultWrapper
                // The holder's listener is read when the click happens, not at construction, so a
                // listener set later still receives it; while it is null the click does nothing.
                if (null != holder.onItemClickListener) {
                    holder.onItemClickListener!!.onItemClick(
                        v, wrapper, holder.adapterPosition
                    )
                }
            }
            1 -> {
                CleanMusicManageAdapter.handleClick(
                    target as CleanMusicManageAdapter,
                    arg as MusciInfoBean,
                    v
                )
            }
            2 -> {
                val animationPresenter = target as CleanAnimationPresenter
                val popupWindow = arg as PopupWindow
                // The popup is dismissed before the next screen opens; both calls assume the
                // presenter's activity is a PhoneCleanActivity.
                popupWindow.dismiss()
                (animationPresenter.activity as PhoneCleanActivity).setFromProtect(true)
                (animationPresenter.activity as PhoneCleanActivity).startActivity(
                    WhiteListSpeedManageActivity::class.java
                )
            }
            3 -> {
                FilterViewAdapter.ViewHolder.handleClick(
                    target as FilterViewAdapter,
                    arg as FilterViewAdapter.ViewHolder,
                    v
                )
            }
            else -> {
                val lastClickTime = target as Ref.LongRef
                val listener = arg as (View) -> Unit
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore clicks that come within 300 ms of the last accepted one
                if (currentTimeMillis - lastClickTime.element >= 300L) {
                    listener(v as View)
                    // The timestamp moves only when a click is accepted, so dropped taps do not
                    // extend the window: with the last accept at 1000 ms, a tap at 1250 is ignored
                    // and one at 1300 runs and stores 1300.
                    lastClickTime.element = currentTimeMillis
                }
            }
        }
    }
}
