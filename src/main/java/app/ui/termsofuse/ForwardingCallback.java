/*
 * Bundles many single-method adapters in one class. Each instance wraps one target object and one
 * id, and whichever interface method the caller invokes casts target to the type that method
 * expects and delegates to it. Only accept, execute and onComplete(task) switch on the id; the
 * other methods ignore it. A target whose type doesn't match the invoked method fails with
 * ClassCastException at call time, so the id and target must be chosen together at construction.
 */
package app.ui.termsofuse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.accessories.ui.AccessoriesSwitchFunction;
import app.cache.LambdaDispatcher;
import app.coroutines.SwitchLambda;
import app.events.EventConsumer;
import app.guides.presentation.RelatedProductsEventHandler;
import app.guides.presentation.RelatedProductsResultHandler;
import app.guides.presentation.RelatedProductsStateHandler;
import app.mystuff.removal.DeletionDialogController;
import app.results.ResultConsumer;
import app.state.saver.StateRestorer;
import app.norrovik.PairMappingLambda;

import com.galvelio.database.dao.terms_of_use.TermsOfUseDaoImpl;
import com.galvelio.mobile.widget.ProfilePictureView;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;

import fq.n_2;
import fq.p_2;

import gq.r_2;

import app.callbacks.l0_2;
import app.callbacks.n0_2;

import java.io.File;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import partslist.PartsListCallback;
import partslist.PartsListFragment;
import partslist.PartsListFragmentFactory;
import partslist.PartsListStateHandler;

import pritaza.TrackStarConfirmAction;

import yp.e0_2;

/**
 * Adapts the wrapped object to several callback interfaces; {@code id} selects the behaviour.
 */
public final class ForwardingCallback implements n00.f_2, n00.c_2, FileDownloadTask.Callback, e6.q_2, FragmentResultListener,
        hq.b_2, ImageRequest.Callback, x6.j_2, yr.f_2, h00.e_2 {
    /**
     * Picks the branch inside accept, execute and onComplete(task); ids with no case there fall to
     * each method's default.
     */
    public final int id;
    /**
     * Held as Object and cast in each method to the type that method expects.
     */
    public final Object target;

    public ForwardingCallback(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        // Each case casts target and passes the value through. Ids 2 and 7 share a target type, as
        // do 5 and 6, and every unlisted id, like 28, goes to a PartsListStateHandler.
        switch (this.id) {
            case 0:
                ((TermsOfUseHandler) this.target).invoke(obj);
                return;
            case 2:
                ((RelatedProductsEventHandler) this.target).invoke(obj);
                return;
            case 3:
                ((SwitchLambda) this.target).invoke(obj);
                return;
            case 4:
                ((RelatedProductsStateHandler) this.target).invoke(obj);
                return;
            case 5:
                ((RelatedProductsResultHandler) this.target).invoke(obj);
                return;
            case 6:
                ((RelatedProductsResultHandler) this.target).invoke(obj);
                return;
            case 7:
                ((RelatedProductsEventHandler) this.target).invoke(obj);
                return;
            case 15:
                ((LambdaDispatcher) this.target).invoke(obj);
                return;
            case 16:
                ((StateRestorer) this.target).invoke(obj);
                return;
            case 23:
                ((TrackStarConfirmAction) this.target).invoke(obj);
                return;
            case 24:
                ((AccessoriesSwitchFunction) this.target).invoke(obj);
                return;
            case 25:
                ((EventConsumer) this.target).invoke(obj);
                return;
            case 26:
                ((ResultConsumer) this.target).invoke(obj);
                return;
            case 27:
                PartsListCallback partsListCallback = (PartsListCallback) this.target;
                PartsListFragmentFactory companion = PartsListFragment.Companion;
                partsListCallback.invoke(obj);
                return;
            case 28:
                ((PartsListStateHandler) this.target).invoke(obj);
                return;
            default:
                ((PartsListStateHandler) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Ignores id: the target must be a PairMappingLambda, and its result must be an i10.t_2 or
        // the cast throws.
        PairMappingLambda pairMappingLambda = (PairMappingLambda) this.target;
        return (i10.t_2) pairMappingLambda.invoke(obj, obj2);
    }

    @Override // x6.j_2
    public x6.k_2 create(x6.i_2 configuration) {
        Context context = (Context) this.target;
        x6.g_2 builder = x6.i_2.f.builder(context);
        // Copies the configuration's name and callback onto a builder made from the target
        // Context, sets both flags true and hands the built configuration to a new y6.l_2.
        builder.name(configuration.b).callback(configuration.c).noBackupDirectory(true).allowDataLossOnRecovery(true);
        return new y6.l_2().create(builder.build());
    }

    @Override // hq.b_2
    public Object execute() {
        // Ids 11 and 12 return their call's result; 13 and the default run only for effect and
        // return null.
        switch (this.id) {
            case 11:
                return ((r_2) (gq.c_2) this.target).loadClientMetrics();
            case 12:
                return ((r_2) (gq.d_2) this.target).cleanUp();
            case 13:
                ((r_2) ((n_2) this.target).i).resetClientMetrics();
                return null;
            default:
                p_2 p_2Value = (p_2) this.target;
                // Every active context loaded from the target's b is scheduled on its c with the
                // argument 1, one call per context; an empty result schedules nothing.
                for (e0_2 transportContext : ((r_2) p_2Value.b).loadActiveContexts()) {
                    ((fq.d_2) p_2Value.c).schedule(transportContext, 1);
                }
                return null;
        }
    }

    @Override // yr.f_2
    public void onComplete(yr.l_2 task) {
        // The completed task itself is not read here; only the target and id matter.
        switch (this.id) {
            case 19:
                l0_2.a((Intent) this.target);
                return;
            case 20:
                ((n0_2) this.target).b.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override // com.facebook.internal.ImageRequest.Callback
    public void onCompleted(ImageResponse imageResponse) {
        ProfilePictureView.handleImageResponse((ProfilePictureView) this.target, imageResponse);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String requestKey, Bundle bundle) {
        DeletionDialogController controller = (DeletionDialogController) this.target;
        // requestKey is ignored, and a bundle without the key counts as not deleted.
        boolean deleted = bundle.getBoolean("DIALOG_DELETION_RESULT_KEY", false);
        controller.roamingRemovalProvider.invoke(deleted);
    }

    @Override // h00.e_2
    public void subscribe(h00.c_2 emitter) {
        // The id is ignored; each subscription starts a fresh call with its own emitter.
        TermsOfUseDaoImpl.runDeleteAllTermsOfUse((TermsOfUseDaoImpl) this.target, emitter);
    }

    @Override // com.facebook.appevents.internal.FileDownloadTask.Callback
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).b((List) this.target, file);
    }
}
