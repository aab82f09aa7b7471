/*
 * Shows cash withdrawal amounts as selectable cards, with one card whose nominal value is 0
 * standing for an "other value" choice. Selection lives in the entities' selected flags. A click
 * flips those flags and asks for a rebind, and onBindViewHolder then records selectedPosition and
 * calls denomAction for the selected card. The mode chosen at construction switches between a
 * checkbox grid style and a plain linear style.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.CashWdDenomEntity;
import com.bm.sc.bebasbayar.ui.activity.cash.CashWithdrawActivity;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;

/**
 * Holders are created only as DenomViewHolder, which onBindViewHolder casts back.
 */
public class CashWdDenomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static class DenomViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final TextView nominalText;
        public final CheckBox checkBox;

        public DenomViewHolder(View view) {
            super(view);

            nominalText = view.findViewById(R.id.tv_nominal_display);
            container = view.findViewById(R.id.cl_bg);
            checkBox = view.findViewById(R.id.cb_ui);
        }
    }

    public interface DenomAction {
        void onSelectedDenom(CashWdDenomEntity entity);
    }

    public static final String TAG = "CashWdDenomAdapter";
    public final Context context;
    /**
     * The caller's list is stored by reference; clicks change the selected flags of its entities
     * directly.
     */
    public final ArrayList entities;

    public CashWdDenomEntity selectedEntity;
    public CashWdDenomEntity previousEntity;
    /**
     * Set only by onBindViewHolder when a selected entity binds. While it is still NO_POSITION
     * (-1), a click only reports the entity and does not mark it selected.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public DenomAction denomAction;

    /**
     * Only LINEAR changes the styling; GRID and any other value keep the checkbox layout.
     */
    public byte mode = 0;
    public static final byte GRID = 0x1;
    public static final byte LINEAR = 0x2;

    public CashWdDenomAdapter(Context context, ArrayList<CashWdDenomEntity> entities, byte mode) {
        this.context = context;
        CashWithdrawActivity activity = (CashWithdrawActivity) context;
        this.entities = entities;
        this.mode = mode;
    }

    /**
     * selectedPosition is not changed here. It moves when notifyItemChanged rebinds the newly
     * selected card, because RecyclerView's payload bind falls back to onBindViewHolder(holder,
     * position) when only that one is overridden.
     */
    private void onItemClick(int position, View view) {
        selectedEntity = (CashWdDenomEntity) entities.get(position);

        // FIRST CLICK on actual card
        if (this.selectedPosition == -1) {
            // denomAction must be set before any click or bind of a selected entity, because it is
            // called without a null check.
            denomAction.onSelectedDenom(selectedEntity);
        }

        // assume that the other card is "other value" card
        else if (selectedEntity.getNominalValue() == 0) {
            // since it will be selected, set current selected entity to selected
            selectedEntity.setSelected(true);
            // Clicking the "other value" card while it is already selected still reaches this
            // line, so it is rebound and denomAction fires again.
            notifyItemChanged(position, selectedEntity);

            previousEntity = (CashWdDenomEntity) entities.get(selectedPosition);
            // The previous card is cleared only if it has a nominal value; when the "other value"
            // card was already the selection, it stays selected.
            if (previousEntity.getNominalValue() > 0) {
                previousEntity.setSelected(false);
                notifyItemChanged(selectedPosition, previousEntity);
            }

        }

        // SUCCEEDING CLICKS on the other card
        else {
            // A click on the card that is already selected changes nothing.
            if (position != selectedPosition) {
                // since it will be selected, we'll turn disable the previous item
                selectedEntity.setSelected(true);
                notifyItemChanged(position, selectedEntity);

                previousEntity = (CashWdDenomEntity) entities.get(selectedPosition);
                previousEntity.setSelected(false);
                notifyItemChanged(selectedPosition, previousEntity);
            }
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DenomViewHolder view = (DenomViewHolder) viewHolder;
        CashWdDenomEntity entity = (CashWdDenomEntity) this.entities.get(position);
        // This runs on every bind, including when a selected card scrolls back into view, so
        // denomAction can be called many times for the same entity.
        if (entity.isSelected()) {
            view.container.setBackgroundResource(R.drawable.button_rounded10dp_stroke_blue);
            view.checkBox.setChecked(true);
            this.selectedPosition = view.getAdapterPosition();
            denomAction.onSelectedDenom(entity);
        } else {
            view.container.setBackgroundResource(R.drawable.button_rounded10dp_stroke_gray);
            view.checkBox.setChecked(false);
        }

        // A nominal value of 0 marks the "other value" card, which shows its label and never a
        // checkbox.
        if (entity.getNominalValue() == 0) {
            view.nominalText.setText(entity.getLabel());
            view.checkBox.setVisibility(View.GONE);
        } else {
            view.nominalText.setText(Locales.money(entity.getNominalValue(), "#,###,###", "Rp "));
            view.checkBox.setVisibility(View.VISIBLE);
        }

        // The position is captured at bind time, and onItemClick reads entities at that index.
        view.container.setOnClickListener(v -> onItemClick(position, v));

        // This runs last, so in LINEAR mode it replaces the selected or unselected background
        // chosen above and hides the checkbox on every card.
        if (this.mode == LINEAR) {
            view.container.setBackgroundResource(R.drawable.button_rounded10dp_stroke_gray_white);
            view.checkBox.setVisibility(View.GONE);
            view.nominalText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup view, int vtype) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.component_holder_cash_wd_denom, view, false);

        return new DenomViewHolder(rootView);
    }

    public void setDenomAction(DenomAction denomAction) {
        this.denomAction = denomAction;
    }
}
