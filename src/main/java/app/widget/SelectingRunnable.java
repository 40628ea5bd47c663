package app.widget;

import android.view.View;

import com.galvelio.mobile.widget.HorizontalScrollTextView;

/** Run after a new text is laid out: the fades show only when the text is wider than its scroll view. */
public final class SelectingRunnable implements Runnable {
   private final HorizontalScrollTextView view;

   public SelectingRunnable(HorizontalScrollTextView view, int kind) {
      this.view = view;
   }

   @Override
   public void run() {
      boolean overflows = view.textView.getWidth() > view.scrollView.getWidth();
      view.leftGradient.setVisibility(View.INVISIBLE);
      view.rightGradient.setVisibility(overflows ? View.VISIBLE : View.INVISIBLE);
   }
}
