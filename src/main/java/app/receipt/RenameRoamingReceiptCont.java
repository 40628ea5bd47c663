package app.receipt;

/**
 * Stores the incoming result, sets the sign bit of label and re-enters
 * ReceiptRepository.renameRoamingReceipt with three null arguments and this object.
 */
public final class RenameRoamingReceiptCont extends p10.d_2 {
    public int label;
    public Object newName;
    public Object productId;
    public Object receiptId;
    public Object result;
    public final ReceiptRepository this$0;

    public RenameRoamingReceiptCont(ReceiptRepository receiptRepository, n10.f_2<? super RenameRoamingReceiptCont> continuation) {
        super(continuation);
        this.this$0 = receiptRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever the call gives, the suspended marker or a value, with no boxing step.
        return this.this$0.renameRoamingReceipt(null, null, null, this);
    }
}
