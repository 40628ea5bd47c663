/*
 * Maps one row of the tool table through OrmLite, describing a tool by its ids, name, image and
 * flags, with links to its attributes, procedure and product. Each link is a foreign column
 * holding the related row's id. OrmLite creates the related row on insert when it has no id yet,
 * and loads it on read. Procedure and product ids are also kept as plain integer columns, separate
 * from those links, so callers must keep both in step. Java's implicit no-argument constructor
 * serves OrmLite.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Tool Entity.
 * This class is used by OrmLite to create data table.
 */
@DatabaseTable(tableName = "tool")
public class Tool extends BaseEntity {
    /**
     * Foreign key column names; the procedure_id and product_id columns hold the ids of the linked
     * Procedure and Product rows.
     */
    public static final String FIELD_FIELD_FK_PROCEDURE = "procedure_id";
    public static final String FIELD_FIELD_FK_PRODUCT = "product_id";
    public static final String FIELD_TOOL_ID = "tool_id";
    /**
     * Column names for the plain integer copies; the names are the constant names themselves and
     * are distinct from the foreign key columns above.
     */
    public static final String FIELD_PROCEDURE_ID = "FIELD_PROCEDURE_ID";
    public static final String FIELD_PRODUCT_ID = "FIELD_PRODUCT_ID";
    public static final String FIELD_IMAGE_URL = "image_url";
    public static final String FIELD_OPTIONAL = "optional";

    /**
     * These column names are private, so code outside this class cannot build queries on these
     * columns through constants.
     */
    private static final String FIELD_PR_T_ID = "pr_t_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_INCLUDED = "included";
    private static final String FIELD_FIELD_FK_TOOL_ATTRIBUTES = "tool_attributes_id";

    @DatabaseField(columnName = FIELD_PR_T_ID, dataType = DataType.INTEGER)
    private int prTId;

    @DatabaseField(columnName = FIELD_TOOL_ID, dataType = DataType.INTEGER)
    private int toolId;

    @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
    private String name;

    @DatabaseField(columnName = FIELD_IMAGE_URL, dataType = DataType.STRING)
    private String imageUrl;

    @DatabaseField(columnName = FIELD_INCLUDED, dataType = DataType.BOOLEAN)
    private boolean included;

    @DatabaseField(columnName = FIELD_OPTIONAL, dataType = DataType.BOOLEAN)
    private boolean optional;

    /**
     * With foreignAutoRefresh, reading a tool also loads its attributes, procedure and product,
     * each by a further query. With foreignAutoCreate, saving a tool whose linked object has no id
     * yet inserts that object first.
     */
    @DatabaseField(columnName = FIELD_FIELD_FK_TOOL_ATTRIBUTES, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private ToolAttributes toolAttributes;

    @DatabaseField(columnName = FIELD_FIELD_FK_PROCEDURE, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Procedure procedure;

    @DatabaseField(columnName = FIELD_FIELD_FK_PRODUCT, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Product product;

    /**
     * Set only through setProcedureId; setProcedure does not change it, so the two can disagree,
     * and the same holds for productId and setProduct.
     */
    @DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
    private int procedureId;

    @DatabaseField(columnName = FIELD_PRODUCT_ID, dataType = DataType.INTEGER)
    private int productId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getPrTId() {
        return prTId;
    }

    public Procedure getProcedure() {
        return procedure;
    }

    public int getProcedureId() {
        return procedureId;
    }

    public Product getProduct() {
        return product;
    }

    public int getProductId() {
        return productId;
    }

    public ToolAttributes getToolAttributes() {
        return toolAttributes;
    }

    public int getToolId() {
        return toolId;
    }

    public boolean isIncluded() {
        return included;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public void setPrTId(int prTId) {
        this.prTId = prTId;
    }

    public void setProcedure(Procedure procedure) {
        this.procedure = procedure;
    }

    public void setProcedureId(int procedureId) {
        this.procedureId = procedureId;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setToolAttributes(ToolAttributes toolAttributes) {
        this.toolAttributes = toolAttributes;
    }

    public void setToolId(int toolId) {
        this.toolId = toolId;
    }

    /**
     * Appends the linked objects' own toString output, so printing a tool also prints its
     * attributes, procedure and product.
     */
    @Override
    public String toString() {
        return "Tool{" +
                "prTId=" + prTId +
                ", toolId=" + toolId +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", included=" + included +
                ", optional=" + optional +
                ", toolAttributes=" + toolAttributes +
                ", procedure=" + procedure +
                ", product=" + product +
                ", productId=" + productId +
                ", procedureId=" + procedureId +
                '}';
    }
}
