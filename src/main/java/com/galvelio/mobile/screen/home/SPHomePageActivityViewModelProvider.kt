/*
 * Creates or retrieves the home page view model through Koin when invoked, keeping it in the
 * activity's ViewModelStore so that it lives across configuration changes.
 */
package com.galvelio.mobile.screen.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
public class SPHomePageActivityViewModelProvider(
    public val activity: ComponentActivity,
    public val qualifier: Qualifier?,
    public val extrasProducer: (() -> CreationExtras)?,
    public val parameter: ParametersDefinition?,
) : () -> SpHomePageViewModel {

    /**
     * Creation extras come from extrasProducer when one is given, or else from the activity's
     * defaults, and the activity's Koin scope supplies the dependencies.
     */
    public override fun invoke(): SpHomePageViewModel = resolveViewModel(
        vmClass = SpHomePageViewModel::class,
        viewModelStore = activity.viewModelStore,
        extras = extrasProducer?.invoke() ?:
            activity.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = activity.getKoinScope(),
        parameters = parameter
    )
}
