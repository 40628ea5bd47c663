/*
 * Requests the next page when a RecyclerView driven by a linear layout manager is scrolled to its
 * end. On every scroll it first runs additionalAction, then loads more only when not loading, not
 * on the last page, and enabled.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
   public static final int $stable = 8;
   private final LinearLayoutManager layoutManager;

   public PaginationScrollListener(LinearLayoutManager layoutManager) {
      super();
      this.layoutManager = layoutManager;
   }

   public abstract void additionalAction();

   public abstract boolean isLastPage();

   public abstract boolean isLoading();

   public boolean isEnabled() {
      return true;
   }

   public abstract void loadMoreItems();

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      this.additionalAction();
      int childCount = this.layoutManager.getChildCount();
      int itemCount = this.layoutManager.getItemCount();
      int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
      // Subclasses must report isLoading as true while a load runs, or every scroll event at the
      // end calls loadMoreItems again.
      if (!this.isLoading() && !this.isLastPage() && this.isEnabled()) {
         // With 10 children from position 40 out of 50 items, 10 + 40 >= 50 loads more. Position
         // -1 means no item is visible, so nothing loads.
         if (childCount + firstVisibleItemPosition >= itemCount && firstVisibleItemPosition >= 0) {
            this.loadMoreItems();
         }
      }
   }
}
