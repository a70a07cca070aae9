package com.solroto.widget.emoji;

/**
 * The emoji panel of the widget library. Only its click listener is named in the tree (by
 * ViewClickListener's emoji case); nothing builds a panel.
 */
public class EmojiPanel {

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }
}
