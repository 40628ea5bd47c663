package com.sap.ve;

/**
 * Subclasses such as SDVLProcedure inherit the user-selection flag from here.
 */
public class ListSelectionItem {
	/**
	 * True if this part is selected. False if it is just part of the selected procedure.
	 */
	public boolean isUserSelected;
}
