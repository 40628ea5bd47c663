package app.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Adds nothing beyond the parent holder apart from a shared base type.
 */
public abstract class BaseViewHolder extends view.holder.ItemViewHolder {
   public BaseViewHolder(@NonNull View containerView) {
      super(containerView);
   }
}
