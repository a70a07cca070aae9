/*
 * Feeds an ExpandableListView with WiFi result sections, where each group is a titled row and its
 * child view is drawn in one of four layouts. The layout is chosen by passing the group's
 * functionName to IntHelper.toOrdinal. setNewData replaces the groups list that every getter
 * indexes, then asks the list to rebuild. Group views keep their holder in the plain view tag,
 * while child views keep each layout's holder under its own keyed tag. A recycled view is reused
 * only if it carries the key for the layout being drawn; otherwise a fresh layout is inflated.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.sunshine.ygxj.R
import ad.util.IntHelper
import app.model3.DeviceItem
import app.model3.WiFiResultChild
import app.model3.WiFiResultChild.NetDetail
import app.model3.WiFiResultChild.NetMaxSpeed
import app.model3.WiFiResultChild.OnlineDevice
import app.model3.WiFiResultParent
import app.util2.AppUtils

class WiFiSecurityResultAdapter : BaseExpandableListAdapter() {
    /**
     * Positions passed in by the list index straight into this list, so it must match what the
     * list last saw; change it through setNewData, which notifies after the swap.
     */
    val groups = mutableListOf<WiFiResultParent>()

    fun setNewData(data: List<WiFiResultParent>) {
        groups.clear()
        groups.addAll(data)
        notifyDataSetChanged()
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getChild(groupPosition: Int, childPosition: Int): WiFiResultChild {
        // Child positions index the group's wifiChild list, so each group that reports a child
        // must hold at least that many entries.
        return groups[groupPosition].wifiChild[childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groups[groupPosition].id
    }

    /**
     * The count comes from the group's position, not from its data: groups 0 to 3 report one child
     * each and any later group reports none, whatever wifiChild holds.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        if (groupPosition == 0
            || groupPosition == 1
            || groupPosition == 2
            || groupPosition == 3
        ) {
            return 1
        }
        return 0
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return groups[groupPosition].wifiChild[childPosition].id
    }

    /**
     * The list relies on the model id fields here, so group ids and child ids should stay unique
     * and unchanged for the same item across setNewData calls.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean,
        convertView: View?, parent: ViewGroup?
    ): View? {
        val holder: ParentViewHolder
        var step = convertView
        // With no view to recycle, the parent layout is inflated and its holder stored in the
        // plain tag, so later binds skip the view lookup.
        if (step == null) {
            step = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_wifi_parent_layout, parent, false)
            holder = ParentViewHolder()
            holder.parentTitle = step.requireViewById(R.id.parent_title)
            step.tag = holder
        } else {
            holder = step.tag as ParentViewHolder
        }
        val parentItem: WiFiResultParent = groups[groupPosition]
        // Both text and icon are set on every bind because a recycled row still shows the previous
        // group's values; functionIcon is a drawable resource id placed at the start of the title.
        holder.parentTitle.text = parentItem.parentTitle
        holder.parentTitle.setCompoundDrawablesWithIntrinsicBounds(
            parent?.context?.resources?.getDrawable(parentItem.functionIcon),
            null, null, null
        )
        return step
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int,
        isLastChild: Boolean, convertView: View?, parent: ViewGroup?
    ): View? {
        var step = convertView
        val functionName = groups[groupPosition].functionName
        // The child layout depends on the group's type
        when (IntHelper.toOrdinal(functionName)) {
            0 -> {
                val netMaxSpeed: NetMaxSpeed
                val holder: ChildNetSpeedViewHolder
                // Each child layout keeps its holder under its own key, so a recycled view built
                // for another layout lacks this key and a new layout is inflated instead of being
                // cast to the wrong holder.
                if (step?.getTag(R.string.tag_0) != null) {
                    holder = step.getTag(R.string.tag_0) as ChildNetSpeedViewHolder
                } else {
                    step = LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_wifi_child_0, parent, false)
                    holder = ChildNetSpeedViewHolder()
                    holder.step1 = step.requireViewById(R.id.step_1)
                    holder.step2 = step.requireViewById(R.id.step_2)
                    holder.step3 = step.requireViewById(R.id.step_3)
                    holder.step4 = step.requireViewById(R.id.step_4)
                    holder.icon1 = step.requireViewById(R.id.icon_1)
                    holder.icon2 = step.requireViewById(R.id.icon_2)
                    holder.icon3 = step.requireViewById(R.id.icon_3)
                    holder.icon4 = step.requireViewById(R.id.icon_4)
                    holder.line1 = step.requireViewById(R.id.line_1)
                    holder.line2 = step.requireViewById(R.id.line_2)
                    holder.line3 = step.requireViewById(R.id.line_3)
                    step.setTag(R.string.tag_0, holder)
                }
                netMaxSpeed = getChild(groupPosition, childPosition).netMaxSpeed
                // Every indicator is cleared first because a recycled view may still show an
                // earlier, higher step; without this a row that once showed step 4 would keep
                // steps 3 and 4 lit.
                listOf<View>(
                    holder.step1, holder.step2, holder.step3, holder.step4,
                    holder.icon1, holder.icon2, holder.icon3, holder.icon4,
                    holder.line1, holder.line2, holder.line3
                ).forEach { it.isSelected = false }
                // Selection fills from the left up to the step value, with connecting lines only
                // between reached steps: step 2 selects step1, icon1, line1, step2 and icon2,
                // leaving line2 onward off. Values outside 1 to 4 leave all indicators cleared.
                when (netMaxSpeed.step) {
                    1 -> {
                        holder.step1.isSelected = true
                        holder.icon1.isSelected = true
                    }
                    2 -> {
                        holder.step1.isSelected = true
                        holder.icon1.isSelected = true
                        holder.line1.isSelected = true
                        holder.step2.isSelected = true
                        holder.icon2.isSelected = true
                    }
                    3 -> {
                        holder.step1.isSelected = true
                        holder.icon1.isSelected = true
                        holder.line1.isSelected = true
                        holder.step2.isSelected = true
                        holder.icon2.isSelected = true
                        holder.line2.isSelected = true
                        holder.step3.isSelected = true
                        holder.icon3.isSelected = true
                    }
                    4 -> {
                        holder.step1.isSelected = true
                        holder.icon1.isSelected = true
                        holder.line1.isSelected = true
                        holder.step2.isSelected = true
                        holder.icon2.isSelected = true
                        holder.line2.isSelected = true
                        holder.step3.isSelected = true
                        holder.icon3.isSelected = true
                        holder.line3.isSelected = true
                        holder.step4.isSelected = true
                        holder.icon4.isSelected = true
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                val onlineDeviceViewHolder: OnlineDeviceViewHolder
                val onlineDevice: OnlineDevice
                if (step?.getTag(R.string.tag_1) != null) {
                    onlineDeviceViewHolder = step.getTag(R.string.tag_1) as OnlineDeviceViewHolder
                } else {
                    step = LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_wifi_child_1, parent, false)
                    onlineDeviceViewHolder =
                        OnlineDeviceViewHolder()
                    onlineDeviceViewHolder.deviceContainer =
                        step.requireViewById(R.id.device_container)
                    step.setTag(R.string.tag_1, onlineDeviceViewHolder)
                }
                // The container is emptied first because a recycled view still holds the rows
                // added by its previous bind, which would otherwise pile up.
                onlineDeviceViewHolder.deviceContainer.removeAllViews()
                onlineDevice = getChild(groupPosition, childPosition).onlineDevice
                // One params object is shared by every row: full width and 60 dp tall, so a local
                // device plus three others gives four rows and 240 dp.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    AppUtils.dpToPx(60F)
                )
                // Rows are inflated without a parent, so their size comes from the params given to
                // addView. The local device always comes first, its name followed by a fixed
                // suffix.
                val innerItemStep = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_wifi_child_1_item, null)
                innerItemStep.requireViewById<AppCompatTextView>(R.id.device_name).text =
                    onlineDevice.localName + " (本设备)"
                innerItemStep.requireViewById<AppCompatTextView>(R.id.device_mac).text =
                    onlineDevice.localMac
                onlineDeviceViewHolder.deviceContainer.addView(innerItemStep, layoutParams)
                // Each other device adds a row showing its IP in the name field and its MAC below;
                // an empty deviceList leaves only the local row.
                onlineDevice.deviceList.forEach { innerItem: DeviceItem ->
                    val step = LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_wifi_child_1_item, null)
                    step.requireViewById<AppCompatTextView>(R.id.device_name).text =
                        innerItem.ip
                    step.requireViewById<AppCompatTextView>(R.id.device_mac).text =
                        innerItem.mac
                    onlineDeviceViewHolder.deviceContainer.addView(step, layoutParams)
                }
            }
            2 -> {
                val netSecurityViewHolder: NetSecurityViewHolder
                if (step?.getTag(R.string.tag_2) != null) {
                    netSecurityViewHolder = step.getTag(R.string.tag_2) as NetSecurityViewHolder
                } else {
                    step = LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_wifi_child_2, parent, false)
                    netSecurityViewHolder =
                        NetSecurityViewHolder()
                    val key1 = step.requireViewById<View>(R.id.key_1) as AppCompatTextView
                    val value1 = step.requireViewById<View>(R.id.value_1) as AppCompatTextView
                    step.setTag(R.string.tag_2, netSecurityViewHolder)
                }
            }
            3 -> {
                val netDetailViewHolder: NetDetailViewHolder
                val netDetail: NetDetail
                if (step?.getTag(R.string.tag_3) != null) {
                    netDetailViewHolder = step.getTag(R.string.tag_3) as NetDetailViewHolder
                } else {
                    step = LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_wifi_child_3, parent, false)
                    netDetailViewHolder =
                        NetDetailViewHolder()
                    netDetailViewHolder.name = step.requireViewById(R.id.name)
                    netDetailViewHolder.level = step.requireViewById(R.id.level)
                    netDetailViewHolder.delay = step.requireViewById(R.id.delay)
                    netDetailViewHolder.encrypt = step.requireViewById(R.id.encrypt)
                    netDetailViewHolder.ip = step.requireViewById(R.id.ip)
                    netDetailViewHolder.mac = step.requireViewById(R.id.mac)
                    step.setTag(R.string.tag_3, netDetailViewHolder)
                }
                // All six text fields are overwritten on each bind, so no value from a recycled
                // view's earlier group survives.
                netDetail = getChild(groupPosition, childPosition).netDetail
                netDetailViewHolder.name.text = netDetail.name
                netDetailViewHolder.level.text = netDetail.level
                netDetailViewHolder.delay.text = netDetail.delay
                netDetailViewHolder.encrypt.text = netDetail.encrypt
                netDetailViewHolder.ip.text = netDetail.ip
                netDetailViewHolder.mac.text = netDetail.mac
            }
            else -> {
            }
        }
        // The view returned is whatever the matching branch produced; for a type outside 0 to 3 it
        // is convertView unchanged.
        return step
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    class ParentViewHolder {
        lateinit var parentTitle: AppCompatTextView
    }

    /**
     * Four steps, four icons and three connecting lines, whose selected states are driven together
     * by the step value in getChildView.
     */
    class ChildNetSpeedViewHolder {
        lateinit var step1: AppCompatTextView
        lateinit var step2: AppCompatTextView
        lateinit var step3: AppCompatTextView
        lateinit var step4: AppCompatTextView
        lateinit var icon1: AppCompatImageView
        lateinit var icon2: AppCompatImageView
        lateinit var icon3: AppCompatImageView
        lateinit var icon4: AppCompatImageView
        lateinit var line1: View
        lateinit var line2: View
        lateinit var line3: View
    }

    /**
     * Holds only the container; its device rows are rebuilt from scratch on every bind rather than
     * kept in the holder.
     */
    class OnlineDeviceViewHolder {
        lateinit var deviceContainer: LinearLayoutCompat
    }

    class NetSecurityViewHolder

    class NetDetailViewHolder {
        lateinit var name: AppCompatTextView
        lateinit var level: AppCompatTextView
        lateinit var delay: AppCompatTextView
        lateinit var encrypt: AppCompatTextView
        lateinit var mac: AppCompatTextView
        lateinit var ip: AppCompatTextView
    }
}
