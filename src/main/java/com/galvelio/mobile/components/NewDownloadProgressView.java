/*
 * Compound view that shows a download's progress bar beside a stop or done icon, all inflated from
 * one layout into this frame. The three child views are looked up once at construction and then
 * driven by the setters. Callers give the total through setQuantity, push the current amount
 * through setProgress as the download advances, and call setFinished to swap the icons.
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

public class NewDownloadProgressView extends FrameLayout {
    private ProgressBar progressBar;
    private View stopImage;
    private View doneImage;

    public NewDownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing this with attach=true makes the layout part of the frame, so the lookups below
        // find the children inside it.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.new_download_progress_view , this, true);

        progressBar = layoutView.findViewById(R.id.progressBar);
        stopImage = layoutView.findViewById(R.id.stopImage);
        doneImage = layoutView.findViewById(R.id.doneImage);
    }

    public void setFinished(boolean isFinished) {
        // After each call exactly one icon is visible, and GONE also drops the hidden one from
        // layout.
        if (isFinished) {
            stopImage.setVisibility(GONE);
            doneImage.setVisibility(VISIBLE);
        } else {
            stopImage.setVisibility(VISIBLE);
            doneImage.setVisibility(GONE);
        }
    }

    public void setProgress(long progress) {
        // The animated overload exists only from API 24 (N), so older devices jump straight to the
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The long is narrowed to int, so values above 2,147,483,647 wrap; progress is
            // measured against the max from setQuantity, so 50 of 200 fills a quarter.
            progressBar.setProgress((int) progress, true);
        } else {
            progressBar.setProgress((int) progress);
        }
    }

    public void setQuantity(long quantity) {
        // Call this before setProgress, because ProgressBar clamps progress to the current max
        // (100 by default), which would cut off larger values.
        progressBar.setMax((int) quantity);
    }
}
