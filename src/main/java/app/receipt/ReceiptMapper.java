package app.receipt;

import com.galvelio.database.dao.product.models.ProductDBO;
import com.galvelio.database.dao.receipt.ReceiptDBO;

import api.receipts.serializers.ReceiptInfoDTO;

import app.util4.DateUtilsKt;

/**
 * Converts receipt records between the database form and the domain Receipt. It also builds a
 * database record from a server receipt description linked to a product.
 */
public abstract class ReceiptMapper {
    /**
     * Copies seven fields straight across in the constructor's order, with no defaults or checks.
     */
    public static final Receipt toReceipt(ReceiptDBO receiptDBO) {
        return new Receipt(receiptDBO.getId(), receiptDBO.getReceiptName(), receiptDBO.getTimeInMillis(),
                receiptDBO.getReceiptId(), receiptDBO.getImageLocation(), receiptDBO.isRoaming(),
                receiptDBO.getProductId());
    }

    /**
     * The upload time string becomes epoch milliseconds through dateStringToTimeMillis. The
     * record's boolean argument is always true and its product id comes from the given product.
     * setProduct then also links the ProductDBO object itself.
     */
    public static final ReceiptDBO toReceiptDBO(ReceiptInfoDTO receiptInfoDto,
                                                final ProductDBO productDBO) {
        ReceiptDBO receiptDBO= new ReceiptDBO(receiptInfoDto.getFileName(),
                DateUtilsKt.dateStringToTimeMillis(receiptInfoDto.getUploaded()),
                receiptInfoDto.getId(), receiptInfoDto.getDownloadUrl(), true,
                productDBO.getProductId());
        receiptDBO.setProduct(productDBO);
        return receiptDBO;
    }
}
