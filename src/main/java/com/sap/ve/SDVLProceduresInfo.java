/*
 * Holds portfolio and procedure lists; neither is allocated here, so both start null.
 */
package com.sap.ve;

import java.util.ArrayList;

public class SDVLProceduresInfo {
  public ArrayList<SDVLProcedure> portfolios;
  public ArrayList<SDVLProcedure> procedures;
}
