/*
 * Draws a divider below each child of a RecyclerView that has an adapter position, and reserves
 * the same height under that child. getItemOffsets and onDraw both convert the fixed 1 dp spacing
 * to pixels through the injected converter, so the reserved gap and the drawn band have equal
 * height. The one divider Drawable is given new bounds and drawn once per child, so after onDraw
 * its bounds are those of the last child drawn.
 */
package app.injection;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

import app.util4.AppUtils;
import app.util4.DeviceHelper;

import java.util.Iterator;

import androidx.core.view.ViewGroupKt;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Resolved lazily through Koin on first getValue, then cast to DeviceHelper.
     */
    public final Lazy<AppUtils> densityConverter = KoinJavaComponent.inject(AppUtils.class);

    public final Drawable divider;
    /**
     * Always 1 dp, set in the constructor.
     */
    public final float spacingDp;

    public DividerDecoration(Drawable divider) {
        this.divider = divider;
        this.spacingDp = 1.0F;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Walks only the children currently attached to the parent, not every adapter item.
        Iterator iterator = ViewGroupKt.getChildren(parent).iterator();

        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            int childAdapterPosition = parent.getChildAdapterPosition(child);
            // Skips any child without an adapter position; children after it still get a
            // divider.
            if (childAdapterPosition == RecyclerView.NO_POSITION) continue;

            // The band starts at the child's bottom edge and runs from the child's left padding to
            // the parent's right edge minus the child's right padding. If convertDpToPixel returns
            // 2.75 for 1 dp, a child ending at y=200 gets a band from 200 to 202, because the cast
            // truncates.
            int dividerLeft = child.getPaddingLeft();
            int dividerRight = parent.getRight() - child.getPaddingRight();
            int dividerTop = child.getBottom();
            int dividerBottom = dividerTop + (int) ((DeviceHelper) this.densityConverter.getValue()).convertDpToPixel(this.spacingDp);
            this.divider.setBounds(new Rect(dividerLeft, dividerTop, dividerRight, dividerBottom));
            this.divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only attached items get space reserved; a removed view or a missing adapter leaves
        // outRect unchanged.
        if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {
            // Truncated the same way as in onDraw, so the reserved gap matches the drawn band, for
            // example 2 px for a converted 2.75.
            outRect.bottom = (int) ((DeviceHelper) this.densityConverter.getValue()).convertDpToPixel(this.spacingDp);
        }
    }
}
