/*
 * Draws dividers in a vertical RecyclerView. getItemOffsets reserves height pixels of space above
 * or below each item, and onDraw paints the divider into that space. Both methods apply the same
 * first-item and last-item rules, so a change to one must be made in the other too.
 */
package com.garlevio.android.voicestorm;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height and colour below each item of a vertical list but the last; also
 * above the first and below the last when asked.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();
    private boolean showTopDivider;
    private boolean showBottomDivider;

    public ListDividerDecoration(int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    public void setShowTopDivider(boolean show) {
        showTopDivider = show;
    }

    public void setShowBottomDivider(boolean show) {
        showBottomDivider = show;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Compared with the adapter's item count, not the number of visible children, so only the
        // true last item counts as last.
        boolean last = position == state.getItemCount() - 1;
        // E.g. height 2 with both flags off: every item but the last gets 2 below and the last
        // gets 0; with showTopDivider on, item 0 also gets 2 above.
        outRect.set(0, showTopDivider && position == 0 ? height : 0, 0, !last || showBottomDivider ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (showTopDivider && position == 0) {
                // Painted into the space reserved above the first item, inside the list's left and
                // right padding.
                canvas.drawRect(parent.getPaddingLeft(), child.getTop() - height, parent.getWidth() - parent.getPaddingRight(),
                        child.getTop(), paint);
            }
            if (position == state.getItemCount() - 1 && !showBottomDivider) {
                continue;
            }
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height, paint);
        }
    }
}
