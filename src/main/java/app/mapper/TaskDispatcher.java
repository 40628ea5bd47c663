/*
 * Packs many small callbacks into one class. Each instance holds two captured objects, t and
 * sourceFunction, plus an integer type, and each interface method casts the two objects to what
 * its case needs. Completable and Single subscriptions, fragment results, clicks, link taps,
 * future resolvers and upload sections mostly forward these objects to static methods of screens,
 * repositories and DAOs. apply is the one method with its own logic: it loads stored transport
 * events for a context from SQLite, tops them up from other priorities, and attaches their
 * metadata rows.
 */
package app.mapper;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentResultListener;
import androidx.work.RxWorker;

import com.galvelio.selteza.api.brands.BrandDTO;
import com.galvelio.database.dao.product.models.ProductDBO;
import com.galvelio.database.dao.registration.RegistrationDBO;
import com.galvelio.database.dao.registration.RegistrationDaoImpl;
import com.galvelio.database.dao.related_product.RelatedProductDaoImpl;
import com.galvelio.database.dao.social_sharing.SocialSharingDBO;
import com.galvelio.database.dao.social_sharing.SocialSharingDaoImpl;
import com.galvelio.mobile.newarchitecture.data.repository.MyStuffRoamingRepositoryImpl;
import com.galvelio.mobile.newarchitecture.data.repository.StepRepositoryImpl;
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateProductAfterDownloadUseCaseImpl;
import com.galvelio.mobile.screen.guides.GuidesPresenter;
import com.galvelio.mobile.screen.home.HomePageActivity;
import com.galvelio.mobile.screen.home.SPHomeFragment;
import com.galvelio.mobile.screen.home.SPHomePageActivity;
import com.galvelio.mobile.screen.mystuff.MyStuffRepositoryImpl;
import com.galvelio.mobile.screen.player.ModelPlayerPresenter;
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandRepositoryImpl;
import com.galvelio.mobile.screen.search.regular.SearchRegularPresenter;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;

import api.dto.ProductDTO;
import registration.form.CheckBoxState;
import app.ui.listeners.ItemTripleClickListener;

import h7.x0_2;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskDispatcher implements CompletableOnSubscribe,
        ItemTripleClickListener, FragmentResultListener, SingleOnSubscribe, ViewIndexingTrigger.OnShakeListener,
        LinkInteractionListener, FileDownloadTask.Callback, SynchronizationGuard.CriticalSection, CallbackToFutureAdapter.Resolver,
        gq.p_2, OnCompleteListener {
    /**
     * Usually the receiver of the forwarded call. In some cases it holds an argument instead: in
     * Completable type 19 and Single type 12 it is the list, in itemClicked the list, and in
     * onClick the callback.
     */
    public final Object t;
    public final Object sourceFunction;
    /**
     * Chooses the case inside whichever interface method is called. The same number can mean
     * different things in different methods, and each method's default branch takes every value it
     * does not list.
     */
    public final int type;

    /**
     * Argument order is type, then t, then sourceFunction.
     */
    public TaskDispatcher(int n, Object t2, Object sourceFunction) {
        super();
        this.type = n;
        this.t = t2;
        this.sourceFunction = sourceFunction;
    }

    @Override
    public Object apply(final Object obj) {
        final SQLiteEventStore eventStore = (SQLiteEventStore)this.t;
        final TransportContext transportContext = (TransportContext)this.sourceFunction;
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)obj;
        final gq.a_2 config = (gq.a_2)eventStore.x;
        // The first query passes config.c as its count argument. Later queries pass only what
        // remains of config.c after the events already in the list.
        final List<PersistedEvent> list = eventStore.e(sqLiteDatabase, transportContext, config.c);
        Priority[] array;
        // Other priorities are tried in enum order, skipping the context's own. With config.c at
        // 50 and 30 events loaded, the next query asks for 20. Once the list holds 50 or more, the
        // remainder is 0 or less and the loop stops.
        for (int length = (array = Priority.values()).length, i2 = 0; i2 < length; i2++) {
            final Priority from = array[i2];
            if (from != transportContext.getPriority()) {
                final int c = config.c - list.size();
                if (c <= 0) {
                    break;
                }
                list.addAll(eventStore.e(sqLiteDatabase, transportContext.withPriority(from), c));
            }
        }
        final HashMap<Long, Set<gq.q_2>> hashMap = new HashMap<Long, Set<gq.q_2>>();
        // Builds a clause such as event_id IN (4,7,9) from the collected ids, adding a comma after
        // every id but the last. With no events it becomes event_id IN (), which SQLite accepts
        // and which matches no rows.
        final StringBuilder append = new StringBuilder("event_id IN (");
        for (int j = 0; j < list.size(); ++j) {
            append.append(list.get(j).getId());
            if (j < list.size() - 1) {
                append.append(',');
            }
        }
        append.append(')');
        // Each row is read by position as event_id, name and value. The name and value go into
        // that event's set, which is created the first time the id appears.
        final Cursor query = sqLiteDatabase.query("event_metadata", new String[] { "event_id", "name", "value" }, append.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                final long eventId = query.getLong(0);
                Set<gq.q_2> set;
                if ((set = hashMap.get(eventId)) == null) {
                    set = new HashSet<gq.q_2>();
                    hashMap.put(eventId, set);
                }
                set.add(new gq.q_2(query.getString(1), query.getString(2)));
            }
        }
        finally {
            // Closing in finally releases the cursor even if reading a row throws.
            query.close();
        }

        // Events that have metadata are replaced in place through the list iterator by a rebuilt
        // PersistedEvent with the same id and transport context. Events without metadata stay
        // exactly as loaded.
        final ListIterator<PersistedEvent> iterator2ResultListIterator = list.listIterator();
        while (iterator2ResultListIterator.hasNext()) {
            final PersistedEvent eventInternal = iterator2ResultListIterator.next();
            if (!hashMap.containsKey(eventInternal.getId())) {
                continue;
            }
            final EventInternal.Builder builder = eventInternal.getEvent().toBuilder();
            final Iterator<gq.q_2> metadataIterator = hashMap.get(eventInternal.getId()).iterator();
            while (metadataIterator.hasNext()) {
                final gq.q_2 metadata = metadataIterator.next();
                builder.addMetadata(metadata.a, metadata.b);
            }
            iterator2ResultListIterator.set(PersistedEvent.create(eventInternal.getId(), eventInternal.getTransportContext(), builder.build()));
        }
        // This is the same list instance returned by the first eventStore.e call, now extended and
        // updated in place.
        return list;

    }


    @Override
    public void onFragmentResult(final String s, final Bundle bundle) {
        // Type 6 routes the request key and bundle to HomePageActivity with a Function1 in
        // sourceFunction. Every other type routes them to SPHomePageActivity with a String in
        // sourceFunction.
        switch (this.type) {
            case 6:{
                HomePageActivity.dispatchFragmentResult((HomePageActivity)this.t, (Function1)this.sourceFunction, s, bundle);
                break;
            }
            default:{
                SPHomePageActivity.handleFragmentResult((SPHomePageActivity)this.t, (String)this.sourceFunction, s, bundle);
                break;
            }
        }
    }
    @Override
    public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        // Each case connects the completer to an asynchronous source. The object returned is what
        // CallbackToFutureAdapter uses in the future's description, not its result.
        switch (this.type){
            case 25:{
                final Deferred deferred;
                deferred = (Deferred)this.t;
                // Type 25 lets a handler registered on the Deferred complete the future, and
                // returns sourceFunction as the description.
                deferred.invokeOnCompletion(new g6.a_2(completer, deferred));
                return  this.sourceFunction;
            }
            case 27:{
                final RxWorker rxWorker;
                rxWorker = (RxWorker) this.t;
                ((Single)this.sourceFunction).subscribeOn(rxWorker.getBackgroundScheduler()).observeOn(Schedulers.from(rxWorker.getTaskExecutor().getSerialTaskExecutor())).subscribe(new x0_2(completer));
                return "converted single to future";
            }
            default:{
                final Executor executor;
                executor = (Executor)this.t;
                // One AtomicBoolean, starting false, is given both to the cancellation listener
                // and to the task submitted to the executor, together with the completer and the
                // captured Function0.
                final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                completer.addCancellationListener(new h7.y_2(atomicBoolean, 1), h7.r_2.INSTANCE);
                executor.execute(new h7.z_2(atomicBoolean, completer, (Function0)this.sourceFunction, 1));
                return  Unit.INSTANCE;
            }
        }
    }

    @Override
    public Object execute() {
        // Type 23 records the captured events as successfully sent in the uploader's event store.
        // Every other type walks the captured map instead.
        switch (this.type) {
            case 23: {
                final Uploader uploader = (Uploader)this.t;
                final Iterable events = (Iterable)this.sourceFunction;
                ((SQLiteEventStore)uploader.c).recordSuccess(events);
                return null;
            }
            default: {
                final Uploader uploader = (Uploader)this.t;
                for (Map.Entry entry : (Set<Map.Entry>)((HashMap)this.sourceFunction).entrySet()) {
                    final ClientHealthMetricsStore healthMetricsStore = uploader.i;
                    // Each Integer value is widened to long and recorded as a count of dropped
                    // events with reason INVALID_PAYLOD, under the entry's String key.
                    final long count = ((Integer)entry.getValue()).intValue();
                    final String key = (String)entry.getKey();
                    ((SQLiteEventStore)healthMetricsStore).recordLogEventDropped(count, LogEventDropped.Reason.INVALID_PAYLOD, key);
                }
                return null;
            }
        }
    }

    @Override
    public void subscribe(final CompletableEmitter emitter) throws SQLException {
        // Most cases pass the receiver, the argument and the emitter on to a static helper, so
        // completion or error is left to that helper. Only type 0 does its work inline and
        // completes the emitter itself.
        switch (this.type) {

            case 0:
                ((ProductCacheRepository)this.t).downloadProductImages((ProductDTO)this.sourceFunction);
                emitter.onComplete();
                break;
            case 1:
                MyStuffRoamingRepositoryImpl.markAlreadyOnBackendBridge((MyStuffRoamingRepositoryImpl)this.t, (List)this.sourceFunction, emitter);
                break;
            case 2:
                StepRepositoryImpl.deleteByProductBridge((StepRepositoryImpl) this.t,
                        (ProductDBO)this.sourceFunction, emitter);
                break;
            case 3:
                UpdateProductAfterDownloadUseCaseImpl.deleteOldProductData((UpdateProductAfterDownloadUseCaseImpl)this.t,
                        (ProductDBO)this.sourceFunction, emitter);
                break;
            case 4:
                GuidesPresenter.completeImageUpdate((GuidesPresenter)this.t, (ProductDTO)this.sourceFunction, emitter);
                break;
            case 15:
                RegistrationDaoImpl.runForProduct((RegistrationDaoImpl)this.t, (ProductDBO)this.sourceFunction, emitter);
                break;
            case 16:
                RegistrationDaoImpl.runForRegistration((RegistrationDaoImpl)this.t, (RegistrationDBO)this.sourceFunction, emitter);
                break;
            // Type 19 stores its objects the other way round: the list is in t and the DAO in
            // sourceFunction.
            case 19: {
                final List list = (List)this.t;
                RelatedProductDaoImpl.runSaveAll((RelatedProductDaoImpl) this.sourceFunction,
                        list, emitter);
                break;
            }
            default: {
                // Every type not listed above saves a SocialSharingDBO through
                // SocialSharingDaoImpl.
                SocialSharingDaoImpl.runSaveRx((SocialSharingDaoImpl)this.t, (SocialSharingDBO)this.sourceFunction, emitter);
                break;
            }

        }
    }


    @Override
    public void subscribe(final SingleEmitter procedureRecord) {
        final int type = this.type;
        // Types 9 to 13 and 17 are listed here. Every other value runs the related-product lookup
        // by parent integration id.
        switch (type) {
            case 9:
                MyStuffRepositoryImpl.invokeFindMyStuffItemsBySearchQuery((MyStuffRepositoryImpl) this.t, (String) this.sourceFunction, procedureRecord);
                break;
            case 10:
                ModelPlayerPresenter.loadStepCards((ModelPlayerPresenter) this.t, (List) this.sourceFunction, procedureRecord);
                break;
            case 11:
                SearchByBrandRepositoryImpl.deliverConvertedLocalProducts((SearchByBrandRepositoryImpl) this.t, (List) this.sourceFunction, procedureRecord);
                break;
            case 12:
                // Type 12 keeps the list in t and the repository in sourceFunction, the reverse of
                // type 11.
                SearchByBrandRepositoryImpl.emitLocalProductsSuccess((ArrayList) this.t, (SearchByBrandRepositoryImpl) this.sourceFunction, procedureRecord);
                break;
            case 13:
                SearchRegularPresenter.emitCachedSearchResult((SearchRegularPresenter) this.t, (String) this.sourceFunction, procedureRecord);
                break;
            case 17:
                RegistrationDaoImpl.runQuery((RegistrationDaoImpl) this.t, (String) this.sourceFunction, procedureRecord);
                break;
            default:
                RelatedProductDaoImpl.runGetByParentIntegrationId((RelatedProductDaoImpl) this.t, (String) this.sourceFunction, procedureRecord);
                break;
        }
    }

    @Override
    public void itemClicked(final Object o, final Object o2, final Object o3) {
        // The first two click arguments are cast to Integer and the third to BrandDTO. They are
        // passed after the captured list and screen: type 5 goes to HomePageActivity, every other
        // type to SPHomeFragment.
        switch (this.type) {

            case 5: {
                HomePageActivity.onBrandClicked((List)this.t, (HomePageActivity)this.sourceFunction, (Integer)o, (Integer)o2, (BrandDTO)o3);

                break;
            }
            default: {
                SPHomeFragment.onBrandClicked((List)this.t, (SPHomeFragment)this.sourceFunction, (Integer)o, (Integer)o2, (BrandDTO)o3);
                break;
            }
        }
    }



    @Override
    public void onShake() {
        CodelessManager.b((FetchedAppSettings)this.t, (String)this.sourceFunction);
    }




    @Override
    public void onClick(LinkAnnotation anime) {
        // The tapped annotation is ignored. The callback receives only the type of the captured
        // CheckBoxState.
        Function1 callback = (Function1) this.t;
        CheckBoxState state = (CheckBoxState) this.sourceFunction;
        callback.invoke(state.getType());
    }

    @Override
    public void onComplete(File file) {
        ModelManager.TaskHandler.Companion companion;
        companion = null;
        companion.a((ModelManager.TaskHandler) this.t, (Model) this.sourceFunction, file);
    }

    /**
     * The task's outcome is never inspected, so success, failure and cancellation all lead to the
     * same call with the captured Intent.
     */
    @Override
    public void onComplete(Task task) {
        ((EnhancedIntentService)this.t).a((Intent)this.sourceFunction);
    }

}
