/*
 * Compresses a byte array at Deflater level 6 into a growable byte stream. compressBytes makes two
 * deflateToStream passes on one Deflater: the input with SYNC_FLUSH, then an empty array with
 * FULL_FLUSH after finish(). deflateToStream retries with ever larger buffers until one pass's
 * output fits.
 */
package util.compression;

import java.io.ByteArrayOutputStream;
import java.util.Objects;
import java.util.zip.Deflater;

/**
 * Compresses byte arrays with a {@link Deflater}.
 */
public final class Compressor {

  static {
    new CompressorCompanion(null);
  }

  public final byte[] compressBytes(byte[] bytes) {
    Objects.requireNonNull(bytes);
    Deflater deflater = new Deflater(6);

    // The initial capacity is twice the input length.
    ByteArrayOutputStream outStream = new
        ByteArrayOutputStream(bytes.length * 2);

    byte[] compressed;
    try {
      deflateToStream(deflater, bytes, outStream,
          Deflater.SYNC_FLUSH);

      byte[] finishBytes = new byte[0];
      deflateToStream(deflater, finishBytes,
          outStream, Deflater.FULL_FLUSH);

      deflater.end();
      compressed = outStream.toByteArray();
    } catch (Throwable e) {
      u10.c_2.closeFinally(outStream, e);
      throw e;
    }
    u10.c_2.closeFinally(outStream, null);
    return compressed;
  }

  public static void deflateToStream(Deflater deflater,
      byte[] bytes, ByteArrayOutputStream outStream, int deflaterFlushMode) {
    int inputLength = bytes.length;
    byte[] deflatedBytes;
    switch (deflaterFlushMode) {
      case Deflater.SYNC_FLUSH:
        // The starting size is the input length plus a margin that depends on the flush mode: 6
        // for SYNC_FLUSH, 8 for FULL_FLUSH and 2 otherwise.
        deflatedBytes = new byte[inputLength + 6];
        break;
      case Deflater.FULL_FLUSH:
        deflatedBytes = new byte[inputLength + 8];
        break;
      default:
        deflatedBytes = new byte[inputLength + 2];
    }

    int commonRatio = 1;

    // Grow the buffer until the deflated output fits in it.
    int dstLength;
    do {
      // Each retry multiplies the previous length by a rising ratio. For example, 10 input bytes
      // with SYNC_FLUSH try 16, then 32, then 96.
      dstLength = deflatedBytes.length * commonRatio;
      deflatedBytes = new byte[dstLength];
      if (deflaterFlushMode == Deflater.SYNC_FLUSH) {
        // The reset discards the state of a failed attempt, so a retry compresses the input from
        // the start.
        deflater.reset();
      }

      deflater.setInput(bytes);
      if (deflaterFlushMode == Deflater.FULL_FLUSH) {
        deflater.finish();
      }

      int compressLeft = deflater.deflate(deflatedBytes,
          0, dstLength, deflaterFlushMode);
      ++commonRatio;
      // Output that fills the whole buffer may be truncated, so it is written only when deflate
      // returns fewer bytes than the buffer holds.
      if (compressLeft < dstLength) {
        outStream.write(deflatedBytes, 0, compressLeft);
        return;
      }
    } while (true);
  }
}
