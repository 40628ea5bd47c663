package app.coil.uri;

import app.request.s_2;

public interface UriMapper {
   /**
    * The data parameter is untyped, and each implementation decides which input type it accepts.
    */
   Object map(Object data, s_2 options);
}
