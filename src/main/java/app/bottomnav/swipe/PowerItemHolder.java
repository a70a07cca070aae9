/*
 * Looks up a power-saving row's icon, name and checkbox once, so rebinding the row reuses these
 * fields.
 */
package app.bottomnav.swipe;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sunshine.ygxj.R;

/** A row of the power-saving list. */
public class PowerItemHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;
    public final CheckBox checkBox;

    public PowerItemHolder(View itemView) {
        // findViewById gives null when the row layout lacks an id, which leaves that field null.
        super(itemView);
        icon = itemView.findViewById(R.id.iv_icon);
        name = itemView.findViewById(R.id.tv_name);
        checkBox = itemView.findViewById(R.id.cb_select);
    }
}
