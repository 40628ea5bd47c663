/*
 * Compound view that inflates a progress bar with stop and done icons. Callers set the maximum
 * through setQuantity and the current value through setProgress, and setFinished shows exactly one
 * of the two icons.
 */
package com.galvelio.mobile.components;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.galvelio.mobile.R;

public class DownloadProgressView extends FrameLayout {
    private ProgressBar progressBar;
    private View stopImageView;
    private View doneImageView;

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
       final View layout = LayoutInflater.from(context).inflate(R.layout.download_progress_view, this, true);
       progressBar = layout.findViewById(R.id.progressBar);
       stopImageView = layout.findViewById(R.id.stopImage);
       doneImageView = layout.findViewById(R.id.doneImage);
    }

    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public void setFinished(boolean finished) {
        // Exactly one icon is visible after each call: done when finished, stop otherwise.
        if (finished) {
            stopImageView.setVisibility(GONE);
            doneImageView.setVisibility(VISIBLE);
        }else {
            stopImageView.setVisibility(VISIBLE);
            doneImageView.setVisibility(GONE);
        }
    }

    public void setProgress(long progress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the bar animates to the new value; before N it jumps. Casting to int
            // wraps any value beyond the int range.
            progressBar.setProgress((int)progress, true);
        }else {
            progressBar.setProgress((int)progress);
        }
    }

    public void setQuantity(long quantity) {
        // ProgressBar limits progress to its max, so the quantity should be set before progress
        // values that exceed the old max.
        progressBar.setMax((int)quantity);
    }
}
