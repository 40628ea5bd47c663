/*
 * One class serves three callbacks: an RxJava completable that caches a ProductDTO, a Play
 * services Task continuation keyed on a result code, and a success continuation that returns a
 * Remote Config container. Each method casts naturalState and resultToCache to its own types, so
 * only the method that matches the constructor and arguments used is meaningful.
 */
package app.mapper;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import api.dto.ProductDTO;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class ResultMapper implements CompletableOnSubscribe, Continuation, SuccessContinuation {
    public final Object naturalState;
    public final  boolean force;
    public final Object resultToCache;

    public ResultMapper(final Object o, final Object o2, final boolean b) {
        super();
        this.naturalState = o;
        this.resultToCache = o2;
        this.force = b;
    }

    public ResultMapper(final ConfigCacheClient o, final boolean b, final ConfigContainer o2) {
        super();
        this.naturalState = o;
        this.force = b;
        this.resultToCache = o2;
    }

    @Override
    public Object then(final Task task) {
        final Context context = (Context) this.naturalState;
        final Intent intent = (Intent) this.resultToCache;
        // Only on Android O or later, and only when the task result equals 402, is a new task
        // built from iw.k_2.a with the same context, intent and flag, chained and returned. Every
        // other case returns the original task unchanged.
        if (PlatformVersion.isAtLeastO() && (int) task.getResult() == 402) {
            return iw.k_2.a(context, intent, this.force).continueWith(new i6.g_2(0), new gq.n_2(15));
        }
        return task;
    }

    @Override
    public void subscribe(final CompletableEmitter emitter) {
        final ProductCacheRepository instance = (ProductCacheRepository) this.naturalState;
        final ProductDTO productDTO = (ProductDTO) this.resultToCache;
        // The force flag is passed to insertProductWithAttributes. onComplete follows only if that
        // call returns normally.
        instance.insertProductWithAttributes(productDTO, this.force);
        emitter.onComplete();
    }


    @Override
    public Task then(final Object o) {
        final ConfigCacheClient cacheClient = (ConfigCacheClient) this.naturalState;
        final boolean force = this.force;
        final ConfigContainer container = (ConfigContainer) this.resultToCache;
        // With force set, the client's c field is replaced, under the client's own lock, by a
        // completed task holding the container. With or without force, the caller receives a
        // completed task holding the same container.
        if (force) {
            synchronized (cacheClient) {
                cacheClient.c = Tasks.forResult(container);
            }
        }
        return Tasks.forResult(container);
    }
}
