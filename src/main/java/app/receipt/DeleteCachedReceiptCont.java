package app.receipt;

import i10.w_2;

/**
 * Stores the incoming result, sets the sign bit of label and re-enters
 * ReceiptRepository.deleteCachedReceiptById_gIAlu_s with this object as the last argument.
 */
public final class DeleteCachedReceiptCont extends p10.d_2 {
    public int label;
    public Object receiptId;
    public Object result;
    public final ReceiptRepository this$0;

    public DeleteCachedReceiptCont(ReceiptRepository receiptRepository, n10.f_2<? super DeleteCachedReceiptCont> continuation) {
        super(continuation);
        this.this$0 = receiptRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object deleteCachedReceiptById_gIAlu_s = this.this$0.deleteCachedReceiptById_gIAlu_s(null, this);
        // Only a value other than the suspended marker is passed to w_2.box_impl; the marker
        // itself goes back to the caller unwrapped.
        if (deleteCachedReceiptById_gIAlu_s == o10.i_2.getCOROUTINE_SUSPENDED()) {
            return deleteCachedReceiptById_gIAlu_s;
        }
        return w_2.box_impl(deleteCachedReceiptById_gIAlu_s);
    }
}
