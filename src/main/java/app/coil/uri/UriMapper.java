package app.coil.uri;

import app.request.s_2;

public interface UriMapper<T> {
   /**
    * Each implementation names the input type it accepts as T.
    */
   Object map(T data, s_2 options);
}
