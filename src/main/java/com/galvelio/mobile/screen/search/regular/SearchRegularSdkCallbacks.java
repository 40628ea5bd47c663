/*
 * Collects small callbacks for the Facebook SDK, a record subscriber and an activity-result
 * callback, along with static helpers that build and throw exceptions. Only the FeatureManager
 * onCompleted reads kind, using it to pick which of twenty-two static handlers receives the
 * boolean. The other interface methods ignore kind and forward their arguments straight to fixed
 * static helpers.
 */
package com.galvelio.mobile.screen.search.regular;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.internal.measurement.i9_2;

import reactive.ProcedureRecord;
import reactive.RecordSubscriber;

import activityresult.ResultCallback;

import java.io.FileNotFoundException;

import org.json.JSONObject;

/**
 * SDK callbacks dispatched by kind.
 */
public final class SearchRegularSdkCallbacks implements RecordSubscriber, FacebookSdk.GraphRequestCreator,
        FeatureManager.Callback, ResultCallback {

    // RecordSubscriber callback
    @Override
    public void subscribe(ProcedureRecord emitter) {
        // Ignores kind; the emitter goes straight to the presenter's static emitFeedbackSuccess.
        SearchRegularPresenter.emitFeedbackSuccess(emitter);
    }

    // FacebookSdk.GraphRequestCreator
    @Override
    public GraphRequest createPostRequest(AccessToken accessToken,
                                          String graphPath, JSONObject parameters,
                                          GraphRequest.Callback callback) {
        // Ignores kind and returns whatever request the static FacebookSdk helper builds from the
        // four arguments, unchanged.
        return FacebookSdk.b(accessToken, graphPath, parameters, callback);
    }

    // FeatureManager.Callback
    @Override
    public void onCompleted(boolean enabled) {
        // Kinds 4 to 8 go to FacebookSdk helpers and 9 to 24 go to AppEventsManager$start$1
        // helpers; kinds 0 to 3, 25 and above, and negative kinds all reach the
        // ActivityLifecycleTracker branch.
        switch (kind) {
            case 4:
                FacebookSdk.g(enabled);
                break;
            case 5:
                FacebookSdk.f(enabled);
                break;
            case 6:
                FacebookSdk.a(enabled);
                break;
            case 7:
                FacebookSdk.c(enabled);
                break;
            case 8:
                FacebookSdk.h(enabled);
                break;
            case 9:
                AppEventsManager$start$1.j(enabled);
                break;
            case 10:
                AppEventsManager$start$1.k(enabled);
                break;
            case 11:
                AppEventsManager$start$1.i(enabled);
                break;
            case 12:
                AppEventsManager$start$1.o(enabled);
                break;
            case 13:
                AppEventsManager$start$1.c(enabled);
                break;
            case 14:
                AppEventsManager$start$1.e(enabled);
                break;
            case 15:
                AppEventsManager$start$1.a(enabled);
                break;
            case 16:
                AppEventsManager$start$1.h(enabled);
                break;
            case 17:
                AppEventsManager$start$1.d(enabled);
                break;
            case 18:
                AppEventsManager$start$1.b(enabled);
                break;
            case 19:
                AppEventsManager$start$1.g(enabled);
                break;
            case 20:
                AppEventsManager$start$1.l(enabled);
                break;
            case 21:
                AppEventsManager$start$1.f(enabled);
                break;
            case 22:
                AppEventsManager$start$1.p(enabled);
                break;
            case 23:
                AppEventsManager$start$1.n(enabled);
                break;
            case 24:
                AppEventsManager$start$1.m(enabled);
                break;
            default:
                ActivityLifecycleTracker.c(enabled);
                break;
        }
    }

    /**
     * Set once in the constructor; there is no target field, so every handler reached from this
     * class is static.
     */
    public final int kind;

    public SearchRegularSdkCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Always throws IllegalArgumentException with the fixed prefix followed by start and end
     * separated by a comma; for example, start 3 and end 9 give "Ran off end of other: 0, 3, 9".
     */
    public static void throwOutOfBounds(int length, int start, int end) {
                // The length argument only sizes the builder; a negative length makes this
                // constructor throw NegativeArraySizeException instead of the intended exception.
                final StringBuilder sb = new StringBuilder(length);
                sb.append("Ran off end of other: 0, ");
                sb.append(start);
                sb.append(", ").append(end);
                throw new IllegalArgumentException(sb.toString());
            }

    /**
     * The message is str followed by the string form of obj, so a null obj appends "null".
     */
    public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
                throw new FileNotFoundException(str + obj);
            }

    /**
     * Throws unconditionally; FacebookException is unchecked, so callers need no throws clause.
     */
    public static void throwFacebookError(String str) {
                throw new FacebookException(str);
            }

    public static void throwLengthTooLarge(int length, int length2, int length3) {
                // The length argument sets only the builder's initial capacity.
                final StringBuilder sb = new StringBuilder(length);
                // length2 and length3 are appended with no separator, so 12 and 34 yield "Length
                // too large: 1234".
                sb.append("Length too large: ").append(length2).append(length3);
                throw new IllegalArgumentException(sb.toString());
            }

    public static void throwMeasurementError(String str) {
                // i9_2 is a checked exception; it is rethrown without being declared.
                try {
                    throw new i9_2(str);
                } catch (Throwable thrown) {
                    // Writing throw before the call tells the compiler this path never completes
                    // normally, because rethrowUnchecked itself never returns.
                    throw rethrowUnchecked(thrown);
                }
            }

    // ResultCallback
    @Override
    public void onActivityResult(Object result) {
        // Ignores kind; a result that is not a CallbackManager.ActivityResultParameters throws
        // ClassCastException.
        LoginButton.d((CallbackManager.ActivityResultParameters) result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
