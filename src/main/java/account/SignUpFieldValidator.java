/*
 * Sign-up form callback whose behaviour is chosen by actionType: 0 validates the last-name field,
 * 4 the name field and 3 the password. Every other value asks the fragment to close its dialog if
 * allowed. The name checks only ever set an error and then refresh the sign-up button. Cases 0 and
 * 4 unbox the Boolean argument, so it must not be null there.
 */
package account;

import com.galvelio.mobile.R;
import com.galvelio.mobile.modern.customview.BILTInputField;
import com.galvelio.mobile.utils.StringUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SignUpFieldValidator implements Function1<Boolean, Unit> {
    public final int actionType;
    public final SignUpFragment fragment;

    public SignUpFieldValidator(SignUpFragment signUpFragment, int i) {
        actionType = i;
        fragment = signUpFragment;
    }

    // actionType selects the field check or dialog action this callback performs
    @Override
    public final Unit invoke(Boolean obj) {
        int actionType$ = actionType;
        Unit unit = Unit.INSTANCE;
        SignUpFragment signUpFragment = fragment;
        switch (actionType$) {
            case 0: {
                // The name check runs only when the argument is false; with true, control goes
                // straight to the button refresh.
                if (!((Boolean) obj).booleanValue()) {
                    String trim = null;
                    BILTInputField lastNameField = signUpFragment.getLastNameField();
                    if (lastNameField != null) {
                        String text = lastNameField.getText();
                        if (text != null) {
                            trim = StringsKt.trim(text).toString();
                        }
                    }
                    // A null field or null text becomes the empty string, which the next test lets
                    // through without an error.
                    String str = "";
                    if (trim != null) {
                        str = trim;
                    }
                    // Non-empty text fails if it holds anything but letters, digits and spaces, or
                    // if it is one character long. For example, ab passes, a fails, a-b fails, and
                    // an empty field passes.
                    if (str.length() > 0 && (!org.apache.commons.lang3.StringUtils.isAlphanumericSpace(str) || str.length() < 2)) {
                        BILTInputField errorField = signUpFragment.getLastNameField();
                        if (errorField != null) {
                            String string = signUpFragment.getString(R.string.common_error_invalid_name);
                            // Sets the invalid-name message and then enables the error. This
                            // branch never clears an error, so one set earlier stays until other
                            // code clears it.
                            errorField.setErrorText(string);
                        }
                        BILTInputField enabledField = signUpFragment.getLastNameField();
                        if (enabledField != null) {
                            enabledField.setErrorEnabled(true);
                        }
                    }
                }
                // This runs for both argument values, so the button reflects the fields after
                // every call.
                signUpFragment.updateSignUpButtonState();
                return unit;
            }
            case 1:
                // Cases 1, 2 and 5 and any other value all make this same single call.
                signUpFragment.closeDialogIfAllowed();
                return unit;
            case 2:
                signUpFragment.closeDialogIfAllowed();
                return unit;
            case 3: {
                // The password check does not read the argument. Empty or whitespace-only text
                // turns the error off and returns early; for example, three spaces trim to length
                // 0.
                BILTInputField passwordField = signUpFragment.getPasswordField();
                if (passwordField != null) {
                    String text = passwordField.getText();
                    if (text != null) {
                        String trimmed = StringsKt.trim(text).toString();
                        if (trimmed != null && trimmed.length() == 0) {
                            signUpFragment.passwordErrorEnabled(false);
                            return unit;
                        }
                    }
                }
                BILTInputField hintField = signUpFragment.getPasswordField();
                if (hintField != null) {
                    // The hint message becomes the error text, so it is what the field shows
                    // whenever the error is enabled below.
                    String string = signUpFragment.getString(R.string.screen_account_password_hint_message);
                    hintField.setErrorText(string);
                }
                StringUtil stringUtil = signUpFragment.getStringUtil();
                String trim = null;
                BILTInputField valueField = signUpFragment.getPasswordField();
                if (valueField != null) {
                    String text = valueField.getText();
                    if (text != null) {
                        trim = StringsKt.trim(text).toString();
                    }
                }
                // A null field or null text reaches isPasswordValid as the empty string; the error
                // is enabled exactly when that check returns false.
                signUpFragment.passwordErrorEnabled(!stringUtil.isPasswordValid(trim != null ? trim : ""));
                return unit;
            }
            case 4: {
                if (!((Boolean) obj).booleanValue()) {
                    String trim = null;
                    BILTInputField nameField = signUpFragment.getNameField();
                    if (nameField != null) {
                        String text = nameField.getText();
                        if (text != null) {
                            trim = StringsKt.trim(text).toString();
                        }
                    }
                    String str = "";
                    if (trim != null) {
                        str = trim;
                    }
                    // This is the last-name rule applied to the name field: non-empty text must be
                    // letters, digits or spaces and at least two characters long.
                    if (str.length() > 0 && (!org.apache.commons.lang3.StringUtils.isAlphanumericSpace(str) || str.length() < 2)) {
                        BILTInputField errorField = signUpFragment.getNameField();
                        if (errorField != null) {
                            String string = signUpFragment.getString(R.string.common_error_invalid_name);
                            errorField.setErrorText(string);
                        }
                        BILTInputField enabledField = signUpFragment.getNameField();
                        if (enabledField != null) {
                            enabledField.setErrorEnabled(true);
                        }
                    }
                }
                signUpFragment.updateSignUpButtonState();
                return unit;
            }
            case 5:
                signUpFragment.closeDialogIfAllowed();
                return unit;
            default:
                signUpFragment.closeDialogIfAllowed();
                return unit;
        }
    }
}
