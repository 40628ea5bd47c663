/*
 * One callback object that plays many roles, chosen by a kind number and a target object set at
 * construction. Each interface method casts the target to the type its role expects and delegates
 * to it, so each kind must be paired with a target of the matching type. sendRequest posts a
 * gzip-compressed JSON log batch over HTTP and turns the result into a TransportResponse. A
 * redirect carries its URL, a 200 carries the server's requested wait, and any other code is
 * passed through. Encoding failures become 400 and connection failures become 500.
 */
package app.download3;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.accessories4.AccessoriesPreferences;
import app.accessories4.BiltPreferences;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLogger2;
import app.crashreport.BiltLoggers;

import app.delegates.KProperty;

import app.download.state.LogErrorFunction;

import app.download4.BrandsLambdaDispatcher;
import app.download4.ConnectivityMonitorImpl;

import app.encoders.DataEncoder;
import app.encoders.EncodingException;

import app.encoders.json.JsonDataEncoder;

import app.functions.BundleCallback;

import app.product.navigation.ProductDetailsErrorHandler;

import app.receipts2.ReceiptDetailsFactory;
import app.receipts2.ReceiptDetailsFragment;
import app.receipts2.ResultReceivedEvent;

import app.rx.AccountDialogFragment;
import app.rx.CompletableEmitter;
import app.rx.CompletableOnSubscribe;
import app.rx.ProcedureRecord;

import app.rx.functions.Predicate2;

import app.tasks.Task;
import app.tasks.TaskCompleteListener;
import app.tasks.TaskContinuation;
import app.tasks.Tasks;

import app.transport.RequestFunction;

import app.transport.cct.TransportBackend;
import app.transport.cct.TransportRequest;
import app.transport.cct.TransportResponse;

import app.transport.model.LogBatch;
import app.transport.model.LogResponse;

import api.ActionFunction;

import feedback2.FeedbackFieldCallback;

import runtimelog.LogUtil;

import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDaoImpl;
import com.galvelio.database.dao.product_analytics_info.ProductAnalyticsInfoDaoImpl;
import com.galvelio.mobile.service.download.ProductDownloadWorker;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class MultiCallback
   implements Predicate2,
   TaskContinuation,
   TaskCompleteListener,
   CompletableOnSubscribe,
   RequestFunction,
   FragmentResultListener,
   AccountDialogFragment {
   /**
    * Picks the branch taken in accept and then. The other interface methods ignore it and assume a
    * fixed target type.
    */
   public final int kind;
   /**
    * Every callback delegates to this object. Its runtime type must match the cast used by the
    * method and kind that are called, or a ClassCastException is thrown.
    */
   public final Object target;

   public MultiCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Throws any Throwable, checked or not, without wrapping it. The cast to T satisfies the
    * compiler, and at run time the original exception goes up unchanged. It is declared to return
    * RuntimeException so callers can write throw rethrowUnchecked(e).
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
      throw (T)throwable;
   }

   /**
    * Sends one log batch and maps the HTTP exchange to a TransportResponse. The target must be a
    * TransportBackend and the input a TransportRequest.
    */
   public Object sendRequest(Object input) throws IOException {
      try {
         TransportBackend config = (TransportBackend)this.target;
         TransportRequest request = (TransportRequest)input;
         LogUtil.info("CctTransportBackend", "Making request to: %s", request.url);
         HttpURLConnection connection = (HttpURLConnection)request.url.openConnection();
         // The connect timeout is fixed at 30 seconds. The read timeout comes from the backend's
         // readTimeout field.
         connection.setConnectTimeout(30000);
         connection.setReadTimeout(config.readTimeout);
         connection.setDoOutput(true);
         // Redirects are not followed here. A 301, 302 or 307 goes back to the caller along with
         // its Location URL.
         connection.setInstanceFollowRedirects(false);
         connection.setRequestMethod("POST");
         connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
         // The body is wrapped in a GZIPOutputStream below, so this header has to stay in step
         // with that wrapping.
         connection.setRequestProperty("Content-Encoding", "gzip");
         connection.setRequestProperty("Content-Type", "application/json");
         connection.setRequestProperty("Accept-Encoding", "gzip");
         String apiKey = request.apiKey;
         // The key header is sent only when the request carries a key. A null key leaves the
         // header out.
         if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
         }

         IOException openException;
         // Three nested labelled blocks route failures. Breaking out of openFailed ends in a 500,
         // and out of encodeFailed in a 400. Breaking out of closeFailed runs cleanup that closes
         // the raw stream and rethrows the stored Throwable so it can be sorted.
         openFailed:
         {
            Exception encodeException;
            encodeFailed:
            {
               OutputStream outputStream;
               Throwable closeThrowable;
               closeFailed:
               {
                  OutputStream gzipStream;
                  try {
                     // The connection is opened by getOutputStream. Connect and unknown-host
                     // errors here are reported as 500, while other IO or encoding errors are
                     // reported as 400.
                     outputStream = connection.getOutputStream();
                     try {
                        gzipStream = new GZIPOutputStream(outputStream);
                     } catch (Throwable createFailure) {
                        // If the gzip wrapper cannot be created, the raw stream has already been
                        // obtained, so the closeFailed cleanup still closes it.
                        closeThrowable = createFailure;
                        break closeFailed;
                     }
                  } catch (ConnectException | UnknownHostException connectFailure) {
                     openException = connectFailure;
                     break openFailed;
                  } catch (EncodingException | IOException writeFailure) {
                     encodeException = writeFailure;
                     break encodeFailed;
                  }

                  try {
                     DataEncoder encoder = config.encoder;
                     LogBatch payload = request.payload;
                     BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                     ((JsonDataEncoder)encoder).encode(payload, writer);
                  } catch (Throwable encodeFailure) {
                     try {
                        gzipStream.close();
                     } catch (Throwable suppressed) {
                        try {
                           encodeFailure.addSuppressed(suppressed);
                        } catch (Throwable suppressFailure) {
                           closeThrowable = suppressFailure;
                           break closeFailed;
                        }
                     }

                     try {
                        throw encodeFailure;
                     } catch (Throwable rethrown) {
                        closeThrowable = rethrown;
                        break closeFailed;
                     }
                  }

                  try {
                     // Closing the gzip stream finishes the compressed body before the response
                     // code is requested.
                     gzipStream.close();
                  } catch (Throwable closeFailure) {
                     closeThrowable = closeFailure;
                     break closeFailed;
                  }

                  // Errors from closing the raw connection stream are sorted the same way as
                  // errors from opening it: connect errors give 500 and write errors give 400.
                  if (outputStream != null) {
                     try {
                        outputStream.close();
                     } catch (ConnectException | UnknownHostException connectFailure) {
                        openException = connectFailure;
                        break openFailed;
                     } catch (EncodingException | IOException writeFailure) {
                        encodeException = writeFailure;
                        break encodeFailed;
                     }
                  }

                  // Reading the status code completes the request and waits for the reply, bounded
                  // by the read timeout set above.
                  int responseCode = connection.getResponseCode();
                  LogUtil.info("CctTransportBackend", "Status Code: %d", responseCode);
                  LogUtil.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                  LogUtil.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                  // Redirects skip body parsing. Any other non-200 code returns that code with no
                  // URL and zero wait; for example a 503 gives TransportResponse(503, null, 0).
                  if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                     if (responseCode != 200) {
                        return new TransportResponse(responseCode, null, 0L);
                     }

                     TransportResponse response;
                     try (InputStream inputStream = connection.getInputStream()) {
                        InputStream responseStream;
                        // Only an exact gzip Content-Encoding value turns on decompression. Any
                        // other value, or no header at all, reads the body as it is.
                        if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                           responseStream = new GZIPInputStream(inputStream);
                        } else {
                           responseStream = inputStream;
                        }

                        try {
                           // The JSON reply gives the delay to wait before the next request, and
                           // that delay becomes the third field of the response.
                           long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream)))
                                 .getNextRequestWaitMillis();
                           response = new TransportResponse(responseCode, null, nextRequestWaitMillis);
                        } catch (Throwable readFailure) {
                           // If parsing fails, the decompressing stream is closed with any close
                           // error attached as suppressed, and the parse error goes on. The
                           // try-with-resources then closes the raw input stream.
                           if (responseStream != null) {
                              try {
                                 responseStream.close();
                              } catch (Throwable suppressed) {
                                 readFailure.addSuppressed(suppressed);
                              }
                           }

                           throw readFailure;
                        }

                        if (responseStream != null) {
                           responseStream.close();
                        }
                     }

                     return response;
                  }

                  // A missing or malformed Location value makes the URL constructor throw. That
                  // exception leaves through the outer handler instead of being mapped to a
                  // status.
                  String redirectUrl = connection.getHeaderField("Location");
                  URL url = new URL(redirectUrl);
                  return new TransportResponse(responseCode, url, 0L);
               }

               // Cleanup for whatever is stored in closeThrowable. It closes the raw stream,
               // attaching close errors as suppressed, then rethrows so the catches below sort the
               // error into the 500 or 400 path. Other throwables leave through the outer handler.
               try {
                  if (outputStream != null) {
                     try {
                        outputStream.close();
                     } catch (Throwable suppressed) {
                        closeThrowable.addSuppressed(suppressed);
                     }
                  }

                  throw closeThrowable;
               } catch (ConnectException | UnknownHostException connectFailure) {
                  openException = connectFailure;
                  break openFailed;
               } catch (EncodingException | IOException writeFailure) {
                  encodeException = writeFailure;
               }
            }

            // Encoding and write failures are logged and reported as 400, with no redirect URL and
            // zero wait.
            LogUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", (Throwable)encodeException);
            return new TransportResponse(400, null, 0L);
         }

         // Connect and unknown-host failures are logged and reported as 500, with no redirect URL
         // and zero wait.
         LogUtil.error("CctTransportBackend", "Couldn't open connection, returning with 500", (Throwable)openException);
         return new TransportResponse(500, null, 0L);
      } catch (Throwable thrown) {
         // Any other throwable, including checked exceptions not mapped above, leaves the method
         // unchanged.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public void accept(Object value) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
            ((ActionFunction)target).invoke(value);
            return;
         case 1:
            ((ActionFunction)target).invoke(value);
            return;
         case 2:
            ((ActionFunction)target).invoke(value);
            return;
         case 3:
            ((StartupActions)target).invoke(value);
            return;
         case 4:
            ((StartupActions)target).invoke(value);
            return;
         case 5:
         case 6:
         case 9:
         case 10:
         case 11:
         default:
            ((ProductDetailsErrorHandler)target).invoke(value);
            return;
         case 7:
            ((BrandsLambdaDispatcher)target).invoke(value);
            return;
         // Kind 8 expects a Throwable as the value and records it through the logger target.
         case 8:
            BiltLogger2 logger = (BiltLogger2)target;
            Throwable throwable = (Throwable)value;
            ((BiltLogger)logger).recordThrowable(throwable);
            return;
         case 12:
            ((FeedbackFieldCallback)target).invoke(value);
            return;
         // Kind 13 forwards the value to a LogErrorFunction target. The local copy of UNSET_VALUE
         // takes no part in the call.
         case 13:
            BundleCallback callback = (LogErrorFunction)target;
            int unsetValue = ProductDownloadWorker.UNSET_VALUE;
            callback.invoke(value);
      }
   }

   @Override
   public void onComplete(Task task) {
      KProperty property = ((ConnectivityMonitorImpl)this.target).preferences;
      Exception exception = task.getException();
      if (!task.isSuccessful() && exception != null) {
         BiltLogger logger = (BiltLogger)BiltLoggers.getBiltLogger();
         logger.errorWithCause("Fetching FCM registration token failed", exception);
      } else {
         String token = (String)task.getResult();
         // getString has to return a non-null string here, or length() throws. An empty string
         // means no token has been saved yet.
         if (((AccessoriesPreferences)(BiltPreferences)property.getValue()).getString("FIREBASE_TOKEN").length() == 0) {
            BiltPreferences preferences = (BiltPreferences)property.getValue();
            ((AccessoriesPreferences)preferences).putString("FIREBASE_TOKEN", token);
         }
      }
   }

   @Override
   public void onFragmentResult(String str, Bundle bundle) {
      ReceiptDetailsFragment fragment = (ReceiptDetailsFragment)this.target;
      ReceiptDetailsFactory factory = ReceiptDetailsFragment.FACTORY;
      fragment.getViewModel().onScreenEvent(ResultReceivedEvent.INSTANCE);
   }

   @Override
   public void subscribe(ProcedureRecord emitter) {
      ProductAnalyticsInfoDaoImpl.onSubscribe((ProductAnalyticsInfoDaoImpl)this.target, emitter);
   }

   @Override
   public void subscribe(CompletableEmitter emitter) {
      PlayerUiConfigDaoImpl.onSubscribe((PlayerUiConfigDaoImpl)this.target, emitter);
   }

   @Override
   public Object then(Task task) throws Exception {
      switch(this.kind) {
         case 5:
            ((CountDownLatch)this.target).countDown();
            return null;
         case 6:
         case 7:
         case 8:
         case 10:
         case 11:
         case 12:
         default:
            ((Runnable)this.target).run();
            return Tasks.forResult(null);
         case 9:
            return (Task)((Callable)this.target).call();
      }
   }
}
