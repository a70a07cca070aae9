/*
 * Shows the strings of the photo_editor_emoji string array in a five-column grid inside a bottom
 * sheet. onCreateView loads the array into the emojis field before it attaches the adapter, and
 * the adapter and its holders read that field for both the item count and the text. A tap on a row
 * gives the emoji at that holder's layout position to the listener set through setEmojiListener,
 * then dismisses the sheet. Close and Done only dismiss.
 */
package com.solroto.magic.lib.photo.ui;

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
import com.solroto.magic.lib.databinding.PhotoEditorRowEmojiBinding;
import com.sunshine.ygxj.R;

import app.click2.ScanResultClickListener;

/**
 * Bottom sheet with a grid of emoji; a tap hands the emoji to the listener and closes the sheet.
 */
public class EmojiBSFragment extends BottomSheetDialogFragment {
    /**
     * Optional; when it is null, a tap still closes the sheet but reports nothing.
     */
    private EmojiListener emojiListener;
    private String[] emojis;

    public interface EmojiListener {
        void onEmojiClick(String emojiUnicode);
    }

    public void setEmojiListener(EmojiListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBottomStickerEmojiDialogBinding binding = FragmentBottomStickerEmojiDialogBinding.inflate(inflater, container, false);
        emojis = getResources().getStringArray(R.array.photo_editor_emoji);
        binding.rvEmoji.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
        binding.rvEmoji.setAdapter(new EmojiAdapter());
        binding.txtClose.setOnClickListener(v -> dismiss());
        binding.txtDone.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(PhotoEditorRowEmojiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.binding.txtEmoji.setText(emojis[position]);
        }

        @Override
        public int getItemCount() {
            return emojis.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            final PhotoEditorRowEmojiBinding binding;

            ViewHolder(PhotoEditorRowEmojiBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                itemView.setOnClickListener(new ScanResultClickListener(EmojiBSFragment.this, this, 3));
            }

            /**
             * Static, so the fragment and holder are passed in explicitly. The NO_POSITION check
             * skips a tap that arrives while the row has no layout position. The sheet is
             * dismissed whether or not anything was reported.
             */
            public static void handleItemClick(EmojiBSFragment fragment, ViewHolder holder, View view) {
                int position = holder.getLayoutPosition();
                if (fragment.emojiListener != null && position != RecyclerView.NO_POSITION) {
                    fragment.emojiListener.onEmojiClick(fragment.emojis[position]);
                }
                fragment.dismiss();
            }
        }
    }
}
