/*
 * Describes one purchasable item tied to a procedure: a number, a description, an image file name
 * and a quantity, plus links to a Product and a ProcedurePurchase row. ORMLite maps it to the
 * purchase_list table. Each foreign field stores only the related row's id in its column and is
 * loaded back as an object when an entry is read. Apart from this mapping, the class only holds
 * values through getters and setters.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "purchase_list")
public class Purchaselist  extends BaseEntity {
    /**
     * A plain integer copy of a procedure id; nothing in this class ties it to the
     * procedurePurchase link below.
     */
    @DatabaseField(columnName = FIELD_PROCEDURE_ID,
                   dataType = DataType.INTEGER)
    private int procedureId;
    @DatabaseField(columnName = FIELD_PURCHASE_NUM,
                   dataType = DataType.STRING)
    private String purchaseNum;
    @DatabaseField(columnName = FIELD_PURCHASE_DESC,
                   dataType = DataType.STRING)
    private String purchaseDesc;
    @DatabaseField(columnName = FIELD_IMAGE_FILE_NAME,
                   dataType = DataType.STRING)
    private String imageFileName;
    @DatabaseField(columnName = FIELD_QUANTITY,
                   dataType = DataType.INTEGER)
    private int quantity;
    /**
     * With foreignAutoCreate, ORMLite first inserts a Product that has no id yet when this row is
     * created. With foreignAutoRefresh, the Product's other fields are reloaded each time an entry
     * is read.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true,
                   columnName = FIELD_FK_PRODUCT, foreignAutoRefresh = true)
    private Product product;
    /**
     * The ProcedurePurchase link, stored in procedure_purchase_id, gets the same auto-create and
     * auto-refresh handling as product.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, columnName = FIELD_FK_PROCEDURE_PURCHASE)
    private ProcedurePurchase procedurePurchase;

    public static final String FIELD_PROCEDURE_ID = "procedure_id";
    public static final String FIELD_PURCHASE_NUM = "purchase_num";
    public static final String FIELD_PURCHASE_DESC = "purchase_desc";
    public static final String FIELD_IMAGE_FILE_NAME = "image_file_name";
    public static final String FIELD_QUANTITY = "quantity";
    /**
     * This foreign column holds the linked Product's id, which ORMLite reads back into the product
     * field.
     */
    public static final String FIELD_FK_PRODUCT = "product_id";
    public static final String FIELD_FK_PROCEDURE_PURCHASE = "procedure_purchase_id";

    public String getImageFileName() {
        return imageFileName;
    }

    public int getProcedureId() {
        return procedureId;
    }

    public ProcedurePurchase getProcedurePurchase() {
        return procedurePurchase;
    }

    public Product getProduct() {
        return product;
    }

    public String getPurchaseDesc() {
        return purchaseDesc;
    }

    public String getPurchaseNum() {
        return purchaseNum;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public void setProcedureId(int procedureId) {
        this.procedureId = procedureId;
    }

    public void setProcedurePurchase(ProcedurePurchase procedurePurchase) {
        this.procedurePurchase = procedurePurchase;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setPurchaseDesc(String purchaseDesc) {
        this.purchaseDesc = purchaseDesc;
    }

    public void setPurchaseNum(String purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
