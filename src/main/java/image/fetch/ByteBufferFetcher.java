/*
 * Exposes an in-memory ByteBuffer to the decoder. fetch adapts it to a stream Source through
 * SourceUtils and buffers that source. It then builds an ImageSource with the options' file system
 * and metadata holding the same buffer, and returns it as a SourceResult marked MEMORY.
 */
package image.fetch;

import decode.ByteBufferMetadata;
import decode.DataSource;
import decode.ImageSources;

import stream.Buffers;

import app.request.Options;

import coroutines.Continuation;

import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements Fetcher {
   public final ByteBuffer buffer;

   public final Options options;

   public ByteBufferFetcher(ByteBuffer byteBuffer, Options options) {
      this.buffer = byteBuffer;
      this.options = options;
   }

   @Override
   public Object fetch(Continuation<? super FetchResult> continuation) {
      ByteBuffer buffer = this.buffer;
      return new SourceResult(ImageSources.ImageSource(Buffers.buffer(SourceUtils.asSource(buffer)), this.options.getFileSystem(), new ByteBufferMetadata(buffer)), null, DataSource.MEMORY);
   }
}
