/*
 * Describes a link as title, destination and behavior strings, all initially null.
 */
package com.sap.ve;

public class SDVLURI {
  public String title;
  public String destination;
  public String behavior;
}
