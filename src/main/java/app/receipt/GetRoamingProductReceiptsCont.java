package app.receipt;

import i10.w_2;

/**
 * Stores the incoming result, sets the sign bit of label and re-enters
 * ReceiptRepository.getRoamingProductReceipts_0E7RQCE with this object as its third argument.
 */
public final class GetRoamingProductReceiptsCont extends p10.d_2 {
    public int label;
    public Object productId;
    public Object result;
    public final ReceiptRepository this$0;
    public Object userId;

    public GetRoamingProductReceiptsCont(ReceiptRepository receiptRepository, n10.f_2<? super GetRoamingProductReceiptsCont> continuation) {
        super(continuation);
        this.this$0 = receiptRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit leaves the lower bits of label intact, so a label of 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        Object roamingProductReceipts_0E7RQCE = this.this$0.getRoamingProductReceipts_0E7RQCE(null, null, this);
        // The suspended marker is returned unchanged; any other value goes through w_2.box_impl.
        if (roamingProductReceipts_0E7RQCE == o10.i_2.getCOROUTINE_SUSPENDED()) {
            return roamingProductReceipts_0E7RQCE;
        }
        return w_2.box_impl(roamingProductReceipts_0E7RQCE);
    }
}
