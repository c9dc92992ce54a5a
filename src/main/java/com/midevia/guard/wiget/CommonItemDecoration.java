/*
 * getItemOffsets reserves dividerHeight pixels under each qualifying item, and onDraw paints a
 * line into exactly that gap, spanning the list's width inside its padding. Both use the same
 * position test, so a gap and its line always come together. The colour starts as col_eee and can
 * be changed with setColor.
 */
package com.midevia.guard.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.midevia.guard.R;

/**
 * A 1dp divider line under every item of a vertical list except the last one.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint();
    private final int dividerHeight;

    public CommonItemDecoration(Context context) {
        this.context = context;
        // dp_1 is resolved once to whole pixels and shared by the offset and the drawing, so the
        // line fills the gap exactly.
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_1);
        paint.setColor(ContextCompat.getColor(context, R.color.col_eee));
    }

    /**
     * Sets the line colour from a colour resource; returns this decoration for chaining.
     */
    public CommonItemDecoration setColor(@ColorRes int colorRes) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no gap. position < itemCount - 1 leaves out the
        // last item: with 5 items, positions 0 to 3 get the gap and 4 does not.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin. Adding translationY makes it follow
            // items while item animations move them.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
