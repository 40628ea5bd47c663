package com.sap.ve;

/** Stand-in for the SAP VE viewer's step record (a step of a procedure in a loaded scene). */
public class SDVLStep {
    public long id;
    public String name;
    public String description;
}
