/*
 * EditText that sets one of five Open Sans faces from an int attribute and caches the loaded faces
 * in a static map shared by all instances. setError shows an end-side icon and a popup window
 * under the field in place of the stock error display. A touch listener reopens the popup when a
 * touch ends on the icon, and a null error removes the icon, the listener and the popup.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import fonts.FontLoader;

import com.galvelio.mobile.R;

import styleable.StyleableAttrs;
import locale.LocaleUtils;

/*
  * This edit text automatically adds an asterisk to its hint when it is marked as required
 */
public class OpenSansAppCompatEditText extends AppCompatEditText {

	private PopupWindow errorPopup;

	/**
	 * Keyed by the typeface attribute value, 0 to 4. A face is loaded with the context of the
	 * first instance that asks for it.
	 */
	private static final SparseArray<Typeface> typefaceCache = new SparseArray<>(5);

	public OpenSansAppCompatEditText (Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(context, attrs);
	}

	/**
	 * Values 0, 1 and 2 match Typeface.NORMAL, BOLD and ITALIC. Value 3 gives light and 4 gives
	 * semibold; any other value throws.
	 */
	public static Typeface createTypeface (Context context, int typefaceValue)
			throws IllegalArgumentException {
		Typeface typeface;
		switch (typefaceValue) {
			case Typeface.NORMAL:
				typeface = FontLoader.getFont(context, R.font.open_sans_regular);
				break;
			case Typeface.BOLD:
				typeface = FontLoader.getFont(context, R.font.open_sans_bold);
				break;
			case Typeface.ITALIC:
				typeface = FontLoader.getFont(context, R.font.open_sans_italic);
				break;
			case 3:
				typeface = FontLoader.getFont(context, R.font.open_sans_light);
				break;
			case 4:
				typeface = FontLoader.getFont(context, R.font.open_sans_semibold);
				break;
			default:
				throw new IllegalArgumentException("Unknown `typeface` attribute value " + typefaceValue);
		}
		return typeface;
	}

	/**
	 * The first use of a value loads and stores the face, and later calls return the same
	 * instance. An unknown value throws before put, so nothing is cached for it.
	 */
	private Typeface getCachedTypeface (Context context, int typefaceValue) {
		Typeface typeface = typefaceCache.get(typefaceValue);
		if (typeface == null) {
			typeface = createTypeface(context, typefaceValue);
			typefaceCache.put(typefaceValue, typeface);
		}
		return typeface;
	}

	private void applyAttributes (Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.OpenSansAppCompatEditText);
		// Index 1 holds the typeface and index 0 the required flag. A missing typeface means
		// regular.
		final int typefaceValue = a.getInt(1, Typeface.NORMAL);
		final boolean isRequired = a.getBoolean(0, false);
		a.recycle();

		Typeface typeface = getCachedTypeface(context, typefaceValue);
		setTypeface(typeface);
		if (isRequired) {
			// For example, a hint of "Email" becomes "Email *".
			setHint(String.format("%s *", getHint()));
		}
	}

	/**
	 * Measuring with UNSPECIFIED gives the popup's natural width, which is then compared with the
	 * field.
	 */
	private void showErrorPopup (PopupWindow errorPopup, Drawable errorDrawable, View popupView) {
		popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// Popup should not be bigger than 90% of the field itself
		int xOff = 0;
		int rtlOffset = 0;
		// Example: field 500 px, popup 600 px gives a width capped at 450, and xOff and rtlOffset
		// are both 450. A 300 px popup keeps its width, with xOff 300 and rtlOffset 0.
		if (popupView.getMeasuredWidth() > getWidth() * 0.9) {
			xOff =  (int) (getWidth() * 0.9);
			errorPopup.setWidth(xOff);
			rtlOffset = xOff;
		}
		else {
			xOff = popupView.getMeasuredWidth();
		}

		if (LocaleUtils.Companion.isRightToLeftDirection()) {
			final int bound = errorDrawable.getIntrinsicHeight();
			// Example: capped to 450 on a 500 px field, with an icon height of 40 and paddingEnd
			// 16, this gives 450 - 500 - 20 + 16 = -54.
			errorPopup.showAsDropDown(this, rtlOffset - getWidth() - bound / 2 + getPaddingEnd(), 10);
		}
		else {
			final int bound = errorDrawable.getIntrinsicHeight();
			// This aligns the popup's end with the field's end, moved by half the icon height less
			// the padding. For example, 500 - 450 + 20 - 16 = 54.
			errorPopup.showAsDropDown(this, getWidth() - xOff + bound / 2 - getPaddingEnd(), 10);
		}
	}

	@Override
	public void setError (CharSequence error) {
		// A null error clears the end drawable, the touch listener and any open popup.
		if (error == null) {
			setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
			setOnTouchListener(null);
			if (errorPopup != null) {
				errorPopup.dismiss();
			}
		}
		else {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final Drawable errorDrawable = getContext().getResources().getDrawable(R.drawable.indicator_input_error);
			setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, errorDrawable, null);
			final View popupView = inflater.inflate(R.layout.popup_error_view, null);
			TextView tvMessage = popupView.findViewById(R.id.text);
			tvMessage.setText(error);
			// The previous popup is dismissed before the field is replaced, so it does not stay on
			// screen without a reference.
			if (errorPopup != null) {
				errorPopup.dismiss();
			}
			errorPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			errorPopup.setOutsideTouchable(true);
			// A color of 0 is fully transparent, so only the inflated layout is drawn.
			errorPopup.setBackgroundDrawable(new ColorDrawable(0));
			showErrorPopup(errorPopup, errorDrawable, popupView);
			// The listener captures this call's popup view and drawable. Each new error replaces
			// it.
			setOnTouchListener((v, event) -> {
				if (event.getAction() == MotionEvent.ACTION_UP) { // A touch on the error drawable shows the popup again
					int errorDrawableX = (int) event.getX();
					// Slot 2 of the relative drawables is the end slot, where the error icon was
					// set above.
					final Rect bounds = getCompoundDrawablesRelative()[2].getCurrent().getBounds();
					// event.getX() is relative to the view, so the edges are too
					if (LocaleUtils.Companion.isRightToLeftDirection()) {
						// In right-to-left layouts the icon sits at the left edge. With a width of
						// 40 and paddingEnd 16, a touch is accepted for x from 16 to 56.
						int leftEdgePoint = bounds.width() + v.getPaddingEnd();
						int rightEdgePoint = v.getPaddingEnd();
						if (errorDrawableX <= leftEdgePoint && errorDrawableX >= rightEdgePoint) {
							v.performClick();
							showErrorPopup(errorPopup, errorDrawable, popupView);
							return true;
						}
					}
					else {
						// In left-to-right layouts, a 500 px view with a 40 px icon and paddingEnd
						// 16 accepts x from 444 to 484.
						int leftEdgePoint = v.getWidth() - bounds.width() - v.getPaddingEnd();
						int rightEdgePoint = v.getWidth() - v.getPaddingEnd();
						if (errorDrawableX >= leftEdgePoint && errorDrawableX <= rightEdgePoint) {
							v.performClick();
							showErrorPopup(errorPopup, errorDrawable, popupView);
							return true;
						}
					}

				}
				// Other touches return false, so normal text editing still receives them.
				return false;
			});
		}
	}

}
