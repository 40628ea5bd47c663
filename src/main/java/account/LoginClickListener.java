/*
 * Handles the sign-in fragment's buttons, with one listener per button chosen by the action code.
 * Close hides the keyboard for both fields before calling closeDialogIfAllowed. Forgot-password
 * and sign-up register a fragment result listener on the parent fragment manager and then show a
 * full-screen dialog. Facebook and email login first check connectivity and show a no-connection
 * dialog when offline. Email login disables the fields, clears the password error, hides the
 * keyboard and sends the entered credentials.
 */
package account;

import android.os.IBinder;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.galvelio.mobile.modern.customview.BILTInputField;
import com.galvelio.mobile.utils.DialogUtils;

import dialog.FullScreenDialogFragment;
import app.auth.FbServiceCall;

public final class LoginClickListener implements View.OnClickListener
{
    // 0 = close, 1 = forgot password, 2 = sign up, 3 = Facebook login, otherwise email login
    public final int action;
    public final SignInFragment fragment;

    public LoginClickListener(SignInFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            // Each step is nested inside the previous null check. So if either field, its edit
            // text or its window token is missing, the later steps, including
            // closeDialogIfAllowed, do not run.
            case 0:
            {
                BILTInputField emailField = fragment.emailField;
                if (emailField != null)
                {
                    View emailEditText = emailField.getEditText();
                    if (emailEditText != null)
                    {
                        IBinder emailWindowToken = emailEditText.getWindowToken();

                        if (emailWindowToken != null)
                        {
                            fragment.hideKeyboard(emailWindowToken);

                            BILTInputField passwordField = fragment.passwordField;
                            if (passwordField != null)
                            {
                                View passwordEditText = passwordField.getEditText();
                                if (passwordEditText != null)
                                {
                                    IBinder passwordWindowToken = passwordEditText.getWindowToken();

                                    if (passwordWindowToken != null)
                                    {
                                        fragment.hideKeyboard(passwordWindowToken);
                                        fragment.closeDialogIfAllowed();
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1:
            {
                // getParentFragmentManager throws IllegalStateException when the fragment is not
                // attached, so nothing is registered or shown unless isAdded is true.
                if (fragment.isAdded())
                {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    fragment.setFragmentResultListener(parentFragmentManager, "SignInDialog");
                    FullScreenDialogFragment forgotPasswordDialog = DialogUtils.INSTANCE.createForgotPassword();
                    FragmentManager showFragmentManager = fragment.getParentFragmentManager();
                    // The tag is ForgotPasswordFragment's canonical class name, so the dialog can
                    // later be looked up by that tag.
                    forgotPasswordDialog.show(showFragmentManager, ForgotPasswordFragment.class.getCanonicalName());
                }
                return;
            }
            case 2:
            {
                // Unlike the forgot-password case, the sign-up dialog is created before the
                // isAdded check and receives the fragment's log-in callback. It is shown only when
                // the fragment is attached.
                FullScreenDialogFragment signUpDialog = DialogUtils.INSTANCE.createSignUp(fragment.getLogInCallback());
                if (fragment.isAdded())
                {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    fragment.setFragmentResultListener(parentFragmentManager, "SignUpDialog");
                    FragmentManager showFragmentManager = fragment.getParentFragmentManager();
                    signUpDialog.show(showFragmentManager, SignUpFragment.class.getCanonicalName());
                }
                return;
            }
            case 3:
            {
                if (!fragment.getConnectivityMonitor().isConnected())
                {
                    fragment.showNoConnectionDialog();
                }
                else
                {
                    // The Facebook helper is told this is a log-in call before facebookLogin
                    // starts. The sign-in dialog is then dismissed straight away rather than after
                    // a result.
                    fragment.getFacebookHelper().setFbServiceCall(FbServiceCall.LOG_IN);
                    fragment.facebookLogin();
                    fragment.dismiss();
                }
                return;
            }
            default:
            {
                if (!fragment.getConnectivityMonitor().isConnected())
                {
                    fragment.showNoConnectionDialog();
                }
                else
                {
                    // The fields are disabled before the window-token checks below. The request is
                    // sent only when both the email and password fields and their window tokens
                    // are present.
                    fragment.setFieldsEnabled(false);
                    BILTInputField passwordField = fragment.passwordField;
                    if (passwordField != null)
                    {
                        passwordField.setErrorEnabled(false);
                    }
                    BILTInputField emailField = fragment.emailField;
                    if (emailField != null)
                    {
                        // The tokens here come from the input field views themselves, whereas the
                        // close case takes them from the fields' edit texts.
                        IBinder emailWindowToken = emailField.getWindowToken();
                        if (emailWindowToken != null)
                        {
                            fragment.hideKeyboard(emailWindowToken);
                            BILTInputField passwordView = fragment.passwordField;
                            if (passwordView != null)
                            {
                                IBinder passwordWindowToken = passwordView.getWindowToken();
                                if (passwordWindowToken != null)
                                {
                                    fragment.hideKeyboard(passwordWindowToken);
                                    BILTInputField emailInput = fragment.emailField;
                                    // Null text in either field is sent as an empty string, so
                                    // sendLoginRequest always receives non-null email and password
                                    // values.
                                    String email = emailInput != null ? emailInput.getText() : null;
                                    if (email == null)
                                    {
                                        email = "";
                                    }
                                    BILTInputField passwordInput = fragment.passwordField;
                                    String password = passwordInput != null ? passwordInput.getText() : null;
                                    fragment.sendLoginRequest(email, password != null ? password : "");
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
