/*
 * Shared singleton one-argument callback that registers ProBinder as the binder for String items
 * on the adapter passed to it.
 */
package com.solroto.magnifier.module.pro;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.xiaofan.adapter.AppAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// 绑定菜单
public final class ProBinderRegistrar extends Lambda implements Function1 {
    public static final ProBinderRegistrar INSTANCE = new ProBinderRegistrar();

    @Override
    public Object invoke(Object o) {
        // The argument must be an AppAdapter or this cast throws ClassCastException. Through
        // BaseBinderAdapter it exposes addItemBinder.
        BaseBinderAdapter adapter = (AppAdapter) o;
        adapter.addItemBinder(String.class, new ProBinder(), null);
        return Unit.INSTANCE;
    }

    public ProBinderRegistrar() {
        super(1);
    }
}
