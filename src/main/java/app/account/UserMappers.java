/*
 * Converts account data between database rows, response DTOs and the app's result models. Each
 * method is static and builds a new object from its input. Most string fields are turned from null
 * into "", but toAccountDBO and toLoginResult pass values through unchanged. toAccountDBO can
 * return null, and toResetPasswordResult throws for an unexpected result type.
 */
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
     * Every nullable string field becomes "", so the Account never holds null strings. The user id
     * and the logged-in flag are copied as they are.
     */
    public static final Account toAccount(AccountDBO accountDBO) {
        int user_id = accountDBO.getUserId();
        String first_name = accountDBO.getFirstName();
        if (first_name == null) first_name = "";
        String last_name = accountDBO.getLastName();
        if (last_name == null) last_name = "";
        String email = accountDBO.getEmail();
        if (email == null) email = "";
        String auth_mode = accountDBO.getAuthMode();
        if (auth_mode == null) auth_mode = "";
        String session_id = accountDBO.getSessionId();
        if (session_id == null) session_id = "";
        String csrf = accountDBO.getCsrf();
        if (csrf == null) csrf = "";
        String fb_token = accountDBO.getFbToken();
        if (fb_token == null) fb_token = "";
        boolean logged_in = accountDBO.isLoggedIn();
        String user_integration_id = accountDBO.getUserIntegrationId();
        if (user_integration_id == null) user_integration_id = "";
        return new Account(user_id, first_name, last_name, email, auth_mode, session_id, csrf, fb_token, logged_in, user_integration_id);
    }

    /**
     * Returns null when the login result has no user id, so callers must check for null. The
     * logged-in flag is always true, and fb_token comes from the caller, not from the login
     * result. The other strings pass through as they are and may be null.
     */
    public static final AccountDBO toAccountDBO(LoginResult loginResult, String fb_token) {

        if (loginResult.getUserId() != null) {
            // a non-numeric, empty or out-of-range user id is stored as 0
            int user_id;
            try {
                // Worked cases: "42" gives 42. "-5" fails isDigitsOnly because '-' is not a digit,
                // so it gives 0.
                user_id = TextUtils.isDigitsOnly(loginResult.getUserId()) ? Integer.parseInt(loginResult.getUserId()) : 0;
            } catch (NumberFormatException e) {
                user_id = 0;
            }

            String first_name = loginResult.getFirstName();

            String last_name = loginResult.getLastName();

            String email = loginResult.getEmail();

            String csrf = loginResult.getCsrf();

            String auth_mode = loginResult.getAuthMode();

            String session_id = loginResult.getSessionId();

            String user_integration_id = loginResult.getUserIntegrationId();

            return new AccountDBO(user_id, first_name, last_name, email, auth_mode, session_id, csrf, fb_token, true, user_integration_id);

        }
        return null;
    }

    /**
     * Fields are copied unchanged and may stay null. The last argument is the session id slot.
     */
    public static final LoginResult toLoginResult(LoginDTO loginDTO) {
        // The session id is not in the body; it stays null here.
        return new LoginResult(loginDTO.getEmail(), loginDTO.getFirstName(), loginDTO.getLastName(), loginDTO.getUserId(), loginDTO.getCsrf(), loginDTO.getAuthMode(), loginDTO.getErrorCode(), loginDTO.getM(), loginDTO.getStatus(), loginDTO.getUserIntegrationId(), null);
    }

    /**
     * Maps a transport result to the app.model result, which is a different class from
     * app.result2.ErrorResult. A SuccessResult must hold a retrofit Response, or the cast throws.
     * The status code decides the outcome: 200 gives success, 400 gives bad request, and any other
     * code, such as 500, gives ErrorResult(500).
     */
    public static final PasswordResetResult toResetPasswordResult(ApiResult result) {
        if (result instanceof SuccessResult) {
            int code = ((Response)((SuccessResult)result).getResult()).code();
            switch (code) {
                case 200:
                    return PasswordResetSuccess.INSTANCE;
                case 400:
                    return PasswordResetBadRequest.INSTANCE;
                default:
                    return new ErrorResult(code);
            }
        } else {
            if (result instanceof app.result2.ErrorResult) {
                // A missing code is stored as -1.
                Integer code = ((app.result2.ErrorResult)result).getCode();
                return new ErrorResult(code != null ? code : -1);
            }

        }

        // any other result type is not expected here
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Every string is turned from null into "". error_code is an Integer and stays null when
     * absent, and activation_req is a primitive boolean.
     */
    public static final SignUpResult toSignUpResult(SignUpDTO signUpDTO) {

        String status = signUpDTO.getStatus();
        if (status == null) status = "";
        String user_id = signUpDTO.getUserId();
        if (user_id == null) user_id = "";
        String message = signUpDTO.getMessage();
        if (message == null) message = "";
        Integer error_code = signUpDTO.getErrorCode();

        String auth_mode = signUpDTO.getAuthMode();
        if (auth_mode == null) auth_mode = "";

        String csrf = signUpDTO.getCsrf();
        if (csrf == null) csrf = "";

        String firstname = signUpDTO.getFirstname();
        if (firstname == null) firstname = "";

        String lastname = signUpDTO.getLastname();
        if (lastname == null) lastname = "";

        String email = signUpDTO.getEmail();
        if (email == null) email = "";

        boolean activation_req = signUpDTO.getActivationReq();

        return new SignUpResult(status, user_id, message, error_code, auth_mode, csrf, firstname, lastname, email, activation_req);
    }

    /**
     * Every string, including error_code, is turned from null into "". user_id and activated are
     * primitive ints and are copied unchanged.
     */
    public static final VerificationEmailResult toVerificationEmailResult(VerificationEmailDTO verificationEmailDTO) {
        String status = verificationEmailDTO.getStatus();
        if (status == null) status = "";

        String message = verificationEmailDTO.getMessage();
        if (message == null) message = "";

        String error_code = verificationEmailDTO.getErrorCode();
        if (error_code == null) error_code = "";

        int user_id = verificationEmailDTO.getUserId();


        String auth_mode = verificationEmailDTO.getAuthMode();
        if (auth_mode == null) auth_mode = "";

        String email = verificationEmailDTO.getEmail();
        if (email == null) email = "";

        String firstname = verificationEmailDTO.getFirstname();
        if (firstname == null) firstname = "";

        String lastname = verificationEmailDTO.getLastname();
        if (lastname == null) lastname = "";

        int activated = verificationEmailDTO.getActivated();


        return new VerificationEmailResult(status, message, error_code, user_id, auth_mode, email, firstname, lastname, activated);
    }


}
