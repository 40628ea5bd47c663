/*
 * Dispatches one shared click listener across many screens: each instance stores an integer kind
 * and two untyped values, and onClick casts those values to the types that kind expects before
 * acting. Most kinds hand both values and the clicked view to a static handler on a screen or view
 * holder. The rest do their work inline, such as opening the app's settings page, toggling
 * password visibility, validating an access token, expanding a group row or switching the app
 * language. Only the code that builds each instance keeps the kind matched to its argument types,
 * so a mismatched pair fails with a ClassCastException at click time, not at construction.
 */
package app.clicks

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.modern.customview.BILTInputField
import com.galvelio.mobile.screen.base.BaseNewFragment
import com.galvelio.mobile.screen.base.PermissionsCallback
import com.galvelio.mobile.screen.brand.ContentBrandHolder
import com.galvelio.mobile.screen.guides.CardProcedureViewHolder
import com.galvelio.mobile.screen.guides.CardReceiptViewHolder
import com.galvelio.mobile.screen.guides.CardReviewViewHolder
import com.galvelio.mobile.screen.mystuff.MyStuffItemViewHolder
import com.galvelio.mobile.screen.nps.NPSFragment
import com.galvelio.mobile.screen.player.HardwareNeededViewHolder
import com.galvelio.mobile.screen.search.holder.ViewHolderFooterButton
import com.galvelio.mobile.screen.search.model.SearchItemData
import com.galvelio.mobile.utils.LocaleHelper
import com.google.android.gms.vision.barcodereader.BarcodeCaptureActivity
import messagebar.ActionMessageBar
import compat.PermissionsHelper
import workers.BackgroundSchedulers
import mainthread.MainThreadSchedulers
import kotlin.jvm.functions.Function2 as BinaryFunction
import kotlin.jvm.functions.Function1 as BundleCallback
import kotlin.jvm.internal.q0_2
import app.ui.listeners.ItemClickListener
import app.ui.binding.TokensFragmentBinding
import app.ui.binding.NpsFragmentBinding
import app.dialog.MessageDialogFragment
import app.viewholder.ViewHolderActions
import app.tokens.TokenActualGroupModel
import app.productinfo.ModelNumberItemData
import app.productinfo.ModelNumberViewHolder
import app.productinfo.ItemCardViewHolder
import app.productinfo.BaseFbaCardState
import app.guides.relatedproducts.RelatedProductCardViewHolder
import app.downloads.RelatedProductItem
import expandable.GroupAdapter
import expandable2.ExpandableItem
import expansion.ExpandableState
import view.holder.ItemViewHolder
import app.ui.BrandViewHolder
import app.ui.LanguageViewHolder
import screen.AccessKeysScreen
import screen.LanguagePickerView
import screen.ScreenCallback
import screen.ScreenRunnable
import app.geolocation.CallbackDispatcher
import termsofuse.TermsOfUseEntity

/** Routes a click to the handler selected by [kind], using the two captured values. */
class MultiClickListener(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {

    /**
     * The branch is chosen by kind alone. Any kind above 21, and any negative kind, falls into the
     * else branch, which expects an ImageView and a LanguageViewHolder.
     */
    override fun onClick(viewElem: View) {
        when (kind) {
            0 -> {
                val activity = first as BarcodeCaptureActivity
                val array = second as Array<String>
                // Request code 2 identifies this permission request when its result comes back to
                // the activity.
                PermissionsHelper.requestPermissions(activity, array, 2)
            }
            1 -> {
                val scanner = first as BarcodeScannerLauncher
                (second as DialogInterface).cancel()
                val activity = scanner.activity
                val packageName: String = activity.packageName
                // The settings action is addressed to this app through a package: URI built from
                // the running activity's package name.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:$packageName"))
                // Request code 1004 lets the activity recognise the return from the settings
                // screen in its result callback.
                activity.startActivityForResult(intent, 1004)
            }
            // Kinds 2 to 10 forward both values and the clicked view to a static handler, and the
            // casts must follow that handler's parameter order.
            2 -> BaseNewFragment.onCancelExplainDialogClick(
                first as DialogInterface,
                second as PermissionsCallback,
                viewElem
            )
            3 -> ContentBrandHolder.handleItemClick(
                first as ItemClickListener,
                second as ContentBrandHolder,
                viewElem
            )
            4 -> CardProcedureViewHolder.onTitleClick(
                first as CardProcedureViewHolder,
                second as q0_2,
                viewElem
            )
            5 -> CardReceiptViewHolder.onSaveReceiptClick(
                first as BinaryFunction,
                second as CardReceiptViewHolder,
                viewElem
            )
            6 -> CardReviewViewHolder.onReviewClick(
                first as BinaryFunction,
                second as CardReviewViewHolder,
                viewElem
            )
            7 -> MyStuffItemViewHolder.handleUpdateClick(first as ProductDBO, second as MyStuffItemViewHolder, viewElem)
            8 -> NPSFragment.onModelFieldClicked(first as NPSFragment, second as NpsFragmentBinding, viewElem)
            9 -> HardwareNeededViewHolder.handleClick(first as BundleCallback, second as HardwareNeededViewHolder, viewElem)
            10 -> ViewHolderFooterButton.handleClick(
                first as ViewHolderFooterButton,
                second as SearchItemData.FooterButtonItem,
                viewElem
            )
            // The wrapped listener runs first and the bar is dismissed with argument 1 only
            // afterwards, so if that listener throws, the bar stays shown.
            11 -> {
                val self = first as ActionMessageBar
                val c = second as View.OnClickListener
                c.onClick(viewElem)
                self.dispatchDismiss(1)
            }
            12 -> {
                val self = first as RelatedProductCardViewHolder
                val item = second as RelatedProductItem
                when {
                    // The progress view decides the action. While a download is in progress the
                    // click stops it by product id; otherwise it starts one with both the product
                    // id and the integration id.
                    self.getProgressView().isInProgress -> {
                        self.listener.onStopDownloadClick(item.productId)
                    }
                    else -> {
                        self.listener.onStartDownloadClick(item.productId, item.productIntegrationId)
                    }
                }
            }
            // Kinds 13 and 14 both take a ViewHolderActions and differ only in which of its
            // callbacks receives the second value.
            13 -> (first as ViewHolderActions).onTermsClick.invoke(second as TermsOfUseEntity)
            14 -> (first as ViewHolderActions).onTokenClick.invoke(second as TokenActualGroupModel)
            15 -> {
                val self = first as AppCompatImageView
                val field = second as BILTInputField
                // The icon's activated flag is flipped first, and the field follows the new value:
                // activated shows plain text, not activated masks it.
                self.isActivated = !self.isActivated
                val isActivated = self.isActivated
                val fieldView = field.editTextView
                // The selection start is saved before the transformation method changes and put
                // back after it. A value of -1 means the field has no selection, and then nothing
                // is restored.
                val position = fieldView.selectionStart
                if (isActivated) {
                    fieldView.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    fieldView.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (position != -1) {
                    fieldView.setSelection(position)
                }
            }
            16 -> {
                // The callback may be null. The dialog is dismissed whether or not a callback is
                // set, and only after any callback has run with the dialog as its argument.
                val callback = first as BundleCallback?
                val self = second as MessageDialogFragment
                callback?.invoke(self)
                self.dismiss()
            }
            17 -> {
                val binding = first as TokensFragmentBinding
                val self = second as AccessKeysScreen
                val input = binding.tokenIdField.text
                when {
                    // Null or empty input is ignored without any feedback.
                    input == null || input.isEmpty() -> {
                    }
                    // With no connection available, no request is made, and a ScreenRunnable of
                    // kind 3 is posted to the UI thread instead.
                    !self.connectivityObserver.value.isConnectionAvailable() -> self.activity.runOnUiThread (
                        ScreenRunnable(self, 3)
                    )
                    else -> {
                        val key = binding.tokenIdField.text.toString()
                        // Validation runs on the io scheduler and its result is observed on the
                        // main thread. The subscribe step, the success and the error each get
                        // their own CallbackDispatcher, with codes 20, 21 and 22.
                        val disposable = (self.validateTokenUseCase.value)
                            .invoke(key)
                            .subscribeOn(BackgroundSchedulers.io())
                            .observeOn(MainThreadSchedulers.mainThread())
                            .doOnSubscribe(CallbackDispatcher(ScreenCallback(self, 2), 20))
                            .subscribe(
                                CallbackDispatcher(ScreenCallback(self, 3), 21),
                                CallbackDispatcher(self, 22),
                            )
                        // Adding the disposable to the screen's collection lets the screen dispose
                        // of the pending request along with its other subscriptions.
                        val disposables = self.disposables
                        disposables.add(disposable)
                    }
                }
            }
            18 -> {
                val self = first as ModelNumberViewHolder
                val item = second as ModelNumberItemData
                // The adapter position is read at click time, not at bind time, so it reflects any
                // later move of the row.
                self.onClick.invoke(item.modelNumber, self.adapterPosition)
            }
            19 -> {
                val self = first as ItemCardViewHolder
                val item = second as BaseFbaCardState
                self.callback.invoke(item.fbaCardName, self.adapterPosition)
            }
            20 -> {
                val self = first as ItemViewHolder
                val items = second as GroupAdapter
                val index = self.adapterPosition
                // A holder whose adapter position is -1 is no longer bound to a row and cannot
                // index the item list, so the click is dropped.
                if (index == -1) return
                val item = items.items[index] as ExpandableItem
                // A row toggles only when its item is in the EXPANDABLE state and the adapter is
                // enabled. The item is toggled and redrawn before onGroupClick is called, so the
                // listener sees the new expanded state.
                if (item.state == ExpandableState.EXPANDABLE && items.enabled) {
                    item.toggleExpandedState()
                    items.notifyItemChanged(index)
                    items.onGroupClick(self, item)
                    items.items.lastIndex
                }
            }
            21 -> {
                val self = first as BrandViewHolder
                val dto = second as BrandDTO
                // bindingAdapterPosition is the position within the adapter this holder is bound
                // to. The clicked view's id is passed along with the position and the brand.
                self.brandSelector.itemClicked(self.bindingAdapterPosition, viewElem.id, dto)
            }
            else -> {
                val self = first as ImageView
                val holder = second as LanguageViewHolder
                // Clicking the icon of an already selected language does nothing.
                if (self.isSelected) return
                val onCheckboxChecked = holder.onItemClick
                val position = holder.adapterPosition
                // The picker is reached through the holder's item-click callback. That callback
                // must be a CallbackDispatcher whose target is a LanguagePickerView, or the cast
                // fails.
                val languagePicker = (onCheckboxChecked as CallbackDispatcher).target as LanguagePickerView

                val context = languagePicker.context
                val selectedLocale: String?
                if (position == -1) {
                    LocaleHelper.setDeviceLanguageState(context, true)
                    selectedLocale = languagePicker.sessionService.value.getString("DEVICE_LANGUAGE")
                } else {
                    val locale = languagePicker.languageOptions?.get(position)?.locale
                    if (locale != null) {
                        LocaleHelper.setDeviceLanguageState(context, false)
                        selectedLocale = languagePicker.languageOptions?.get(position)
                            ?.locale
                            ?.toString()
                    } else {
                        LocaleHelper.setDeviceLanguageState(context, true)
                        selectedLocale = languagePicker.sessionService.value.getString("DEVICE_LANGUAGE")
                    }
                }
                // With no locale string, for example when nothing is stored under DEVICE_LANGUAGE,
                // the language stays unchanged.
                if (selectedLocale == null) return
                // The application context is localised and handed to the cache service. The
                // picker's own context is localised separately below for the title text.
                languagePicker.cacheService.value.setContext(
                    LocaleHelper.setLocale(
                        context.applicationContext,
                        selectedLocale
                    )
                )

                // The title is read again from the localised context's resources, so it appears in
                // the chosen language at once.
                val newContext = LocaleHelper.setLocale(context, selectedLocale)
                languagePicker
                    .rootView
                    .findViewById<TextView>(com.facebook.R.id.title)
                    .text = newContext.resources.getString(R.string.screen_settings_languages_button)
                // localeChanged is true only when the choice differs from selectedLanguage, so
                // picking the current language again sets it back to false.
                languagePicker.localeChanged = languagePicker.selectedLanguage != selectedLocale
                // Every row is rebound so that each one reflects the new state.
                languagePicker.languageAdapter?.notifyDataSetChanged()
            }
        }
    }
}
