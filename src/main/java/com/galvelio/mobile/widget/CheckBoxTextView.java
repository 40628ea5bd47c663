/*
 * Compound row that inflates a checkbox-and-label layout into itself and passes checked state, the
 * change listener and label text and color on to those two children. The constructor calls onInit,
 * so both child fields are set before any setter can run.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.galvelio.mobile.R;
import styleable.StyleableAttrs;

public class CheckBoxTextView extends LinearLayout {

	private CheckBox checkBox;
	private TextView label;

	public CheckBoxTextView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		onInit(context, attrs);
	}
	
	public TextView getTextView () {
		return label;
	}

	/**
	 * Inflating with attachToRoot true puts the layout's views directly under this LinearLayout,
	 * so the lookups below search this view's own children.
	 */
	public void onInit(Context context, @Nullable AttributeSet attrs) {
		// init view
		final View rootView = LayoutInflater.from(context).inflate(R.layout.checkbox_text_view, this, true);
		// Indexes 1 and 2 below are positions in the StyleableAttrs.CheckBoxTextView array and
		// must follow its order.
		final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, StyleableAttrs.CheckBoxTextView);

		// init views
		checkBox = rootView.findViewById(R.id.checkBox);
		label = rootView.findViewById(R.id.checkBoxLabel);

		// init label attributes
		label.setText(styledAttrs.getText(1));
		// When the color attribute is not set, the label falls back to the color_edit_field
		// resource.
		label.setTextColor(styledAttrs.getColor(2, getResources().getColor(R.color.color_edit_field)));

		// recycle typed array
		styledAttrs.recycle();
	}

	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}

	/**
	 * The listener is attached to the inner CheckBox, so callbacks report that CheckBox as the
	 * source, not this row.
	 */
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		checkBox.setOnCheckedChangeListener(listener);
	}

	public void setText(CharSequence text) {
		label.setText(text);
	}

	public void setTextColor(@ColorInt int color) {
		label.setTextColor(color);
	}

}
