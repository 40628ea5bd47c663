package sidesheet;

import android.view.View;

import analytics4.AnalyticsManager;

import com.galvelio.database.dao.procedure.ProcedureDaoImpl;
import com.galvelio.database.dao.product_analytics_info.ProductAnalyticsInfoDaoImpl;
import com.galvelio.mobile.persistance.ProcedureRepositoryImpl;
import com.galvelio.mobile.screen.guides.CardProcedureViewHolder;
import com.galvelio.mobile.screen.search.BaseSearchRepository;
import com.galvelio.mobile.service.download.ProductDownloadWorker;
import com.google.android.material.sidesheet.SideSheetBehavior;

import h00.c0_2;
import h00.e0_2;

import java.util.Set;

import sv.d0_2;
import sv.j_2;
import sv.m_2;

import uv.i_2;

import y4.r_2;
import y4.z_2;

import zv.w_2;

/**
 * One object serves several interfaces. Only the subscribe methods read kind; get and perform
 * ignore it.
 */
public final class ActionDispatcher implements z_2, e0_2, w_2, h00.e_2 {
    public final int kind;
    public final Object target;
    public final int value;

    public ActionDispatcher(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    /**
     * Rejects the batch whose id is value. An unknown id fails the hard assertion before anything
     * is removed.
     */
    @Override
    public Object get() {
        m_2 store = (m_2) this.target;
        d0_2 queue = store.c;
        int i = this.value;
        i_2 batch = queue.lookupMutationBatch(i);
        zv.b_2.hardAssert(batch != null, "Attempt to reject nonexistent batch!");
        // The batch is removed, then checked, then its overlays are dropped, in that order, before
        // its documents are reread.
        store.c.removeMutationBatch(batch);
        store.c.performConsistencyCheck();
        store.d.removeOverlaysForBatchId(i);
        j_2 documents = store.f;
        // The keys come from the batch object held locally, so they are still available after the
        // queue has dropped it.
        Set<tv.i_2> keys = batch.getKeys();
        documents.h(documents.a.getAll(keys));
        return store.f.b(batch.getKeys());
    }

    @Override
    public boolean perform(View view, r_2 arguments) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        // Sets the sheet state to value and always reports the action as handled.
        sideSheetBehavior.setState(this.value);
        return true;
    }

    @Override
    public void subscribe(c0_2 emitter) {
        int i = this.kind;
        int i2 = this.value;
        Object obj = this.target;
        // Kinds 1 to 3 are matched explicitly. Every other kind, 0 included, goes to
        // ProcedureDaoImpl.
        switch (i) {
            case 1:
                ProcedureRepositoryImpl.emitForId((ProcedureRepositoryImpl) obj, i2, emitter);
                return;
            case 2:
                CardProcedureViewHolder.emitSnapFileLength((CardProcedureViewHolder) obj, i2, emitter);
                return;
            case 3:
                BaseSearchRepository.emitProductByIdResult((BaseSearchRepository) obj, i2, emitter);
                return;
            default:
                ProcedureDaoImpl.emitForId((ProcedureDaoImpl) obj, i2, emitter);
                return;
        }
    }

    @Override
    public void subscribe(h00.c_2 emitter) {
        int i = this.kind;
        int i2 = this.value;
        Object obj = this.target;
        switch (i) {
            // After the analytics call the emitter is completed here. It must be an s00.d_2, or
            // the cast fails.
            case 6:
                ProductDownloadWorker productDownloadWorker = (ProductDownloadWorker) obj;
                ((AnalyticsManager) productDownloadWorker.getDownloadRepository()).processStepAnalyticsEvent(i2);
                ((s00.d_2) emitter).onComplete();
                return;
            default:
                // Any kind other than 6 delegates, and completing the emitter is left to the
                // callee.
                ProductAnalyticsInfoDaoImpl.runDeleteByProductId((ProductAnalyticsInfoDaoImpl) obj, i2, emitter);
                return;
        }
    }
}
