package com.solroto.magic.lib.home;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import callback.PhotoCallback;

// Puzzle callback that ignores both the result and the cancel event.
public final class HomeCameraFragmentPuzzleCallback extends PhotoCallback {
    /**
     * Both puzzle outcomes are ignored; nothing happens after the puzzle.
     */
    @Override
    public void onPuzzleCancel() {}

    @Override
    public void onPuzzleResult(Photo photo) {}
}
