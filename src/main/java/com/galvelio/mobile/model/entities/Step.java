/*
 * Describes one step of a procedure for a product: ids, a position index, a name and a
 * description, stored by ORMLite in the step table. The Product link is a foreign column. The
 * InnerStepParts come back as a foreign collection, filled from rows that point at this step.
 * Beyond that mapping, the class only holds and exposes these values.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "step")
public class Step extends BaseEntity {
    /**
     * procedureId and step_id are plain integer columns with no foreign link behind them.
     */
    @DatabaseField(columnName = FIELD_FIELD_PROCEDURE_ID,
                   dataType = DataType.INTEGER)
    private int procedureId;

    @DatabaseField(columnName = FIELD_STEP_ID,
                   dataType = DataType.INTEGER)
    private int step_id;

    @DatabaseField(columnName = FIELD_DESCRIPTION,
                    dataType = DataType.STRING)
    private String description;

    @DatabaseField(columnName = FIELD_INDEX, dataType = DataType.INTEGER)
    private int index;

    @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
    private String name;

    /**
     * ORMLite fills this collection from InnerStepParts rows whose foreign field points at this
     * step. With the default eager=false it is lazy, so iterating it queries the database and
     * needs the connection still open.
     */
    @ForeignCollectionField
    private ForeignCollection<InnerStepParts> innerStepParts;

    /**
     * Stored in product_id as the Product's id. An unsaved Product is inserted when the step is
     * created, and the Product is reloaded each time a step is read.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true,
                   columnName = FIELD_FIELD_FK_PRODUCT, foreignAutoRefresh = true)
    private Product product;

    public static final String FIELD_FIELD_FK_PRODUCT = "product_id";
    public static final String FIELD_INDEX = "index";
    public static final String FIELD_FIELD_PROCEDURE_ID = "procedure_id";
    public static final String FIELD_STEP_ID = "step_id";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_NAME = "name";

    public String getDescription() {
        return description;
    }

    public int getIndex() {
        return index;
    }

    public ForeignCollection<InnerStepParts> getInnerStepParts() {
        return innerStepParts;
    }

    public String getName() {
        return name;
    }

    public int getProcedureId() {
        return procedureId;
    }

    public Product getProduct() {
        return product;
    }

    public int getStep_id() {
        return step_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInnerStepParts(ForeignCollection<InnerStepParts> innerStepParts) {
        this.innerStepParts = innerStepParts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProcedureId(int procedureId) {
        this.procedureId = procedureId;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setStep_id(int step_id) {
        this.step_id = step_id;
    }

    /**
     * Includes the linked product through Product's own toString and the collection through its
     * own toString.
     */
    @Override
    public String toString() {
        return "Step{" +
                "procedureId=" + procedureId +
                ", step_id=" + step_id +
                ", description='" + description + '\'' +
                ", index=" + index +
                ", name='" + name + '\'' +
                ", product=" + product +
                ", innerStepParts=" + innerStepParts +
                '}';
    }
}
