/*
 * Click listener for a GridLayoutItem whose action is chosen by kind. Kind 0 calls
 * GridLayoutItem.onOpenClick. Kind 1 passes the item and its gridLayoutVO to the item's
 * listener.onDelete. Any other value calls onActionClick.
 */
package app.di2;

import android.view.View;

import com.galvelio.mobile.components.GridLayoutItem;

public final class GridItemClickListener implements View.OnClickListener {
   public final int kind;
   public final GridLayoutItem item;

   public GridItemClickListener(GridLayoutItem item, int kind) {
      this.kind = kind;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      switch(kind) {
         case 0:
            GridLayoutItem.onOpenClick(this.item);
            return;
         case 1: {
            GridLayoutItem item = this.item;
            GridLayoutItemListener listener = item.listener;
            // With no listener set, the delete click does nothing.
            if(listener != null) {
               listener.onDelete(item, item.gridLayoutVO);
            }
            return;
         }
         default:
            GridLayoutItem.onActionClick(this.item);
            return;
      }
   }
}
