/*
 * Reads a ByteBuffer as a stream Source, giving the sink at most the requested bytes per read and
 * returning -1 once all are consumed.
 */
package image.fetch;

import ranges.Ranges;

import stream.Sink;
import stream.Source;
import stream.Timeout;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferSource implements Source {
   public final ByteBuffer buffer;

   public final int capacity;

   public ByteBufferSource(ByteBuffer byteBuffer) {
      // slice() starts at the caller's current position and keeps its own position and limit, so
      // reads never move the caller's buffer. The capacity is the number of bytes remaining at
      // construction.
      this.buffer = byteBuffer.slice();
      this.capacity = this.buffer.capacity();
   }

   @Override
   public void close() {
   }

   @Override
   public long read(Sink sink, long byteCount) throws IOException {
      if (this.buffer.position() == this.capacity) {
         return -1L;
      }
      ByteBuffer byteBuffer = this.buffer;
      // Limit the readable window to at most byteCount bytes past the current position.
      ((Buffer) byteBuffer).limit(Ranges.coerceAtMost((int) (byteCount + (long) ((Buffer) byteBuffer).position()), this.capacity));
      // For example, capacity 100, position 90 and byteCount 50 give limit min(140, 100) = 100, so
      // at most 10 bytes reach the sink.
      return sink.write(this.buffer);
   }

   @Override
   public Timeout timeout() {
      return Timeout.NONE;
   }
}
