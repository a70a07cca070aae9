package com.solroto.magic.lib.home;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import com.huantansheng.easyphotos.callback.PuzzleCallback;

// Puzzle callback that ignores both the result and the cancel event.
public final class HomeCameraFragmentPuzzleCallback extends PuzzleCallback {
    /**
     * Both puzzle outcomes are ignored; nothing happens after the puzzle.
     */
    @Override
    public void onCancel() {}

    @Override
    public void onResult(Photo photo) {}
}
