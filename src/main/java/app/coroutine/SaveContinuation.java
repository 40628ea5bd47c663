/*
 * Carries a ReceiptSaver.save_BWLJW6A call's data, key, name, path, size, value and latest result
 * across resumptions.
 */
package app.coroutine;

import i10.w_2;
import n10.f_2;
import o10.i_2;
import p10.d_2;

public final class SaveContinuation extends d_2 {
    public Object result;
    public int state;
    public Object data;
    public Object key;
    public Object name;
    public Object path;
    public long size;
    public final ReceiptSaver this$0;
    public Object value;

    public SaveContinuation(ReceiptSaver $outer, f_2 $completion) {
        super($completion);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the sign bit of state, then re-enters with null for the three other arguments; any
        // outcome but the suspended marker goes through w_2.box_impl.
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.this$0.save_BWLJW6A(null, null, null, this);
        return outcome != i_2.getCOROUTINE_SUSPENDED()
                ? w_2.box_impl(outcome)
                : outcome;
    }
}
