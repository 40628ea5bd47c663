/*
 * Stores one mark row in the "mark" table: a time string and a value string recorded against a
 * procedure id, a product id and a step number. These ids are plain integers rather than foreign
 * objects. ORMLite maps the annotated fields, the accessors pass values through unchanged, and
 * toString prints every column.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "mark")
public class Mark extends BaseEntity {

    /**
     * Each column name equals its constant's own identifier, so the schema uses upper-case column
     * names. The three public constants let queries filter by procedure, product and step, while
     * the time and value names are private and reachable only inside this class.
     */
    public static final String FIELD_PROCEDURE_ID = "FIELD_PROCEDURE_ID";
    public static final String FIELD_PRODUCT_ID = "FIELD_PRODUCT_ID";
    public static final String FIELD_STEP_NUMBER = "FIELD_STEP_NUMBER";
    private static final String FIELD_MARK_TIME = "FIELD_MARK_TIME";
    private static final String FIELD_MARK_VALUE = "FIELD_MARK_VALUE";


    /**
     * Plain ints, not ORMLite foreign fields, so no related object is loaded or created with a
     * mark, and 0 is what an unset id reads as.
     */
    @DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
    private int procedureId;

    @DatabaseField(columnName = FIELD_PRODUCT_ID, dataType = DataType.INTEGER)
    private int productId;

    @DatabaseField(columnName = FIELD_STEP_NUMBER, dataType = DataType.INTEGER)
    private int stepNumber;

    @DatabaseField(columnName = FIELD_MARK_TIME, dataType = DataType.STRING)
    private String time;

    @DatabaseField(columnName = FIELD_MARK_VALUE, dataType = DataType.STRING)
    private String value;


    public int getProcedureId() {
        return procedureId;
    }

    public int getProductId() {
        return productId;
    }

    public int getStepNumber() {
        return stepNumber;
    }

    public String getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    public void setProcedureId(int procedureId) {
        this.procedureId = procedureId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Mark{" +
                "time='" + time + '\'' +
                ", value='" + value + '\'' +
                ", stepNumber=" + stepNumber +
                ", procedureId=" + procedureId +
                ", productId=" + productId +
                '}';
    }
}
