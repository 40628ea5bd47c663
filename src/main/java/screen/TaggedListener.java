/*
 * Implements several single-method callback interfaces in one class. Each method casts target to
 * the type it needs, so an instance only works through the interface that matches the object it
 * was built with. accept and handle choose the cast by kind, while create, dispose, get and head
 * ignore kind. get runs one index backfill pass over collection groups within a document budget,
 * and head gathers the raw text of data, comment and CDATA nodes into a StringBuilder during a
 * jsoup traversal.
 */
package screen;

import anim.core.h2_2;

import api.ActionFunction;

import app.account2.AccountResultHandler;

import app.account2.LoggerErrorFunction;

import app.callbacks2.LambdaDispatcher;

import app.coroutines.SwitchLambda;

import app.download3.StartupActions;

import app.product3.ModelNumberSubmitHandler;

import app.product3.ProductResultHandler;

import app.product3.ThrowableLoggerFunction;

import app.registration.NameMatchMapper;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.Comment;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

// Shared implementation of several callback interfaces; "kind" selects what the wrapped target is.
public final class TaggedListener implements n00.f_2, EventListener.Factory, cw.a_2, NodeVisitor, s1.i_2, zv.w_2 {
    /**
     * Read only by accept and handle to choose how target is cast; the other interface methods do
     * not consult it.
     */
    public final int kind;
    /**
     * The wrapped object; its runtime type must match the cast made by whichever method is called,
     * or a ClassCastException follows.
     */
    public final Object target;

    public TaggedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // Several kinds share a target type and behave the same. Any kind without its own case,
        // including unlisted values such as 2 or 16, falls to the default and is cast to
        // ActionFunction.
        switch (this.kind) {
            case 0:
                ((SwitchLambda) this.target).invoke(obj);
                return;
            case 1:
                ((ScreenCallback) this.target).invoke(obj);
                return;
            case 6:
                ((LambdaDispatcher) this.target).invoke(obj);
                return;
            case 7:
                ((ActionFunction) this.target).invoke(obj);
                return;
            case 8:
                ((ThrowableLoggerFunction) this.target).invoke(obj);
                return;
            case 9:
                ((ProductResultHandler) this.target).invoke(obj);
                return;
            case 10:
                ((ProductResultHandler) this.target).invoke(obj);
                return;
            case 11:
                ((ModelNumberSubmitHandler) this.target).invoke(obj);
                return;
            case 12:
                ((h2_2) this.target).invoke(obj);
                return;
            case 13:
                ((NameMatchMapper) this.target).invoke(obj);
                return;
            case 14:
                ((LambdaDispatcher) this.target).invoke(obj);
                return;
            case 15:
                ((ActionFunction) this.target).invoke(obj);
                return;
            case 18:
                ((ActionFunction) this.target).invoke(obj);
                return;
            case 19:
                ((LoggerErrorFunction) this.target).invoke(obj);
                return;
            case 20:
                ((ActionFunction) this.target).invoke(obj);
                return;
            case 21:
                ((AccountResultHandler) this.target).invoke(obj);
                return;
            case 22:
                ((AccountResultHandler) this.target).invoke(obj);
                return;
            case 25:
                ((StartupActions) this.target).invoke(obj);
                return;
            case 26:
                ((ActionFunction) this.target).invoke(obj);
                return;
            case 27:
                ((ActionFunction) this.target).invoke(obj);
                return;
            case 28:
                ((ActionFunction) this.target).invoke(obj);
                return;
            default:
                ((ActionFunction) this.target).invoke(obj);
        }
    }

    @Override
    public EventListener create(Call call) {
        return _UtilJvmKt.b((EventListener)this.target,call);
    }

    @Override
    public void dispose() {
        // CollectionsKt.minus builds a new list without the first occurrence of observer, so a
        // duplicate registration loses only one entry, and readers already holding the old list
        // are unaffected.
        Function2 observer = (Function2) this.target;
        Object lock = s1.z_2.getLock();
        // The read of h, the removal and the write-back happen under the shared lock, so two
        // concurrent disposals cannot overwrite each other's removal.
        synchronized (lock) {
            s1.z_2.h = CollectionsKt.minus((Iterable) s1.z_2.h, observer);
        }
    }

    @Override
    public Object get() {
        // Walks collection groups until the budget backfiller.e runs out, the index manager
        // returns no group, or a group repeats. It returns how many documents were indexed.
        sv.f_2 backfiller = (sv.f_2) this.target;
        ht.a0_2 indexManagerProvider = backfiller.c;
        sv.h_2 indexManager = (sv.h_2) indexManagerProvider.get();
        // Records groups handled in this pass so that a group offered again ends the loop instead
        // of being indexed twice.
        HashSet processedGroups = new HashSet();
        int limit = backfiller.e;
        int remaining = limit;
        // Worked example: with limit 50, a first group yielding 30 documents leaves remaining =
        // 20. A second group yielding 20 leaves 0, the loop ends, and 50 is returned. A group
        // yielding no documents leaves remaining unchanged but is still marked processed.
        while (remaining > 0) {
            String collectionGroup = indexManager.getNextCollectionGroupToUpdate();
            if (collectionGroup == null || processedGroups.contains(collectionGroup)) {
                break;
            }
            zv.t_2.debug("IndexBackfiller", "Processing collection: %s", collectionGroup);
            sv.h_2 currentIndexManager = (sv.h_2) indexManagerProvider.get();
            sv.j_2 documentsView = (sv.j_2) backfiller.d.get();
            tv.k_2 minOffset = currentIndexManager.getMinOffset(collectionGroup);
            // Fetches at most the remaining budget of documents positioned after the group's
            // stored offset.
            Map<tv.i_2, tv.q_2> documents = documentsView.a.getAll(collectionGroup, minOffset, remaining);
            // Overlays are fetched only with leftover budget. For example, remaining 20 and 15
            // documents allow up to 5 overlays from batches after the offset's largest batch id;
            // otherwise the map is empty.
            Map<tv.i_2, uv.m_2> overlays = remaining - documents.size() > 0 ? documentsView.c.getOverlays(collectionGroup, minOffset.getLargestBatchId(), remaining - documents.size()) : new HashMap<>();
            int largestBatchId = -1;
            for (uv.m_2 overlay : overlays.values()) {
                // For an overlay key not already fetched, a uv.n_2 mutation loads the stored
                // document, while any other mutation kind gets an invalid document created for
                // that key.
                if (!documents.containsKey(overlay.getKey())) {
                    documents.put(overlay.getKey(), overlay.getMutation() instanceof uv.n_2 ? documentsView.a.get(overlay.getKey()) : tv.q_2.newInvalidDocument(overlay.getKey()));
                }
                // Starting at -1 means that with no overlays the result's batch id is -1, and the
                // Math.max below keeps the old offset's batch id.
                largestBatchId = Math.max(largestBatchId, overlay.getLargestBatchId());
            }
            documentsView.g(overlays, documents.keySet());
            sv.i_2 result = sv.i_2.fromOverlayedDocuments(largestBatchId, documentsView.a(documents, overlays, Collections.EMPTY_SET));
            currentIndexManager.updateIndexEntries(result.getDocuments());
            Iterator<Map.Entry<tv.i_2, tv.g_2>> it = result.getDocuments().iterator();
            // Starting from minOffset keeps the offset from moving backwards; if no document is
            // newer, the read time and document key of minOffset are reused.
            tv.k_2 maxOffset = minOffset;
            while (it.hasNext()) {
                tv.k_2 offset = tv.k_2.fromDocument((tv.g_2) it.next().getValue());
                if (offset.compareTo(maxOffset) > 0) {
                    maxOffset = offset;
                }
            }
            // The new offset pairs the furthest document position seen with the larger of the
            // result's batch id and the previous largest batch id.
            tv.k_2 newOffset = tv.k_2.create(maxOffset.getReadTime(), maxOffset.getDocumentKey(), Math.max(result.getBatchId(), minOffset.getLargestBatchId()));
            Object[] args = {newOffset};
            zv.t_2.debug("IndexBackfiller", "Updating offset: %s", args);
            currentIndexManager.updateCollectionGroup(collectionGroup, newOffset);
            // Overlay-derived documents also count against the budget, since they are part of the
            // result's documents.
            remaining -= result.getDocuments().size();
            processedGroups.add(collectionGroup);
        }
        // limit minus what is left equals the number of documents indexed across all groups in
        // this pass.
        return Integer.valueOf(limit - remaining);
    }

    @Override
    public void handle(cw.c_2 provider) {
        switch (this.kind) {
            case 3:
                ov.b_2 lockHolder = (ov.b_2) this.target;
                synchronized (lockHolder) {
                    Object obj = provider.get();
                    if (obj != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            case 4:
                ov.c_2 listenerHolder = (ov.c_2) this.target;
                synchronized (listenerHolder) {
                    Object obj2 = provider.get();
                    if (obj2 != null) {
                        throw new ClassCastException();
                    }
                    synchronized (listenerHolder) {
                        zv.s_2 listener = listenerHolder.a;
                        if (listener != null) {
                            ov.d_2 value;
                            synchronized (listenerHolder) {
                                value = ov.d_2.b;
                            }
                            listener.onValue(value);
                        }
                    }
                    throw null;
                }
            case 16:
                // Logs availability and stores the provided component in the holder's field b for
                // later use.
                qu.c_2 nativeComponentHolder = (qu.c_2) this.target;
                qu.f_2.getLogger().d("Crashlytics native component now available.");
                nativeComponentHolder.b.set((qu.a_2) provider.get());
                return;
            default:
                // Both casts must hold: target must be a qu.d_2 and the provided value a pw.a_2
                // that is also an mw.p_2, registered under the "firebase" key.
                qu.d_2 subscriber = (qu.d_2) this.target;
                ((mw.p_2) ((pw.a_2) provider.get())).registerRolloutsStateSubscriber("firebase", subscriber);
                qu.f_2.getLogger().d("Registering RemoteConfig Rollouts subscriber");
                return;
        }
    }

    @Override
    public void head(Node node, int depth) {
        // Appends the raw content of data, comment and CDATA nodes in visit order; elements and
        // ordinary text nodes add nothing, and depth is not used.
        StringBuilder sb = (StringBuilder) this.target;
        List list = Element.A;
        if (node instanceof DataNode) {
            sb.append(((DataNode)node).getWholeData());
            return;
        }
        if (node instanceof Comment) {
            sb.append(((Comment)node).getData());
            return;
        }
        if (node instanceof CDataNode) {
            sb.append(((CDataNode)node).getWholeText());
        }
    }
}
