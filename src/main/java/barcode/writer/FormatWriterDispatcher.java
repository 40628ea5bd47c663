/*
 * Picks a concrete barcode writer from the ordinal of the format argument and hands it the whole
 * encode call unchanged. A new writer is built on every call, so no state is kept between calls. A
 * format with no writer is first reported through FailureReporter and then rejected with an
 * IllegalArgumentException, so callers get an unchecked exception there rather than an
 * EncodeException.
 */
package barcode.writer;

import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN8Writer;
import oned.GeoDataService;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

import reporting.FailureReporter;

public final class FormatWriterDispatcher implements BarcodeEncoder {

  @Override
  public BitMatrix encode(
      String contents,
      CancellationException2 format,
      int width,
      int height,
      Map<EncodeHint, ?> hints)
      throws EncodeException {

    BarcodeEncoder encoder;
    // The choice rests on ordinal position, not on the constant itself, so reordering or inserting
    // constants in the format type moves which writer each one gets; for example, ordinal 10
    // yields a PDF417Writer. A null format fails here with a NullPointerException.
    switch (format.ordinal()) {
      case 0:
        encoder = new AztecWriter();
        break;
      case 1:
        encoder = new CodaBarWriter();
        break;
      case 2:
        encoder = new Code39Writer();
        break;
      case 3:
        encoder = new Code93Writer();
        break;
      case 4:
        encoder = new Code128Writer();
        break;
      case 5:
        encoder = new DataMatrixWriter();
        break;
      case 6:
        encoder = new EAN8Writer();
        break;
      case 7:
        encoder = new GeoDataService();
        break;
      case 8:
        encoder = new ITFWriter();
        break;
      case 10:
        encoder = new PDF417Writer();
        break;
      case 11:
        encoder = new QRCodeWriter();
        break;
      case 14:
        encoder = new UPCAWriter();
        break;
      case 15:
        encoder = new UPCEWriter();
        break;
      // Ordinals 9, 12, 13 and anything above 15 end here: the failure is reported and an
      // IllegalArgumentException is thrown.
      default:
        FailureReporter.report("No encoder available for format " + format);
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // The chosen writer receives the same contents, format, size and hints, and any
    // EncodeException it throws passes straight to the caller.
    return encoder.encode(contents, format, width, height, hints);
  }
}
