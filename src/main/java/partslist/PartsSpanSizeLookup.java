/*
 * Sets grid span sizes for the parts list. The header at position 0 fills a whole row, and each
 * part takes one span.
 */
package partslist;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;

public final class PartsSpanSizeLookup extends SpanSizeLookup {
	public final GridLayoutManager gridLayoutManager;

	public PartsSpanSizeLookup(GridLayoutManager gridLayoutManager) {
		this.gridLayoutManager = gridLayoutManager;
	}

	@Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
	public int getSpanSize(int position) {
		// the header takes the whole row
		if (position == 0) {
			// The span count is read on every call, so a change to the grid's span count is picked
			// up. With 3 spans, the header gets 3.
			return this.gridLayoutManager.getSpanCount();
		}
		// With a span count of 3, three parts sit side by side in each row.
		return 1;
	}
}
