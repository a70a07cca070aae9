/*
 * Stateless configuration lambda, shared through INSTANCE, that takes an AppAdapter as its
 * receiver and registers PhotoThumbnailBinder for PhotoThumbnailData items, so such items in that
 * adapter are drawn as thumbnails; any argument other than an AppAdapter fails the cast.
 */
package com.solroto.magnifier.module.photo;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.xiaofan.adapter.AppAdapter;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import photo.thumbnail.PhotoThumbnailData;

public final class PhotoAdapterConfigurator extends Lambda implements Function1 {
    public static final PhotoAdapterConfigurator INSTANCE = new PhotoAdapterConfigurator();

    public PhotoAdapterConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BaseBinderAdapter adapter = (AppAdapter) obj;
        AppUtils.checkNotNullParam(adapter, "$this$appAdapter");
        adapter.addItemBinder(PhotoThumbnailData.class, new PhotoThumbnailBinder(), null);
        return Unit.INSTANCE;
    }
}
