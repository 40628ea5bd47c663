/*
 * Resumes ReceiptRepository.cacheLocalReceipt_yxL6bBk. invokeSuspend records the incoming result,
 * flags label and calls that method again with this object as the last argument. A result equal to
 * the getCOROUTINE_SUSPENDED marker is passed up unchanged; any other result goes through
 * w_2.box_impl.
 */
package app.receipt;

import i10.w_2;

public final class CacheLocalReceiptCont extends p10.d_2 {
    public Object fileName;
    public Object id;
    public Object downloadUrl;
    public Object uploaded;
    public int label;
    public Object result;
    public final ReceiptRepository this$0;

    public CacheLocalReceiptCont(ReceiptRepository receiptRepository, n10.f_2<? super CacheLocalReceiptCont> continuation) {
        super(continuation);
        this.this$0 = receiptRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so a label
        // of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object cacheLocalReceipt_yxL6bBk = this.this$0.cacheLocalReceipt_yxL6bBk(null, null, 0L, null, this);
        if (cacheLocalReceipt_yxL6bBk == o10.i_2.getCOROUTINE_SUSPENDED()) {
            return cacheLocalReceipt_yxL6bBk;
        }
        return w_2.box_impl(cacheLocalReceipt_yxL6bBk);
    }
}
