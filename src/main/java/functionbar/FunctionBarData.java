/*
 * Builds a fixed list of two bar rows when constructed. Each row carries a title, a description,
 * an icon resource and a type key. The list is a mutable ArrayList, so the order the rows are
 * added in fixes their indexes.
 */
package functionbar;

import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the security home's function bars: index 0 is the camera bar, index 1 the battery bar.
 */
public final class FunctionBarData {

    public final List<BarModel> modelList = new ArrayList<>();

    public FunctionBarData() {
        modelList.add(new BarModel("摄像头检测", "检测周围是否有隐藏摄像头", R.drawable.icon_security_bar_camera, "bar_camera"));
        modelList.add(new BarModel("电池检测", "检测电池健康，延长续航", R.drawable.icon_security_bar_battery, "bar_battery"));
    }

    public static final class BarModel {
        public final String title;
        public final String desc;
        public final int iconRes;
        /**
         * A plain string key, "bar_camera" or "bar_battery" for the rows built here, set apart
         * from the display texts.
         */
        public final String type;

        public BarModel(String title, String desc, int iconRes, String type) {
            this.title = title;
            this.desc = desc;
            this.iconRes = iconRes;
            this.type = type;
        }
    }
}
