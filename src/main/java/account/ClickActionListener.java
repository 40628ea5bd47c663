/*
 * One click listener shared by many screens. The int mode chosen at construction picks which
 * action runs and what type target is cast to. The actions close dialogs or screens, open the
 * sign-up dialog, step back through fragments, leave the welcome screen for the home screen, or
 * pass a fragment and an action object to FragmentUtilsKt.isAddedToActivity. The target must have
 * the type its mode expects, or the cast throws ClassCastException when the view is clicked.
 */
package account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.support2.DeferredAction;
import app.support2.FaqFragment;
import app.support2.FaqFragmentCompanion;
import app.preferences.BiltPreferencesImpl;
import app.productinfo.BiltSupportFragment;
import app.productinfo2.SupportDetailsCallback;
import app.productinfo.SupportFragmentFactory;
import app.settings.DocumentNavigator;
import app.settings.LanguagesFragment;
import app.settings.LanguagesFragmentFactory;
import app.settings.TokensFragment;
import brands.AndroidResourceProvider;
import com.galvelio.mobile.activities.smart.SPDocumentActivity;
import com.galvelio.mobile.activities.smart.WelcomeScreenActivity;
import com.galvelio.mobile.screen.home.HomePageActivity;
import com.galvelio.mobile.screen.home.SPHomePageActivity;
import com.galvelio.mobile.utils.DialogUtils;
import com.galvelio.mobile.utils.FragmentUtilsKt;
import dialog.FullScreenDialogFragment;
import feedback2.FeedbackFragment;
import feedback2.FeedbackFragmentFactory;
import feedback2.FragmentAction;
import screen.AccessKeysScreen;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 10 have their own cases, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                OkMessageDialog dialog = (OkMessageDialog) this.target;
                int defaultType = OkMessageDialog.DEFAULT_TYPE;
                dialog.dismiss();
                return;
            }
            case 1: {
                LogInDialogFactory companion = SignInPromptFragment.Companion;
                SignInPromptFragment signInFragment = (SignInPromptFragment) this.target;
                // Nothing happens once the fragment is no longer added, so a late click never
                // reaches getParentFragmentManager, which throws when the fragment has no manager.
                if (signInFragment.isAdded()) {
                    FragmentManager parentFragmentManager = signInFragment.getParentFragmentManager();
                    parentFragmentManager.getClass();
                    // The result listener for the SignUpDialog key is registered on the parent
                    // manager before the dialog is shown.
                    signInFragment.setFragmentResultListener(parentFragmentManager, "SignUpDialog");
                    Fragment fragment = signInFragment.getFragment();
                    // With no fragment, the listener is still registered but no dialog opens.
                    if (fragment != null) {
                        FullScreenDialogFragment signUpDialog = DialogUtils.INSTANCE.createSPSignUp(signInFragment.getLogInCallback(), fragment);
                        FragmentManager dialogFragmentManager = signInFragment.getParentFragmentManager();
                        dialogFragmentManager.getClass();
                        // The sign-up dialog is added to the parent manager under
                        // SPSignUpFragment's canonical class name as its tag.
                        signUpDialog.show(dialogFragmentManager, SPSignUpFragment.class.getCanonicalName());
                        return;
                    }
                    return;
                }
                return;
            }
            case 2:
                ((UnsupportedDialogFragment) this.target).dismiss();
                return;
            case 3: {
                EmailFragmentFactory companion = WebViewDialogFragment.Companion;
                ((WebViewDialogFragment) this.target).closeDialog();
                return;
            }
            case 4: {
                LanguagesFragmentFactory languagesFragmentFactory = LanguagesFragment.Companion;
                ComponentActivity activity = ((LanguagesFragment) this.target).getActivity();
                if (activity != null) {
                    // Back goes through the activity's OnBackPressedDispatcher, so any registered
                    // callbacks handle it. A detached fragment, with no activity, does nothing.
                    OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                SPDocumentActivity documentActivity = (SPDocumentActivity) this.target;
                DocumentNavigator documentNavigator = SPDocumentActivity.Companion;
                documentActivity.finish();
                return;
            }
            case 6: {
                TokensFragment tokensFragment = (TokensFragment) this.target;
                AccessKeysScreen accessKeysScreen = tokensFragment.presenter;
                // With no presenter the keyboard is not hidden, but the navigation below still
                // happens.
                if (accessKeysScreen != null) {
                    accessKeysScreen.hideKeyboard();
                }
                // With more than one fragment in the parent manager, for example two, the top
                // entry is popped. With one or none, the activity handles back instead.
                if (tokensFragment.getParentFragmentManager().getFragments().size() > 1) {
                    tokensFragment.getParentFragmentManager().popBackStack();
                    return;
                }
                ComponentActivity activity = tokensFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 7: {
                WelcomeScreenActivity welcomeActivity = (WelcomeScreenActivity) this.target;
                ((BiltPreferencesImpl) welcomeActivity.preferences.getValue()).putBoolean("KEY_SHOW_WELCOME", false);
                // Tablets go to HomePageActivity, and other devices go to SPHomePageActivity.
                Intent intent = ((AndroidResourceProvider) welcomeActivity.viewModel.getValue()).isTablet() ? new Intent(welcomeActivity, HomePageActivity.class) : new Intent(welcomeActivity, SPHomePageActivity.class);
                // Clears activities above an existing home instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Any extras the welcome screen was started with are passed on to the home screen.
                Bundle extras = welcomeActivity.getIntent().getExtras();
                if (extras != null) {
                    intent.putExtras(extras);
                }
                welcomeActivity.startActivity(intent);
                // Fade animations replace the default activity transition.
                welcomeActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            }
            case 8: {
                SupportFragmentFactory supportFragmentFactory = BiltSupportFragment.factory;
                BiltSupportFragment supportFragment = (BiltSupportFragment) this.target;
                // Modes 8, 9 and 10 and the default each pass their fragment and a new action
                // object to isAddedToActivity. The number given to the action object selects what
                // it does.
                FragmentUtilsKt.isAddedToActivity(supportFragment, new SupportDetailsCallback(supportFragment, 0));
                return;
            }
            case 9: {
                FaqFragmentCompanion faqFragmentCompanion = FaqFragment.Companion;
                FaqFragment faqFragment = (FaqFragment) this.target;
                FragmentUtilsKt.isAddedToActivity(faqFragment, new DeferredAction(faqFragment, 0));
                return;
            }
            case 10: {
                FeedbackFragmentFactory feedbackFragmentFactory = FeedbackFragment.factory;
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
                FragmentUtilsKt.isAddedToActivity(feedbackFragment, new FragmentAction(feedbackFragment, 0));
                return;
            }
            default: {
                // Every unlisted mode lands here and expects the app.support.di
                // BiltSupportFragment, paired with action number 7.
                app.support.di.SupportFragmentFactory supportFragmentFactory = app.support.di.BiltSupportFragment.FACTORY;
                app.support.di.BiltSupportFragment biltSupportFragment = (app.support.di.BiltSupportFragment) this.target;
                FragmentUtilsKt.isAddedToActivity(biltSupportFragment, new DeferredAction(biltSupportFragment, 7));
                return;
            }
        }
    }

    /**
     * Nothing checks mode against the type of target. A mismatch only shows up as
     * ClassCastException on a click.
     */
    public ClickActionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
