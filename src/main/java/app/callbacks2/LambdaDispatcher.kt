/*
 * Packs many unrelated one-argument callbacks into a single function type. Each instance holds a
 * target object and an integer id, and invoke picks the branch for that id, casts the target and
 * the argument to the types that branch expects, and then does the work. The branches cover list
 * image loading, dialog closing, input focus styling, back navigation between product screens,
 * analytics event filling, SQL parameter binding and row mapping, plugin installation and scope
 * cancellation. Instances share no state with one another; all state lives in the target. Pairing
 * an id with a target or argument of the wrong type fails with a ClassCastException at the first
 * cast.
 */
package app.callbacks2

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.fragment.app.setFragmentResultListener
import app.actions.FragmentAction
import app.analytics.events.AssemblyCompletedEvent
import app.analytics.events.StartSessionEvent
import app.analytics.db.AssemblySessionEntity
import app.attributes.MutableAttributes
import app.canvas.nativeCanvas
import app.client.ClientPipeline
import app.closeable.CloseableResource
import app.closeable.ResourceHolder
import app.crashreport.ErrorLogger
import app.crashreport.ErrorLoggers
import app.database.queries.AccessoriesByProductQuery
import app.database.queries.StepAccessoriesQuery
import app.dispatch.HandleAnchor
import app.dispatch.SelectionHandleInfo
import app.dispatch.SelectionHandleKeys
import app.dispatch.SelectionHandleProvider
import app.drawing.DrawContextImpl
import app.drawing.DrawScope
import anim.core.DispatchAdapter
import app.factories.LambdaFactory
import partslist.PartsListViewHolder
import app.procedure.ProcedureAnalytics
import app.procedure.ProcedureDialogFragment
import app.product.Product
import productinfo.ProductInfoViewModel
import app.product3.ProductDetailViewModel
import app.productinfo2.ProductSupportFragment
import app.properties.MutablePropertyContainer
import app.properties.PropertyContainer
import app.registration.RegistrationFragment
import app.result.StringUtils
import app.result2.EmptyRequestResult
import app.result2.FailureRequestResult
import app.result2.RequestResult
import app.result2.SuccessRequestResult
import app.saveable.StatefulHolder
import app.sessions.DefaultValueProvider
import app.settings.LabsModePresenter
import app.settings.LabsModeView
import app.setup2.PluginInstaller
import app.setup2.PluginKeys
import app.snapshot.ReadRecorderHolder
import androidx.sqlite.SQLiteStatement as SqlStatement
import app.cash.sqldelight.db.SqlPreparedStatement as SqlBinder
import app.cash.sqldelight.db.SqlCursor
import app.support2.FaqFragment
import app.support2.FaqScreenLambda
import app.support3.ProductRepository
import app.textinput.HandleSide
import app.textinput.ScrollState
import app.ui.listeners.ImageLoadVisibilityListener
import app.util4.DisplayInfo
import app.util4.DeviceHelper
import analytics4.AnalyticsManager
import account.CommonDialogFragment
import account.UnsupportedDialogFragment
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.activities.tablet.ProductDetailsActivity
import com.galvelio.mobile.modern.customview.BILTInputField
import com.galvelio.mobile.screen.productinfo.ProductInfoFragment
import com.galvelio.mobile.screen.rating.WelcomeRatingFragment
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.ProductInfoOnBackPressedHelper
import com.galvelio.mobile.utils.isAddedToActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dialog.FullScreenDialogFragment
import java.io.IOException
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.cancel
import okhttp3.internal.cache.DiskLruCache

/** Single-argument function whose behaviour is selected by [callbackId]. */
class LambdaDispatcher(val target: Any, val callbackId: Int) : (Any?) -> Any? {
    /**
     * Returns whatever the chosen branch returns, or Unit when the branch only has side effects.
     * An id with no branch of its own is not rejected: it falls to the else branch and is treated
     * as a FaqFragment callback.
     */
    override operator fun invoke(value: Any?): Any? {
        when (callbackId) {
            1 -> {
                // Expects a list row holder and an image location string. requireNonNull below
                // throws before any request is built if the row has no loading bar.
                val holder = target as PartsListViewHolder
                val imageToUse = value as String
                val itemView = holder.itemView
                // The request is tied to the row's context, and the loaded image goes into the
                // part image view. The loading bar is handed to the listener.
                Glide
                    .with(itemView.context)
                    .load(imageToUse)
                    .listener(ImageLoadVisibilityListener(Objects.requireNonNull(holder.loadingBar)))
                    .apply(RequestOptions().diskCacheStrategy(pj.x_2.a))
                    .into(holder.partImage)
            }
            2 -> {
                // Ids 2, 3, 5 and 13 only forward to a dialog method and ignore the argument.
                val dialog = target as CommonDialogFragment
                dialog.onBackPressed()
            }
            3 -> {
                val dialog = target as UnsupportedDialogFragment
                dialog.dismiss()
            }
            4 -> {
                // Expects the input field and its new focus state, so the box background is
                // recomputed on every focus change.
                val inputField = target as BILTInputField
                val focused = value as Boolean
                inputField.refreshHintVisibility(focused)
                val boxBackgroundView = inputField.boxBackgroundView
                // An enabled error wins over focus: an errored field keeps the error drawable
                // whether or not it is focused. Without an error, focus picks the active drawable
                // and no focus picks the default one.
                val background = if (!inputField.errorEnabled) {
                    k4.b_2.getDrawable(
                        inputField.context,
                        if (!focused) {
                            R.drawable.selector_bg_input_filed_box_default
                        } else {
                            R.drawable.selector_bg_input_filed_box_active
                        },
                    )
                } else {
                    k4.b_2.getDrawable(
                        inputField.context,
                        R.drawable.selector_bg_input_filed_box_error,
                    )
                }
                boxBackgroundView.background = background
                val focusChangeListener = inputField.focusChangeListener
                // The stored listener gets the original focus value only after hint and background
                // are updated, so it sees the field already restyled. With no listener set,
                // handling stops here.
                if (focusChangeListener != null) {
                    focusChangeListener.invoke(value)
                }
            }
            5 -> {
                val dialog = target as FullScreenDialogFragment
                dialog.onBackPressed()
            }
            8 -> {
                // Clamps a scroll delta so the offset stays between 0 and maximum, and returns the
                // delta actually applied. With offset 90, maximum 100 and delta 25, the new offset
                // 115 is too large, so delta becomes 10 and the offset ends at 100. With offset 5
                // and delta -8, delta becomes -5 and the offset ends at 0.
                val state = target as ScrollState
                var delta = value as Float
                val newOffset = state.offset + delta
                if (newOffset > state.maximum) {
                    delta = state.maximum - state.offset
                } else if (newOffset < 0.0f) {
                    delta = -state.offset
                }
                state.offset += delta
                return delta
            }
            9 -> {
                // Copies one stored assembly session row into the completed-event builder. The
                // product id, assembly version and procedure id are converted with toInt before
                // they are set.
                val createAnalyticsEvent = target as AssemblySessionEntity
                val it = value as AssemblyCompletedEvent
                it.productId(createAnalyticsEvent.productId.toInt())
                it.assemblyVersion(createAnalyticsEvent.assemblyVersion.toInt())
                it.procedureId(createAnalyticsEvent.procedureId.toInt())
                it.modelNumber(createAnalyticsEvent.modelNumber)
                it.assemblyProcessId(createAnalyticsEvent.assemblyProcessId)
                it.integrationId(createAnalyticsEvent.productIntegrationId)
                val secureAccessKeyIds = createAnalyticsEvent.secureAccessKeyIds
                // Key ids are stored as one comma-separated string. The event gets the split list
                // only when that column is non-null; otherwise the field is left unset.
                if (secureAccessKeyIds != null) {
                    it.secureAccessKeyIds(StringUtils.splitToList(secureAccessKeyIds, ","))
                }
            }
            10 -> {
                // Fills the labs-mode screen from the presenter's module flags, and the argument
                // is used as the country code value.
                val labsModePresenter = target as LabsModePresenter
                val it = value as String
                // The view is re-read and null-checked before each call, so a null view turns
                // every initialiser into a no-op instead of failing.
                val labsModeView = labsModePresenter.view
                val labsModeModule = labsModePresenter.labsModeModule
                (labsModeView as LabsModeView?)?.initDisplayNpsCheckBox(
                    labsModeModule.isDisplayNpsPopup(),
                )
                (labsModePresenter.view as LabsModeView?)?.initDisplayRatingPopupCheckbox(
                    labsModeModule.isDisplayRatingPopup(),
                )
                (labsModePresenter.view as LabsModeView?)?.initDontPreFillCheckbox(
                    labsModeModule.isDontPreFillUserInfo(),
                )
                (labsModePresenter.view as LabsModeView?)?.initCountryCodeValue(it)
                (labsModePresenter.view as LabsModeView?)?.initHideStatusCheckbox(
                    labsModeModule.isHideStatus(),
                )
                (labsModePresenter.view as LabsModeView?)?.initAnalyticsCheckbox(
                    labsModeModule.isAnalyticsEnabled(labsModePresenter.context),
                )
                (labsModePresenter.view as LabsModeView?)?.initShowModelIntegrationIdInSearchCheckbox(
                    labsModeModule.isShowModelIntegrationIdInSearch(),
                )
            }
            11 -> {
                val sPProductDetailsActivity = target as SPProductDetailsActivity
                val findFragmentById =
                    sPProductDetailsActivity.supportFragmentManager.findFragmentById(
                        R.id.containerProductInfo,
                    )
                // Fragments are matched by exact class name, so subclasses fall through to later
                // branches. Any non-null fragment other than ProductInfoFragment, including a
                // RegistrationFragment not opened from the registered screen, goes to the helper.
                // Only a missing fragment or a ProductInfoFragment reaches the last branch.
                if (findFragmentById != null &&
                    findFragmentById.javaClass.canonicalName ==
                    WelcomeRatingFragment::class.java.canonicalName
                ) {
                    (findFragmentById as WelcomeRatingFragment).onBackClicked()
                } else if (findFragmentById?.javaClass?.canonicalName ==
                    RegistrationFragment::class.java.canonicalName &&
                    (findFragmentById as RegistrationFragment).fromRegisteredScreen
                ) {
                    // The registration screen closes itself only when it was opened from the
                    // registered screen. Otherwise it falls through to the helper branch.
                    findFragmentById.closeScreen()
                } else if (findFragmentById != null &&
                    findFragmentById.javaClass.canonicalName !=
                    ProductInfoFragment::class.java.canonicalName
                ) {
                    // Other child fragments are passed to the helper together with the fragment
                    // manager they were added to.
                    ProductInfoOnBackPressedHelper.processOnBackPressed(
                        findFragmentById.parentFragmentManager,
                    )
                } else {
                    // This branch runs when the container holds no fragment or holds the product
                    // info screen, and it leaves this activity. The resolver may supply a previous
                    // product from its queue.
                    val previousProductFromQueueNew =
                        sPProductDetailsActivity
                            .relatedProductsResolver
                            .value
                            .previousProductFromQueueNew
                    if (previousProductFromQueueNew != null) {
                        val openProductDetails = ProductDetailsActivity.openProductDetails(
                            sPProductDetailsActivity,
                            null,
                            FirebaseAnalyticsTrackerImpl.Source.RELATED_PROJECTS.sourceName,
                            (
                                sPProductDetailsActivity
                                    .userPreferences
                                    .value as AppSession
                                ).isTablet,
                            previousProductFromQueueNew.productId,
                            previousProductFromQueueNew.productIntegrationId,
                        )
                        // Both exits report result code -1, which is Activity.RESULT_OK. The
                        // caller can read the closed product id under CLOSED_PRODUCT_ID.
                        val intent = Intent()
                        intent.putExtra(
                            "CLOSED_PRODUCT_ID",
                            sPProductDetailsActivity.productId,
                        )
                        sPProductDetailsActivity.setResult(-1, intent)
                        sPProductDetailsActivity.finish()
                        // finish comes before startActivity. Finishing only schedules this
                        // activity's removal, so the details screen for the previous product still
                        // launches in its place.
                        sPProductDetailsActivity.startActivity(openProductDetails)
                    } else {
                        val intent2 = Intent()
                        intent2.putExtra(
                            "CLOSED_PRODUCT_ID",
                            sPProductDetailsActivity.productId,
                        )
                        sPProductDetailsActivity.setResult(-1, intent2)
                        sPProductDetailsActivity.finish()
                    }
                }
            }
            12 -> {
                val productDetailViewModel = target as ProductDetailViewModel
                val product = value as Product
                // Unlike most branches this one returns a value: the mapper's output for the
                // product's integration id.
                return productDetailViewModel.productIntegrationIdMapper.invoke(product.productIntegrationId)
            }
            13 -> {
                val dialog = target as ProcedureDialogFragment
                dialog.dismiss()
            }
            14 -> {
                // Maps a request result onto the procedure holder. Success stores the value, while
                // failure and empty both clear it, and failure also logs the exception.
                val source = target as ProcedureAnalytics
                when (val result = value as RequestResult<*>) {
                    is SuccessRequestResult<*> -> {
                        source.procedure.value = result.value
                    }
                    is FailureRequestResult<*> -> {
                        source.procedure.value = null
                        // The value is cleared before logging, so observers already see null by
                        // the time the exception is logged.
                        val logger = ErrorLoggers.biltLogger as ErrorLogger
                        val exception = result.exception
                        logger.e(exception)
                    }
                    is EmptyRequestResult -> {
                        source.procedure.value = null
                    }
                    else -> {
                        // Any other RequestResult subtype reaches throwUnsupported. The null
                        // return is used only if that call comes back.
                        DispatchAdapter.throwUnsupported()
                        return null
                    }
                }
            }
            15 -> {
                val statefulHolder = target as StatefulHolder
                val validator = statefulHolder.validator
                // With no validator set, every value counts as saveable. Otherwise the validator
                // decides.
                return if (validator != null) validator.canBeSaved(value) else true
            }
            16 -> {
                val genericDefaultValueProvider = target as DefaultValueProvider
                // Acts as a DataStore corruption handler: it logs a warning and returns the
                // provider's default value in place of the unreadable data.
                val exception = value as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                return genericDefaultValueProvider.defaultValue
            }
            17 -> {
                val readRecorderHolder = target as ReadRecorderHolder
                // The read is recorded while the holder's lock is held. The !! throws
                // NullPointerException if no recorder has been set.
                synchronized(readRecorderHolder.lock) {
                    readRecorderHolder.recorder!!.recordRead(value)
                }
            }
            18 -> {
                // Uses the same back-navigation routing as id 11, here for ProductDetailsActivity.
                // The only difference is that the tablet flag is read from productDependencies
                // instead of userPreferences.
                val productDetailsActivity = target as ProductDetailsActivity
                val findFragmentById2 =
                    productDetailsActivity.supportFragmentManager.findFragmentById(
                        R.id.containerProductInfo,
                    )
                if (findFragmentById2 != null &&
                    findFragmentById2.javaClass.canonicalName ==
                    WelcomeRatingFragment::class.java.canonicalName
                ) {
                    (findFragmentById2 as WelcomeRatingFragment).onBackClicked()
                } else if (findFragmentById2?.javaClass?.canonicalName ==
                    RegistrationFragment::class.java.canonicalName &&
                    (findFragmentById2 as RegistrationFragment).fromRegisteredScreen
                ) {
                    findFragmentById2.closeScreen()
                } else if (findFragmentById2 != null &&
                    findFragmentById2.javaClass.canonicalName !=
                    ProductInfoFragment::class.java.canonicalName
                ) {
                    ProductInfoOnBackPressedHelper.processOnBackPressed(
                        findFragmentById2.parentFragmentManager,
                    )
                } else {
                    val previousProductFromQueueNew2 =
                        productDetailsActivity
                            .relatedProductsResolver
                            .value
                            .previousProductFromQueueNew
                    if (previousProductFromQueueNew2 != null) {
                        val openProductDetails2 = ProductDetailsActivity.openProductDetails(
                            productDetailsActivity,
                            null,
                            FirebaseAnalyticsTrackerImpl.Source.RELATED_PROJECTS.sourceName,
                            (
                                productDetailsActivity
                                    .productDependencies
                                    .value as AppSession
                                ).isTablet,
                            previousProductFromQueueNew2.productId,
                            previousProductFromQueueNew2.productIntegrationId,
                        )
                        val intent3 = Intent()
                        intent3.putExtra(
                            "CLOSED_PRODUCT_ID",
                            productDetailsActivity.productId,
                        )
                        productDetailsActivity.setResult(-1, intent3)
                        productDetailsActivity.finish()
                        productDetailsActivity.startActivity(openProductDetails2)
                    } else {
                        val intent4 = Intent()
                        intent4.putExtra(
                            "CLOSED_PRODUCT_ID",
                            productDetailsActivity.productId,
                        )
                        productDetailsActivity.setResult(-1, intent4)
                        productDetailsActivity.finish()
                    }
                }
            }
            20 -> {
                // Installs one plugin into a client pipeline and records it. The installed-plugins
                // attribute map is created on first use, the config must hold an installer for
                // this plugin's key, and the prepared info is then installed and stored under that
                // same key.
                val pluginInstaller = target as PluginInstaller
                val clientPipeline = value as ClientPipeline
                val attr = clientPipeline.attributes.computeIfAbsent(
                    PluginKeys.PLUGIN_INSTALLED_LIST,
                    LambdaFactory(12),
                ) as MutableAttributes
                val config = clientPipeline.config
                val pluginKey = pluginInstaller.key
                @Suppress("UNCHECKED_CAST")
                val callback = config.installers.get(pluginKey)!! as (Any?) -> Unit
                val pluginInfo = pluginInstaller.prepare(callback)
                pluginInstaller.install(pluginInfo, clientPipeline)
                // The entry is written only after install returns, so an install that throws
                // leaves no record in the installed list.
                attr.put(pluginInstaller.key, pluginInfo)
            }
            21 -> {
                // Closes the held resource; the argument is ignored.
                val processingResource = target as ResourceHolder
                (processingResource as CloseableResource).close()
            }
            19 -> {
                val client = target as ClientPipeline
                // Takes a Throwable? argument. A non-null throwable cancels the whole client
                // scope, while null leaves the scope running.
                if ((value as Throwable?) != null) {
                    client.scope.cancel()
                }
            }
            6 -> {
                // Passes the cache and the IOException to DiskLruCache.a and returns its result
                // unchanged.
                return DiskLruCache.a(target as DiskLruCache, value as IOException)
            }
            22 -> {
                val viewModel = target as ProductInfoViewModel
                // Resets the social sharing flag to false whatever the argument is.
                viewModel.socialSharingFlow.value = false
            }
            7 -> {
                // Writes cursor handle info with a middle anchor into the receiver's properties.
                // The position comes from provider.provide() at the moment of this call, and a
                // receiver that is not a MutablePropertyContainer fails the cast.
                val provider = target as SelectionHandleProvider
                val receiver = value as PropertyContainer
                val selectionHandleInfoKey = SelectionHandleKeys.getSelectionHandleInfoKey()
                val selectionHandleInfo = SelectionHandleInfo(
                    HandleSide.Cursor,
                    provider.provide(),
                    HandleAnchor.Middle,
                    true,
                )
                (receiver as MutablePropertyContainer).set(selectionHandleInfoKey, selectionHandleInfo)
            }
            0 -> {
                // Binds this pooled statement's arguments onto the given SQLite statement.
                val query = target as PooledStatement
                val statement = value as SqlStatement
                query.bindTo(statement)
            }
            23 -> {
                val drawableImpl = target as Drawable
                val drawScope = value as DrawScope
                val canvas = (drawScope.drawContext as DrawContextImpl).canvas
                // Bounds cover the whole draw scope, truncated to whole pixels. A 100.7 by 50.2
                // scope gives bounds 0, 0, 100, 50.
                drawableImpl.setBounds(
                    0,
                    0,
                    drawScope.size.width.toInt(),
                    drawScope.size.height.toInt(),
                )
                // Draws onto the platform canvas that backs the draw context.
                drawableImpl.draw(canvas.nativeCanvas)
            }
            24 -> {
                return (target as u40.o_2).get(value as Int)
            }
            25 -> {
                // Fills a start-session event from the locale, app version, build info, display
                // metrics, carrier and Wi-Fi name.
                val analyticsManager = target as AnalyticsManager
                val startSessionEvent = value as StartSessionEvent
                // Locale.toString gives a full tag such as en_US, not only the language part.
                val languageCode = Locale.getDefault().toString()
                startSessionEvent.locale(languageCode)
                startSessionEvent.appVersion(
                    (analyticsManager.deviceHelper as DeviceHelper).getAppVersion(),
                )
                val str = Build.MODEL
                startSessionEvent.device(str)
                val context = analyticsManager.context
                startSessionEvent.resolution(DisplayInfo.getResolution(context))
                val release = Build.VERSION.RELEASE
                startSessionEvent.osVersion(release)
                startSessionEvent.os("Android")
                val service = context.getSystemService("phone")
                // getSystemService can return null or another type. Together with the null check
                // below, this sends an empty carrier string when no operator name is available.
                val telephonyManager = service as? TelephonyManager
                var str2 = telephonyManager?.networkOperatorName
                if (str2 == null) {
                    str2 = ""
                }
                startSessionEvent.carrier(str2)
                // The SDK level is sent as its decimal string; for example, 34 becomes "34".
                val valueOf = Build.VERSION.SDK_INT.toString()
                startSessionEvent.sdkVersion(valueOf)
                startSessionEvent.density(DisplayInfo.getDensity(context))
                // The flag is true when the prefix appears anywhere in the SSID, not only at its
                // start. The indexOf check is case-sensitive.
                startSessionEvent.isOnSapNetwork(
                    analyticsManager.wifiSsid.indexOf("SAP-") > -1,
                )
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val mapper = target as (
                    String, String, String, String?, String?, String?, Boolean, Long, String, Long,
                ) -> Any?
                val queries = value as SqlCursor
                return mapper.invoke(
                    queries.getString(0)!!, queries.getString(1)!!, queries.getString(2)!!,
                    queries.getString(3), queries.getString(4), queries.getString(5),
                    queries.getBoolean(6)!!, queries.getLong(7)!!,
                    queries.getString(8)!!, queries.getLong(9)!!,
                )
            }
            27 -> {
                val query = target as AccessoriesByProductQuery
                val binder = value as SqlBinder
                // Binds the query's single parameter at index 0.
                binder.bindString(0, query.productIntegrationId)
            }
            28 -> {
                val query2 = target as StepAccessoriesQuery
                val binder2 = value as SqlBinder
                // Positions 0, 1 and 2 must match the query's placeholders in this order:
                // procedure id, step id, then product integration id.
                binder2.bindString(0, query2.procedureId)
                binder2.bindLong(1, query2.stepId)
                binder2.bindString(2, query2.productIntegrationId)
            }
            else -> {
                // Every id without its own branch arrives here, so the target must be a
                // FaqFragment. It registers a result listener for the key "DescriptionFaqFragment"
                // and then passes isAddedToActivity an action holding a support fragment built
                // from the repository.
                val descriptionFaqFragment = target as FaqFragment
                val repository = value as ProductRepository
                val newInstance = ProductSupportFragment.newInstance(repository)
                descriptionFaqFragment.setFragmentResultListener(
                    "DescriptionFaqFragment",
                    FaqScreenLambda(descriptionFaqFragment, 2),
                )
                descriptionFaqFragment.isAddedToActivity(
                    FragmentAction(9, descriptionFaqFragment, newInstance),
                )
            }
        }
        // Branches that do not return early reach this line, so callbacks with only side effects
        // yield Unit.
        return Unit
    }
}
