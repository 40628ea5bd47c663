/*
 * Carries a ReceiptCacher.invoke_yxL6bBk call's cache directory, cache key, size, file, URL and
 * latest result across resumptions.
 */
package app.coroutine;

import i10.w_2;
import n10.f_2;
import o10.i_2;
import p10.d_2;

public final class ResultContinuation extends d_2 {
    public Object result;
    public int state;
    public Object cacheDir;
    public Object cacheKey;
    public long size;
    public Object file;
    public final ReceiptCacher this$0;
    public Object url;

    public ResultContinuation(ReceiptCacher $outer, f_2 $completion) {
        super($completion);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result2) {
        this.result = $result2;
        // Marks the sign bit of state, then re-enters with null or 0 for all four other arguments;
        // any outcome but the suspended marker goes through w_2.box_impl.
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.this$0.invoke_yxL6bBk(null, 0L, null, null, this);
        return outcome != i_2.getCOROUTINE_SUSPENDED()
                ? w_2.box_impl(outcome)
                : outcome;
    }
}
