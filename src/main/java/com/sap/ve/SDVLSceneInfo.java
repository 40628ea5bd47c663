/*
 * Holds a location prefix and child and selected node IDs; both lists start empty.
 */
package com.sap.ve;

import java.util.ArrayList;

public class SDVLSceneInfo {
  public String locationPrefix;
  public ArrayList<Long> childNodes;
  public ArrayList<Long> selectedNodes;

  public SDVLSceneInfo() {
    childNodes = new ArrayList<Long>();
    selectedNodes = new ArrayList<Long>();
  }
}
