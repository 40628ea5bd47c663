/*
 * Feeds a RecyclerView with one header row followed by one row per PurchaseDTO. Position 0 has
 * view type 0 and is built as a PartHeaderViewHolder showing the title. Every other position has
 * type 1, is built as a PartsListViewHolder given the span count, and is bound to the part one
 * index lower.
 */
package partslist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvelio.mobile.R;

import api.dto.PurchaseDTO;

import errors.ErrorReporter;

import viewutils.ViewGroupExtensionsKt;

import app.ui.BaseGuideViewHolder;

import java.util.List;

public final class PartsAdapter extends RecyclerView.Adapter<BaseGuideViewHolder> {
	public final List<PurchaseDTO> partList;
	public final String title;
	/**
	 * This value is passed to each part row holder; the header does not receive it.
	 */
	public final int spanCount;

	public PartsAdapter(List<PurchaseDTO> partList, String title, int spanCount) {
		this.partList = partList;
		this.title = title;
		this.spanCount = spanCount;
	}

	@Override // androidx.recyclerview.widget.RecyclerView.Adapter
	public int getItemCount() {
		// the header comes before the parts
		return partList.size() + 1;
	}

	@Override // androidx.recyclerview.widget.RecyclerView.Adapter
	public int getItemViewType(int position) {
		// Only position 0 is the header type, and every later position is a part row.
		return position == 0 ? 0 : 1;
	}

	@Override // androidx.recyclerview.widget.RecyclerView.Adapter
	public void onBindViewHolder(BaseGuideViewHolder baseGuideViewHolder, int position) {
		if (position != 0) {
			// The index shifts by one to skip the header, so position 3 shows partList element 2.
			// The header is never bound here.
			baseGuideViewHolder.bindData(partList.get(position - 1));
		}
	}

	@Override // androidx.recyclerview.widget.RecyclerView.Adapter
	public BaseGuideViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		if (viewType != 0) {
			if (viewType == 1) {
				return new PartsListViewHolder(ViewGroupExtensionsKt.inflateView(viewGroup, R.layout.item_part_screen, viewGroup, false), spanCount);
			}
			// A view type other than 0 or 1 is reported, and the method returns null.
			ErrorReporter.report(PartsAdapter.class.getSimpleName().concat(" incorrect viewType"));
			return null;
		}
		return new PartHeaderViewHolder(ViewGroupExtensionsKt.inflateView(viewGroup, R.layout.item_part_screen_header, viewGroup, false), title);
	}
}
