package com.sap.ve;

import java.util.ArrayList;

/** Stand-in for the SAP VE viewer's parts-list entry: a part's name and the scene nodes that make it. */
public class SDVLPartsListItem {
    public String partName;
    public ArrayList<Long> nodesList = new ArrayList<Long>();
}
