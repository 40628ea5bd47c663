/*
 * Dispatches one click-listener class across many screens, dialogs and widgets: each instance
 * holds one target object and an integer kind, and onClick casts the target to the type that kind
 * expects. Most kinds forward the target and the clicked view to a static handler, or call a
 * single method on the target. Others work inline: they toggle password masking, turn a
 * SwipeLayout tap into a list item click, pop the back stack, confirm a star rating or start a
 * password reset. The kind must match the target's type when the instance is built, or the cast
 * fails when the user clicks.
 */
package app.clicks

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import com.galvelio.mobile.R
import com.galvelio.mobile.features.notifications.details.NotificationDetailsFragment
import com.galvelio.mobile.screen.OnboardingPagerFragment
import com.galvelio.mobile.screen.base.MenuFragment
import com.galvelio.mobile.screen.brand.FooterBrandHolder
import com.galvelio.mobile.screen.brand.SPBrandsActivity
import com.galvelio.mobile.screen.mystuff.MyStuffFooterVH
import com.galvelio.mobile.screen.mystuff.MyStuffItemViewHolder
import com.galvelio.mobile.screen.nps.TemporaryActionFragment
import com.galvelio.mobile.screen.search.holder.ViewHolderCollapsed
import com.galvelio.mobile.screen.search.holder.ViewHolderGeneral
import com.galvelio.mobile.screen.search.holder.ViewHolderGroupedModelNumbers
import com.galvelio.mobile.screen.search.holder.ViewHolderModelNumber
import com.galvelio.mobile.screen.search.holder.ViewHolderMultipleModelNumbers
import com.galvelio.mobile.screen.smart.WebViewFragment
import com.galvelio.mobile.screen.tool.ToolListFragment
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.makeVisible
import com.galvelio.mobile.utils.performClickWithoutSound
import com.galvelio.mobile.widget.SwipeLayout
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.gms.vision.barcodereader.BarcodeCaptureActivity
import com.google.android.material.textfield.d_2
import com.google.android.material.textfield.j_2
import com.google.android.material.textfield.u_2
import app.widget.SwipeStatus
import app.notifications2.NotificationsListFragment
import app.ui.binding.DialogNpsChooserBinding
import pritaza.PritaZaViewModel
import pritaza.StarRatingDialog
import account.FingerprintLoginDialog
import account.ForgotPasswordFragment
import account.NoConnectionDialogFragment
import app.util4.DeviceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Routes a click to the handler of [target] selected by [kind]. */
class SwitchClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Any kind above 28, and any negative kind, reaches the else branch, which expects a
     * DialogNpsChooserBinding.
     */
    override fun onClick(viewElem: View) {
        when (kind) {
            0 -> (target as BarcodeCaptureActivity).finish()
            // Kinds 1 to 15 pass the target and the clicked view unchanged to a static handler
            // belonging to the target's type.
            1 -> OnboardingPagerFragment.onGotItClick(target as OnboardingPagerFragment, viewElem)
            2 -> OnboardingPagerFragment.Companion.PageFragment.onCloseClick(
                target as OnboardingPagerFragment.Companion.PageFragment,
                viewElem
            )
            3 -> MenuFragment.onMenuClick(target as MenuFragment, viewElem)
            4 -> FooterBrandHolder.handleViewAllClick(target as FooterBrandHolder, viewElem)
            5 -> SPBrandsActivity.onEmptyViewAllBrandsClicked(target as SPBrandsActivity, viewElem)
            6 -> MyStuffFooterVH.onViewAllButtonClick(target as MyStuffFooterVH, viewElem)
            7 -> MyStuffItemViewHolder.handleContainerClick(target as MyStuffItemViewHolder, viewElem)
            8 -> TemporaryActionFragment.onCloseClicked(target as TemporaryActionFragment, viewElem)
            9 -> ViewHolderCollapsed.handleClick(target as ViewHolderCollapsed, viewElem)
            10 -> ViewHolderGeneral.handleClick(target as ViewHolderGeneral, viewElem)
            11 -> ViewHolderGroupedModelNumbers.handleClick(target as ViewHolderGroupedModelNumbers, viewElem)
            12 -> ViewHolderModelNumber.onItemClickHandler(target as ViewHolderModelNumber, viewElem)
            13 -> ViewHolderMultipleModelNumbers.onItemClickHandler(target as ViewHolderMultipleModelNumbers, viewElem)
            14 -> WebViewFragment.onBackButtonClick(target as WebViewFragment, viewElem)
            15 -> ToolListFragment.onCloseClicked(target as ToolListFragment, viewElem)
            16 -> WebDialog.c(target as WebDialog, viewElem)
            17 -> DeviceAuthDialog.i(target as DeviceAuthDialog, viewElem)
            18 -> ToolTipPopup.b(target as ToolTipPopup, viewElem)
            19 -> {
                val self = target as d_2
                // If the field is present, its text is cleared and k is called afterwards. A null
                // field makes the click do nothing.
                self.i?.let { editText ->
                    editText.text?.clear()
                    self.k()
                }
            }
            20 -> (target as j_2).o()
            21 -> {
                val self = target as u_2
                self.f?.let { editText ->
                    val start = editText.selectionEnd
                    // A PasswordTransformationMethod on the field means the text is masked. In
                    // that case it is removed to show the text; otherwise one is applied to mask
                    // it.
                    val isPasswordShown = self.f?.transformationMethod is PasswordTransformationMethod
                    self.f?.transformationMethod = if (isPasswordShown) {
                        null
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    // The cursor end saved before the change is restored only if it is
                    // non-negative, because -1 means the field had no selection. k is called after
                    // the field has been updated.
                    if (start >= 0) {
                        self.f?.setSelection(start)
                    }
                    self.k()
                }
            }
            22 -> {
                val self = target as SwipeLayout
                // A tap is forwarded as an item click only while the swipe layout is closed, so
                // tapping an opened row does not also select it. It is forwarded only when the
                // layout's parent is an AdapterView.
                if (self.openStatus === SwipeStatus.CLOSE) {
                    val parent = self.parent
                    if (parent is AdapterView<*>) {
                        val adapterView =
                            parent as AdapterView<*>
                        val position = adapterView.getPositionForView(self)
                        if (position != AdapterView.INVALID_POSITION) {
                            // getChildAt takes an index among the visible children, so the first
                            // visible position is subtracted from the adapter position. For
                            // example, position 12 with first visible position 10 gives child 2.
                            val itemView = adapterView.getChildAt(
                                position - adapterView.firstVisiblePosition
                            )
                            // The adapter's own item id is passed, so the list's item-click
                            // listener receives the same arguments as it would for a direct tap on
                            // the row.
                            val id = adapterView.adapter.getItemId(position)
                            adapterView.performItemClick(itemView, position, id)
                        }
                    }
                }
            }
            23 -> {
                val fragment = target as NotificationDetailsFragment
                // Both notification screens close by popping the host activity's back stack. With
                // no activity attached, the click is ignored.
                fragment.activity?.supportFragmentManager?.popBackStack()
            }
            24 -> {
                val fragment = target as NotificationsListFragment
                fragment.activity?.supportFragmentManager?.popBackStack()
            }
            25 -> {
                val dialog = target as StarRatingDialog
                val viewModel = dialog.viewModel.value as PritaZaViewModel
                // The product id, NPS score and proposed rating are read from the dialog's value
                // holders and converted to Int at click time. The current rating comes from the
                // rating bar, so a proposed 4 and a chosen 5 are sent as 4 and 5.
                val productId = (dialog.productId.value as Number).toInt()
                val npsScore = (dialog.npsScore.value as Number).toInt()
                val proposedRating = (dialog.proposedRating.value as Number).toInt()
                val currentRating = dialog.ratingBar.rating
                viewModel.onConfirm(productId, npsScore, proposedRating, currentRating)
            }
            26 -> {
                val dialog = target as FingerprintLoginDialog
                // Clicking only dismisses the dialog.
                dialog.dismiss()
            }
            27 -> {
                val fragment = target as ForgotPasswordFragment
                // A null email field makes the click do nothing.
                fragment.emailField?.let { emailField ->
                    if ((fragment.stringUtil.value as StringUtil).isEmailValid(emailField.text)) {
                        DeviceHelper.hideKeyboard(emailField.editText)
                        emailField.isErrorEnabled = false
                        // Only a false value takes the offline path. Any other value falls through
                        // to sending the email.
                        if (fragment.helper.value.isConnected == false) {
                            // The no-connection dialog is shown only while the fragment is
                            // attached and has a context, since it uses the child fragment
                            // manager.
                            if (fragment.isAdded) {
                                fragment.context?.let {
                                    val dialog = DialogUtils.createNoConnectionDialog(it)
                                    dialog.showDialog(fragment.childFragmentManager)
                                }
                            }
                        } else {
                            fragment.emailField?.let { field ->
                                fragment.allowClose = false
                                fragment.progressView?.makeVisible()
                                field.isEnabled = false
                                DeviceHelper.hideKeyboard(field.editText)
                                fragment.lifecycleScope.launch(Dispatchers.IO) {
                                    fragment.sendResetPasswordEmail(field)
                                }
                            }
                        }
                    } else {
                        emailField.errorText = fragment.getString(R.string.common_wrong_email_error_message_short)
                        emailField.isErrorEnabled = true
                    }
                }
            }
            28 -> {
                val dialog = target as NoConnectionDialogFragment
                dialog.dismiss()
            }
            else -> {
                val binding = target as DialogNpsChooserBinding
                // The click is redirected to the negative button without a click sound, so that
                // button's own listener handles it.
                binding.negativeButton.performClickWithoutSound()
            }
        }
    }
}
