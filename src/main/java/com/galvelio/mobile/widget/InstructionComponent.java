/*
 * Frame layout that inflates the instruction layout, which holds a name line, a "more" line and a
 * LinearLayout that callers fill through getLinearLayout. Each child's ID is replaced with a
 * generated one, so several instances in one hierarchy do not share IDs. Name, "more" text and
 * background color come from styled attributes when attributes are given.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.galvelio.mobile.R;
import styleable.StyleableAttrs;

public class InstructionComponent extends FrameLayout {

	private ViewGroup rootView;
	// components
	private TextView nameView;
	private TextView moreView;
	private LinearLayout dataList;

	public InstructionComponent (Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews(attrs);
	}

	private void initViews (@Nullable AttributeSet attrs) {
		// With a non-null root, View.inflate attaches the layout and returns that root, so
		// rootView is this FrameLayout and setContentColor paints the whole component.
		rootView = (ViewGroup) View.inflate(getContext(), R.layout.instruction_component, this);
		nameView = rootView.findViewById(R.id.tvInstrCompName);
		moreView = rootView.findViewById(R.id.tvInstrCompMore);
		dataList = rootView.findViewById(R.id.customDataList);

		// The IDs are replaced only after the findViewById calls, because the layout IDs no longer
		// match once they change.
		nameView.setId(View.generateViewId());
		moreView.setId(View.generateViewId());
		dataList.setId(View.generateViewId());
		// When attrs is null the texts keep their layout values and no background color is set.
		if (attrs != null) {
			final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, StyleableAttrs.InstructionComponent);
			setTextName(styledAttrs.getString(2));
			setTextMore(styledAttrs.getString(1));
			// White is used when the color attribute is absent.
			setContentColor(styledAttrs.getColor(0, getResources().getColor(android.R.color.white)));
			styledAttrs.recycle();
		}
	}

	public LinearLayout getLinearLayout () {
		return dataList;
	}

	public TextView getTvMore () {
		return moreView;
	}

	public void setContentColor (@ColorInt int color) {
		rootView.setBackgroundColor(color);
	}

	public void setTextMore (String text) {
		moreView.setText(text);
	}

	public void setTextName (String text) {
		nameView.setText(text);
	}

}
