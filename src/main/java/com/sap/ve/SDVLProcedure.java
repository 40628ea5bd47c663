package com.sap.ve;

import java.util.ArrayList;
import java.util.Objects;

public class SDVLProcedure extends ListSelectionItem {
  
  public int id;
  public String name;
  public ArrayList<SDVLStep> steps;
  /**
   * Equality uses id alone, ignoring name, steps and selection flag.
   */
  public boolean equals(Object other) {
	    return other instanceof SDVLProcedure && id == ((SDVLProcedure) other).id;
  }
  
  public int hashCode() {
	  // equality is decided by id alone, so the hash must be too
	  return Objects.hash(id);
  }
  
  /**
   * Returns name, which may be null.
   */
  public String toString() {
	  return name;
  }
}
