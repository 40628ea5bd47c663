/*
 * Maps Android Uri values for the mapper contract. The untyped map casts its data to Uri and calls
 * the typed map, which returns p0_2.toCoilUri for that Uri and ignores the options.
 */
package app.coil.uri;

import android.net.Uri;

import app.request.s_2;

import z7.n0_2;
import z7.p0_2;

public final class CoilUriMapper implements UriMapper {
   public n0_2 map(Uri uri, s_2 options) {
      return p0_2.toCoilUri(uri);
   }

   @Override
   public Object map(Object data, s_2 options) {
      // Data that is not a Uri makes this cast throw ClassCastException.
      return this.map((Uri)data, options);
   }
}
