package barcode.writer;

import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * Implementations encode barcodes.
 */
public interface BarcodeEncoder {

  /**
   * Encodes contents as a barcode of the given format.
   *
   * @param contents The contents to encode in the barcode
   * @param format The barcode format to generate
   * @param width The width
   * @param height The height
   * @param hints Additional parameters to supply to the encoder
   * @return {@link BitMatrix} representing the encoded barcode
   * @throws EncodeException if encoding fails
   */
  BitMatrix encode(
      String contents,
      CancellationException2 format,
      int width,
      int height,
      Map<EncodeHint, ?> hints)
      throws EncodeException;

}
