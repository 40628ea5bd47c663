/*
 * Wraps a list of parts-list items, created empty so callers can append directly.
 */
package com.sap.ve;

import java.util.ArrayList;

public class SDVLPartsListInfo {
  public ArrayList<SDVLPartsListItem> parts;

  public SDVLPartsListInfo() {
    parts = new ArrayList<SDVLPartsListItem>();
  }
}
