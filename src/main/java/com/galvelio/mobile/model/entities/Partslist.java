/*
 * Maps one parts-list entry to the "parts_list" table. Each entry holds part and purchase numbers
 * and descriptions, a node name and an image file name, all as text, plus a foreign link to the
 * Product it belongs to. ORMLite stores only the product's id in the product_id column and
 * rebuilds the Product object when the entry is read.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "parts_list")
public class Partslist extends BaseEntity {

    /**
     * The doubled FIELD prefix is part of the constant's name. Its value, product_id, is the same
     * column name Procedure uses for its product link.
     */
    public static final String FIELD_FIELD_FK_PRODUCT = "product_id";
    public static final String FIELD_IMAGE_FILE_NAME = "image_file_name";
    public static final String FIELD_NODE_NAME = "node_name";
    public static final String FIELD_PART_DESC = "part_desc";
    public static final String FIELD_PART_NUM = "part_num";
    public static final String FIELD_PURCHASE_DESC = "purchase_desc";
    public static final String FIELD_PURCHASE_NUM = "purchase_num";


    @DatabaseField(columnName = FIELD_IMAGE_FILE_NAME, dataType = DataType.STRING)
    private String imageFileName;

    @DatabaseField(columnName = FIELD_NODE_NAME, dataType = DataType.STRING)
    private String nodeName;

    @DatabaseField(columnName = FIELD_PART_DESC, dataType = DataType.STRING)
    private String partDesc;

    @DatabaseField(columnName = FIELD_PART_NUM, dataType = DataType.STRING)
    private String partNum;

    /**
     * With foreignAutoCreate, saving an entry whose Product has no id yet inserts the Product
     * first. With foreignAutoRefresh, reading an entry runs a further query to load the Product's
     * columns instead of setting only its id.
     */
    @DatabaseField(columnName = FIELD_FIELD_FK_PRODUCT, foreign = true, foreignAutoCreate = true,
            foreignAutoRefresh = true)
    private Product product;

    @DatabaseField(columnName = FIELD_PURCHASE_DESC, dataType = DataType.STRING)
    private String purchaseDesc;

    @DatabaseField(columnName = FIELD_PURCHASE_NUM, dataType = DataType.STRING)
    private String purchaseNum;

    public String getImageFileName() {
        return imageFileName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getPartDesc() {
        return partDesc;
    }

    public String getPartNum() {
        return partNum;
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

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setPartDesc(String partDesc) {
        this.partDesc = partDesc;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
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
}
