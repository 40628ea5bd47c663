/*
 * Zero-argument callbacks for RegistrationFragment, with action picking what invoke does: open the
 * select-model dialog, close the fragment, send a secondary or primary screen event, finish
 * registration, or build Koin parameters. Every case but the last returns Unit. The default case
 * returns a ParametersHolder of the product integration id and the PRODUCT_ID argument. Case 4
 * does nothing once the fragment is detached; otherwise it either refreshes the registered screen
 * or swaps the visible registration screen for a RegisteredFragment built from the fragment's
 * arguments.
 */
package app.registration;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.productinfo.ProductOverviewViewModel;

import app.util4.DeviceHelper;

import com.galvelio.mobile.R;
import com.galvelio.mobile.screen.registration.RegisteredFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegistrationActions implements Function0 {
    public final int action;
    public final RegistrationFragment fragment;

    public RegistrationActions(RegistrationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        org.koin.core.parameter.ParametersHolder parameters = null;
        RegistrationFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    fragment.showSelectModelDialog(true, new ScreenActionHandler(fragment, 8));
                    return unit;
                }
            case 1:
                {
                    fragment.closeCurrentFragment();
                    return unit;
                }
            case 2:
                {
                    fragment.getRegistrationViewModel().onScreenEvent(ScreenEvent.SECONDARY);
                    return unit;
                }
            case 3:
                {
                    fragment.getRegistrationViewModel().onScreenEvent(ScreenEvent.PRIMARY);
                    return unit;
                }
            case 4:
                {
                    RegistrationFragment current = this.fragment;
                    // The fragment-manager work below needs the fragment attached, so a detached
                    // fragment skips the whole case.
                    if (current.isAdded()) {
                        if (current.getFromRegisteredScreen()) {
                            // Closing is skipped once the parent manager's state is saved, but the
                            // RegisteredFragment, found by its canonical class name used as a tag,
                            // still gets initRegistrations.
                            if (!current.getParentFragmentManager().isStateSaved()) {
                                current.closeCurrentFragment();
                            }
                            RegisteredFragment registeredFragment = (RegisteredFragment) current.getParentFragmentManager()
                                    .findFragmentByTag(RegisteredFragment.class.getCanonicalName());
                            if (registeredFragment != null) {
                                registeredFragment.initRegistrations();
                            }
                        } else {
                            Fragment existing = current.getParentFragmentManager()
                                    .findFragmentByTag(RegistrationFragment.class.getCanonicalName());
                            // Only a visible RegistrationFragment under the canonical-name tag is
                            // replaced; otherwise no RegisteredFragment is added, though the marks
                            // are still updated below.
                            if (existing != null && existing.isVisible()) {
                                current.getParentFragmentManager().beginTransaction().remove(existing).commit();
                                DeviceHelper.utils uiUtils = DeviceHelper.utils;
                                FragmentManager parentFragmentManager = current.getParentFragmentManager();
                                RegisteredFragment.Companion registeredCompanion = RegisteredFragment.Companion;
                                BaseBundle arguments = current.getArguments();
                                Number productId;
                                if (arguments != null) {
                                    // getInt returns 0 when the key is missing, so productId is
                                    // null only when there are no arguments at all.
                                    productId = arguments.getInt("PRODUCT_ID");
                                } else {
                                    productId = null;
                                }
                                if (productId == null) {
                                    // Without arguments this throws, as requireNotNull does.
                                    throw new IllegalStateException("Required value was null.");
                                }
                                int intValue = productId.intValue();
                                String productIntegrationId = current.getProductIntegrationId();
                                BaseBundle arguments1 = current.getArguments();
                                String modelIntegrationId;
                                if (arguments1 != null) {
                                    // Unlike PRODUCT_ID, a missing MODEL_INTEGRATION_ID string
                                    // also gives null, so this throws both without arguments and
                                    // without that key.
                                    modelIntegrationId = arguments1.getString("MODEL_INTEGRATION_ID");
                                } else {
                                    modelIntegrationId = null;
                                }
                                if (modelIntegrationId == null) {
                                    throw new IllegalStateException("Required value was null.");
                                }
                                // The remove above is committed as its own transaction before this
                                // add puts the new RegisteredFragment into R.id.fragmentContainer
                                // of the parent manager.
                                uiUtils.addFragment(parentFragmentManager, registeredCompanion.newInstance(intValue, productIntegrationId, modelIntegrationId),
                                        R.id.fragmentContainer, true, current.getContext(), current, false);
                            }
                            // Runs on every path that does not come from the registered screen,
                            // whether or not a fragment was swapped.
                            current.getModelNumberViewModel().updateMarks();
                        }
                    }
                    return unit;
                }
            default:
                {
                    String productIntegrationId = fragment.getProductIntegrationId();
                    BaseBundle arguments = fragment.getArguments();
                    Number productId;
                    if (arguments != null) {
                        productId = arguments.getInt("PRODUCT_ID");
                    } else {
                        productId = null;
                    }
                    // As in case 4, a missing arguments bundle throws, while a missing PRODUCT_ID
                    // key gives 0; for example, arguments without PRODUCT_ID produce
                    // parametersOf(productIntegrationId, 0).
                    if (productId != null) {
                        parameters = org.koin.core.parameter.ParametersHolderKt.parametersOf(productIntegrationId, productId.intValue());
                    } else {
                        throw new IllegalStateException("Required value was null.");
                    }
                    return parameters;
                }
        }
    }
}
