/*
 * Compound view that inflates a step counter layout with a progress bar, a step value text and a
 * description text, and exposes a setter for each. Callers set the maximum with setMaxProgress and
 * the current step with setProgressStep.
 */
package com.galvelio.mobile.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvelio.mobile.R;

public class NewBILTStepCounter extends FrameLayout {
    private ProgressBar progressBar;
    private TextView stepValueView;
    private TextView descriptionView;

    public NewBILTStepCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    
    private void initViews(Context context) {
        final View layout = LayoutInflater.from(context).inflate(R.layout.new_step_counter, this, true);
        
        progressBar = layout.findViewById(R.id.progressBar);
        stepValueView = layout.findViewById(R.id.stepValue);
        descriptionView = layout.findViewById(R.id.tvDescriptionSteps);
    }


    public void cleanProgress() {
        // Resets the current progress to zero and leaves the maximum unchanged.
        progressBar.setProgress(0);
    }
    
    public void setProgressStep(int progress) {
        // ProgressBar limits the value to the range from 0 to the current max.
        progressBar.setProgress(progress);  
    }

    public void setStepValue(String stepValue) {
        stepValueView.setText(stepValue);
    }
    
    public void setStepValueTextSize(float textSize) {
        // This overload interprets the size in scaled pixels (sp).
        stepValueView.setTextSize(textSize);
    }
    
    public void setDescription(String description) {
        descriptionView.setText(description);
    }
    
    public void setMaxProgress(int maxProgress) {
        progressBar.setMax(maxProgress);
    }
    
    
}
