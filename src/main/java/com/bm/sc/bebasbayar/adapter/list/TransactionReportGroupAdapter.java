/*
 * Shows transaction reports grouped by date, each row holding a nested list of that group's report
 * entries, and filters the groups by product text. addList fills both the full list and the
 * visible list, and it records each group's entry list in an identity map. filtered puts those
 * recorded lists back before narrowing, so each search starts from the unfiltered data. Each bound
 * row builds its own TransactionNewAdapter with this adapter as its callback. Clicks and
 * serial-number copies from those nested lists are passed on to the outer Callback when one is
 * set.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.TransactionReportEntity;
import com.bm.sc.bebasbayar.adapter.entity.TransactionReportGroupEntity;
import com.bm.sc.bebasbayar.adapter.info.TransactionNewAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.IdentityHashMap;

public class TransactionReportGroupAdapter extends RecyclerView.Adapter<TransactionReportGroupAdapter.ViewHolder> implements AdapterInvoker<TransactionReportGroupEntity>, View.OnClickListener, View.OnTouchListener, TransactionNewAdapter.Callback {

    public final String TAG = TransactionReportGroupAdapter.class.getSimpleName();
    /**
     * Rows bind from this list. It is a raw ArrayList, so onBindViewHolder casts each element back
     * to TransactionReportGroupEntity.
     */
    public final ArrayList visibleEntities;
    /**
     * Holds every group added since the last non-stacking addList. filtered always rebuilds the
     * visible rows from here, not from visibleEntities.
     */
    public final ArrayList<TransactionReportGroupEntity> allEntities;
    public final Activity activity;
    /**
     * Keyed by object identity, so two distinct group objects each keep their own list. The value
     * is the list reference the group held when it was added, which filtered assigns back to the
     * group before every search.
     */
    private final IdentityHashMap<TransactionReportGroupEntity, ArrayList<TransactionReportEntity>> originalProducts = new IdentityHashMap<>();

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Stays null until setCallback is called. onClickCu and onCopySN check for null, so nested
     * events are dropped when no callback is set.
     */
    public Callback callback = null;

    public interface Callback{
        void onClick(int position, ArrayList<TransactionReportEntity> transactionReportEntities);
        void onCopySN(String sn);
    }

    public TransactionReportGroupAdapter(Activity activity) {
        this.activity = activity;
        this.allEntities=new ArrayList();
        this.visibleEntities=new ArrayList();
    }

    @Override
    public Activity getInvokerActivity() {
        return activity;
    }

    @Override
    public void adapterResult(BaseAdapter adapter, TransactionReportGroupEntity entity, int action) {

    }



    /**
     * With stack false, all three collections are emptied first and the call replaces the data.
     * With stack true, the call appends. Example: addList([A,B], false) then addList([C], true)
     * gives three rows A, B, C, and all three groups have their entry lists recorded.
     */
    public void addList(ArrayList<TransactionReportGroupEntity> entities, boolean stack) {
        if (!stack)
            visibleEntities.clear();

        visibleEntities.addAll(entities);

        if (!stack) {
            allEntities.clear();
            originalProducts.clear();
        }
        allEntities.addAll(entities);
        for (TransactionReportGroupEntity entity : entities)
            originalProducts.put(entity, entity.getTransactionReportEntity());
        notifyDataSetChanged();
    }

    /**
     * Empties only the visible rows. allEntities and the recorded lists stay, so a later
     * filtered("") shows every group again.
     */
    public void clearList() {
        if(visibleEntities != null) {
            visibleEntities.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * text must not be null, because isEmpty is called on it. Restoring first matters because an
     * earlier search replaced each kept group's list with a narrowed copy. Example: a group with
     * products "Pulsa" and "Token" is narrowed to [Pulsa] by "pul". Without the restore, a
     * following search for "tok" would find nothing in that group.
     */
    public void filtered(String text) {
        for (TransactionReportGroupEntity entity : allEntities) {
            if (originalProducts.containsKey(entity))
                entity.setTransactionReportEntity(originalProducts.get(entity));
        }
        if(!text.isEmpty()) {
            ArrayList<TransactionReportGroupEntity> entities = new ArrayList<>();
            // Both the query and each product name are lowercased, so matching ignores case and is
            // a substring test.
            text = text.toLowerCase();

            // keep every group that has at least one product matching the text
            for (TransactionReportGroupEntity entity : allEntities) {
                for (int i = 0; i < entity.getTransactionReportEntity().size(); i++) {
                    String name = entity.getTransactionReportEntity().get(i).getProduk().toLowerCase();
                    if (name.contains(text)) {
                        // A group with several matching products would otherwise be added once per
                        // match.
                        if (!entities.contains(entity))
                            entities.add(entity);
                    }
                }
            }

            visibleEntities.clear();
            // narrow each kept group down to its matching products
            for (int i = 0; i < entities.size(); i++) {
                ArrayList<TransactionReportEntity> entities1 = entities.get(i).getTransactionReportEntity();
                if(entities1.size() > 0) {
                    ArrayList<TransactionReportEntity> newTransactionReportEntity = new ArrayList<>();
                    for (int j = 0; j < entities1.size(); j++) {
                        if(entities1.get(j).getProduk().toLowerCase().contains(text)) {
                            newTransactionReportEntity.add(entities1.get(j));
                        }
                    }

                    if(newTransactionReportEntity.size() > 0) {
                        // The group now holds only its matching entries. The map still has the
                        // full list for the next call.
                        entities.get(i).setTransactionReportEntity(newTransactionReportEntity);
                    } else {
                        entities.remove(entities.get(i));
                    }
                }
            }
            visibleEntities.addAll(entities);
        } else {
            // An empty query shows every group, with its full entry lists already restored above.
            visibleEntities.clear();
            visibleEntities.addAll(allEntities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return visibleEntities.size();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final RecyclerView menuRecycler;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.dateText = itemView.findViewById(R.ViewIds.tv_date);
            this.menuRecycler = itemView.findViewById(R.ViewIds.rv_menu_child);
        }

        public static RecyclerView getMenuRecycler(ViewHolder viewHolder) {
            return viewHolder.menuRecycler;
        }

        public static TextView getDateText(ViewHolder viewHolder) {
            return viewHolder.dateText;
        }
    }

    /**
     * Receives row clicks from the nested adapters, because onBindViewHolder registers this
     * adapter as their callback.
     */
    @Override
    public void onClickCu(int position, ArrayList<TransactionReportEntity> transactionReportEntities) {
        if (callback != null){
            callback.onClick(position, transactionReportEntities);
        }
    }

    @Override
    public void onCopySN(String sn) {
        if (callback != null){
            callback.onCopySN(sn);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cast is needed because visibleEntities is a raw list.
        TransactionReportGroupEntity entity = (TransactionReportGroupEntity) visibleEntities.get(position);
        // The pattern gives the full weekday name, a two-digit day, a short month name and a
        // four-digit year, using the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMM yyyy");
        // A null date leaves the date text as it was.
        if (entity.getDate() !=  null){
            String currentDateTimeString = sdf.format(entity.getDate());

            ViewHolder.getDateText(holder).setText(currentDateTimeString);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false);
        ViewHolder.getMenuRecycler(holder).setLayoutManager(linearLayoutManager);

        // A new nested adapter is built on every bind, using the application context. It receives
        // this group's current entry list, which is the narrowed copy while a search is active.
        TransactionNewAdapter transactionNewAdapter = new TransactionNewAdapter(activity.getApplicationContext(), false);
        transactionNewAdapter.addList(entity.getTransactionReportEntity(), true);
        transactionNewAdapter.setCallback(this);
        transactionNewAdapter.notifyDataSetChanged();

        ViewHolder.getMenuRecycler(holder).setLayoutManager(linearLayoutManager);
        ViewHolder.getMenuRecycler(holder).setAdapter(transactionNewAdapter);
    }

    @NonNull
    @Override
    public TransactionReportGroupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_report_group_adapter, parent, false);

        return new TransactionReportGroupAdapter.ViewHolder(v);
    }

    /**
     * Returns the live visible list itself, so changes the caller makes show up in this adapter.
     */
    public ArrayList<TransactionReportGroupEntity> getData() {
        return visibleEntities;
    }
}
