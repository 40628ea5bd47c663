package app.receipt;

/**
 * Stores the incoming result, sets the sign bit of label and re-enters
 * ReceiptRepository.cacheRoamingReceipt with this object.
 */
public final class CacheRoamingReceiptCont extends p10.d_2 {
    public Object productId;
    public Object receipt;
    public int label;
    public Object result;
    public final ReceiptRepository this$0;

    public CacheRoamingReceiptCont(ReceiptRepository receiptRepository, n10.f_2<? super CacheRoamingReceiptCont> continuation) {
        super(continuation);
        this.this$0 = receiptRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Whatever the call returns, the suspended marker or a value, goes back with no check or
        // boxing.
        return this.this$0.cacheRoamingReceipt(null, null, this);
    }
}
