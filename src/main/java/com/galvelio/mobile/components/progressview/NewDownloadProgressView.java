/*
 * Wraps a ProgressBar and two status images inflated from a layout, so callers can move the bar
 * and swap the stop image for the done image. Both constructors inflate once through initViews, so
 * the three view fields are set before any setter runs. A subclass may supply another layout
 * through getLayoutId, as long as that layout holds the same three ids.
 */
package com.galvelio.mobile.components.progressview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.galvelio.mobile.R;

public class NewDownloadProgressView extends FrameLayout {

    protected ProgressBar progressBar;
    protected View stopImageView;
    private View doneImageView;

    public NewDownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public NewDownloadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this frame with attachToRoot true returns the frame itself, so the findViewById
        // calls below search the freshly inflated children.
        View root = inflater.inflate(getLayoutId(), this, true);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        stopImageView = root.findViewById(R.id.stopImage);
        doneImageView = root.findViewById(R.id.doneImage);
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialised and must not depend on them.
     */
    protected int getLayoutId() {
        return R.layout.new_download_progress_view;
    }

    public void setFinished(boolean finished) {
        if (finished) {
            stopImageView.setVisibility(GONE);
            doneImageView.setVisibility(VISIBLE);
        } else {
            stopImageView.setVisibility(VISIBLE);
            doneImageView.setVisibility(GONE);
        }
    }

    public void setProgress(long progress) {
        setProgress(progress, true);
    }

    public void setProgress(long progress, boolean animate) {
        // The animated setProgress overload exists only from API 24, so on older devices the bar
        // jumps and animate is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The long is narrowed to int, so values outside the int range wrap; setQuantity
            // narrows the maximum the same way.
            progressBar.setProgress((int) progress, animate);
        } else {
            progressBar.setProgress((int) progress);
        }
    }

    public void setQuantity(long quantity) {
        progressBar.setMax((int) quantity);
    }
}
