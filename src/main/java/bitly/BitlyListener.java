/*
 * Callbacks through which the SDK delivers responses and errors to the app.
 */
package bitly;

public interface BitlyListener {
   void onError(BitlyError error);

   void onResponse(BitlyResponse response);
}
