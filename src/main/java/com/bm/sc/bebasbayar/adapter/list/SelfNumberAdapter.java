/*
 * Lists the user's saved numbers, each with a product name, a customer ID, a product icon, and
 * edit and delete buttons. All three actions go to the invoker's adapterResult with the same
 * entity, told apart by its delete and edit flags. The adapter accepts only an invoker whose
 * activity is a SelfNumberActivity, and supplies its own empty-list layout. removeAt drops an item
 * and rebinds the rows after it, so their captured positions stay right.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.SelfNumberEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.info.SelfNumberActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class SelfNumberAdapter extends BaseAdapter<SelfNumberEntity, SelfNumberAdapter.SelfNumberHolder> {
    public SelfNumberAdapter(AdapterInvoker<SelfNumberEntity> invoker) {
        super(invoker);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<SelfNumberEntity> invoker) {
        // instanceof is also false when the activity is null, so an invoker without an activity is
        // refused.
        return invoker.getInvokerActivity() instanceof SelfNumberActivity;
    }

    @Override
    public int getLayoutEmpty() {
        return R.layout.component_self_number_empty_list;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_self_number;
    }

    @Override
    public SelfNumberHolder getViewHolder(View view, int viewType) {
        return new SelfNumberHolder(view);
    }

    @Override
    public void bindLayoutInflated(SelfNumberHolder holder, int position) {
        SelfNumberEntity ent = collection.get(position);

        holder.titleText.setText(ent.getNamaProduk());
        holder.descText.setText(ent.getIdPel());

        // Glide loads only a non-null, non-empty URL. Otherwise the fixed speedcash icon is set,
        // which also replaces any image the recycled view still showed.
        if (ent.getImgUrl() != null && !ent.getImgUrl().isEmpty()) {
            // A loading image shows while fetching and a separate error image shows on failure;
            // the result is fitted inside the view.
            Glide.with(invoker.getInvokerActivity())
                    .load(ent.getImgUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.bb_info_loading_image)
                            .error(R.drawable.bb_info_error_image)
                            .centerInside())
                    .into(holder.productIcon);
        } else {
            holder.productIcon.setImageResource(R.drawable.ic_speedcash);
        }

        // Each lambda captures this bind's entity and position, and these go stale if rows move
        // without being rebound.
        holder.deleteIcon.setOnClickListener(view -> onDeleteClicked(ent, position, view));
        holder.editIcon.setOnClickListener(view -> onEditClicked(ent, position, view));
        holder.itemView.setOnClickListener(view -> onItemSelected(ent, position, view));
    }

    /**
     * The entity's delete and edit flags are the only thing that tells the three actions apart in
     * adapterResult. A plain select clears both delete and edit.
     */
    public final void onItemSelected(SelfNumberEntity ent, int position, View view) {
        ent.setDelete(false);
        ent.setEdit(false);
        invoker.adapterResult(this, ent, position);
    }

    /**
     * Edit sets edit to true and delete to false, so at most one flag is true when adapterResult
     * runs.
     */
    public final void onEditClicked(SelfNumberEntity ent, int position, View view) {
        ent.setEdit(true);
        ent.setDelete(false);
        invoker.adapterResult(this, ent, position);
    }

    public final void onDeleteClicked(SelfNumberEntity ent, int position, View view) {
        // Mirror of onEditClicked: delete is true and edit is false.
        ent.setDelete(true);
        ent.setEdit(false);
        invoker.adapterResult(this, ent, position);
    }

    public void removeAt(int position) {
        // After the removal, notifyItemRangeChanged rebinds the rows from the given position on,
        // so their click lambdas capture their new positions. For example, removing index 1 of
        // four items moves the old index 2 to index 1; without the rebind its buttons would still
        // report 2.
        collection.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, collection.size());
    }

    public static class SelfNumberHolder extends RecyclerView.ViewHolder {
        public final ImageView productIcon;
        public final ImageView deleteIcon;
        public final ImageView editIcon;
        public final TextView titleText;
        public final TextView descText;

        public SelfNumberHolder(View view) {
            super(view);

            productIcon = view.findViewById(R.id.iv_self_number);
            deleteIcon = view.findViewById(R.id.iv_self_number_delete);
            editIcon = view.findViewById(R.id.iv_self_number_edit);
            titleText = view.findViewById(R.id.tv_self_number_title);
            descText = view.findViewById(R.id.tv_self_number_desc);
        }
    }
}
