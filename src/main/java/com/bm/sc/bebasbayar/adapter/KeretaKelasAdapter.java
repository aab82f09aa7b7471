/*
 * Shows a checkable list of text labels, with items held by BaseAdapter and read through
 * getCollection and getItem. The checked flag on each KelasEntity is the only stored selection
 * state. Binding copies it to the checkbox and row background, and a tap flips the entity and
 * repaints the tapped holder directly without notifying the adapter. getCheckListKelas reads the
 * checked labels back. setAllChecked and reset overwrite every flag and then notify so every
 * visible row rebinds.
 */
package com.bm.sc.bebasbayar.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

import java.util.ArrayList;

public class KeretaKelasAdapter extends BaseAdapter<KeretaKelasAdapter.KelasEntity, KeretaKelasAdapter.KelasViewHolder> {
    /**
     * This is the value reset() restores to every item. Only the two-argument constructor sets it.
     */
    public boolean checkedByDefault = false;

    public static class KelasEntity {
        public final String label;
        public boolean checked = false;

        public KelasEntity(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class KelasViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView labelText;
        public final ConstraintLayout container;

        public KelasViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            labelText = itemView.findViewById(R.id.label);
            container = itemView.findViewById(R.id.ConstraintLayout);
        }
    }

    public KeretaKelasAdapter(AdapterInvoker<KelasEntity> invoker, boolean checkedByDefault) {
        // this(invoker) must run first under Java rules, so the flag is assigned after
        // BaseAdapter's constructor has finished.
        this(invoker);
        this.checkedByDefault = checkedByDefault;
    }

    public KeretaKelasAdapter(AdapterInvoker<KelasEntity> invoker) {
        super(invoker);
    }

    public void setAllChecked(boolean checked) {
        for (KelasEntity entity : getCollection()) {
            entity.setChecked(checked);
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindLayoutInflated(KelasViewHolder viewHolder, int position) {
        final KelasEntity entity = getItem(position);

        // Both the checkbox and the background are set on every bind, because a recycled holder
        // keeps whatever the previous row left.
        viewHolder.checkBox.setChecked(entity.isChecked());
        if (entity.isChecked()) {
            viewHolder.container.setBackgroundResource(R.drawable.bb_background_round_solid_blue);
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.bb_background_grey_rectangle);
        }
        viewHolder.labelText.setText(entity.getLabel());
        // A new listener is set on each bind and captures this row's entity, so a recycled holder
        // always toggles the entity it currently shows.
        viewHolder.itemView.setOnClickListener(v -> toggleItem(entity, viewHolder,v));

    }

    /**
     * Collects the labels of checked entities in list order. For labels A, B and C with B and C
     * checked it returns ["B", "C"], and it returns an empty array when nothing is checked.
     */
    public String[] getCheckListKelas(){
        ArrayList<String> temp = new ArrayList<>();
        for (int i = 0; i < getCollection().size(); i++) {
            if (getCollection().get(i).isChecked()) {
                temp.add(getCollection().get(i).getLabel());
            }
        }
        String[] result = new String[temp.size()];
        for (int i = 0; i < temp.size(); i++) {
            result[i] = temp.get(i);
        }

        return result;
    }

    /**
     * Changes the entity and the given holder only and does not call notifyDataSetChanged. The
     * holder's appearance follows the same rule as bindLayoutInflated.
     */
    public static void toggleItem(KelasEntity entity, KelasViewHolder viewHolder, View  v) {
        entity.setChecked(!entity.isChecked());
        viewHolder.checkBox.setChecked(entity.isChecked());
        if (viewHolder.checkBox.isChecked()) {
            viewHolder.container.setBackgroundResource(R.drawable.bb_background_round_solid_blue);
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.bb_background_grey_rectangle);
        }
    }

    /**
     * Wraps each string, in order, in a new unchecked KelasEntity.
     */
    public static ArrayList<KelasEntity> kelas(ArrayList<String> times) {
        ArrayList<KelasEntity> entities = new ArrayList<>();
        for (int i = 0; i < times.size(); i++) {
            entities.add(new KelasEntity(times.get(i)));
        }
        return entities;
    }

    /**
     * Sets every item to checkedByDefault, which is false unless the two-argument constructor was
     * used.
     */
    public void reset() {
        setAllChecked(checkedByDefault);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_kereta_schedule_filter_time;
    }

    @Override
    public KelasViewHolder getViewHolder(View layoutInflated, int index) {
        return new KelasViewHolder(layoutInflated);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<KelasEntity> invoker) {
        // Any invoker is accepted.
        return true;
    }
}
