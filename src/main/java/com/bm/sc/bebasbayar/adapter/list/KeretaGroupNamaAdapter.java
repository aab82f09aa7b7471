/*
 * Presents a checkable list of train names, each wrapped in a KeretaNamaEntity that holds a label
 * and a checked flag. groupNamaKereta builds the entities from plain labels. A row tap flips that
 * entity's flag and restyles only that row, while setAllChecked and reset set every flag and
 * redraw all rows. getCheckListNamaKereta reads the flags back into the labels of checked entries,
 * in list order.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

import java.util.ArrayList;

public class KeretaGroupNamaAdapter extends BaseAdapter<KeretaGroupNamaAdapter.KeretaNamaEntity, KeretaGroupNamaAdapter.NamaKeretaViewHolder> {
    /**
     * Value that reset applies to every entry; it stays false unless the two-argument constructor
     * sets it.
     */
    private boolean defaultChecked = false;

    public KeretaGroupNamaAdapter(AdapterInvoker<KeretaNamaEntity> invoker) {
        super(invoker);
    }

    /**
     * Changes the entities in place, so these flags last only as long as the same collection is
     * kept.
     */
    public void setAllChecked(boolean checked) {
        for (KeretaNamaEntity entity : getCollection())
            entity.setChecked(checked);
        notifyDataSetChanged();
    }

    /**
     * Flips the entity first and mirrors it into the checkbox, then picks the blue or grey
     * background; the adapter is not notified, because only this row's views change.
     */
    public static void toggleChecked(KeretaNamaEntity entity, KeretaGroupNamaAdapter.NamaKeretaViewHolder vh, View view) {
        entity.setChecked(!entity.isChecked());
        vh.checkBox.setChecked(entity.isChecked());
        if (vh.checkBox.isChecked()) {
            vh.backgroundLayout.setBackgroundResource(R.drawable.bb_background_round_solid_blue);
        } else {
            vh.backgroundLayout.setBackgroundResource(R.drawable.bb_background_grey_rectangle);
        }
    }

    /**
     * Returns an empty array when nothing is checked; a label is repeated once for each checked
     * entry that carries it.
     */
    public String[] getCheckListNamaKereta() {
        ArrayList<String> listNamaKereta = new ArrayList<>();

        for (int i = 0; i < getCollection().size(); i++) {
            if (getCollection().get(i).isChecked()) {
                listNamaKereta.add(getCollection().get(i).getLabel());
            }
        }

        String[] stringToReturn = new String[listNamaKereta.size()];
        for (int i = 0; i < listNamaKereta.size(); i++) {
            stringToReturn[i] = listNamaKereta.get(i);
        }
        return stringToReturn;
    }

    /**
     * Each label becomes a new unchecked entity in the same order; a null list throws.
     */
    public static ArrayList<KeretaNamaEntity> groupNamaKereta(ArrayList<String> param) {
        ArrayList<KeretaNamaEntity> to = new ArrayList<>();
        for (int i = 0; i < param.size(); i++) {
            to.add(new KeretaNamaEntity(param.get(i)));
        }
        return to;
    }

    public void reset() {
        this.setAllChecked(defaultChecked);
    }

    /**
     * Only stores the default used by reset; the entities still start unchecked until reset or
     * setAllChecked is called.
     */
    public KeretaGroupNamaAdapter(AdapterInvoker<KeretaNamaEntity> invoker, boolean checked) {
        this(invoker);
        defaultChecked = checked;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_kereta_schedule_filter_time;
    }

    @Override
    public NamaKeretaViewHolder getViewHolder(View view, int i) {
        return new KeretaGroupNamaAdapter.NamaKeretaViewHolder(view);
    }

    @Override
    public void bindLayoutInflated(NamaKeretaViewHolder vh, int position) {
        final KeretaNamaEntity item = getItem(position);
        // The checkbox is set from the entity and the background from the checkbox, so a recycled
        // row always matches its item's flag.
        vh.checkBox.setChecked(item.isChecked());
        if (vh.checkBox.isChecked()) {
            vh.backgroundLayout.setBackgroundResource(R.drawable.bb_background_round_solid_blue);
        } else {
            vh.backgroundLayout.setBackgroundResource(R.drawable.bb_background_grey_rectangle);
        }
        vh.labelView.setText(item.getLabel());
        // The whole row toggles the entry; on each tap the checkbox is overwritten from the
        // entity's new flag.
        vh.itemView.setOnClickListener(view -> KeretaGroupNamaAdapter.toggleChecked(item, vh, view));
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<KeretaNamaEntity> invoker) {
        return true;
    }

    public static class NamaKeretaViewHolder extends RecyclerView.ViewHolder {
        private final TextView labelView;
        private final CheckBox checkBox;
        private final ConstraintLayout backgroundLayout;

        public NamaKeretaViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkbox);
            labelView = view.findViewById(R.id.label);
            backgroundLayout = view.findViewById(R.id.ConstraintLayout);
        }
    }

    public static class KeretaNamaEntity {
        private final String label;
        private boolean checked = false;

        public KeretaNamaEntity(String label) {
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

}
