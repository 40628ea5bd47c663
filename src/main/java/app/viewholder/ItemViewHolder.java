/*
 * Holds a list row's name text, thumbnail and progress bar, looked up once in the constructor, and
 * fills them from a TokenProductChildModel in bind. Binding writes the name followed by two spaces
 * and the model number, shows the progress bar only while the item is in progress, and starts an
 * image load into the thumbnail with a placeholder, handing the progress bar to the load's
 * listener.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvelio.mobile.R;
import com.galvelio.mobile.utils.ExtensionsKt;
import com.bumptech.glide.Glide;

import app.tokens.TokenProductChildModel;
import app.ui.listeners.ImageLoadVisibilityListener;

import java.util.Objects;

public final class ItemViewHolder extends view.holder.ContainerViewHolder {
   public final TextView nameView;
   public final ImageView thumbnailView;
   public final ProgressBar progressBar;

   public ItemViewHolder(@NonNull View itemView) {
      super(itemView);
      this.nameView = itemView.findViewById(R.id.name);
      // The thumbnail's id is "image" (the build merged it from another library's R).
      this.thumbnailView = itemView.findViewById(R.id.image);
      this.progressBar = itemView.findViewById(R.id.progress);
   }

   public final void bind(@NonNull TokenProductChildModel item) {
      String modelName = item.getName();
      String modelNumber = item.getModelNumber();
      // A null model number becomes empty, so the label reads e.g. "Drill  " rather than ending in
      // "null".
      if (modelNumber == null) {
         modelNumber = "";
      }

      nameView.setText(modelName + "  " + modelNumber);

      if (item.isInProgress()) {
         ExtensionsKt.makeVisible(progressBar);
      } else {
         ExtensionsKt.makeGone(progressBar);
      }

      Glide.with(getContainerView().getContext().getApplicationContext())
         .load(item.getThumbnailUrl())
         .addListener(new ImageLoadVisibilityListener<>(Objects.requireNonNull(progressBar)))
         .placeholder(R.drawable.ic_no_preview)
         .into(thumbnailView);
   }
}
