/*
 * Glide rewinder for a ByteBuffer. rewindAndGet moves the position back to 0 and returns the same
 * buffer, so each reader starts at the first byte, with the limit left unchanged; cleanup has
 * nothing to release.
 */
package image.buffer;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferDataFetcher implements DataRewinder<ByteBuffer>
{
    public final ByteBuffer buffer;

    @Override
    public void cleanup() {}

    @Override
    public ByteBuffer rewindAndGet() {

        ByteBuffer rewoundBuffer = this.buffer;
        ((Buffer) rewoundBuffer).position(0);

        return rewoundBuffer;
    }

    public ByteBufferDataFetcher(@Nullable ByteBuffer buffer)
    {
        super();
        this.buffer = buffer;
    }

}
