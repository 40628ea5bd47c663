/*
 * Maps a procedure_purchase row through ORMLite, tying a procedure id to one Attribute and to the
 * Purchaselist rows that point back here. An Attribute with no id is inserted along with this row,
 * and the Attribute is loaded whenever the row is read.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "procedure_purchase")
public class ProcedurePurchase extends BaseEntity {

	public static final String FIELD_FK_ATTRIBUTE = "attribute_id";
	public static final String FIELD_PROCEDURE_ID = "procedure_id";

	@DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
	private int procedureId;

	@DatabaseField(columnName = FIELD_FK_ATTRIBUTE, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
	private Attribute attribute;

	/**
	 * ORMLite fills this from Purchaselist rows whose foreign field refers to this row; it stays
	 * null on an instance built in code until the setter assigns it.
	 */
	@ForeignCollectionField
	private ForeignCollection<Purchaselist> purchaseLists;

	public Attribute getAttribute() {
		return attribute;
	}

	public int getProcedureId() {
		return procedureId;
	}

	public ForeignCollection<Purchaselist> getPurchaseLists() {
		return purchaseLists;
	}

	public void setAttribute(Attribute attribute) {
		this.attribute = attribute;
	}

	public void setProcedureId(int procedureId) {
		this.procedureId = procedureId;
	}

	public void setPurchaseLists(ForeignCollection<Purchaselist> purchaseLists) {
		this.purchaseLists = purchaseLists;
	}

}
