/*
 * Lists registration records as item_registration rows, all under a single view type. The list
 * starts empty and is replaced as a whole through setRegistrations, which then tells the
 * RecyclerView that every row may have changed. onCreateViewHolder builds a RegistrationViewHolder
 * for that one type and reports any other type to FailureReporter.
 */
package app.injection;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvelio.database.dao.registration.RegistrationDBO;
import com.galvelio.mobile.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

import reporting.FailureReporter;
import viewutils.ViewGroupExtensionsKt;
import app.ui.BindableViewHolder;
import app.ui.RegistrationViewHolder;

public final class RegistrationAdapter extends RecyclerView.Adapter<BindableViewHolder> {

    /**
     * Public and mutable; assigning it directly skips the refresh that setRegistrations performs.
     */
    public List<RegistrationDBO> registrations;

    private static final int REGISTRATION = 0;

    public RegistrationAdapter() {
        this.registrations = CollectionsKt.emptyList();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to REGISTRATION, so view types that come from this adapter always
        // take the first branch of onCreateViewHolder.
        return REGISTRATION;
    }

    @Override
    public BindableViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {
        BindableViewHolder viewHolder;
        final ViewGroup parentViewGroup;
        final String viewTypeErrorMessageString;

        parentViewGroup = parent;
        viewHolder = null;
        if (viewType == REGISTRATION) {
            return new RegistrationViewHolder(ViewGroupExtensionsKt.inflateView(parentViewGroup, R.layout.item_registration, parent, false));
        }

        // unsupported view type
        viewTypeErrorMessageString = RegistrationAdapter.class.getSimpleName() + " incorrect viewType";
        // Any other viewType is reported through UnknownFieldException, and the method then returns
        // null.
        FailureReporter.report(viewTypeErrorMessageString);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {
        // The position indexes the list directly, and the record reaches the holder typed only as
        // Object.
        Object bindingContext = registrations.get(position);
        holder.bindData(bindingContext);
    }

    @Override
    public int getItemCount() {
        return registrations.size();
    }

    public final void setRegistrations(List<RegistrationDBO> registrations) {
        // The list is kept by reference, so later changes made to it by the caller show up here
        // without a refresh.
        this.registrations = registrations;
        notifyDataSetChanged();
    }
}
