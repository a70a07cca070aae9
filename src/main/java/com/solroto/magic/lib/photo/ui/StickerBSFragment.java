/*
 * Shows the drawables listed in the photo_editor_sticker typed array in a three-column grid inside
 * a bottom sheet. onCreateView obtains the typed array, the adapter reads it for the count and the
 * images, and onDestroyView recycles it. A tap decodes the sticker drawable at the holder's
 * position into a Bitmap and gives it to the listener set through setStickerListener, then
 * dismisses the sheet. Close and Done only dismiss.
 */
package com.solroto.magic.lib.photo.ui;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solroto.magic.lib.databinding.FragmentBottomStickerEmojiDialogBinding;
import com.solroto.magic.lib.databinding.PhotoEditorRowStickerBinding;
import com.sunshine.ygxj.R;

import app.click2.ListItemClickListener;

/**
 * Bottom sheet with a grid of sticker images; a tap hands the sticker to the listener and closes
 * the sheet.
 */
public class StickerBSFragment extends BottomSheetDialogFragment {
    private StickerListener stickerListener;
    /**
     * Valid only from onCreateView until it is recycled in onDestroyView, so nothing may read it
     * outside that span.
     */
    private TypedArray stickers;

    public interface StickerListener {
        void onStickerClick(Bitmap bitmap);
    }

    public void setStickerListener(StickerListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBottomStickerEmojiDialogBinding binding = FragmentBottomStickerEmojiDialogBinding.inflate(inflater, container, false);
        // Obtained before the adapter is attached, because getItemCount reads stickers.length().
        stickers = getResources().obtainTypedArray(R.array.photo_editor_sticker);
        binding.rvEmoji.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.rvEmoji.setAdapter(new StickerAdapter());
        binding.txtClose.setOnClickListener(v -> dismiss());
        binding.txtDone.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Returns the typed array to the resources. A later onCreateView obtains a fresh one.
        stickers.recycle();
        super.onDestroyView();
    }

    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(PhotoEditorRowStickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // 0 is the fallback when the entry is not a resource reference.
            holder.binding.imgSticker.setImageResource(stickers.getResourceId(position, 0));
        }

        @Override
        public int getItemCount() {
            return stickers.length();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            final PhotoEditorRowStickerBinding binding;

            ViewHolder(PhotoEditorRowStickerBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                itemView.setOnClickListener(new ListItemClickListener(StickerBSFragment.this, this, 2));
            }

            /**
             * Decodes a new Bitmap from the resource on each tap. A missing listener or
             * NO_POSITION skips the decode, and the sheet closes either way.
             */
            public static void handleItemClick(StickerBSFragment fragment, ViewHolder holder, View view) {
                int position = holder.getLayoutPosition();
                if (fragment.stickerListener != null && position != RecyclerView.NO_POSITION) {
                    fragment.stickerListener.onStickerClick(BitmapFactory.decodeResource(
                            fragment.getResources(), fragment.stickers.getResourceId(position, 0)));
                }
                fragment.dismiss();
            }
        }
    }
}
