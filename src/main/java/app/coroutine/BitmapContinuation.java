/*
 * Carries a ReceiptImageFetcher.invoke_BWLJW6A call's bitmap, key, path, size and latest result
 * across resumptions.
 */
package app.coroutine;

import android.graphics.Bitmap;

import i10.w_2;
import n10.f_2;
import o10.i_2;
import p10.d_2;

public final class BitmapContinuation extends d_2 {
    public Bitmap bitmap;
    public Object result;
    public int state;
    public Object key;
    public Object path;
    public final ReceiptImageFetcher this$0;
    public long size;

    public BitmapContinuation(ReceiptImageFetcher $outer, f_2 $completion) {
        super($completion);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result2) {
        this.result = $result2;
        // Marks the sign bit of state, then re-enters with null and 0 for the other arguments; any
        // outcome but the suspended marker goes through w_2.box_impl.
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.this$0.invoke_BWLJW6A(null, 0L, null, this);
        return outcome != i_2.getCOROUTINE_SUSPENDED()
                ? w_2.box_impl(outcome)
                : outcome;
    }
}
