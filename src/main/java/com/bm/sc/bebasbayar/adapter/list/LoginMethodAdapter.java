/*
 * Lists login methods in a RecyclerView, each row showing a logo, a title and an optional
 * subtitle. updateList fills the list and onBindViewHolder binds each row. Taps on rows whose
 * method is not in trouble go to the Callback with the row's position.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.LoginMethodEntity;

import java.util.ArrayList;

public class LoginMethodAdapter extends RecyclerView.Adapter<LoginMethodAdapter.AdapterHolder> {
    public ArrayList items;
    public Callback callback;

    public LoginMethodAdapter(Context context) {
    }

    /**
     * Taps are dropped when no callback has been set.
     */
    public final void onMethodClick(int index, LoginMethodEntity entity, View v) {
        if (this.callback != null) {
            this.callback.onClickMethod(index, entity);
        }
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * The first call keeps the given list itself; later calls copy the contents into it, skipping
     * clear when the same list is passed again so its items are not lost.
     */
    public void updateList(ArrayList<LoginMethodEntity> entity) {
        if (this.items == null) {
            this.items = entity;
        } else if (this.items != entity) {
            this.items.clear();
            this.items.addAll(entity);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AdapterHolder holder, int position) {
        LoginMethodEntity entity = (LoginMethodEntity) this.items.get(position);

        boolean isTrouble = entity.isIs_trouble();

        holder.logo.setImageResource(entity.getResId());
        holder.title.setText(entity.getTitle());

        // Both branches set visibility, so a recycled row that showed a subtitle hides it again
        // for an entry with an empty one.
        if (!entity.getSubtitle().isEmpty()) {
            holder.subtitle.setText(entity.getSubtitle());
            holder.subtitle.setVisibility(View.VISIBLE);
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }

        // Methods with trouble are dimmed and not clickable
        if (!isTrouble) {
            // Alpha and listener are set in both branches so a recycled row never keeps the
            // dimming or click handler of the entry it showed before; the position passed on click
            // is the one at bind time.
            holder.itemView.setAlpha(1f);
            holder.itemView.setOnClickListener((view) -> onMethodClick(position, entity, view));
        } else {
            holder.itemView.setAlpha(.3f);
            holder.itemView.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public AdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_login_method, parent, false);
        return new AdapterHolder(v);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClickMethod(int index, LoginMethodEntity entity);
    }

    public static class AdapterHolder extends RecyclerView.ViewHolder {
        protected final ImageView logo;
        protected final TextView title;
        protected final TextView subtitle;

        public AdapterHolder(View itemView) {
            super(itemView);
            this.logo = itemView.findViewById(R.ViewIds.login_logo_iv);
            this.title = itemView.findViewById(R.ViewIds.login_title_tv);
            this.subtitle = itemView.findViewById(R.ViewIds.login_subtitle_tv);
        }
    }
}
