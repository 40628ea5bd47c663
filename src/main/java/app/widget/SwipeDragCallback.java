/*
 * A drag callback that lets a SwipeLayout's surface view or one of its bottom views be dragged,
 * and keeps each drag within dragDistance of the layout's padding along the current dragEdge. The
 * two clamp methods bound every proposed position. onViewPositionChanged then keeps the surface
 * and current bottom view consistent for the layout's transitionMode and reports reveal and swipe
 * events. tryCaptureView records whether the layout was closed when a drag began, and
 * onViewReleased passes that flag and the release velocity to the layout, so capture must come
 * before release.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import com.galvelio.mobile.widget.SwipeLayout;

import java.util.Iterator;

import v2.BooleanHashUtils;

public final class SwipeDragCallback extends d5.k_2 {

  public final SwipeLayout swipeLayout;

  /**
   * Set on each successful capture and read on release. It starts true, so a release with no prior
   * capture is treated as starting from closed.
   */
  public boolean closedOnCapture = true;

  public SwipeDragCallback(SwipeLayout swipeLayout) {
    this.swipeLayout = swipeLayout;
  }

  @Override
  public final int getViewHorizontalDragRange(View child) {
    // Both axes report the same range, dragDistance, whatever the child.
    return swipeLayout.dragDistance;
  }

  @Override
  public final int getViewVerticalDragRange(View child) {
    return swipeLayout.dragDistance;
  }

  @Override
  public final boolean tryCaptureView(View view, int i) {
    // Only the surface or a bottom view can be captured; any other child is refused.
    boolean capture = view == swipeLayout.getSurfaceView()
        || swipeLayout.getBottomViews().contains(view);

    if (capture) {
      // Updated only when capture succeeds, so a refused view leaves the last value in place.
      closedOnCapture = swipeLayout.getOpenStatus() == SwipeStatus.CLOSE;
    }
    return capture;
  }

  @Override
  public int clampViewPositionHorizontal(View child, int left, int dx) {
    SwipeLayout r = swipeLayout;
    if (child == r.getSurfaceView()) {
      switch (r.dragEdge) {
        case LEFT:
          // With dragEdge LEFT the surface's left stays in [paddingLeft, paddingLeft +
          // dragDistance]; for example, with padding 0 and distance 200, 250 becomes 200 and -10
          // becomes 0.
          if (left < r.getPaddingLeft()) {
            return r.getPaddingLeft();
          }
          if (left > r.getPaddingLeft() + r.dragDistance) {
            return r.getPaddingLeft() + r.dragDistance;
          }
          break;
        case RIGHT:
          // RIGHT mirrors LEFT, bounding left to [paddingLeft - dragDistance, paddingLeft].
          if (left > r.getPaddingLeft()) {
            return r.getPaddingLeft();
          }
          if (left < r.getPaddingLeft() - r.dragDistance) {
            return r.getPaddingLeft() - r.dragDistance;
          }
          break;
        case TOP:
        case BOTTOM:
          // For vertical edges there is no horizontal movement, so x is pinned to paddingLeft.
          return r.getPaddingLeft();
      }
    } else {
      View currentBottomView = r.getCurrentBottomView();
      // Bottom views other than the current one keep their proposed left unchanged.
      if (currentBottomView == child) {
        switch (r.dragEdge) {
          case LEFT:
            if (r.transitionMode == CardTransition.PULL_OUT
                && left > r.getPaddingLeft()) {
              return r.getPaddingLeft();
            }
            break;
          case RIGHT:
            // For example, with width 500 and dragDistance 200, a pull-out bottom view cannot go
            // left of 300.
            if (r.transitionMode == CardTransition.PULL_OUT
                && left < r.getMeasuredWidth() - r.dragDistance) {
              return r.getMeasuredWidth() - r.dragDistance;
            }
            break;
          case TOP:
          case BOTTOM:
            return r.getPaddingLeft();
        }
      }
    }
    return left;
  }

  @Override
  public int clampViewPositionVertical(View child, int top, int dy) {
    SwipeLayout r = swipeLayout;
    if (child == r.getSurfaceView()) {
      switch (r.dragEdge) {
        case LEFT:
        case RIGHT:
          // For horizontal edges, vertical movement is pinned to paddingTop.
          return r.getPaddingTop();
        case TOP:
          if (top < r.getPaddingTop()) {
            return r.getPaddingTop();
          }
          if (top > r.getPaddingTop() + r.dragDistance) {
            return r.getPaddingTop() + r.dragDistance;
          }
          break;
        case BOTTOM:
          // BOTTOM mirrors TOP, keeping the surface's top in [paddingTop - dragDistance,
          // paddingTop].
          if (top < r.getPaddingTop() - r.dragDistance) {
            return r.getPaddingTop() - r.dragDistance;
          }
          if (top > r.getPaddingTop()) {
            return r.getPaddingTop();
          }
          break;
      }
    } else {
      View surfaceView = r.getSurfaceView();
      // For any non-surface child in the non-PULL_OUT modes, the bound is tested against the
      // surface's top plus dy rather than the proposed top. The bound is returned only when the
      // surface would leave its range; otherwise the proposed top is kept.
      int surfaceViewTop = surfaceView == null ? 0 : surfaceView.getTop();
      switch (r.dragEdge) {
        case LEFT:
        case RIGHT:
          return r.getPaddingTop();
        case TOP:
          if (r.transitionMode == CardTransition.PULL_OUT) {
            if (top > r.getPaddingTop()) {
              return r.getPaddingTop();
            }
          } else {
            // For example, with paddingTop 0, dragDistance 150, surface top 140 and dy 20, newTop
            // is 160, so 150 is returned.
            int newTop = surfaceViewTop + dy;
            if (newTop < r.getPaddingTop()) {
              return r.getPaddingTop();
            }
            if (newTop > r.getPaddingTop() + r.dragDistance) {
              return r.getPaddingTop() + r.dragDistance;
            }
          }
          break;
        case BOTTOM:
          if (r.transitionMode == CardTransition.PULL_OUT) {
            if (top < r.getMeasuredHeight() - r.dragDistance) {
              return r.getMeasuredHeight() - r.dragDistance;
            }
          } else {
            int newBottom = surfaceViewTop + dy;
            // Unlike TOP, both comparisons here are inclusive.
            if (newBottom >= r.getPaddingTop()) {
              return r.getPaddingTop();
            }
            if (newBottom <= r.getPaddingTop() - r.dragDistance) {
              return r.getPaddingTop() - r.dragDistance;
            }
          }
          break;
      }
    }
    return top;
  }

  @Override
  public void onViewPositionChanged(
      View changedView, int left, int top, int dx, int dy) {
    final SwipeLayout r = swipeLayout;

    View surfaceView = r.getSurfaceView();
    // Without a surface nothing is moved, reported or invalidated.
    if (surfaceView == null) return;

    View currentBottomView = r.getCurrentBottomView();

    // These bounds are read before this method moves or lays out the surface, so both events below
    // get them even when the bottom-view branch then repositions it.
    int evLeft = surfaceView.getLeft();
    int evRight = surfaceView.getRight();
    int evTop = surfaceView.getTop();
    int evBottom = surfaceView.getBottom();

    if (changedView == surfaceView) {
      // In PULL_OUT mode the current bottom view follows the surface by the same delta, only along
      // the drag axis.
      if (r.transitionMode == CardTransition.PULL_OUT
          && currentBottomView != null) {
        if (r.dragEdge == SwipeDirection.LEFT || r.dragEdge == SwipeDirection.RIGHT) {
          currentBottomView.offsetLeftAndRight(dx);
        } else {
          currentBottomView.offsetTopAndBottom(dy);
        }
      }
    } else if (r.getBottomViews().contains(changedView)) {
      if (r.transitionMode == CardTransition.PULL_OUT) {
        // In PULL_OUT mode dragging a bottom view shifts the surface by both deltas.
        surfaceView.offsetLeftAndRight(dx);
        surfaceView.offsetTopAndBottom(dy);
      } else {
        // In the other modes the bottom view stays fixed in a rect at the drag edge that is
        // dragDistance deep, and the drag delta moves the surface instead. For example, with
        // RIGHT, width 500, height 80, padding 0 and distance 200, the rect is (300, 0, 500, 80).
        Rect rect;
        int bLeft, bTop;
        // new boundary
        final SwipeDirection edge = r.dragEdge;
        if (edge == SwipeDirection.LEFT) {
          bLeft = r.getPaddingLeft();
          bTop = r.getPaddingTop();
        } else if (edge == SwipeDirection.RIGHT) {
          bLeft = r.getMeasuredWidth() - r.dragDistance;
          bTop = r.getPaddingTop();
        } else if (edge == SwipeDirection.BOTTOM) {
          bLeft = r.getPaddingLeft();
          bTop = r.getMeasuredHeight() - r.dragDistance;
        } else {
          // TOP
          bLeft = r.getPaddingLeft();
          bTop = r.getPaddingTop();
        }

        if (edge == SwipeDirection.LEFT || edge == SwipeDirection.RIGHT) {
          rect = new Rect(bLeft, bTop, bLeft + r.dragDistance, bTop + r.getMeasuredHeight());
        } else {
          rect = new Rect(bLeft, bTop, bLeft + r.getMeasuredWidth(), bTop + r.dragDistance);
        }

        if (currentBottomView != null) {
          currentBottomView.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
        int newLeft = surfaceView.getLeft() + dx;
        int newTop = surfaceView.getTop() + dy;

        // Only the closing side is bounded here, so the surface cannot pass its resting padding
        // position.
        if (r.dragEdge == SwipeDirection.LEFT
            && newLeft < r.getPaddingLeft()) {
          newLeft = r.getPaddingLeft();
        } else if (r.dragEdge == SwipeDirection.RIGHT
            && newLeft > r.getPaddingLeft()) {
          newLeft = r.getPaddingLeft();
        } else if (r.dragEdge == SwipeDirection.TOP
            && newTop < r.getPaddingTop()) {
          newTop = r.getPaddingTop();
        } else if (r.dragEdge == SwipeDirection.BOTTOM
            && newTop > r.getPaddingTop()) {
          newTop = r.getPaddingTop();
        }

        surfaceView.layout(
            newLeft,
            newTop,
            newLeft + r.getMeasuredWidth(),
            newTop + r.getMeasuredHeight());
      }
    }

    // Reveal is dispatched before swipe, and invalidate then redraws the layout.
    r.dispatchRevealEvent(evLeft, evTop, evRight, evBottom);

    r.dispatchSwipeEvent(evLeft, evTop, dx, dy);

    r.invalidate();
  }

  @Override
  public void onViewReleased(View releasedChild, float xvel, float yvel) {
    super.onViewReleased(releasedChild, xvel, yvel);

    final SwipeLayout r = swipeLayout;

    // A registered swipe listener makes the release fail.
    Iterator iterator = r.swipeListeners.iterator();
    if (iterator.hasNext()) {
      throw BooleanHashUtils.unexpectedElement(iterator);
    }

    // The release velocity and the closed state from capture decide how the layout settles.
    r.processHandRelease(xvel, yvel, closedOnCapture);
    r.invalidate();
  }
}
