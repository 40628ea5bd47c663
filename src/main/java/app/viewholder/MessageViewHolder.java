/*
 * Uses the whole row view as a TextView and shows a header model's message in it; the
 * constructor's cast throws ClassCastException for any other view type.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.tokens.HeaderGroupModel;

public final class MessageViewHolder extends BaseViewHolder {
   public final TextView messageView;

   public MessageViewHolder(@NonNull View itemView) {
      super(itemView);
      this.messageView = (TextView) itemView;
   }

   /**
    * This row has no nested list, so there is none to return.
    */
   @Override
   public androidx.recyclerview.widget.RecyclerView getChildrenRecyclerView() {
      return null;
   }

   public final void bind(@NonNull final HeaderGroupModel model) {
      messageView.setText(model.getMessage());
   }
}
