/*
 * Loaded state of the parts list, holding the converted purchase list posted after a successful
 * request.
 */
package partslist;

import api.dto.PurchaseDTO;

import java.util.List;

public final class PartsLoadedState extends PartsState {
	public PartsLoadedState(List<PurchaseDTO> partList) {
		super(partList);
	}
}
