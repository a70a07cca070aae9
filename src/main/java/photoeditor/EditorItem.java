package photoeditor;

import android.view.View;

import editor.EditorBinding;
import photoeditor.view.ViewType;

/** One view added to the editor (text, emoji or image), with the editor it was added to. */
public class EditorItem {
    public EditorBinding binding;
    public View itemView;
    public ViewType viewType;
}
