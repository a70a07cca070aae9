/* Stand-in for an obfuscated Bugly class: a record that writes itself into a k.a. */
package com.tencent.bugly.proguard;

public abstract class k {
    public static class a {
    }

    public abstract void a(a out);
}
