package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import androidx.annotation.NonNull;

public final class BitmapBlurrer {
   public float scaleFactor;
   public float radius;

   public View view;

   /**
    * 1. Generate the actual bitmap
    * 2. Pass the bitmap to the rendering script
    * 3. Apply a blur afterwards
    */
   @Deprecated
   public Bitmap getBlurBitmap() {
      // view must be set before this call, as BitmapBlurrerBuilder does.
      final Context context = view.getContext();
      final Bitmap screenshot = getScreenshot(view);

      // The scaled size is rounded: 1080x1920 at 0.2 gives 216x384.
      final int width = Math.round(screenshot.getWidth() * scaleFactor);
      final int height = Math.round(screenshot.getHeight() * scaleFactor);
      // filter false gives nearest-neighbour scaling.
      final Bitmap inputBitmap = Bitmap.createScaledBitmap(screenshot, width, height, false);
      final Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

      final RenderScript rs = RenderScript.create(context);
      final ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
      final Allocation inputAllocation = Allocation.createFromBitmap(rs, inputBitmap);
      final Allocation outputAllocation = Allocation.createFromBitmap(rs, outputBitmap);

      // ScriptIntrinsicBlur accepts a radius above 0 and up to 25; 0.2 is within range.
      intrinsicBlur.setRadius(radius);
      intrinsicBlur.setInput(inputAllocation);
      intrinsicBlur.forEach(outputAllocation);

      // Copies the result back into outputBitmap, which is what the caller receives.
      outputAllocation.copyTo(outputBitmap);
      inputAllocation.destroy();
      outputAllocation.destroy();
      intrinsicBlur.destroy();
      rs.destroy();
      return outputBitmap;
   }


   /**
    * Screenshots a [View]
    *
    * @param view the view that we want to take the screenshot from
    * @return the screenshot view
    */
   @Deprecated
   public Bitmap getScreenshot(@NonNull final View view) {
      // Falls back to 10x10 when the view has no size yet.
      final Bitmap bitmap = Bitmap.createBitmap(view.getWidth() > 0 ? view.getWidth() : 10,
                                                view.getHeight() > 0 ? view.getHeight() : 10,
                                                Bitmap.Config.ARGB_8888);
      final Canvas c = new Canvas(bitmap);
      // Draws the view's current content; with the 10x10 fallback the drawing is clipped to that
      // size.
      view.draw(c);
      return bitmap;
   }
}
