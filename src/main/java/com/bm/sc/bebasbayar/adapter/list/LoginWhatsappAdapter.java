/*
 * Lists WhatsApp numbers in a RecyclerView, each row showing a number and a save button. Items
 * come in through updateList. A tap on a row's save button reports that row's position and entity
 * to the Callback, when one is set.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.LoginWhatsappEntity;

import java.util.ArrayList;

public class LoginWhatsappAdapter extends RecyclerView.Adapter<LoginWhatsappAdapter.AdapterHolder> {
    public ArrayList items;
    public Callback callback;

    public LoginWhatsappAdapter(Context context) {
    }

    /**
     * Does nothing when setCallback has not been called.
     */
    public final void onSaveClick(int index, LoginWhatsappEntity entity, View v) {
        if (this.callback != null) {
            this.callback.onClickSave(index, entity);
        }
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Adopts the first list by reference; later lists are copied into it, and passing the held
     * list again only refreshes the rows.
     */
    public void updateList(ArrayList<LoginWhatsappEntity> entity) {
        if (this.items == null) {
            this.items = entity;
        } else if (this.items != entity) {
            this.items.clear();
            this.items.addAll(entity);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterHolder holder, int position) {
        LoginWhatsappEntity entity = (LoginWhatsappEntity) this.items.get(position);
        // Only the save button is clickable; its listener is replaced on every bind so it always
        // reports the entity the row currently shows.
        AdapterHolder.getNumberView(holder).setText(entity.getWa_number());
        AdapterHolder.getSaveButton(holder).setOnClickListener((view) -> onSaveClick(position, entity, view));
    }

    @NonNull
    @Override
    public AdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_login_whatsapp, parent, false);
        return new AdapterHolder(v);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClickSave(int index, LoginWhatsappEntity entity);
    }

    public static class AdapterHolder extends RecyclerView.ViewHolder {
        public final TextView numberView;
        public final TextView saveButton;

        public AdapterHolder(View itemView) {
            super(itemView);
            this.numberView = itemView.findViewById(R.ViewIds.login_whatsapp_number);
            this.saveButton = itemView.findViewById(R.ViewIds.save_number_btn);
        }

        /**
         * Static accessors returning the holder's views; onBindViewHolder reads the number view
         * and save button through them.
         */
        public static TextView getNumberView(AdapterHolder holder) {
            return holder.numberView;
        }
        public static TextView getSaveButton(AdapterHolder holder) {
            return holder.saveButton;
        }
    }
}
