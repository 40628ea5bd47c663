package account;

import app.model.SignUpResult;

/**
 * Resumes sign-up on success without suspending and hands the result to the fragment's
 * handleSuccessSignUp.
 */
public final class HandleSuccessSignUpCoroutine extends p10.n_2 implements z10.o_2 {
    public final SignUpFragment owner;
    public final SignUpResult result;

    public HandleSuccessSignUpCoroutine(SignUpFragment signUpFragment, SignUpResult signUpResult, n10.f_2 continuation) {
        super(2, continuation);
        this.owner = signUpFragment;
        this.result = signUpResult;
    }

    @Override
    public final n10.f_2<i10.v0_2> create(Object obj, n10.f_2<?> continuation) {
        // A fresh instance per start carries the same fragment and result.
        return new HandleSuccessSignUpCoroutine(this.owner, this.result, continuation);
    }

    public final Object invoke(x40.s0_2 scope, n10.f_2<? super i10.v0_2> continuation) {
        return ((HandleSuccessSignUpCoroutine) create(scope, continuation)).invokeSuspend(i10.v0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o10.i_2.getCOROUTINE_SUSPENDED();
        i10.x_2.throwOnFailure(obj);
        // All success handling lives in the fragment; this body adds nothing before or after it.
        SignUpFragment.access$handleSuccessSignUp(this.owner, this.result);
        return i10.v0_2.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((x40.s0_2) obj, (n10.f_2) obj2);
    }
}
