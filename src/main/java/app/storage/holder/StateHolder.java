/*
 * Wraps one untyped value whose real type depends on how the holder was built, and each method
 * casts value to the type it needs. addRopeNode needs a Stack, flushDocumentTypes a
 * ConcurrentHashMap, the keyboard methods a View, and the three session methods a bd_2. Calling a
 * method on a holder built for a different type fails with ClassCastException. The int constructor
 * chooses among a few collection types, and the Object constructor stores any value as given.
 * flushDocumentTypes drains its map into batched SQL updates, and addRopeNode merges smaller stack
 * entries with each new node according to size thresholds.
 */
package app.storage.holder;

import android.app.ActivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import product.ProductDTOCompanion;

import q30.g_2;
import q30.j0_2;

import sr.a7_2;
import sr.bd_2;
import sr.h8_2;
import sr.k8_2;

import sv.f1_2;
import sv.i1_2;
import sv.j1_2;

import app.util.ValueUtils;

import errors.FailureReporter;

import to.a_2;

public class StateHolder implements a_2 {
    /**
     * Set by a constructor and then only read by casting; no method here reassigns it.
     */
    public Object value;

    /**
     * Kinds 4, 5 and 8 pick a Stack, an ArrayList or a ConcurrentHashMap; any other kind,
     * including 0, gets ProductDTOCompanion.createQueue(0).
     */
    public StateHolder(int kind) {
        switch (kind) {
            case 4:
                this.value = new Stack<>();
                return;
            case 5:
                this.value = new ArrayList<>();
                return;
            case 8:
                this.value = new ConcurrentHashMap<>();
                return;
            default:
                this.value = ProductDTOCompanion.createQueue(0);
                return;
        }
    }

    public static StateHolder fromString(String str) {
        h8_2 status = h8_2.UNINITIALIZED;
        // Only a string of exactly one character is parsed; null, empty or longer input keeps
        // h8_2.UNINITIALIZED.
        if (!TextUtils.isEmpty(str) && str.length() <= 1) {
            status = k8_2.c(str.charAt(0));
        }
        // status is an object, so this resolves to the Object constructor, not the int one.
        return new StateHolder(status);
    }

    public void flushDocumentTypes(f1_2 database) {
        while (true) {
            // Each pass works on whatever entries are still in the map, including ones added by
            // other threads in the meantime.
            ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.value;
            b6.b_2 statement = null;
            // An empty map leaves statement null, which ends the method below.
            if (!concurrentHashMap.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                StringBuilder caseBuilder = new StringBuilder();
                StringBuilder whereBuilder = new StringBuilder();
                Iterator it = ((AbstractMap) concurrentHashMap).keySet().iterator();
                int count = 0;
                // Each pass builds one UPDATE statement from at most 900 bound arguments.
                while (it.hasNext() && arrayList.size() < 900) {
                    // Four arguments are added per entry and the size is checked before each
                    // entry, so a pass stops after 225 entries, which is exactly 900 arguments.
                    j1_2 documentKey = (j1_2) it.next();
                    // remove takes the entry out as it is read; a null result means another thread
                    // removed it first, so the key is skipped without using argument slots.
                    i1_2 documentType = (i1_2) concurrentHashMap.remove(documentKey);
                    if (documentType == null) {
                        continue;
                    }
                    count++;
                    arrayList.add(documentKey.a_3);
                    // Placeholder numbers are 1-based positions in arrayList, read right after
                    // each add: the first entry gets ?1 for path, ?2 seconds, ?3 nanos and ?4
                    // type, and the second entry starts at ?5.
                    int pathIndex = arrayList.size();
                    arrayList.add(Integer.valueOf(documentKey.b));
                    int secondsIndex = arrayList.size();
                    arrayList.add(Integer.valueOf(documentKey.c));
                    int nanosIndex = arrayList.size();
                    arrayList.add(Integer.valueOf(documentType.u));
                    int typeIndex = arrayList.size();
                    caseBuilder.append(" WHEN path=?");
                    caseBuilder.append(pathIndex);
                    caseBuilder.append(" AND read_time_seconds=?");
                    caseBuilder.append(secondsIndex);
                    caseBuilder.append(" AND read_time_nanos=?");
                    caseBuilder.append(nanosIndex);
                    caseBuilder.append(" THEN ?");
                    caseBuilder.append(typeIndex);
                    if (whereBuilder.length() > 0) {
                        whereBuilder.append(" OR");
                    }
                    // The WHERE clause reuses the same numbered placeholders, so each argument is
                    // bound once but matched in both the CASE and the WHERE.
                    whereBuilder.append(" (path=?");
                    whereBuilder.append(pathIndex);
                    whereBuilder.append(" AND read_time_seconds=?");
                    whereBuilder.append(secondsIndex);
                    whereBuilder.append(" AND read_time_nanos=?");
                    whereBuilder.append(nanosIndex);
                    whereBuilder.append(')');
                }
                // If every key read in this pass had already been removed elsewhere, count stays 0
                // and no statement is built, which also ends the outer loop.
                if (count != 0) {
                    statement = new b6.b_2("UPDATE remote_documents SET document_type = CASE" + ((Object) caseBuilder) + " ELSE NULL END WHERE" + ((Object) whereBuilder), arrayList.toArray());
                }
            }
            if (statement == null) {
                return;
            } else {
                // Runs the built SQL with its argument array, then loops for the next batch until
                // the map is drained.
                database.k((String) statement.a_3, (Object[]) statement.b);
            }
        }
    }

    public void addRopeNode(g_2 byteString) {
        // A balanced input goes onto the stack, possibly merged; an unbalanced one is split
        // further below.
        if (byteString.isBalanced()) {
            int size = byteString.size();
            int[] minLengths = j0_2.B;
            // depth becomes the index of the largest table entry not above size: when size lies
            // strictly between B[k] and B[k+1], binarySearch returns -(k+2), and -(-(k+2)+1)-1
            // gives k.
            int depth = Arrays.binarySearch(minLengths, size);
            if (depth < 0) {
                depth = (-(depth + 1)) - 1;
            }
            // Reads one entry past depth, so the table must reach beyond the largest depth any
            // size can map to.
            int nextMinLength = minLengths[depth + 1];
            Stack stack = (Stack) this.value;
            // If the stack is empty or its top is at least the next threshold, the new node is
            // simply pushed.
            if (!stack.isEmpty() && ((g_2) stack.peek()).size() < nextMinLength) {
                int minLength = minLengths[depth];
                g_2 left = (g_2) stack.pop();
                // Consecutive entries smaller than this node's own threshold are folded first,
                // each popped entry becoming the first argument so earlier entries stay in front.
                while (!stack.isEmpty() && ((g_2) stack.peek()).size() < minLength) {
                    left = new j0_2((g_2) stack.pop(), left);
                }
                j0_2 rope = new j0_2(left, byteString);
                // The combined node keeps absorbing the stack top while that top is below the
                // threshold one bucket above the combined size; the bucket is found again each
                // time because the size grows with each merge.
                while (!stack.isEmpty()) {
                    int ropeSize = rope.size();
                    int[] ropeMinLengths = j0_2.B;
                    int ropeDepth = Arrays.binarySearch(ropeMinLengths, ropeSize);
                    if (ropeDepth < 0) {
                        ropeDepth = (-(ropeDepth + 1)) - 1;
                    }
                    int ropeNextMinLength = ropeMinLengths[ropeDepth + 1];
                    if (((g_2) stack.peek()).size() >= ropeNextMinLength) {
                        break;
                    } else {
                        rope = new j0_2((g_2) stack.pop(), rope);
                    }
                }
                // One merged entry replaces all the entries that were popped.
                stack.push(rope);
                return;
            }
            stack.push(byteString);
            return;
        }
        if (byteString instanceof j0_2) {
            j0_2 rope = (j0_2) byteString;
            // w is added before x, keeping their order on the stack.
            addRopeNode(rope.w);
            addRopeNode(rope.x);
        } else {
            String className = String.valueOf(byteString.getClass());
            // Any other unbalanced type is reported through FailureReporter and left off the
            // stack.
            FailureReporter.report(ValueUtils.appendTwo(new StringBuilder(className.length() + 49), "Has a new type of ByteString been created? Found ", className));
        }
    }

    public void hideKeyboard() {
        // value must be a View or null; with null both keyboard methods do nothing.
        View view = (View) this.value;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        View view = (View) this.value;
        if (view != null) {
            View focusedView;
            // A view in edit mode or one that accepts text input takes focus itself; any other
            // view defers to whatever already has focus in its window.
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                focusedView = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                focusedView = view;
            }
            if (focusedView == null) {
                // With no focused view, the root's android.R.id.content view is used instead.
                focusedView = view.getRootView().findViewById(android.R.id.content);
            }
            // Nothing is posted unless the chosen view's window has focus.
            if (focusedView == null || !focusedView.hasWindowFocus()) {
                return;
            }
            // The work is posted to the view's message queue to run later, not at once.
            focusedView.post(new com.google.android.material.datepicker.j_2(focusedView, 1));
        }
    }

    public void checkForegroundStart() {
        // value must be a bd_2 here and in the other two session methods, and each calls zzg
        // before anything else.
        bd_2 sessionTracker = (bd_2) this.value;
        sessionTracker.zzg();
        a7_2 measurement = sessionTracker.a_3;
        // When zzd().d holds for the current wall-clock time, l is set to true.
        if (measurement.zzd().d(((dr.h_2) measurement.zzaZ()).currentTimeMillis())) {
            measurement.zzd().l.zzb(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so a session
            // starts here only if this process is in the foreground.
            if (runningAppProcessInfo.importance == 100) {
                measurement.zzaV().zzk().zza("Detected application was in foreground");
                startSession(((dr.h_2) measurement.zzaZ()).currentTimeMillis());
            }
        }
    }

    public void onSessionTick(long timeMillis) {
        bd_2 sessionTracker = (bd_2) this.value;
        sessionTracker.zzg();
        sessionTracker.a();
        a7_2 measurement = sessionTracker.a_3;
        if (measurement.zzd().d(timeMillis)) {
            measurement.zzd().l.zzb(true);
            measurement.zzv().zzi();
        }
        // p gets timeMillis on every tick, whether or not d(timeMillis) held.
        measurement.zzd().p.zzb(timeMillis);
        if (measurement.zzd().l.zza()) {
            // Runs when l is true, whether it was set just above or left true by an earlier call
            // that did not reach startSession's reset.
            startSession(timeMillis);
        }
    }

    public void startSession(long timeMillis) {
        bd_2 sessionTracker = (bd_2) this.value;
        sessionTracker.zzg();
        a7_2 measurement = sessionTracker.a_3;
        // Nothing is recorded unless zzB() returns true.
        if (measurement.zzB()) {
            measurement.zzd().p.zzb(timeMillis);
            long elapsedRealtime = ((dr.h_2) measurement.zzaZ()).elapsedRealtime();
            measurement.zzaV().zzk().zzb("Session started, time", Long.valueOf(elapsedRealtime));
            // The session id is timeMillis in whole seconds, truncated: 12,345 ms gives 12.
            Long sessionId = Long.valueOf(timeMillis / 1000);
            measurement.zzj().d(timeMillis, "auto", "_sid", sessionId);
            measurement.zzd().q.zzb(sessionId.longValue());
            // Clearing l means onSessionTick will not start another session until l is set to true
            // again.
            measurement.zzd().l.zzb(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId.longValue());
            measurement.zzj().c("auto", "_s", bundle, timeMillis);
            String referrer = measurement.zzd().v.zza();
            // With no stored referrer only the "_s" event is logged; otherwise an "_ssr" event
            // also carries it under "_ffr".
            if (TextUtils.isEmpty(referrer)) {
                return;
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", referrer);
            measurement.zzj().c("auto", "_ssr", bundle2, timeMillis);
        }
    }

    /**
     * Stores any value as given, including null; the method called later decides which type it
     * must be.
     */
    public StateHolder(Object obj) {
        this.value = obj;
    }

    /**
     * Leaves value null; the keyboard methods treat that as no view, while the other methods
     * expect value to be set first.
     */
    public StateHolder() {
    }
}
