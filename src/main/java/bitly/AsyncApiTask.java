/*
 * Opens the task's uri on a background thread, reads the body as UTF-8 JSON, and builds a
 * BitlyResponse from its url and applink fields. The outcome is posted to the main looper. There,
 * an ApiRequestTask's callback gets onError or onResponse, and onPostExecute then runs for every
 * task. A failure is kept in the exception field, which exceptionOccurred reports.
 */
package bitly;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls a Bitly API address off the main thread and hands the answer to the task's listener on the main thread.
 */
public abstract class AsyncApiTask {
   /**
    * One thread serves all tasks, so requests run one at a time, in the order they were submitted.
    */
   private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
   public final Uri uri;
   private Exception exception;

   protected AsyncApiTask(Uri uri) {
      this.uri = uri;
   }

   public final boolean exceptionOccurred() {
      return this.exception != null;
   }

   /**
    * Never throws: a failure of the call goes to the listener as a BitlyError.
    */
   public final void executeSafely() {
      Handler main = new Handler(Looper.getMainLooper());
      EXECUTOR.execute(() -> {
         BitlyResponse response = null;
         try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.uri.toString()).openConnection();
            try (InputStream in = connection.getInputStream()) {
               ByteArrayOutputStream body = new ByteArrayOutputStream();
               byte[] buffer = new byte[4096];
               for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
               JSONObject json = new JSONObject(body.toString("UTF-8"));
               // A missing url or applink key gives null for that getter.
               response = new BitlyResponse(json.optString("url", null), json.optString("applink", null));
            } finally {
               connection.disconnect();
            }
         } catch (Exception e) {
            Log.d("BitlySDK", "Bitly SDK request failed: " + e.getMessage());
            this.exception = e;
         }
         BitlyResponse result = response;
         main.post(() -> {
            // Only ApiRequestTask carries a listener; other subclasses get only the onPostExecute
            // call.
            BitlyListener listener = this instanceof ApiRequestTask ? ((ApiRequestTask) this).callback : null;
            if (listener != null) {
               if (this.exception != null) listener.onError(new BitlyError(this.exception));
               else listener.onResponse(result);
            }
            onPostExecute(null);
         });
      });
   }

   public void onPostExecute(Void result) {
   }
}
