package editor;

import com.solroto.magic.lib.photoeditorlib.PhotoEditorView;

import photoeditor.EditorViewState;
import photoeditor.OnPhotoEditorListener;

/**
 * What an added editor item needs to take itself off the canvas: the canvas, its added and redo
 * views, and the listener told of the change.
 */
public class EditorBinding {
    public PhotoEditorView editorView;
    public EditorViewState viewState;
    public OnPhotoEditorListener editorListener;
}
