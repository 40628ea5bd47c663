package app.receipt;

import com.galvelio.database.dao.receipt.ReceiptDao;

import app.result2.ApiResult;

import i10.w_2;

/**
 * Carries the state of ReceiptRepository.uploadReceiptToRoaming_yxL6bBk across suspensions. It has
 * more public fields than the other receipt continuations, including several int fields and typed
 * ReceiptDao and ApiResult references. These fields keep their default values until something
 * assigns them.
 */
public final class UploadReceiptToRoamingCont extends p10.d_2 {
    public int chunkCount;
    public int chunkIndex;
    public Object dbo;
    public Object productId;
    public Object receipt;
    public int retryCount;
    public Object uploadResult;
    public int label;

    public Object chunk;
    public Object chunkResponse;
    public Object result;
    public final ReceiptRepository this$0;
    public Object file;
    public Object fileName;

    public int offset;
    public Object uploadUrl;
    public ApiResult uploader;
    public ReceiptDao receiptDao;

    public UploadReceiptToRoamingCont(ReceiptRepository receiptRepository, n10.f_2<? super UploadReceiptToRoamingCont> continuation) {
        super(continuation);
        this.this$0 = receiptRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit leaves the lower bits of label intact, so a label of 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object uploadReceiptToRoaming_yxL6bBk = this.this$0.uploadReceiptToRoaming_yxL6bBk(null, null, null, null, this);
        // The suspended marker goes back to the caller unchanged; a finished value is wrapped by
        // w_2.box_impl.
        if (uploadReceiptToRoaming_yxL6bBk == o10.i_2.getCOROUTINE_SUSPENDED()) {
            return uploadReceiptToRoaming_yxL6bBk;
        }
        return w_2.box_impl(uploadReceiptToRoaming_yxL6bBk);
    }
}
