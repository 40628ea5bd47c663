package com.sap.ve;

/** Stand-in for the SAP VE viewer's node record: the node name only. */
public class SDVLNodeInfo {
    public String nodeName;
}
