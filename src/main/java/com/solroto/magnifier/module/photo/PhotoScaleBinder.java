/*
 * Binds a PhotoThumbnailData item to a zoomable PhotoView, loading the image from the item's path
 * through ImageLoader; unlike PhotoThumbnailBinder it sets no selection border and no click
 * handler.
 */
package com.solroto.magnifier.module.photo;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.xiaofan.magnifier.databinding.MfItemPhotoScaleBinding;

import binder.BindingItemBinder;
import app.util2.AppUtils;
import imageloader.ImageLoader;
import photo.thumbnail.PhotoThumbnailData;

public final class PhotoScaleBinder extends BindingItemBinder<PhotoThumbnailData, MfItemPhotoScaleBinding> {
    @Override
    public void convert(QuickViewBindingItemBinder.BinderVBHolder<MfItemPhotoScaleBinding> baseViewHolder, PhotoThumbnailData obj) {
        QuickViewBindingItemBinder.BinderVBHolder holder = baseViewHolder;
        PhotoThumbnailData photoThumbnailData = obj;
        AppUtils.checkNotNullParam(holder, "holder");
        AppUtils.checkNotNullParam(photoThumbnailData, "data");
        // The holder's binding is cast to MfItemPhotoScaleBinding, so this binder works only with
        // holders created from that layout.
        PhotoView photoView = ((MfItemPhotoScaleBinding) holder.getViewBinding()).photoView;
        AppUtils.checkNotNullMessage(photoView, "photoView");
        // Mask 14 leaves the three optional arguments at their defaults
        ImageLoader.load(photoView, photoThumbnailData.path, null, null, null, 14);
    }
}
