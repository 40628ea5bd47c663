/*
 * Keys for the hints map that BarcodeEncoder.encode receives; each constant names one hint and
 * carries no value.
 */
package barcode.writer;

/** Hints passed to barcode encoders. */
public enum EncodeHint {
  ERROR_CORRECTION,

  CHARACTER_SET,

  DATA_MATRIX_SHAPE,

  MIN_SIZE,

  MAX_SIZE,

  MARGIN,

  PDF417_COMPACT,

  PDF417_COMPACTION,

  PDF417_DIMENSIONS,

  AZTEC_LAYERS,

  QR_VERSION,

  GS1_FORMAT,
}
