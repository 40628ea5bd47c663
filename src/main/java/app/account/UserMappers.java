package app.account;

import android.text.TextUtils;

import app.dto.LoginDTO;
import app.dto.SignUpDTO;
import app.dto.VerificationEmailDTO;
import app.model.Account;
import app.model.ErrorResult;
import app.model.LoginResult;
import app.model.PasswordResetBadRequest;
import app.model.PasswordResetResult;
import app.model.PasswordResetSuccess;
import app.model.SignUpResult;
import app.model.VerificationEmailResult;
import app.result2.ApiResult;
import app.result2.SuccessResult;

import com.galvelio.database.dao.account.AccountDBO;

import retrofit2.Response;

public abstract class UserMappers {
    /**
     * Every nullable string becomes "", so the Account never carries null text, while user id and
     * logged-in state are copied as is.
     */
    public static final Account toAccount(AccountDBO $this$toAccount) {
        int user_id = $this$toAccount.getUserId();
        String first_name = $this$toAccount.getFirstName();
        if (first_name == null) first_name = "";
        String last_name = $this$toAccount.getLastName();
        if (last_name == null) last_name = "";
        String email = $this$toAccount.getEmail();
        if (email == null) email = "";
        String auth_mode = $this$toAccount.getAuthMode();
        if (auth_mode == null) auth_mode = "";
        String session_id = $this$toAccount.getSessionId();
        if (session_id == null) session_id = "";
        String csrf = $this$toAccount.getCsrf();
        if (csrf == null) csrf = "";
        String fb_token = $this$toAccount.getFbToken();
        if (fb_token == null) fb_token = "";
        boolean logged_in = $this$toAccount.isLoggedIn();
        String user_integration_id = $this$toAccount.getUserIntegrationId();
        if (user_integration_id == null) user_integration_id = "";
        return new Account(user_id, first_name, last_name, email, auth_mode, session_id, csrf, fb_token, logged_in, user_integration_id);
    }

    /**
     * Returns null when the user id is null, and the caller must handle that.
     */
    public static final AccountDBO toAccountDBO(LoginResult $this$toAccountDBO, String fb_token) {

        if ($this$toAccountDBO.getUserId() != null) {
            // a non-numeric, empty or out-of-range user id is stored as 0
            int user_id;
            try {
                user_id = TextUtils.isDigitsOnly($this$toAccountDBO.getUserId()) ? Integer.parseInt($this$toAccountDBO.getUserId()) : 0;
            } catch (NumberFormatException e) {
                user_id = 0;
            }

            // Unlike toAccount, these strings are stored as given, nulls included.
            String first_name = $this$toAccountDBO.getFirstName();

            String last_name = $this$toAccountDBO.getLastName();

            String email = $this$toAccountDBO.getEmail();

            String csrf = $this$toAccountDBO.getCsrf();

            String auth_mode = $this$toAccountDBO.getAuthMode();

            String session_id = $this$toAccountDBO.getSessionId();

            String user_integration_id = $this$toAccountDBO.getUserIntegrationId();

            // The record is always stored as logged in, with fb_token taken from the caller rather
            // than the login result.
            return new AccountDBO(user_id, first_name, last_name, email, auth_mode, session_id, csrf, fb_token, true, user_integration_id);

        }
        return null;
    }

    public static final LoginResult toLoginResult(LoginDTO $this$toLoginResult) {
        // The session id is not in the body; it stays null here.
        return new LoginResult($this$toLoginResult.getEmail(), $this$toLoginResult.getFirstName(), $this$toLoginResult.getLastName(), $this$toLoginResult.getUserId(), $this$toLoginResult.getCsrf(), $this$toLoginResult.getAuthMode(), $this$toLoginResult.getErrorCode(), $this$toLoginResult.getM(), $this$toLoginResult.getStatus(), $this$toLoginResult.getUserIntegrationId(), null);
    }

    /**
     * Maps HTTP results, for example 200 to success, 400 to bad request, and 500 to
     * ErrorResult(500).
     */
    public static final PasswordResetResult toResetPasswordResult(ApiResult $this$toResetPasswordResult) {
        if ($this$toResetPasswordResult instanceof SuccessResult) {
            // A SuccessResult here must wrap a retrofit Response, or the cast throws
            // ClassCastException.
            int code = ((Response)((SuccessResult)$this$toResetPasswordResult).getResult()).code();
            switch (code) {
                case 200:
                    return PasswordResetSuccess.INSTANCE;
                case 400:
                    return PasswordResetBadRequest.INSTANCE;
                default:
                    // This is the model ErrorResult, not the app.result2 one tested below.
                    return new ErrorResult(code);
            }
        } else {
            if ($this$toResetPasswordResult instanceof app.result2.ErrorResult) {
                Integer code = ((app.result2.ErrorResult)$this$toResetPasswordResult).getCode();
                // A missing code becomes -1, so callers always get an int.
                return new ErrorResult(code != null ? code : -1);
            }

        }

        // any other result type is not expected here
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static final SignUpResult toSignUpResult(SignUpDTO $this$toSignUpResult) {

        // Strings default to "" when absent.
        String status = $this$toSignUpResult.getStatus();
        if (status == null) status = "";
        String user_id = $this$toSignUpResult.getUserId();
        if (user_id == null) user_id = "";
        String message = $this$toSignUpResult.getMessage();
        if (message == null) message = "";
        // The error code stays nullable, and so does activation_req below.
        Integer error_code = $this$toSignUpResult.getErrorCode();

        String auth_mode = $this$toSignUpResult.getAuthMode();
        if (auth_mode == null) auth_mode = "";

        String csrf = $this$toSignUpResult.getCsrf();
        if (csrf == null) csrf = "";

        String firstname = $this$toSignUpResult.getFirstname();
        if (firstname == null) firstname = "";

        String lastname = $this$toSignUpResult.getLastname();
        if (lastname == null) lastname = "";

        String email = $this$toSignUpResult.getEmail();
        if (email == null) email = "";

        boolean activation_req = $this$toSignUpResult.getActivationReq();

        return new SignUpResult(status, user_id, message, error_code, auth_mode, csrf, firstname, lastname, email, activation_req);
    }

    public static final VerificationEmailResult toVerificationEmailResult(VerificationEmailDTO $this$toVerificationEmailResult) {
        // Strings default to "" when absent.
        String status = $this$toVerificationEmailResult.getStatus();
        if (status == null) status = "";

        String message = $this$toVerificationEmailResult.getMessage();
        if (message == null) message = "";

        String error_code = $this$toVerificationEmailResult.getErrorCode();
        if (error_code == null) error_code = "";

        // The user id stays nullable, and so does activated below.
        int user_id = $this$toVerificationEmailResult.getUserId();


        String auth_mode = $this$toVerificationEmailResult.getAuthMode();
        if (auth_mode == null) auth_mode = "";

        String email = $this$toVerificationEmailResult.getEmail();
        if (email == null) email = "";

        String firstname = $this$toVerificationEmailResult.getFirstname();
        if (firstname == null) firstname = "";

        String lastname = $this$toVerificationEmailResult.getLastname();
        if (lastname == null) lastname = "";

        int activated = $this$toVerificationEmailResult.getActivated();


        return new VerificationEmailResult(status, message, error_code, user_id, auth_mode, email, firstname, lastname, activated);
    }


}
