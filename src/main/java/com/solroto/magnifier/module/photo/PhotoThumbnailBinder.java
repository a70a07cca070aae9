/*
 * Draws one PhotoThumbnailData item as a rounded thumbnail, marks the selected item with a border
 * and attaches a PhotoSelectAction to the whole row. The border colour is set again on every bind,
 * so a recycled row shows the selection state of the item it now holds.
 */
package com.solroto.magnifier.module.photo;

import app.media.MediaHelper;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunshine.ygxj.R;
import com.xiaofan.magnifier.databinding.MfItemPhotoThumbnailBinding;

import binder.BindingItemBinder;
import app.util2.AppUtils;
import imageloader.ImageLoader;
import photo.thumbnail.PhotoSelectAction;
import photo.thumbnail.PhotoThumbnailData;

public final class PhotoThumbnailBinder extends BindingItemBinder<PhotoThumbnailData, MfItemPhotoThumbnailBinding> {
    @Override
    public void convert(QuickViewBindingItemBinder.BinderVBHolder<MfItemPhotoThumbnailBinding> baseViewHolder, PhotoThumbnailData obj) {
        QuickViewBindingItemBinder.BinderVBHolder holder = baseViewHolder;
        PhotoThumbnailData photoThumbnailData = obj;
        AppUtils.checkNotNullParam(holder, "holder");
        AppUtils.checkNotNullParam(photoThumbnailData, "data");
        RoundedImageView roundedImageView = ((MfItemPhotoThumbnailBinding) holder.getViewBinding()).ivThumbnail;
        AppUtils.checkNotNullMessage(roundedImageView, "");
        ImageLoader.load(roundedImageView, photoThumbnailData.path, null, null, null, 14);
        // Selected items get the main_color border; others get colour int 0, which is fully
        // transparent, so selected=false leaves no visible border.
        roundedImageView.setBorderColor(photoThumbnailData.selected ? ContextCompat.getColor(roundedImageView.getContext(), R.color.main_color) : 0);
        // A new action is built on each bind from this binder and the item currently bound.
        MediaHelper.setOnClick(holder.itemView, new PhotoSelectAction(this, photoThumbnailData));
    }
}
