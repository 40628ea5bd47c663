/*
 * Wraps an image as a byte array, null until a caller assigns it.
 */
package com.sap.ve;

public class SDVLImage {
  public byte[] data;
}
