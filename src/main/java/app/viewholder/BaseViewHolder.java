package app.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Adds nothing beyond ParentViewHolder apart from a shared base type.
 */
public abstract class BaseViewHolder extends view.holder.ParentViewHolder {
   public BaseViewHolder(@NonNull View containerView) {
      super(containerView);
   }
}
