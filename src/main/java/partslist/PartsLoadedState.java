package partslist;

import api.dto.PurchaseDto;

import java.util.List;

public final class PartsLoadedState extends PartsState {
	public PartsLoadedState(List<PurchaseDto> partList) {
		// The list goes to PartsState, and the second argument is always null here.
		super(partList, null);
	}
}
