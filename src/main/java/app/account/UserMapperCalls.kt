/*
 * Each extension forwards its receiver, plus fbToken where one is taken, to the matching
 * UserMappers function.
 */
package app.account

import app.dto.LoginDTO
import app.dto.SignUpDTO
import app.model.LoginResult
import app.result2.ApiResult
import com.galvelio.database.dao.account.AccountDBO

/** The mappers of [UserMappers] as the repository calls them (extension form). */
internal fun AccountDBO.toAccount() = UserMappers.toAccount(this)
internal fun LoginResult.toAccountDBO(fbToken: String?) = UserMappers.toAccountDBO(this, fbToken)
/**
 * LoginResultMapper calls this, then replaces csrf, sessionId and authMode on the copy.
 */
internal fun LoginDTO.toLoginResult() = UserMappers.toLoginResult(this)
internal fun SignUpDTO.toSignUpResult() = UserMappers.toSignUpResult(this)
internal fun ApiResult.toResetPasswordResult() = UserMappers.toResetPasswordResult(this)
