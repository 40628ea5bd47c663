/*
 * Applies the same locale wrapping, init-hook order and restart locale refresh as BaseActivity,
 * but has no connectivity receiver. It also requests sensor landscape when the injected
 * AppSession, cast to AndroidResourceProvider, reports a tablet.
 */
package com.galvelio.mobile.activities.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.galvelio.mobile.utils.LocaleHelper
import brands.AndroidResourceProvider
import brands.AppSession
import org.koin.android.ext.android.inject

open class BaseFragmentActivity : FragmentActivity() {

    private val resourceInteractor: AppSession by inject()

    override fun attachBaseContext(base: Context?) {
        base ?: return
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    open fun initView() {

    }

    open fun initData() {

    }

    open fun initListener() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The orientation is requested before the init hooks run. The cast throws if the injected
        // AppSession is not an AndroidResourceProvider.
        if ((resourceInteractor as AndroidResourceProvider).isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        }

        initView()
        initData()
        initListener()
    }

    override fun onRestart() {
        super.onRestart()
        val context = LocaleHelper.onAttach(this)
        val config = context.resources.configuration
        super.onConfigurationChanged(config)
    }
}
