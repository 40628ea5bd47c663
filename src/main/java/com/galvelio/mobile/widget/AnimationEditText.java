/*
 * Builds a labelled text field from an inflated layout holding an EditText, a TextView label and a
 * ProgressBar. The constructor sends focus and text changes to EditTextFocusListener and
 * EditTextFocusWatcher, both given this view, and applies four styled attributes.
 * startFocusAnimation animates the field and the label and copies the stored hint into the label.
 * showAnimation and hideAnimation move the bar between 0 and 100 in 150 ms, matching the max set
 * in the constructor. setError switches the field, the label and the bar together between an error
 * color and the default gray and black.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvelio.mobile.R;

import app.widget.AnimationEndHandler;
import app.widget.EditTextFocusListener;
import app.widget.EditTextFocusWatcher;
import app.widget.EnumUnboxing;
import app.widget.ProgressAnimation;

import app.ui.listeners.FocusChangeListener;

import androidx.core.content.res.ResourcesCompat;

import app.resources.StyleableIds;

public class AnimationEditText extends FrameLayout {
    public final ProgressBar progressBar;
    public final TextView label;
    public final EditText inputField;
    /**
     * Starts empty rather than null; both setCustomHint overloads replace it.
     */
    public String customHint = "";

    public final ProgressAnimation showAnimation, hideAnimation;
    /**
     * Kept apart from the field's own hint so startFocusAnimation can copy it into the label.
     */
    public String hint;
    /** Width and start padding of the field, recorded when the focus animation ends. */
    public int defaultEditTextWidth, defaultEditTextLeftPadding;

    public AnimationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this view as root, the layout is attached here and the root is returned, so the
        // lookups below search its children.
        ViewGroup rootViewGroup = (ViewGroup) View.inflate(getContext(), R.layout.animation_edit_text, this);

        inputField = rootViewGroup.findViewById(R.id.inputField);
        label = rootViewGroup.findViewById(R.id.label);
        progressBar = rootViewGroup.findViewById(R.id.progressBar);

        showAnimation = new ProgressAnimation(progressBar, 0f, 100f);
        showAnimation.setDuration(150);
        hideAnimation = new ProgressAnimation(progressBar, 100f, 0f);
        hideAnimation.setDuration(150);


        inputField.setOnTouchListener((view, event) -> {
            // While the field has focus, the parent may not intercept, so the touch stays with
            // this view; a scroll gives it back and is consumed.
            if (inputField.hasFocus()) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
            }
            // Returning false lets the EditText handle the touch itself, so cursor placement and
            // selection still work.
            return false;
        });

        inputField.setOnFocusChangeListener(new EditTextFocusListener(this));
        inputField.addTextChangedListener(new EditTextFocusWatcher(this));

        // Matches the 0 to 100 range of both ProgressAnimation objects.
        progressBar.setMax(100);

        if (attrs != null) {
            TypedArray typedArray = getContext()
                    .obtainStyledAttributes(attrs, StyleableIds.bannerAttrs);
            // Attribute indices in bannerAttrs: 3 is max lines (default 1), 1 is the hint (null
            // when absent), 2 is the input type (default 2) and 0 is the font (-1 means none).
            setMaxLines(typedArray.getInteger(3, 1));
            setHint(typedArray.getString(1));
            setInputType(typedArray.getInt(2, 2));
            setFontFamily(typedArray.getResourceId(0, -1));
            // A TypedArray must be recycled after the last read.
            typedArray.recycle();
        }
    }

    private void setFontFamily(int id) {
        // -1 keeps the typeface from the layout.
        if (id != -1) {
            Typeface typeface = ResourcesCompat.getFont(getContext(), id);
            inputField.setTypeface(typeface);
        }
    }

    /** Maps the styled input type attribute to an {@link InputType} combination. */
    private void setInputType(int inputType){
        // The raw attribute is used as an index into EnumUnboxing.values(5). Case 2 and any unlisted result both
        // fall to plain text.
        switch (EnumUnboxing.ordinal(EnumUnboxing.values(5)[inputType])){
            case 0:
                inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case 1:
                inputField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 3:
                inputField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case 4:
                inputField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                break;
            default:
                inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    public final void startFocusAnimation() {
        // Both animations are forced to 150 ms, whatever their resources say. Only the field
        // animation carries an AnimationEndHandler, so its end work runs once per call.
        final Animation fadeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_focusable_edit_text);
        fadeAnim.setDuration(150);
        fadeAnim.setAnimationListener(new AnimationEndHandler(this));

        inputField.startAnimation(fadeAnim);

        Animation resizeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_focusable_label);
        resizeAnim.setDuration(150);
        label.startAnimation(resizeAnim);

        // The label text changes at once, not when the animations end.
        label.setText(hint);
    }

    /** This version shows no side icons: the field only keeps the start padding recorded before focusing. */
    public void updateDrawables(boolean focused) {
        inputField.setPaddingRelative(defaultEditTextLeftPadding, inputField.getPaddingTop(), inputField.getPaddingEnd(), inputField.getPaddingBottom());
    }

    public EditText getEditText(){
        return inputField;
    }

    public String getText() {
        return inputField.getText().toString();
    }

    public void setError(String errorText) {
        // A non-null message shows the EditText error and paints the text, the label and the bar
        // background in the error color. null clears the error and restores black text with a gray
        // label and bar; the bar's background carries the color, not its progress.
        if (errorText != null) {
            inputField.setError(errorText);
            int errorTextColor = getResources().getColor(R.color.error_format_field);
            inputField.setTextColor(errorTextColor);
            label.setTextColor(errorTextColor);
            progressBar.setBackgroundColor(errorTextColor);
        } else {
            inputField.setError(null);
            int defaultLabelTextColor = getResources().getColor(R.color.color_gray_166);
            int defaultTextColor = getResources().getColor(android.R.color.black);
            inputField.setTextColor(defaultTextColor);
            label.setTextColor(defaultLabelTextColor);
            progressBar.setBackgroundColor(defaultLabelTextColor);
        }
    }

    public void setFilters(InputFilter... filters) {
        inputField.setFilters(filters);
    }

    public void setFocusChangeListener(FocusChangeListener listener) {
    }

    public void setHint(String hint){
        // Sets both the field's own hint and the copy used by the label, so the two stay equal.
        inputField.setHint(hint);
        this.hint = hint;
    }

    public void setMaxLines(int maxliens){
        inputField.setMaxLines(maxliens);
    }

    public void setText(String data) {
        inputField.setText(data);
    }

    public void setCustomHint(Integer resId) {
        // A null resId throws on unboxing before any lookup.
        customHint = getContext().getString(resId);
    }

    public void setCustomHint(String customHint) {
        this.customHint = customHint;
    }
}
