/* Stand-in for the Bugly upgrade module: holds the settings the app sets; no upgrade is checked. */
package com.tencent.bugly.beta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
}
