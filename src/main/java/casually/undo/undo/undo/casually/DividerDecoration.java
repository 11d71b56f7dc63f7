/*
 * Draws a one-pixel divider under each visible row of the junk list, inset on both sides for child
 * rows that are not followed by a group header. getItemOffsets reserves no extra space, so each
 * band is drawn on the pixel just below the row's bottom edge. onDraw paints the dividers before
 * the rows themselves.
 */
package casually.undo.undo.undo.casually;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import lace.undo.undo.just.DensityUtils;

public class DividerDecoration extends RecyclerView.ItemDecoration {
        public int dividerHeight = 1;
        public int indent = DensityUtils.dpToPx(10);
        public Paint paint;

        public DividerDecoration() {
            super();
            paint = new Paint();
            paint.setColor(0x4FFFFFFF);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                float top = child.getBottom();
                float right = parent.getWidth() - parent.getPaddingRight();
                float bottom = child.getBottom() + dividerHeight;
                float left = parent.getPaddingLeft();

                boolean isChild;
                try {
                    isChild = parent.getChildViewHolder(child) instanceof ItemAdapter.ChildViewHolder;
                } catch (Exception e) {
                    isChild = false;
                }
                boolean nextIsChild;
                // There is no view after the last visible child. If that lookup throws, the flag
                // is false, so a last visible child row counts as not followed by a header.
                try {
                    nextIsChild = parent.getChildViewHolder(parent.getChildAt(i + 1)) instanceof ItemAdapter.ChildViewHolder;
                } catch (Exception e) {
                    nextIsChild = false;
                }
                boolean nextIsItem;
                try {
                    nextIsItem = parent.getChildViewHolder(parent.getChildAt(i + 1)) instanceof ItemAdapter.ItemViewHolder;
                } catch (Exception e) {
                    nextIsItem = false;
                }

                // 下一项不是分组标题时，子项的分割线左右缩进
                if (parent.getChildViewHolder(child) instanceof ItemAdapter.ItemViewHolder && !nextIsChild) {
                    // Example: a parent width of 1000, no padding and an indent worth 30 px give a
                    // divider from 30 to 970 instead of 0 to 1000.
                    left += indent;
                    right -= indent;
                }
                c.drawRect(left, top, right, bottom, paint);
            }
        }

    }
