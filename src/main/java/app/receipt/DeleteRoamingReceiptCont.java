package app.receipt;

import i10.w_2;

/**
 * Stores the incoming result, sets the sign bit of label and re-enters
 * ReceiptRepository.deleteRoamingReceipt_0E7RQCE with this object as its third argument.
 */
public final class DeleteRoamingReceiptCont extends p10.d_2 {
    public int label;
    public Object productId;
    public Object receiptId;
    public Object result;
    public final ReceiptRepository this$0;

    public DeleteRoamingReceiptCont(ReceiptRepository receiptRepository, n10.f_2<? super DeleteRoamingReceiptCont> continuation) {
        super(continuation);
        this.this$0 = receiptRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object deleteRoamingReceipt_0E7RQCE = this.this$0.deleteRoamingReceipt_0E7RQCE(null, null, this);
        // This is an identity comparison: only the exact object from getCOROUTINE_SUSPENDED is
        // returned as is. Any other value, null included, is wrapped by w_2.box_impl.
        if (deleteRoamingReceipt_0E7RQCE == o10.i_2.getCOROUTINE_SUSPENDED()) {
            return deleteRoamingReceipt_0E7RQCE;
        }
        return w_2.box_impl(deleteRoamingReceipt_0E7RQCE);
    }
}
