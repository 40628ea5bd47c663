/*
 * Runs a coroutine body that hands the stored model number to onSave once and finishes without
 * suspending. create builds a fresh copy bound to the given continuation, and invoke runs
 * invokeSuspend on that copy.
 */
package app.product3;

import i10.v0_2;

public final class ModelNumberSaveAction extends p10.n_2 implements z10.o_2 {
    public final z10.l_2 onSave;
    public final String modelNumber;

    public ModelNumberSaveAction(String str, z10.l_2 bundleCallback, n10.f_2 continuation) {
        super(2, continuation);
        this.onSave = bundleCallback;
        this.modelNumber = str;
    }

    @Override
    public final n10.f_2<v0_2> create(Object obj, n10.f_2<?> continuation) {
        return new ModelNumberSaveAction(modelNumber, onSave, continuation);
    }

    public final Object invoke(x40.s0_2 coroutineScope, n10.f_2<? super v0_2> continuation) {
        // The scope argument is not stored; each call runs a new instance, so the receiver's own
        // state is never advanced.
        return ((ModelNumberSaveAction) create(coroutineScope, continuation)).invokeSuspend(v0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o10.i_2.getCOROUTINE_SUSPENDED();
        i10.x_2.throwOnFailure(obj);
        onSave.invoke(modelNumber);
        return v0_2.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((x40.s0_2) obj, (n10.f_2) obj2);
    }
}
