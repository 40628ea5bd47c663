/*
 * Header row of the parts list. It writes the title into the titleList view once, at construction,
 * and does nothing when bound later.
 */
package partslist;

import android.view.View;
import android.widget.TextView;

import com.galvelio.mobile.R;

import api.dto.PurchaseDTO;

import app.ui.BaseGuideViewHolder;

public final class PartHeaderViewHolder extends BaseGuideViewHolder {
	public PartHeaderViewHolder(View view, String title) {
		super(view);
		((TextView) view.findViewById(R.id.titleList)).setText(title);
	}

	@Override // app.ui.BaseGuideViewHolder
	public void bindData(Object item) {
		// The generic bind casts the item to PurchaseDTO before calling the typed overload.
		bindData((PurchaseDTO) item);
	}

	// the header only shows the title set in the constructor
	public void bindData(PurchaseDTO purchaseDto) {
	}
}
