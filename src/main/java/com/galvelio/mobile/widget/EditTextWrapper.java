/*
 * Shows input errors as an end-side icon plus a PopupWindow dropped below the field, in place of
 * TextInputEditText's own error display. setError either clears the icon, touch listener and
 * popup, or calls showError, which sets the icon, builds a new popup around the error text and
 * installs a touch listener. That listener calls handleEndIconTouch, which reopens the popup when
 * a release lands on the icon; showErrorPopup sizes and places the popup in both paths. The
 * errorPopup field is the shared state: it holds the latest popup and is null once the error is
 * cleared.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.galvelio.mobile.R;
import com.galvelio.mobile.utils.LocaleUtils;
import com.google.android.material.textfield.TextInputEditText;

public class EditTextWrapper extends TextInputEditText {

    /**
     * Holds the most recent popup built by showError; set back to null when setError receives
     * null.
     */
    private PopupWindow errorPopup = null;

    public EditTextWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setError(CharSequence error) {
        // Clearing the drawable and the listener together stops taps at the end of the field from
        // reopening a stale popup.
        if (error == null) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            setOnTouchListener(null);
        } else {
            showError(error);
        }
        if (error == null) {
            if (errorPopup != null) {
                if (errorPopup.isShowing()) {
                    errorPopup.dismiss();
                }
                errorPopup = null;
            }
        } else if (isFocused()) {
            showError(error);
        }
    }

    private void showError(CharSequence error) {
        // The old window is dismissed before the field is overwritten, because after that nothing
        // refers to it any more.
        if (errorPopup != null && errorPopup.isShowing()) {
            errorPopup.dismiss();
        }
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final Drawable errorDrawable =
                getContext().getResources().getDrawable(R.drawable.indicator_input_error);
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, errorDrawable, null);
        // With a null parent the layout's root gets no layout params from a container; the popup
        // sets its size to WRAP_CONTENT.
        final View view = inflater.inflate(R.layout.popup_error_view, null);
        final TextView textView = view.findViewById(R.id.text);
        textView.setText(error);

        errorPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        errorPopup.setOutsideTouchable(true);
        // The transparent background, together with setOutsideTouchable, lets a touch outside the
        // popup dismiss it without drawing a frame.
        errorPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showErrorPopup(errorPopup, errorDrawable, view);

        // The lambda captures this call's drawable and content view, so a tap reopens the popup
        // with the same text.
        setOnTouchListener((v, event) -> handleEndIconTouch(errorDrawable, view, v, event));
    }

    // Shows the error popup again when the end (error) drawable is tapped.
    private boolean handleEndIconTouch(
            Drawable errorDrawable, View view, View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            final int x = (int) event.getX();
            // Index 2 of the relative compound drawables is the end drawable, the one showError
            // sets; only its width is used.
            final Rect rect = getCompoundDrawablesRelative()[2].getCurrent().getBounds();

            if (LocaleUtils.isRtl()) {
                // In RTL the end icon sits on the left, so the hit span runs from paddingEnd to
                // paddingEnd plus the icon width; with a 48 px icon and 16 px padding that is x
                // from 16 to 64.
                final int start = rect.width() + v.getPaddingEnd();
                final int end = v.getPaddingEnd();
                if (x <= start && x >= end) {
                    showErrorPopup(errorPopup, errorDrawable, view);
                    return false;
                }
            } else {
                // In LTR the span is measured back from the right edge; with a 400 px view, a 48
                // px icon and 16 px padding, x must fall between 336 and 384.
                final int start = v.getWidth() - rect.width() - v.getPaddingEnd();
                final int end = v.getWidth() - v.getPaddingEnd();
                if (x >= start && x <= end) {
                    showErrorPopup(errorPopup, errorDrawable, view);
                    return false;
                }
            }
        }
        // Every other release still reaches performClick, and returning false lets the field keep
        // its normal touch handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        return false;
    }

    private void showErrorPopup(PopupWindow popup, Drawable errorDrawable, View view) {
        int xOffset = 0;
        int rtlOffset = 0;
        // Measuring with UNSPECIFIED gives the popup's natural width before any cap is applied.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The popup is capped at 90% of the field; for a 400 px field a 500 px popup is forced to
        // 360 px, and both offsets become 360.
        if (view.getMeasuredWidth() > getWidth() * 0.9) {
            int width = (int) (getWidth() * 0.9);
            xOffset = width;
            rtlOffset = width;
            popup.setWidth(width);
        } else {
            // An uncapped popup keeps rtlOffset at 0; for example, a 200 px popup gives xOffset
            // 200.
            xOffset = view.getMeasuredWidth();
        }
        // The popup is only shown while the field is attached, since showAsDropDown needs the
        // anchor's window.
        if (ViewCompat.isAttachedToWindow(this)) {
            // Horizontal offset, traced with a 400 px field, 200 px popup, 48 px icon and 16 px
            // padding: in LTR it is 400 − 200 + 24 − 16 = 208; in RTL it is 0 − 400 − 24 + 16 =
            // −408. The popup always sits 10 px below the anchor.
            popup.showAsDropDown(this,
                    LocaleUtils.isRtl()
                            ? rtlOffset - getWidth() - errorDrawable.getIntrinsicHeight() / 2
                            + getPaddingEnd()
                            : getWidth() - xOffset + errorDrawable.getIntrinsicHeight() / 2
                            - getPaddingEnd(), 10);
        }
    }
}
