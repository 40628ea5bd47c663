/*
 * Frame layout that inflates the part item layout and loads an image URL into its ImageView with
 * Glide. The progress bar is handed to ImageLoadVisibilityListener along with the load. Child IDs
 * are regenerated so that repeated instances keep distinct IDs.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import app.ui.listeners.ImageLoadVisibilityListener;

import com.galvelio.mobile.R;
import com.bumptech.glide.Glide;

public class PartView extends FrameLayout {

	private ImageView ivPart;
	private ProgressBar progressBar;

	public PartView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		ViewGroup itemView = (ViewGroup) View.inflate(getContext(), R.layout.item_part, this);
		ivPart = itemView.findViewById(R.id.ivPart);
		progressBar = itemView.findViewById(R.id.progressBar);
		// IDs are replaced after lookup, since findViewById by the layout IDs would fail
		// afterwards.
		ivPart.setId(View.generateViewId());
		progressBar.setId(View.generateViewId());
	}

	public ImageView getIvPart() {
		return ivPart;
	}

	public void loadImage(String imageUrl) {
		// Glide.with(View) ties the request to the lifecycle of the screen that holds this view.
		Glide.with(this)
				.load(imageUrl)
				.listener(new ImageLoadVisibilityListener<>(progressBar))
				.into(ivPart);
	}

}
