/*
 * Adapts one object, held in target, to eight callback interfaces, so a single instance can be
 * handed to Rx, activity-result, fragment-result, Play services task and listener APIs. Each
 * callback method casts target to the type it needs and forwards the call. accept(Object) and
 * onFragmentResult also switch on kind to choose that type, while the other methods ignore kind.
 * Both fields are fixed at construction. The creator must pair each kind with a target of the
 * matching class, because a mismatch only shows up as a ClassCastException when the callback
 * fires.
 */
package app.geolocation;

import account.ErrorLogReference;
import account.LogInDialogFactory2;
import account.LoggerErrorReference;
import account.OneMoreThingDialog;
import account.RequestFactory;
import account.SignInFragment;
import account.ThrowableLoggingFunction;

import activityresult.ResultCallback;

import analytics5.BehaviorAnalyticsTracker;

import android.os.Bundle;

import androidx.compose.foundation.lazy.layout.x2_2;
import androidx.compose.runtime.d0_2;
import androidx.fragment.app.FragmentResultListener;

import callbacks.CoroutineCallback;

import com.galvelio.mobile.modern.customview.BILTInputField;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggers;

import app.callbacks2.LambdaDispatcher;

import events.Payload;

import functions.BiAction;
import functions.Predicate2;

import java.util.Map;

import listeners.UiListener;

import app.di3.DependencyModule;

import app.registration.MultiplexFunction;

import app.dialog.product.OpenOtherProductDialog;
import app.dialog.product.ViewerFragmentFactory;

import reactive.ProcedureRecord;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import screen.AccessKeysScreen;
import screen.ProductDownloadHandler;
import screen.ScreenCallback;
import screen.ScreenRunnable;

import snapshots.LocalMutationsAware;
import snapshots.ResultSnapshot;

import subscribers.SingleSubscriber;

import sync.SyncParams;
import sync.SyncResult;

import tasks.SuccessListener;
import com.google.android.gms.tasks.Task;
import tasks.TaskContinuation;
import com.google.android.gms.tasks.Tasks;

import values.ValueCallback;

public final class CallbackDispatcher implements SingleOnSubscribe, Predicate2, FragmentResultListener, ResultCallback, TaskContinuation, SuccessListener, UiListener, BiAction {
    /**
     * Chooses the target type in accept(Object) and onFragmentResult. Every other method ignores
     * it.
     */
    public final int kind;
    /**
     * The receiver of every call. Its runtime class must match what the invoked method and kind
     * cast it to.
     */
    public final Object target;

    public CallbackDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Forwards both arguments unchanged. No kind check is made, so target must be a d0_2 whatever
     * kind holds.
     */
    @Override
    public void accept(final Object o, final Object o2) {
        ((d0_2)this.target).invoke(o, o2);
    }

    // Forwards the value to the callback selected by kind.
    @Override
    public void accept(Object o) {
        // Kinds with no case of their own (0, 10, 11, 14–17, 23, negatives and anything above 28)
        // land in default. Default treats target as a ScreenCallback, as kinds 18–21, 24 and 25
        // do. For example, kind 0 calls ScreenCallback.invoke(o).
        switch(this.kind) {
            default: {
                ((ScreenCallback)this.target).invoke(o);
                break;
            }
            case 28: {
                ((DependencyModule)this.target).invoke(o);
                break;
            }
            case 27: {
                ((ProductDownloadHandler)this.target).invoke(o);
                break;
            }
            case 26: {
                ((MultiplexFunction)this.target).invoke(o);
                break;
            }
            case 25: {
                ((ScreenCallback)this.target).invoke(o);
                break;
            }
            case 24: {
                ((ScreenCallback)this.target).invoke(o);
                break;
            }
            // Kind 22 is a failure path. o must be a Throwable, or the cast throws. The screen's
            // token and keyboard state are reset and UI work is requested before the error is
            // reported.
            case 22: {
                final AccessKeysScreen accessKeysScreen = (AccessKeysScreen)this.target;
                final Throwable t = (Throwable)o;
                accessKeysScreen.enableAddToken();
                accessKeysScreen.hideKeyboard();
                accessKeysScreen.enableAddToken();
                // runOnUiThread runs the ScreenRunnable at once when already on the UI thread, and
                // otherwise posts it to the main thread.
                accessKeysScreen.activity.runOnUiThread((Runnable)new ScreenRunnable(accessKeysScreen, 2));
                ((BiltLogger)BiltLoggers.getBiltLogger()).recordThrowable(t);
                break;
            }
            case 21: {
                ((ScreenCallback)this.target).invoke(o);
                break;
            }
            case 20: {
                ((ScreenCallback)this.target).invoke(o);
                break;
            }
            case 19: {
                ((ScreenCallback)this.target).invoke(o);
                break;
            }
            case 18: {
                ((ScreenCallback)this.target).invoke(o);
                break;
            }
            case 13: {
                final DependencyModule dependencyModule = (DependencyModule)this.target;
                final int flags = BILTInputField.FLAGS;
                dependencyModule.invoke(o);
                break;
            }
            case 12: {
                final LambdaDispatcher lambdaDispatcher = (LambdaDispatcher)this.target;
                final int flags = BILTInputField.FLAGS;
                lambdaDispatcher.invoke(o);
                break;
            }
            case 9: {
                ((LoggerErrorReference)this.target).invoke(o);
                break;
            }
            case 8: {
                ((x2_2)this.target).invoke(o);
                break;
            }
            case 7: {
                ((ErrorLogReference)this.target).invoke(o);
                break;
            }
            case 6: {
                ((ValueCallback)this.target).invoke(o);
                break;
            }
            case 5: {
                ((ThrowableLoggingFunction)this.target).invoke(o);
                break;
            }
            case 4: {
                ((CoroutineCallback)this.target).invoke(o);
                break;
            }
            case 3: {
                ((DependencyModule)this.target).invoke(o);
                break;
            }
            case 2: {
                ((DependencyModule)this.target).invoke(o);
                break;
            }
            // GeoUpdateAction has its own kind, which decides whether the whole location or only
            // the country code is saved.
            case 1: {
                ((GeoUpdateAction)this.target).invoke(o);
                break;
            }
        }
    }

    /**
     * o must be a Map, but its entries are never read. The call only starts the dialog's download,
     * and kind is ignored.
     */
    @Override
    public void onActivityResult(final Object o) {
        final Map map = (Map)o;
        final OpenOtherProductDialog openOtherProductDialog = (OpenOtherProductDialog)this.target;

        final ViewerFragmentFactory companion = OpenOtherProductDialog.Companion;
        // getClass on a null map throws NullPointerException before the download starts.
        map.getClass();
        openOtherProductDialog.getViewModel().startDownload();
    }

    @Override
    public void onFragmentResult(final String s, final Bundle bundle) {
        // Kind 10 targets OneMoreThingDialog. Every other kind targets SignInFragment. Both
        // branches throw on a null key or bundle but read neither.
        switch(this.kind) {
            default: {
                final SignInFragment signInFragment = (SignInFragment)this.target;
                final LogInDialogFactory2 companion = SignInFragment.companion;
                s.getClass();
                bundle.getClass();
                signInFragment.trackScreen();
                break;
            }
            case 10: {
                final OneMoreThingDialog oneMoreThingDialog = (OneMoreThingDialog)this.target;
                final RequestFactory companion2 = OneMoreThingDialog.Companion;
                s.getClass();
                bundle.getClass();
                ((BehaviorAnalyticsTracker)oneMoreThingDialog.analytics.getValue()).trackScreen("Sign Up");
                break;
            }
        }
    }

    /**
     * Emits target as the single value straight away. A non-String target throws
     * ClassCastException, and procedureRecord must also be a SingleSubscriber.
     */
    @Override
    public void subscribe(final ProcedureRecord procedureRecord) {
        final String s = (String)this.target;
        procedureRecord.getClass();
        ((SingleSubscriber)procedureRecord).onSuccess(s);
    }

    /**
     * getResult throws when the task did not complete successfully. A failed task therefore
     * propagates an exception instead of producing a SyncResult.
     */
    @Override
    public Object then(final Task task) {
        final SyncParams syncParams = (SyncParams)this.target;
        final ResultSnapshot result = ((ResultSnapshot)task.getResult());
        boolean hasLocalMutations;
        // A null snapshot counts as having no local mutations. For example, a null result gives
        // SyncResult(second, first, null, true, false). Note that second is passed before first.
        if (result != null) {
            hasLocalMutations = ((LocalMutationsAware)result).hasLocalMutations();
        } else {
            hasLocalMutations = false;
        }
        return new SyncResult(syncParams.second, syncParams.first, result, true, hasLocalMutations);
    }

    /**
     * The argument is ignored. The returned task is already complete and holds target as a
     * Payload.
     */
    @Override
    public Task then(final Object o) {
        return Tasks.forResult(((Payload)this.target));
    }
}
