/*
 * Lists saved product entries as rows showing an image, name, customer id, a home checkbox and a
 * delete button, and reports user actions through a Callback. Callers feed rows with addList,
 * which keeps the displayed list items and the full list allItems in step; clearList and filtered
 * change only items, so the full list can be restored. onBindViewHolder fills each recycled
 * holder, records its entity on it, and picks the checkbox listener by position. The holder's own
 * listeners read that recorded entity and allItems to enforce a limit of four home entries before
 * calling back.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapItemDashboardEntity;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class AsapDataProductAdapter extends RecyclerView.Adapter<AsapDataProductAdapter.AsapDataProductHolder> {
    private static final String TAG = AsapDataProductAdapter.class.getSimpleName();

    /**
     * Static, so one Callback is shared by every instance of this adapter and the last setCallback
     * wins; the holder listeners call it without a null check, so it must be set before rows can
     * be clicked.
     */
    private static Callback callback;

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Rows currently shown; allItems below holds every row passed to addList and is what the
     * home-limit count and the callbacks receive.
     */
    private final ArrayList<AsapItemDashboardEntity> items = new ArrayList<>();
    private final ArrayList<AsapItemDashboardEntity> allItems = new ArrayList<>();

    public AsapDataProductAdapter(Context ctx) {
        inflater = LayoutInflater.from(ctx);
        context = ctx;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * With addToBottom false both lists are replaced by listItems; with true listItems is appended
     * to both, so the two lists grow together. Example: lists of 3, then addList with two rows and
     * true, gives 5 in each.
     */
    public void addList(ArrayList<AsapItemDashboardEntity> listItems, boolean addToBottom) {
        if (!addToBottom) items.clear();
        items.addAll(listItems);

        if (!addToBottom) allItems.clear();
        allItems.addAll(listItems);

        notifyDataSetChanged();
    }

    /**
     * Only the displayed list is emptied; allItems is kept, so getItemCount drops to its single
     * placeholder row and filtered with an empty query brings every row back.
     */
    public void clearList() {
        if (items != null) items.clear();
        notifyDataSetChanged();
    }

    /**
     * An empty query copies allItems back into items; any other query leaves items as they are and
     * only triggers a rebind.
     */
    public void filtered(String querySearch) {
        if (querySearch.isEmpty()) {
            items.clear();
            items.addAll(allItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items != null && (items.size() > 0)) {
            return items.size();
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull AsapDataProductHolder holder, int position) {
        // an empty list still reports one row, which has no entity
        AsapItemDashboardEntity entity = position < items.size() ? items.get(position) : null;

        if (entity != null) {
            holder.setAsapItemDashboardEntityDipilih(entity);
            if(entity.getNamaProduk() != null){
                holder.nameText.setText(entity.getNamaProduk());
            }
            // A null customer id falls back to the value stored in AppSession under
            // prop:app:handphone.
            if(entity.getIdPelanggan() != null){
                holder.idText.setText(entity.getIdPelanggan());
            }else{
                AppSession appSession = new AppSession(context);
                holder.idText.setText(appSession.retrieve("prop:app:handphone"));
            }
            holder.homeCheckBox.setChecked(entity.isHome());
            // For two product names, matched case-insensitively, the image is overwritten with an
            // empty string; being non-null, it sends loadImage down its URL branch rather than to
            // the default drawable.
            if (entity.getNamaProduk() != null){
                if(entity.getNamaProduk().equalsIgnoreCase("GOJEK")){
                    entity.setImage("");
                }else if(entity.getNamaProduk().equalsIgnoreCase("GRAB")){
                    entity.setImage("");
                }
            }
            // loadImage reads the entity recorded by setAsapItemDashboardEntityDipilih above
            // rather than its argument, so that call must come first.
            holder.loadImage(entity.getImage());
            // Holders are recycled, so the checkbox listener is reassigned on every bind: row 0
            // hides delete and reports only onCheckedDefaultNumber, while other rows restore the
            // limit-checking listener saved in the constructor.
            if (position == 0) {
                holder.deleteButton.setVisibility(View.INVISIBLE);
                holder.homeCheckBox.setOnClickListener((view) -> onHomeChecked(holder, view));
            } else {
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.homeCheckBox.setOnClickListener(holder.homeClickListener);
            }
        } else {
            // Placeholder row: the holder records no entity, so delete makes no callback; the
            // image and the checkbox listener are left as the previous bind set them.
            holder.setAsapItemDashboardEntityDipilih(null);
            holder.nameText.setText("");
            holder.idText.setText("");
            holder.homeCheckBox.setChecked(false);
        }
    }

    @NonNull
    @Override
    public AsapDataProductHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        int layout = R.layout.asap_data_product_holder;

        View view = inflater.inflate(layout, parent, false);
        holder = new AsapDataProductHolder(view);
        return (AsapDataProductHolder) holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    public interface Callback {

        void onDeleteAsapItemDashboardEntity(AsapItemDashboardEntity item);

        void onCheckedDefaultNumber(boolean isChecked);

        void onShowInfo(String chekboxInfo);

        void onClickCu(int position, ArrayList<AsapItemDashboardEntity> allData);

        void onCheckedIsHomeAsapItemDashboardEntity(AsapItemDashboardEntity item, Boolean isHome, ArrayList<AsapItemDashboardEntity> allData);

    }

    /**
     * Non-static so its listeners can read the adapter's items, allItems and callback; it holds
     * the entity last bound, which those listeners act on.
     */
    public class AsapDataProductHolder extends RecyclerView.ViewHolder {
        private final ImageView productImage ;
        private final TextView nameText ;
        private final TextView idText;
        private final CheckBox homeCheckBox;
        private final ImageButton deleteButton;

        private com.bm.sc.bebasbayar.adapter.entity.asap.AsapItemDashboardEntity asapItemDashboardEntityDipilih;

        private View.OnClickListener homeClickListener;

        public com.bm.sc.bebasbayar.adapter.entity.asap.AsapItemDashboardEntity getAsapItemDashboardEntityDipilih() {
            return asapItemDashboardEntityDipilih;
        }

        public void setAsapItemDashboardEntityDipilih(AsapItemDashboardEntity asapItemDashboardEntityDipilih) {
            this.asapItemDashboardEntityDipilih = asapItemDashboardEntityDipilih;
        }

        public AsapDataProductHolder(View view) {
            super(view);
            nameText   = view.findViewById(R.id.textViewKet1);
            idText     = view.findViewById(R.id.textViewKet2);
            productImage     = view.findViewById(R.id.imageViewProduk);

            deleteButton = view.findViewById(R.id.imageButtonDelete);
            homeCheckBox = view.findViewById(R.id.checkBoxIsHome);


            // Reports the bound entity for deletion; nothing is removed from the adapter's lists
            // here.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     if(getAsapItemDashboardEntityDipilih() != null){
                         callback.onDeleteAsapItemDashboardEntity(getAsapItemDashboardEntityDipilih());
                     }
                }
            });

            // The listener is kept in homeClickListener so onBindViewHolder can restore it after
            // row 0 swapped it out. Unchecking reports the change whenever an entity is bound;
            // checking first counts existing home entries.
            homeCheckBox.setOnClickListener(homeClickListener = new View.OnClickListener() {
                public void onClick(View view) {
                    AsapItemDashboardEntity asapDashItem = getAdapterPosition() < items.size() ? items.get(getAdapterPosition()) : null;
                    // By the time onClick runs the checkbox has already toggled, so isChecked is
                    // the new state.
                    if(homeCheckBox.isChecked() == false){
                        if(getAsapItemDashboardEntityDipilih() != null){
                            callback.onCheckedIsHomeAsapItemDashboardEntity(getAsapItemDashboardEntityDipilih(), homeCheckBox.isChecked(), getAllItems());
                        }
                    }else if(homeCheckBox.isChecked()){
                        // Counts entries of allItems already flagged home; the clicked entity's
                        // flag is not changed here, so it counts only if already set. Example:
                        // three home entries gives x = 3 and the check is passed on; four gives 4,
                        // so the box is unchecked again and the limit message is shown.
                        int x = 0;
                        for(int i = 0; i < getAllItems().size(); i++){
                            if (getAllItems().get(i) != null){
                                if(getAllItems().get(i).isHome()){
                                    x++;
                                }
                            }
                        }
                        if(x < 4){
                            if(getAsapItemDashboardEntityDipilih() != null){
                                callback.onCheckedIsHomeAsapItemDashboardEntity(getAsapItemDashboardEntityDipilih(), homeCheckBox.isChecked(), getAllItems());
                            }
                        }else{
                            homeCheckBox.setChecked(false);
                            callback.onShowInfo("Data yang ditampilkan Maksimal 4");
                        }
                    }
                }
            });

        }

        /**
         * Loads with 14-pixel rounded corners, falling back to ic_sc when the image is null; any
         * exception, including one from a null recorded entity, is swallowed and leaves the
         * previous image in place.
         */
        private void loadImage(String iconUrl) {
            try {
                if(asapItemDashboardEntityDipilih.getImage() != null){
                    Glide.with(this.itemView.getContext())
                            .load(asapItemDashboardEntityDipilih.getImage())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                            .into(productImage);
                }else{
                    Glide.with(this.itemView.getContext())
                            .load(R.drawable.ic_sc)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                            .into(productImage);
                }

            } catch (Exception ex) {
                // image loading failures are ignored
            }
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it do not call notifyDataSetChanged.
     */
    public ArrayList<AsapItemDashboardEntity> getItems(){
        return items;
    }
    public ArrayList<AsapItemDashboardEntity> getAllItems(){
        return allItems;
    }

    public static Callback getCallback() {
        return callback;
    }

    public static String getTAG() {
        return TAG;
    }

    /**
     * Row 0 only: reports the new checkbox state with no entity and without the four-entry limit.
     */
    private void onHomeChecked(AsapDataProductAdapter.AsapDataProductHolder holder, View v) {
        callback.onCheckedDefaultNumber(holder.homeCheckBox.isChecked());
    }
}
