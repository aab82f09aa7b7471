/*
 * Lists prepaid products such as credit, SMS and data packages for the purchase screens, showing
 * name, nominal, price, cashback, description, duration and a status badge per row. Rows come from
 * BaseAdapter's collection, and getFilter narrows originalCollection by product type and hands the
 * result to updateList. Binding also lowers each cashback item's selling price once, tracked in
 * the shared netPriceItems set, so both the shown price and the item handed to the invoker on a
 * tap carry the net price. A disrupted product is drawn greyed out with its price hidden.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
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
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class PerzonaAdapter extends BaseAdapter<PulsaEntity, PerzonaAdapter.PerzonaViewHolder> implements Filterable {

	/**
	 * Only TYPE_DATA changes rendering in this class, where it hides the nominal; the other two
	 * types are drawn alike.
	 */
	public static final int TYPE_REGULER = 1;
	public static final int TYPE_SMS = 2;
	public static final int TYPE_DATA = 3;

	/**
	 * Runs through android.widget.Filter, which calls performFiltering on a worker thread and
	 * publishResults on the UI thread.
	 */
	public final Filter filter = new Filter() {

		@Override
		public FilterResults performFiltering(CharSequence constraint) {
			List<PulsaEntity> result = new ArrayList<>();

			// An empty or null query restores every item as a new list, separate from
			// originalCollection itself.
			if (constraint == null || constraint.length() == 0) {
				result = new ArrayList<>(originalCollection);
			} else {
				// Matching is by whole value, not substring: a query " Data " becomes "data" and
				// keeps only items whose jenis equals it ignoring case.
				String filterQuery = constraint.toString().toLowerCase().trim();

				for (PulsaEntity item : originalCollection) {
					if (item.getJenis().equalsIgnoreCase(filterQuery)) {
						result.add(item);
					}
				}
			}

			FilterResults filterResults = new FilterResults();
			filterResults.values = result;

			return filterResults;
		}

		@Override
		public void publishResults(CharSequence constraint, FilterResults filterResult) {
			// The cast matches performFiltering, which stores a List of PulsaEntity in values in
			// both of its branches.
			updateList((List<PulsaEntity>) filterResult.values);
			notifyDataSetChanged();
		}
	};

	public final int itemType;
	public final int blackColor;
	public final int subHeadingColor;
	public final int disabledColor;

	/**
	 * Must be set through setCollectionFilterOriginal before filtering, since performFiltering
	 * iterates it without a null check.
	 */
	public List<PulsaEntity> originalCollection;

	// Items whose cashback was already taken off. Shared by all instances, since a page's items are
	// bound again by a new adapter when the pager recreates the page; PulsaEntity keeps Object's
	// equals, so items are matched by identity.
	private static final Set<PulsaEntity> netPriceItems = Collections.newSetFromMap(new WeakHashMap<>());

	/**
	 * All three colors are read once from the invoker's activity, which must already exist when
	 * the adapter is built.
	 */
	public PerzonaAdapter(AdapterInvoker<PulsaEntity> invoker, int itemType) {
		super(invoker);

		Activity activity = invoker.getInvokerActivity();
		Resources res = activity.getResources();

		blackColor = ResourcesCompat.getColor(res, R.color.black_, null);
		subHeadingColor = ResourcesCompat.getColor(res, R.color.colorSubHeading, null);
		disabledColor = ResourcesCompat.getColor(res, R.color.colorDisable, null);
		this.itemType = itemType;
	}

	public final void onItemClick(PulsaEntity item, int position, View view) {
		invoker.adapterResult(this, item, position);
	}

	/**
	 * Success and process badges both show an info message taken from the tapped view's content
	 * description, with an empty string as the fallback.
	 */
	public final void onSuccessClick(View view) {
		Affinity.info(invoker.getInvokerActivity(), true, Var.toString(view.getContentDescription(), ""));
	}

	public final void onProcessClick(View view) {
		Affinity.info(invoker.getInvokerActivity(), true, Var.toString(view.getContentDescription(), ""));
	}

	/**
	 * Accepts only invokers whose activity is one of the four purchase screens listed.
	 */
	@Override
	public boolean isInvokerAccepted(AdapterInvoker<PulsaEntity> invoker) {

		return invoker.getInvokerActivity() instanceof PulsaActivity
			|| invoker.getInvokerActivity() instanceof GameActivity
			|| invoker.getInvokerActivity() instanceof PaketDataRegulerActivity
			|| invoker.getInvokerActivity() instanceof TelkomselPerzonaActivity;
	}

	@Override
	public void bindLayoutInflated(PerzonaViewHolder holder, int position) {
		final PulsaEntity item = collection.get(position);

		// nominalUp is read twice: as text to decide whether a cashback is shown, and as an int
		// for the price arithmetic.
		final String getCashback = Var.toString(item.getNominalUp(), "");
		final String getDescription = Var.toString(item.getDescription(), "");
		final int cashback = Var.toInt(item.getNominalUp(), 0);

		// A cashback is shown only when the text is neither empty nor exactly "0".
		if (!getCashback.isEmpty() && !getCashback.equals("0")) {
			PerzonaViewHolder.getCashbackView(holder).setVisibility(View.VISIBLE);
			PerzonaViewHolder.getCashbackView(holder).setText(
				Compat.Html_fromHtml(invoker.getInvokerActivity().getString(R.string.pulsa_cashback_label, Locales.moneyNoFraction(Var.toString(item.getNominalUp(), ""))))
			);
			PerzonaViewHolder.getOriginalPriceView(holder).setVisibility(View.VISIBLE);
			// The struck-out original price adds back any cashback already taken off, so it always
			// shows the full price.
			PerzonaViewHolder.getOriginalPriceView(holder).setText(Locales.moneyNoFraction(Var.toString(netPriceItems.contains(item) ? item.getHargajual() + Math.abs(cashback) : item.getHargajual(), "")));
			// Turns on strike-through by OR-ing the flag into the existing paint flags so other
			// flags are kept; a reused holder that later shows a row without cashback hides this
			// view, so the flag never needs clearing.
			PerzonaViewHolder.getOriginalPriceView(holder).setPaintFlags(PerzonaViewHolder.getOriginalPriceView(holder).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			PerzonaViewHolder.getOriginalPriceView(holder).setAlpha(0.3f);
			// The struck price is set before this step on purpose: on a first bind with hargajual
			// 10000 and nominalUp 500, it reads 10000, then add succeeds and hargajual drops to
			// 9500, which the price view shows below. Later binds find the item in the set, skip
			// the subtraction and add 500 back for the struck price. Math.abs makes a negative
			// nominalUp count the same as a positive one.
			if (netPriceItems.add(item)) {
				item.setHargajual(item.getHargajual() - Math.abs(cashback));
			}
		} else {
			PerzonaViewHolder.getCashbackView(holder).setVisibility(View.GONE);
			PerzonaViewHolder.getOriginalPriceView(holder).setVisibility(View.GONE);
		}

		PerzonaViewHolder.getProductNameView(holder).setText(Var.toString(item.getNamaproduk(), ""));

		// For data packages the nominal is always hidden; otherwise it shows only for a positive
		// denom, and 0 or a negative value hides it.
		if (itemType == TYPE_DATA) {
			PerzonaViewHolder.getNominalView(holder).setVisibility(View.GONE);
		} else {
			int denom = Var.toInt(item.getDenom(), 0);

			if (denom > 0) {
				PerzonaViewHolder.getNominalView(holder).setVisibility(View.VISIBLE);
			} else {
				PerzonaViewHolder.getNominalView(holder).setVisibility(View.GONE);
			}

			PerzonaViewHolder.getNominalView(holder).setText(Locales.number_format(denom));
		}

		if (!getDescription.equals("")) {
			PerzonaViewHolder.getDescriptionView(holder).setVisibility(View.VISIBLE);
			PerzonaViewHolder.getDescriptionView(holder).setText(getDescription);
		} else {
			PerzonaViewHolder.getDescriptionView(holder).setVisibility(View.GONE);
		}

		// Listeners are set again on every bind, since the holder may be reused for another item
		// and position.
		holder.itemView.setOnClickListener(view -> onItemClick(item, position, view));
		PerzonaViewHolder.getSuccessView(holder).setOnClickListener(this::onSuccessClick);
		PerzonaViewHolder.getProcessView(holder).setOnClickListener(this::onProcessClick);

		// Product name color depends on denom: black when denom is 0, the sub-heading color
		// otherwise; a disrupted item overrides this with the disabled color below.
		int denom = Var.toInt(item.getDenom(), 0);
		if (denom == 0) {
			PerzonaViewHolder.getProductNameView(holder).setTextColor(blackColor);
		} else {
			PerzonaViewHolder.getProductNameView(holder).setTextColor(subHeadingColor);
		}

		// An is_gangguan value of exactly "1" marks the product as disrupted: the success and
		// process badges and the price are hidden, the disruption badge is shown, text is greyed
		// and a grey icon is loaded.
		if (item.getIs_gangguan().equals("1")) {
			PerzonaViewHolder.getSuccessView(holder).setVisibility(View.GONE);
			PerzonaViewHolder.getProcessView(holder).setVisibility(View.GONE);
			PerzonaViewHolder.getPriceView(holder).setVisibility(View.GONE);

			PerzonaViewHolder.getGangguanView(holder).setVisibility(View.VISIBLE);

			PerzonaViewHolder.getProductNameView(holder).setTextColor(disabledColor);
			PerzonaViewHolder.getNominalView(holder).setTextColor(disabledColor);
			PerzonaViewHolder.getCashbackView(holder).setTextColor(disabledColor);
			PerzonaViewHolder.getPriceView(holder).setTextColor(disabledColor);
			PerzonaViewHolder.getDescriptionView(holder).setTextColor(disabledColor);
			PerzonaViewHolder.getOriginalPriceView(holder).setTextColor(disabledColor);

			Glide.with(invoker.getInvokerActivity())
				.load(R.drawable.gray_pulsa)
				.apply(new RequestOptions()
					.placeholder(R.drawable.bb_splash_hexagon)
					.error(R.drawable.bb_splash_hexagon))
				.into(PerzonaViewHolder.getIconView(holder));

		} else {
			// Restores the text colors captured when the holder was created, because a holder that
			// earlier showed a disrupted item still carries the disabled color. The product name
			// is left out here since its color was already set from denom above.
			PerzonaViewHolder.getNominalView(holder).setTextColor(holder.nominalColors);
			PerzonaViewHolder.getCashbackView(holder).setTextColor(holder.cashbackColors);
			PerzonaViewHolder.getPriceView(holder).setTextColor(holder.priceColors);
			PerzonaViewHolder.getDescriptionView(holder).setTextColor(holder.descriptionColors);
			PerzonaViewHolder.getOriginalPriceView(holder).setTextColor(holder.originalPriceColors);

			// cek status produk
			if (item.getStatus() == PulsaEntity.STATUS_AVAIL) {
				PerzonaViewHolder.getSuccessView(holder).setVisibility(View.GONE);
				PerzonaViewHolder.getProcessView(holder).setVisibility(View.GONE);
				PerzonaViewHolder.getPriceView(holder).setVisibility(View.VISIBLE);
				PerzonaViewHolder.getGangguanView(holder).setVisibility(View.GONE);

				// The price reflects hargajual after any cashback deduction above, e.g. 9500
				// rather than 10000.
				PerzonaViewHolder.getPriceView(holder).setText(Locales.moneyNoFraction(Var.toString(item.getHargajual(), "")));

			} else if (item.getStatus() == PulsaEntity.STATUS_SUCCESS) {
				PerzonaViewHolder.getSuccessView(holder).setVisibility(View.VISIBLE);
				PerzonaViewHolder.getProcessView(holder).setVisibility(View.GONE);
				PerzonaViewHolder.getPriceView(holder).setVisibility(View.GONE);
				PerzonaViewHolder.getGangguanView(holder).setVisibility(View.GONE);

			} else if (item.getStatus() == PulsaEntity.STATUS_PENDING) {
				PerzonaViewHolder.getSuccessView(holder).setVisibility(View.GONE);
				PerzonaViewHolder.getProcessView(holder).setVisibility(View.VISIBLE);
				PerzonaViewHolder.getPriceView(holder).setVisibility(View.GONE);
				PerzonaViewHolder.getGangguanView(holder).setVisibility(View.GONE);

			} else {
				// Any status other than the three known ones hides all four views.
				PerzonaViewHolder.getSuccessView(holder).setVisibility(View.GONE);
				PerzonaViewHolder.getProcessView(holder).setVisibility(View.GONE);
				PerzonaViewHolder.getPriceView(holder).setVisibility(View.GONE);
				PerzonaViewHolder.getGangguanView(holder).setVisibility(View.GONE);
			}

			// Non-disrupted rows all get the same bundled icon rather than one per product.
			Glide.with(invoker.getInvokerActivity())
				.load(R.drawable.ic_telkomsel_2023)
				.apply(new RequestOptions()
					.placeholder(R.drawable.bb_splash_hexagon)
					.error(R.drawable.bb_splash_hexagon))
				.into(PerzonaViewHolder.getIconView(holder));
		}

		// A non-empty duration is shown as "-" followed by the value and " Hari", e.g. "30"
		// becomes "-30 Hari"; getDuration must not return null here.
		if (!item.getDuration().isEmpty()) {
			PerzonaViewHolder.getDurationView(holder).setText(String.format("-%s Hari", item.getDuration()));
			PerzonaViewHolder.getDurationView(holder).setVisibility(View.VISIBLE);
		} else {
			PerzonaViewHolder.getDurationView(holder).setVisibility(View.GONE);
		}
	}

	@Override
	public PerzonaViewHolder getViewHolder(View view, int type) {
		return new PerzonaViewHolder(view);
	}

	@Override
	public int getLayoutInflated() {
		return R.layout.component_perzona;
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	/**
	 * Keeps the given list by reference as the filter's source; it does not change the rows
	 * currently shown.
	 */
	public void setCollectionFilterOriginal(List<PulsaEntity> collection) {
		originalCollection = collection;
	}

	public static class PerzonaViewHolder extends RecyclerView.ViewHolder {

		public final TextView productNameView;
		public final TextView nominalView;
		public final TextView cashbackView;
		public final TextView priceView;
		public final View successView;
		public final View processView;
		public final View gangguanView;
		public final TextView descriptionView;
		public final TextView originalPriceView;
		public final AppCompatImageView iconView;
		public final TextView durationView;
		/**
		 * Text colors of five views as inflated from the layout, kept so a reused holder can
		 * return to them after a disrupted item greyed them out.
		 */
		final ColorStateList nominalColors;
		final ColorStateList cashbackColors;
		final ColorStateList priceColors;
		final ColorStateList descriptionColors;
		final ColorStateList originalPriceColors;

		public PerzonaViewHolder(View itemView) {
			super(itemView);

			productNameView = itemView.findViewById(R.ViewIds.pulsa_nama_produk);
			nominalView = itemView.findViewById(R.ViewIds.pulsa_nominal_produk);
			cashbackView = itemView.findViewById(R.ViewIds.pulsa_cashback_produk);
			priceView = itemView.findViewById(R.ViewIds.pulsa_harga_produk);
			successView = itemView.findViewById(R.ViewIds.btn_has_success);
			processView = itemView.findViewById(R.ViewIds.btn_is_process);
			gangguanView = itemView.findViewById(R.ViewIds.btn_is_gangguan);
			descriptionView = itemView.findViewById(R.ViewIds.pulsa_desc_produk);
			originalPriceView = itemView.findViewById(R.ViewIds.pulsa_harga_awal_produk);
			iconView = itemView.findViewById(R.ViewIds.pulsa_icon_produk);
			durationView = itemView.findViewById(R.ViewIds.tv_duration);
			nominalColors = nominalView.getTextColors();
			cashbackColors = cashbackView.getTextColors();
			priceColors = priceView.getTextColors();
			descriptionColors = descriptionView.getTextColors();
			originalPriceColors = originalPriceView.getTextColors();
		}

		public static View getSuccessView(PerzonaViewHolder instance) {
			return instance.successView;
		}

		public static View getGangguanView(PerzonaViewHolder instance) {
			return instance.gangguanView;
		}

		public static View getProcessView(PerzonaViewHolder instance) {
			return instance.processView;
		}

		public static TextView getCashbackView(PerzonaViewHolder instance) {
			return instance.cashbackView;
		}

		public static TextView getDescriptionView(PerzonaViewHolder instance) {
			return instance.descriptionView;
		}

		public static TextView getOriginalPriceView(PerzonaViewHolder instance) {
			return instance.originalPriceView;
		}

		public static TextView getNominalView(PerzonaViewHolder instance) {
			return instance.nominalView;
		}

		public static TextView getProductNameView(PerzonaViewHolder instance) {
			return instance.productNameView;
		}

		public static TextView getPriceView(PerzonaViewHolder instance) {
			return instance.priceView;
		}

		public static AppCompatImageView getIconView(PerzonaViewHolder instance) {
			return instance.iconView;
		}

		public static TextView getDurationView(PerzonaViewHolder instance) {
			return instance.durationView;
		}
	}
}
