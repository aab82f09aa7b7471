/*
 * Lists PulsaEntity products in a RecyclerView for one of four accepted activities. Each row shows
 * a name, a denom, a price with an optional struck-through original price, a description, and a
 * status-dependent badge. Row taps are forwarded to invoker.adapterResult. Filtering works on a
 * full list stored through setCollectionFilterOriginal: listFilter copies that list, keeps the
 * entries whose jenis matches the query, and publishResults passes the result to
 * updatePulsaListItems. That method diffs the result against the displayed collection with
 * PulsaDiffCallback and sends per-item updates. The constructor's type argument decides whether
 * the denom is shown.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.PulsaEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.ubp.GameActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.PulsaActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.PaketDataRegulerActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.TelkomselPerzonaActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PulsaAdapter extends BaseAdapter<PulsaEntity, PulsaAdapter.PulsaViewHolder> implements Filterable {
    /**
     * Of these three type constants, bind only checks TYPE_DATA; every other type value shows the
     * denom.
     */
    public static final int TYPE_REGULER = 1;
    public static final int TYPE_SMS = 2;
    public static final int TYPE_DATA = 3;
    /**
     * Resolved once from resources at construction. blackColor is reapplied on every bind, and
     * disableColor greys out rows whose is_gangguan flag is "1".
     */
    public final int blackColor, subHeadingColor, disableColor;
    public final int type;
    /**
     * The unfiltered source list. The filter works on a copy, so this list is never shrunk, and an
     * empty query brings back every entry.
     */
    public List originalCollection;

    public PulsaAdapter(AdapterInvoker<PulsaEntity> invoker, int type) {
        super(invoker);
        Resources resources = invoker.getInvokerActivity().getResources();
        this.blackColor = ResourcesCompat.getColor(resources, R.color.black_, null);
        this.subHeadingColor = ResourcesCompat.getColor(resources, R.color.colorSubHeading, null);
        this.disableColor = ResourcesCompat.getColor(resources, R.color.colorDisable, null);
        this.type = type;
    }

    @Override
    public PulsaViewHolder getViewHolder(View view, int viewType) {
        return new PulsaViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return listFilter;
    }

    /**
     * Passes the adapter itself, the bound entity and the bind-time position to the invoker.
     */
    private void onItemSelected(PulsaEntity data, int position, View view) {
        invoker.adapterResult(this, data, position);
    }

    /**
     * Shows the tapped view's content description, using an empty string when the view has none.
     */
    private void showSuccessInfo(View view) {
        Affinity.info(invoker.getInvokerActivity(), true, Var.toString(view.getContentDescription(), ""));
    }

    /**
     * Uses the same call as showSuccessInfo; the message comes from whichever button was tapped,
     * through its content description.
     */
    private void showProcessInfo(View view) {
        Affinity.info(invoker.getInvokerActivity(), true, Var.toString(view.getContentDescription(), ""));
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_pulsa;
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<PulsaEntity> invoker) {
        // Only these four activity types may host this adapter.
        return invoker.getInvokerActivity() instanceof PulsaActivity || invoker.getInvokerActivity() instanceof GameActivity
                || invoker.getInvokerActivity() instanceof PaketDataRegulerActivity
                || invoker.getInvokerActivity() instanceof TelkomselPerzonaActivity;
    }

    /**
     * The diff must be calculated before clear(), because PulsaDiffCallback keeps a reference to
     * this.collection itself, not a copy. Clearing first would make the old list size 0, and every
     * row would be reported as inserted.
     */
    public void updatePulsaListItems(List<PulsaEntity> items) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new PulsaDiffCallback(this.collection, items));
        collection.clear();
        collection.addAll(items);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void bindLayoutInflated(PulsaViewHolder holder, int position) {
        PulsaEntity data = collection.get(position);
        String cashbak = Var.toString(data.getNominalUp(), "");
        String desc = Var.toString(data.getDescription(), "");
        // The original price is the selling price plus nominalUp, with 0 passed as the fallback to
        // Var.toInt. For example, hargajual 10000 and nominalUp "500" give 10500 struck through,
        // next to "Diskon" with 500.
        int hargaAsli = data.getHargajual() + Var.toInt(data.getNominalUp(), 0);

        // The discount and original price appear only when nominalUp is non-empty and not "0"; for
        // example, "0" or null hides both labels.
        if (!cashbak.isEmpty() && !cashbak.equals("0")) {
            PulsaViewHolder.getCashbackText(holder).setVisibility(View.VISIBLE);
            PulsaViewHolder.getCashbackText(holder).setText(String.format("Diskon %s", Locales.moneyNoFraction(Var.toString(data.getNominalUp(), ""))));
            PulsaViewHolder.getOriginalPriceText(holder).setVisibility(View.VISIBLE);
            PulsaViewHolder.getOriginalPriceText(holder).setText(Locales.moneyNoFraction(Var.toString(hargaAsli, "")));
            // The strike-through flag is OR-ed onto the existing paint flags so other text styling
            // is kept, and alpha 0.3 dims the old price.
            PulsaViewHolder.getOriginalPriceText(holder).setPaintFlags(PulsaViewHolder.getOriginalPriceText(holder).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            PulsaViewHolder.getOriginalPriceText(holder).setAlpha(.3f);
        } else {
            PulsaViewHolder.getCashbackText(holder).setVisibility(View.GONE);
            PulsaViewHolder.getOriginalPriceText(holder).setVisibility(View.GONE);
        }
        PulsaViewHolder.getProductNameText(holder).setText(Var.toString(data.getNamaproduk(), ""));
        // TYPE_DATA always hides the denom. Other types hide it when the denom is 0 or less,
        // although its formatted text is still set.
        if (type == TYPE_DATA) {
            PulsaViewHolder.getNominalText(holder).setVisibility(View.GONE);
        } else {
            int denom = Var.toInt(data.getDenom(), 0);
            if (denom <= 0) {
                PulsaViewHolder.getNominalText(holder).setVisibility(View.GONE);
            } else {
                PulsaViewHolder.getNominalText(holder).setVisibility(View.VISIBLE);
            }
            PulsaViewHolder.getNominalText(holder).setText(Locales.number_format(denom));
        }

        // The description view collapses when the description is null or empty.
        if (!desc.equals("")) {
            PulsaViewHolder.getDescriptionText(holder).setVisibility(View.VISIBLE);
            PulsaViewHolder.getDescriptionText(holder).setText(desc);
        } else {
            PulsaViewHolder.getDescriptionText(holder).setVisibility(View.GONE);
        }

        // Listeners are set again on every bind because holders are recycled. The lambda captures
        // the position this row had at bind time.
        holder.itemView.setOnClickListener(view -> this.onItemSelected(data, position, view));
        PulsaViewHolder.getSuccessButton(holder).setOnClickListener(this::showSuccessInfo);
        PulsaViewHolder.getProcessButton(holder).setOnClickListener(this::showProcessInfo);
        // Colours are reset to the holder's original layout colours on every bind, undoing
        // disableColor that a disabled row may have left on this recycled holder.
        PulsaViewHolder.getDescriptionText(holder).setTextColor(blackColor);
        PulsaViewHolder.getNominalText(holder).setTextColor(holder.nominalColors);
        PulsaViewHolder.getCashbackText(holder).setTextColor(holder.cashbackColors);
        PulsaViewHolder.getPriceText(holder).setTextColor(holder.priceColors);
        PulsaViewHolder.getOriginalPriceText(holder).setTextColor(holder.originalPriceColors);

        if (Var.toInt(data.getDenom(), 0) == 0) {
            PulsaViewHolder.getProductNameText(holder).setTextColor(blackColor);
        } else {
            PulsaViewHolder.getProductNameText(holder).setTextColor(blackColor);
        }

        // When there is no image URL, the pending or previous load is cleared, so a recycled
        // holder does not keep showing another product's icon.
        if (data.getImgUrl() != null) {
            Glide.with(invoker.getInvokerActivity())
                    .load(data.getImgUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bb_splash_hexagon)
                            .error(R.drawable.bb_splash_hexagon))
                    .into(PulsaViewHolder.getIconImage(holder));
        } else {
            Glide.with(invoker.getInvokerActivity()).clear(PulsaViewHolder.getIconImage(holder));
        }

        // A flag of "1" overrides the status handling: the price and status buttons are hidden,
        // the gangguan button is shown, all texts are greyed, and the icon is replaced by
        // gray_pulsa, superseding the load started above.
        if (data.getIs_gangguan().equals("1")) {
            PulsaViewHolder.getSuccessButton(holder).setVisibility(View.GONE);
            PulsaViewHolder.getProcessButton(holder).setVisibility(View.GONE);
            PulsaViewHolder.getPriceText(holder).setVisibility(View.GONE);
            PulsaViewHolder.getGangguanButton(holder).setVisibility(View.VISIBLE);

            PulsaViewHolder.getProductNameText(holder).setTextColor(disableColor);
            PulsaViewHolder.getNominalText(holder).setTextColor(disableColor);
            PulsaViewHolder.getCashbackText(holder).setTextColor(disableColor);
            PulsaViewHolder.getPriceText(holder).setTextColor(disableColor);
            PulsaViewHolder.getDescriptionText(holder).setTextColor(disableColor);
            PulsaViewHolder.getOriginalPriceText(holder).setTextColor(disableColor);

            Glide.with(invoker.getInvokerActivity())
                    .load(R.drawable.gray_pulsa)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bb_splash_hexagon)
                            .error(R.drawable.bb_splash_hexagon))
                    .into(PulsaViewHolder.getIconImage(holder));
        } else {
            // Exactly one view is shown per status: STATUS_AVAIL shows the price from hargajual,
            // STATUS_SUCCESS the success button and STATUS_PENDING the process button. Any other
            // status hides all four.
            if (data.getStatus() == PulsaEntity.STATUS_AVAIL) {
                PulsaViewHolder.getSuccessButton(holder).setVisibility(View.GONE);
                PulsaViewHolder.getProcessButton(holder).setVisibility(View.GONE);
                PulsaViewHolder.getPriceText(holder).setVisibility(View.VISIBLE);
                PulsaViewHolder.getGangguanButton(holder).setVisibility(View.GONE);

                PulsaViewHolder.getPriceText(holder).setText(Locales.moneyNoFraction(Var.toString(data.getHargajual(), "")));
            } else if (data.getStatus() == PulsaEntity.STATUS_SUCCESS) {
                PulsaViewHolder.getSuccessButton(holder).setVisibility(View.VISIBLE);
                PulsaViewHolder.getProcessButton(holder).setVisibility(View.GONE);
                PulsaViewHolder.getPriceText(holder).setVisibility(View.GONE);
                PulsaViewHolder.getGangguanButton(holder).setVisibility(View.GONE);
            } else if (data.getStatus() == PulsaEntity.STATUS_PENDING) {
                PulsaViewHolder.getSuccessButton(holder).setVisibility(View.GONE);
                PulsaViewHolder.getProcessButton(holder).setVisibility(View.VISIBLE);
                PulsaViewHolder.getPriceText(holder).setVisibility(View.GONE);
                PulsaViewHolder.getGangguanButton(holder).setVisibility(View.GONE);
            } else {
                PulsaViewHolder.getSuccessButton(holder).setVisibility(View.GONE);
                PulsaViewHolder.getProcessButton(holder).setVisibility(View.GONE);
                PulsaViewHolder.getPriceText(holder).setVisibility(View.GONE);
                PulsaViewHolder.getGangguanButton(holder).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores a reference, not a copy. Each filter run copies whatever this list holds at that
     * moment.
     */
    public void setCollectionFilterOriginal(List<PulsaEntity> list) {
        this.originalCollection = list;
    }

    /**
     * Following Android's Filter contract, performFiltering runs on a worker thread and
     * publishResults on the main thread, where the adapter is updated.
     */
    public final Filter listFilter = new Filter() {
        @Override
        public FilterResults performFiltering(final CharSequence chars) {
            List<PulsaEntity> listfiltered = new ArrayList<>(PulsaAdapter.this.originalCollection);

            // A null or empty query keeps every entry. Otherwise the query is lowercased and
            // trimmed and compared as an exact, case-insensitive match, not a substring; for
            // example, " SMS" matches jenis "sms".
            if (chars != null && chars.length() > 0) {
                final String term = chars.toString().toLowerCase().trim();

                // CollectionUtils.filter removes, in place, every element of the copy for which
                // the predicate is false.
                CollectionUtils.filter(
                        listfiltered,
                        bean -> matchesJenis(term, bean));
            }

            final FilterResults results = new FilterResults();
            results.values = listfiltered;
            return results;
        }

        private boolean matchesJenis(String key, PulsaEntity bean) {
            return bean.getJenis().equalsIgnoreCase(key);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(final CharSequence chars, final FilterResults results) {
            List<PulsaEntity> pulsa_list = (List<PulsaEntity>) results.values;
            // Goes through the diffing path, so only changed rows animate instead of the whole
            // list rebinding.
            PulsaAdapter.this.updatePulsaListItems(pulsa_list);
        }
    };

    public static class PulsaViewHolder extends RecyclerView.ViewHolder {
        public final TextView productName, nominal, cashback, price, originalPrice, description;
        public final AppCompatImageView icon;
        public final View gangguanButton, processButton, successButton;
        /**
         * Captured from the inflated layout when the holder is created, so bind can restore the
         * default colours after a disabled row has overridden them.
         */
        private final ColorStateList nominalColors, cashbackColors, priceColors, originalPriceColors;

        public PulsaViewHolder(View view) {
            super(view);
            this.productName = view.findViewById(R.id.pulsa_nama_produk);
            this.nominal = view.findViewById(R.id.pulsa_nominal_produk);
            this.cashback = view.findViewById(R.id.pulsa_cashback_produk);
            this.price = view.findViewById(R.id.pulsa_harga_produk);
            this.successButton = view.findViewById(R.id.btn_has_success);
            this.processButton = view.findViewById(R.id.btn_is_process);
            this.gangguanButton = view.findViewById(R.id.btn_is_gangguan);
            this.description = view.findViewById(R.id.pulsa_desc_produk);
            this.originalPrice = view.findViewById(R.id.pulsa_harga_awal_produk);
            this.icon = view.findViewById(R.id.pulsa_icon_produk);
            this.nominalColors = this.nominal.getTextColors();
            this.cashbackColors = this.cashback.getTextColors();
            this.priceColors = this.price.getTextColors();
            this.originalPriceColors = this.originalPrice.getTextColors();
        }

        public static View getSuccessButton(PulsaViewHolder holder) {
            return holder.successButton;
        }

        public static View getGangguanButton(PulsaViewHolder holder) {
            return holder.gangguanButton;
        }

        public static View getProcessButton(PulsaViewHolder holder) {
            return holder.processButton;
        }

        public static TextView getCashbackText(PulsaViewHolder holder) {
            return holder.cashback;
        }

        public static TextView getDescriptionText(PulsaViewHolder holder) {
            return holder.description;
        }

        public static TextView getPriceText(PulsaViewHolder holder) {
            return holder.price;
        }

        public static TextView getOriginalPriceText(PulsaViewHolder holder) {
            return holder.originalPrice;
        }

        public static TextView getNominalText(PulsaViewHolder holder) {
            return holder.nominal;
        }

        public static TextView getProductNameText(PulsaViewHolder holder) {
            return holder.productName;
        }

        public static AppCompatImageView getIconImage(PulsaViewHolder holder) {
            return holder.icon;
        }
    }

    /**
     * Compares the displayed list with a new one for DiffUtil. It is given the adapter's live
     * collection as oldList, so it must run before that list is changed.
     */
    public static class PulsaDiffCallback extends DiffUtil.Callback {
        public final List oldList;
        public final List newList;

        public PulsaDiffCallback(List oldList, List newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return this.oldList.size();
        }

        @Override
        public int getNewListSize() {
            return this.newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            PulsaEntity pulsa_old = (PulsaEntity) this.oldList.get(oldItemPosition);
            PulsaEntity pulsa_new = (PulsaEntity) this.newList.get(newItemPosition);
            // Items are the same entry when getIdproduk compares equal with ==.
            return pulsa_old.getIdproduk() == pulsa_new.getIdproduk();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            PulsaEntity pulsa_old = (PulsaEntity) this.oldList.get(oldItemPosition);
            PulsaEntity pulsa_new = (PulsaEntity) this.newList.get(newItemPosition);
            // Contents are compared by namaproduk alone. A row with the same id and name but a
            // different price or status is reported as unchanged and is not rebound by the diff.
            return pulsa_old.getNamaproduk().equals(pulsa_new.getNamaproduk());
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // Returns the default payload, null, which makes RecyclerView do a full rebind of
            // changed rows.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }
}
