/* Stand-in for an obfuscated AnyThink (TopOn) SDK class: looks up a resource id by name. */
package com.anythink.core.common.j;

import android.content.Context;

public class h {
    public static int a(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
