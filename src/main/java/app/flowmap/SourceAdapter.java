/*
 * A QueryListener that holds only the SourceHandle given at construction.
 */
package app.flowmap;

import app.io.SourceHandle;
import app.query2.QueryListener;

public final class SourceAdapter implements QueryListener {
   public final SourceHandle source;

   public SourceAdapter(SourceHandle source) {
      this.source = source;
   }
}
