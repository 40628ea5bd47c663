/*
 * A Kotlin suspend lambda that receives an Account and loads it into the account settings
 * fragment. It sets whether the first and last names can be edited, fills in the names and email,
 * and updates the password view from the account. create stores the argument in user, so each
 * invoke runs a fresh instance holding its own account.
 */
package account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.model.Account;

public final class UserProfileUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the lambda's argument. It is set only in create and cast to Account when the body
     * runs.
     */
    public Object user;
    public final AccountSettingsFragment viewModel;

    public UserProfileUpdateCoroutine(AccountSettingsFragment accountSettingsFragment, Continuation completion) {
        super(2, completion);
        this.viewModel = accountSettingsFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        UserProfileUpdateCoroutine coroutine = new UserProfileUpdateCoroutine(this.viewModel, completion);
        coroutine.user = value;
        return coroutine;
    }

    public final Object invoke(Account account, Continuation<? super Unit> completion) {
        return ((UserProfileUpdateCoroutine)create(account, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object account, Object completion) {
        return invoke((Account) account, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        ResultKt.throwOnFailure($result);

        Account account = (Account)user;
        // A null account changes nothing on the fragment and just completes with Unit.
        if (account == null) {

            return Unit.INSTANCE;

        } else {

            // The editable state of each name is worked out from the whole account and applied
            // before that name's value is filled in. The password view is likewise given the whole
            // account rather than a single field.
            viewModel.changeFirstNameEnabled(account);
            viewModel.updateFirstName(account.getFirstName());
            viewModel.changeLastNameEnabled(account);

            viewModel.updateLastName(account.getLastName());
            viewModel.updateEmail(account.getEmail());
            viewModel.updatePassword(account);

            return Unit.INSTANCE;
        }
    }
}
