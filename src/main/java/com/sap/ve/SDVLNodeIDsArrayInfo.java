/*
 * Wraps a list of node IDs, which the constructor creates empty rather than null.
 */
package com.sap.ve;

import java.util.ArrayList;

public class SDVLNodeIDsArrayInfo {
  public ArrayList<Long> nodes;

  public SDVLNodeIDsArrayInfo() {
    nodes = new ArrayList<Long>();
  }
}
