/*
 * Adds fixed pixel offsets around every item of a RecyclerView, using the three values fixed at
 * construction.
 */
package com.app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space below each row, and at its left and right.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int left;
    private final int right;

    public SpaceItemDecoration(int space, int left, int right) {
        this.space = space;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same offsets, the last one included, with none above it. For
        // example, (16, 8, 8) insets each row by 8px on both sides and leaves 16px under it.
        outRect.set(left, 0, right, space);
    }
}
