/*
 * A Gson-mapped pairing of a procedure id with its list of purchases, with value equality over
 * both fields.
 */
package com.galvelio.mobile.model.dto.file;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class ProcedurePurchaseDTO {

    @SerializedName("procedure_id")
    private int procedureId;

    @SerializedName("purchase_list")
    private List<PurchaseDTO> purchases;


    /**
     * Equality holds when the ids match and the lists are equal. PurchaseDTO does not override
     * equals, so its elements are compared by identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof keeps a subclass instance unequal to a
        // plain instance.
        if (o == null || getClass() != o.getClass()) return false;
        ProcedurePurchaseDTO that = (ProcedurePurchaseDTO) o;
        return procedureId == that.procedureId &&
               Objects.equals(purchases, that.purchases);
    }

    public int getProcedureId() {
        return procedureId;
    }

    public List<PurchaseDTO> getPurchases() {
        return purchases;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal objects always share a hash.
        return Objects.hash(procedureId, purchases);
    }

    public void setProcedureId(int procedureId) {
        this.procedureId = procedureId;
    }

    public void setPurchases(List<PurchaseDTO> purchases) {
        this.purchases = purchases;
    }

    @Override
    public String toString() {
        return "ProcedurePurchaseDTO{" +
               "procedureId=" + procedureId +
               ", purchases=" + purchases +
               '}';
    }
}
