/*
 * onMeasure and onLayout walk the children that are not GONE with the same wrap rule. A child
 * starts a new row when the row already holds something and adding the child's width plus margins
 * would pass the width inside the padding. onMeasure adds up the row heights and keeps the widest
 * row to size the group; onLayout repeats the walk to place each child. Both walks must break rows
 * at the same children, so a change to the rule has to be made in both. The LayoutParams overrides
 * give every child MarginLayoutParams, which both walks cast to.
 */
package com.midevia.guard.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.midevia.guard.R;

/**
 * A flow layout: children are placed left to right and wrap onto a new row when the width runs
 * out. Children's margins are honoured; rows are 5dp apart.
 */
public class InputViewGroup extends ViewGroup {
    /**
     * Added only between rows, never after the last one.
     */
    private final int rowSpace;

    public InputViewGroup(Context context) {
        this(context, null);
    }

    public InputViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowSpace = context.getResources().getDimensionPixelSize(R.dimen.dp_5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every child fits on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        // Stays false when no child is visible; the size is then just the padding.
        boolean hasLine = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // widthUsed is 0, so each child is measured against the full width wherever it sits in
            // its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps the first child of a row on that row even when it is wider than
            // maxLineWidth, so no empty row is made. With maxLineWidth 300 and children of 120,
            // 120 and 100, the row reaches 240, and 240 + 100 = 340 > 300 sends the third child to
            // a new row.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // Closes the current row and starts a new one with this child.
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight + rowSpace;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            hasLine = true;
        }
        // The loop never closes the last row, so it is counted here, without rowSpace after it.
        if (hasLine) {
            usedWidth = Math.max(usedWidth, lineWidth);
            usedHeight += lineHeight;
        }

        // resolveSize keeps the exact size for EXACTLY, caps the content size at the spec for
        // AT_MOST, and keeps it as is for UNSPECIFIED.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // In the group's own coordinates the width is r - l, so the right padding is taken off
        // that.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > getPaddingLeft() means the row already holds a child, matching lineWidth > 0 in
            // onMeasure.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + rowSpace;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // The child gets its measured size inside its margins, while x moves on by the width
            // with margins.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    /**
     * Returning false for plain LayoutParams makes addView convert them through
     * generateLayoutParams(p), so the casts in onMeasure and onLayout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
