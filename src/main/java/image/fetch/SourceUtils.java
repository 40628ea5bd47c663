/*
 * Wraps a ByteBuffer in a ByteBufferSource, which reads from a slice and so leaves the caller's
 * buffer position alone.
 */
package image.fetch;

import stream.Source;

import java.nio.ByteBuffer;

public abstract class SourceUtils {
   public static final Source asSource(ByteBuffer byteBuffer) {
      return new ByteBufferSource(byteBuffer);
   }
}
