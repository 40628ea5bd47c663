/*
 * Supplier that captures an untyped target, a position and a flag. Kind 0 starts an assembly on a
 * GuidesPresenter, and any other kind updates a review status through NpsReviewStatusDaoImpl.
 */
package com.galvelio.mobile.screen.guides;

import com.galvelio.database.dao.nps_review_status.NpsReviewStatusDaoImpl;

public final class PresenterSupplier implements functions.Factory {
    public final int kind;
    public final Object target;
    public final int position;
    public final boolean enabled;
    public PresenterSupplier(Object target, int position, boolean enabled, int kind) {
        this.kind = kind; this.target = target; this.position = position;
        this.enabled = enabled;
    }
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return GuidesPresenter.startAssemblyAction((GuidesPresenter) target, position, enabled);
            // The target must be the class its kind expects, or the cast throws ClassCastException
            // when invoked.
            default: return NpsReviewStatusDaoImpl.runUpdateIsReviewedByProductId((NpsReviewStatusDaoImpl) target, position, enabled);
        }
    }
}
