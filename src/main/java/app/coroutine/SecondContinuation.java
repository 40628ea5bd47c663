/*
 * Carries a RoamingReceiptUploader.invoke_gIAlu_s call's key, name, path, value and latest result
 * across resumptions.
 */
package app.coroutine;

import i10.w_2;
import n10.f_2;
import o10.i_2;
import p10.d_2;

public final class SecondContinuation extends d_2 {
    public Object result;
    public int state;
    public Object key;
    public Object name;
    public Object path;
    public final RoamingReceiptUploader this$0;
    public Object value;

    public SecondContinuation(RoamingReceiptUploader $outer, f_2 $completion) {
        super($completion);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result2) {
        this.result = $result2;
        // Marks the sign bit of state, then re-enters with null as the only other argument; any
        // outcome but the suspended marker goes through w_2.box_impl.
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.this$0.invoke_gIAlu_s(null, this);
        return outcome != i_2.getCOROUTINE_SUSPENDED()
                ? w_2.box_impl(outcome)
                : outcome;
    }
}
