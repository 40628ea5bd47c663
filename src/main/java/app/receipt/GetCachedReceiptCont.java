package app.receipt;

import i10.w_2;

/**
 * Stores the incoming result, sets the sign bit of label and re-enters
 * ReceiptRepository.getCachedReceiptById_gIAlu_s with 0 and this object.
 */
public final class GetCachedReceiptCont extends p10.d_2 {
    public int label;
    public Object result;
    public final ReceiptRepository this$0;

    public GetCachedReceiptCont(ReceiptRepository receiptRepository, n10.f_2<? super GetCachedReceiptCont> continuation) {
        super(continuation);
        this.this$0 = receiptRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object cachedReceiptById_gIAlu_s = this.this$0.getCachedReceiptById_gIAlu_s(0, this);
        // A suspended marker goes straight back to the caller; a finished value is wrapped by
        // w_2.box_impl before it is returned.
        if (cachedReceiptById_gIAlu_s == o10.i_2.getCOROUTINE_SUSPENDED()) {
            return cachedReceiptById_gIAlu_s;
        }
        return w_2.box_impl(cachedReceiptById_gIAlu_s);
    }
}
