/*
 * Spaces the items of a horizontal RecyclerView row: the item at adapter position 0 gets a 16dp
 * left inset, each other item gets none, and every item gets a 27dp right inset.
 */
package com.solroto.clean.ui.main.widget;

import app.lifecycle.PrefsProvider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CustomerSpaceDecoration extends RecyclerView.ItemDecoration{

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no adapter position yields RecyclerView.NO_POSITION (-1), which takes the
        // zero-left branch.
        int index = parent.getChildAdapterPosition(view);
        if (index == 0){
            outRect.left = PrefsProvider.dp2px(16.0F);
        }else {
            outRect.left = 0;
        }
        outRect.right = PrefsProvider.dp2px(27.0F);
    }
}
