/*
 * Shows a transparent, focusable popup that closes on outside touch, filled with the accessories
 * tooltip layout and placed above an anchor view. Each showAccessoriesTooltip call inflates fresh
 * content, measures it at its natural size, derives offsets from the anchor's screen location,
 * starts the popup animation and shows it at those coordinates. The horizontal offset differs when
 * the lazily resolved DeviceInfo reports a tablet: there it is the anchor's measured width divided
 * by the window argument.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvelio.mobile.R;

import app.device.DeviceInfo;

public final class AccessoriesTooltip extends PopupWindow implements b70.b_2 {
   public final i10.n_2 deviceInfo = i10.o_2.lazy(t70.b_2.a.defaultLazyMode(),
                                              new DeviceInfoProvider(this, null, null));

   public AccessoriesTooltip(@NonNull final Context context) {
      super(context);
      setOutsideTouchable(true);
      setFocusable(true);
      setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
      setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
   }

   public final void showAccessoriesTooltip(
      @NonNull final Context context,
      @NonNull final View view, int window) {
      LayoutInflater layoutInflater = LayoutInflater.from(context);
      @Nullable ViewGroup rootView = null;
      View root = getContentView();
      if (root instanceof ViewGroup) {
         rootView = (ViewGroup) root;
      }

      final View popUpView = layoutInflater.inflate(R.layout.accessories_tooltip, rootView, false);
      setContentView(popUpView);

      int[] location = new int[2];
      view.getLocationOnScreen(location);
      popUpView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
      final int offsetX;
      if (((DeviceInfo) deviceInfo.getValue()).isTablet()) {
         offsetX = view.getMeasuredWidth() / window;
      } else {
         // On phones the popup is centred on the anchor's left edge: anchor x 300 and popup width
         // 200 give 200.
         offsetX = location[0] - popUpView.getMeasuredWidth() / 2;
      }
      // The popup's bottom meets the anchor's top: anchor y 800 and popup height 150 give 650.
      final int offsetY = location[1] - popUpView.getMeasuredHeight();
      final Animation popupAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_popup);
      popUpView.startAnimation(popupAnimation);
      showAtLocation(view, 0, offsetX, offsetY);
   }

   @Override
   public a70.a_2 getKoin() {
      return b70.a_2.getKoin(this);
   }
}
