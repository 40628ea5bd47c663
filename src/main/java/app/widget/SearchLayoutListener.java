/*
 * On the first global layout after registration, records the SearchEditText's measured width and
 * unregisters itself from the stored observer so it runs once. If auto-sizing is enabled with
 * valid min and max sizes, min below max, a set default size and a nonzero width, it resizes the
 * text and attaches its text watcher.
 */
package app.widget;

import com.galvelio.mobile.widget.SearchEditText;

public final class SearchLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
   public final SearchEditText searchEditText;
   public final android.view.ViewTreeObserver observer;

   public SearchLayoutListener(SearchEditText searchEditText, android.view.ViewTreeObserver observer) {
      super();
      this.searchEditText = searchEditText;
      this.observer = observer;
   }

   @Override
   public void onGlobalLayout() {
      searchEditText.availableWidth = searchEditText.getMeasuredWidth();
      observer.removeOnGlobalLayoutListener(this);
      if (searchEditText.autoSizeEnabled
          && searchEditText.minTextSize != -1
          && searchEditText.maxTextSize != -1
          && searchEditText.minTextSize < searchEditText.maxTextSize
          && searchEditText.defaultTextSize != -1.0f
          && searchEditText.availableWidth != 0) {

         searchEditText.changeSize();
         searchEditText.addTextChangedListener(searchEditText.textWatcher);
      }
   }
}
