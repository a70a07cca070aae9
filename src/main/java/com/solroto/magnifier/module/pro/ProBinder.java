/*
 * Binds one action key string from the pro menu to a grid cell. The key is mapped to a fixed label
 * and a top icon, and clicking the whole cell starts the clean action for that key. Both switches
 * must list the same keys, or a key would show a label without an icon, or an icon without a
 * label.
 */
package com.solroto.magnifier.module.pro;

import app.media.MediaHelper;

import android.widget.TextView;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunshine.ygxj.R;
import com.xiaofan.magnifier.databinding.MfItemProBinding;

import clean.action.CleanActionClickListener;

import binder.BindingItemBinder;

public final class ProBinder extends BindingItemBinder<String, MfItemProBinding> {
    @Override
    public void convert(QuickViewBindingItemBinder.BinderVBHolder<MfItemProBinding> holder, String o) {
        QuickViewBindingItemBinder.BinderVBHolder vbHolder = holder;
        String data = o;
        // The holder is used raw here, so the view binding must be cast back to MfItemProBinding
        // to reach tvAction.
        TextView tvAction = ((MfItemProBinding) vbHolder.getViewBinding()).tvAction;
        String actionName;
        // Switching on a null String throws NullPointerException, so list entries must never be
        // null.
        switch (data) {
            case "speed_up":
                actionName = "超级加速";
                break;
            case "deep_clean":
                actionName = "深度清理";
                break;
            case "kill_virus":
                actionName = "病毒查杀";
                break;
            case "wechat_clean":
                actionName = "微信清理";
                break;
            case "cool_down":
                actionName = "极速降温";
                break;
            case "power_save":
                actionName = "超强省电";
                break;
            case "wifi_speed":
                actionName = "网络加速";
                break;
            case "trash_clean":
                actionName = "垃圾清理";
                break;
            default:
                // Unknown keys, for example "foo", get an empty label rather than a leftover one
                // from a recycled cell.
                actionName = "";
                break;
        }
        tvAction.setText(actionName);
        int icon;
        switch (data) {
            case "speed_up":
                icon = R.drawable.__mf_icon_pro_speed_up;
                break;
            case "deep_clean":
                icon = R.drawable.__mf_icon_pro_deep_clean;
                break;
            case "kill_virus":
                icon = R.drawable.__mf_icon_pro_kill_virus;
                break;
            case "wechat_clean":
                icon = R.drawable.__mf_icon_pro_wechat_clean;
                break;
            case "cool_down":
                icon = R.drawable.__mf_icon_pro_cool_down;
                break;
            case "power_save":
                icon = R.drawable.__mf_icon_pro_power_save;
                break;
            case "wifi_speed":
                icon = R.drawable.__mf_icon_pro_wifi_speed;
                break;
            case "trash_clean":
                icon = R.drawable.__mf_icon_pro_trash_clean;
                break;
            default:
                // Zero means no drawable, so an unknown key clears the icon that a recycled cell
                // might still hold.
                icon = 0;
                break;
        }
        // Arguments are start, top, end and bottom, so the icon sits above the label. The relative
        // variant follows layout direction.
        tvAction.setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0);
        // The listener receives the raw key, not the label. The whole item view is clickable, not
        // just the text.
        MediaHelper.setOnClick(vbHolder.itemView, new CleanActionClickListener(data));
    }
}
