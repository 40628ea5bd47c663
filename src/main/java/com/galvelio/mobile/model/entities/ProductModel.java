/*
 * Maps one product id to a model number string as a row that ORMLite can read and write. Both
 * values are plain columns, so productId is stored as an integer and is not linked to a Product
 * object.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "productModelNumber")
public class ProductModel extends BaseEntity {

    @DatabaseField(dataType = DataType.STRING, columnName = FIELD_MODEL_NUMBER)
    private String modelNumber;

    @DatabaseField(dataType = DataType.INTEGER, columnName = FIELD_PRODUCT_ID)
    private int productId;

    public static final String FIELD_MODEL_NUMBER = "model_number";
    public static final String FIELD_PRODUCT_ID = "product_id";

    /**
     * ORMLite builds instances through this no-argument constructor when reading rows, then fills
     * the annotated fields.
     */
    public ProductModel() {
    }

    public ProductModel(int productId, String modelNumber) {
        this.productId = productId;
        this.modelNumber = modelNumber;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public int getProductId() {
        return productId;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        // For example, productId 3 with model number X1 prints as ProductModel{productId=3,
        // modelNumber='X1'}, and a null model number prints as 'null'.
        return "ProductModel{" +
                "productId=" + productId +
                ", modelNumber='" + modelNumber + '\'' +
                '}';
    }
}
