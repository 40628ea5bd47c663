/*
 * Glide rewinder factory for ByteBuffer data. build wraps each buffer, null included, in a new
 * ByteBufferDataFetcher, and getDataClass reports ByteBuffer so Glide can match the factory to
 * that data type.
 */
package image.buffer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public final class ByteBufferFetcherFactory implements DataRewinder.Factory<ByteBuffer> {

    @Override @NonNull
    public DataRewinder<ByteBuffer> build(@Nullable ByteBuffer buffer)
    {
        return new ByteBufferDataFetcher(buffer);
    }

    @Override @NonNull
    public Class<ByteBuffer> getDataClass()
    {
        return ByteBuffer.class;
    }
    
}
