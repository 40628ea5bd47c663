/*
 * Base fragment that holds a runtime model and an optional progress dialog for subclasses, and
 * reports its start and stop to Analytics. prepare runs initView, initData and initListener in
 * that order, so listeners can already read the model that initData fills. onStart and onStop pair
 * addActivity with removeActivity.
 */
package com.galvelio.mobile.screen.base;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.galvelio.mobile.model.BILTRuntimeModel;
import com.galvelio.mobile.model.Services;
import com.galvelio.mobile.utils.Analytics;

@SuppressWarnings({"WeakerAccess", "unused"})
public class BaseFragment extends Fragment {

    private BILTRuntimeModel model;
    private Dialog progressDialog;

    protected final BILTRuntimeModel getModel() {
        return model;
    }

    protected final void setModel(BILTRuntimeModel biltRuntimeModel) {
        model = biltRuntimeModel;
    }

    protected final Dialog getProgressDialog() {
        return progressDialog;
    }

    protected final void setProgressDialog(Dialog value) {
        progressDialog = value;
    }

    protected void initView() {}
    // Overrides must call super, or getModel stays null unless setModel is called.
    protected void initData() {
        Services.Companion companion = Services.Companion;
        model = companion.getModel();
    }
    protected void initListener() {}

    protected final void prepare() {
        initView();
        initData();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getInstance(null) can yield null here, and then tracking is skipped.
        Analytics instance = Analytics.Companion.getInstance(null);
        if (instance != null) {
            instance.addActivity();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics instance = Analytics.Companion.getInstance(null);
        if (instance != null) {
            instance.removeActivity();
        }
    }
}
