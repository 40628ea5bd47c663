/*
 * Frame layout that inflates the tool item layout, which holds an image, a progress bar and two
 * text views that callers fill through the getters. loadImage fetches an image URL into the
 * ImageView with Glide, passing the progress bar to ImageLoadVisibilityListener. Child IDs are
 * regenerated after lookup so repeated instances in one hierarchy keep distinct IDs.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import app.ui.listeners.ImageLoadVisibilityListener;

import com.galvelio.mobile.R;
import com.bumptech.glide.Glide;

public class ToolView extends FrameLayout {

	private ImageView ivTool;
	private ProgressBar progressBar;
	private TextView tvIncludedOrOptional;
	private TextView tvToolSize;

	public ToolView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		ViewGroup itemView = (ViewGroup) View.inflate(getContext(), R.layout.item_tool, this);
		ivTool = itemView.findViewById(R.id.ivTool);
		progressBar = itemView.findViewById(R.id.progressBar);
		tvIncludedOrOptional = itemView.findViewById(R.id.tvToolIncluded);
		tvToolSize = itemView.findViewById(R.id.tvToolSize);
		// The IDs are replaced only after all four lookups, because the layout IDs stop matching
		// once changed.
		ivTool.setId(View.generateViewId());
		progressBar.setId(View.generateViewId());
		tvIncludedOrOptional.setId(View.generateViewId());
		tvToolSize.setId(View.generateViewId());
		// Uniform auto-size lets the included or optional label shrink to fit its bounds, from 10
		// sp down to 1 sp in 1 sp steps.
		TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
				tvIncludedOrOptional, 1, 10, 1, TypedValue.COMPLEX_UNIT_SP
		);
	}

	public ImageView getIvTool() {
		return ivTool;
	}

	public TextView getTvIncludedOrOptional() {
		return tvIncludedOrOptional;
	}

	public TextView getTvToolSize() {
		return tvToolSize;
	}

	/**
	 * Glide.with(View) ties the request to the lifecycle of the screen that holds this view.
	 */
	public void loadImage(String imageUrl) {
		Glide.with(this)
				.load(imageUrl)
				.listener(new ImageLoadVisibilityListener<>(progressBar))
				.into(ivTool);
	}

}
