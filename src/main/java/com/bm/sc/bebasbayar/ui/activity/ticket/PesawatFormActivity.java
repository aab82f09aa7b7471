/*
 * Places the passenger rows in a RecyclerView instead of a linear container, wrapping each
 * prebuilt row in a FrameLayout created per holder. Everything else, including the row clicks and
 * booking, comes from PlaneFormActivity.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;

import java.util.List;

/**
 * The older booking form of the same flow as PlaneFormActivity, on its own layout: the passenger
 * rows sit in a list and the buyer's name, phone and e-mail are shown as text.
 */
public class PesawatFormActivity extends PlaneFormActivity {

    @Override
    public void showPassengerRows(List<TextView> rows) {
        // Called once from the parent's onCreate, after all rows have been built.
        RecyclerView recycler = findViewById(R.id.plane_passenger_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(frame) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView row = rows.get(position);
                // A view can have only one parent, so the row is first detached from the frame
                // that last held it; the recycled frame is then emptied of its old row before the
                // new one is added.
                if (row.getParent() != null) ((ViewGroup) row.getParent()).removeView(row);
                ((FrameLayout) holder.itemView).removeAllViews();
                ((FrameLayout) holder.itemView).addView(row);
            }

            @Override
            public int getItemCount() {
                // Fixed at the number of rows that onCreate built.
                return rows.size();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_pesawat_form;
    }
}
