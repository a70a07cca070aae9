package emoji;

import com.solroto.widget.emoji.EmojiPanel;

/** The emoji dialog's state that its emoji views' clicks read (ViewClickListener's emoji case). */
public class EmojiDialogHolder {

    public EmojiPanel.OnEmojiClickListener emojiClickListener;
}
