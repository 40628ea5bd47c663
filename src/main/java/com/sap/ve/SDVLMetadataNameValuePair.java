/*
 * Pairs one metadata name with its value as two strings, both initially null.
 */
package com.sap.ve;

public class SDVLMetadataNameValuePair {
  public String name;
  public String value;
}
