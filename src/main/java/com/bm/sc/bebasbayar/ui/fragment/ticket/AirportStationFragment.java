/*
 * Shows a bottom sheet where the user picks an airport or a train station from a grouped list that
 * can be searched, and hands the pick back to the host. onCreate reads the arguments and fills
 * `items` once. In station mode it parses a stored JSON map into one header per group, each
 * followed by its stations; otherwise it takes the list from TicketingHelper. onViewCreated wraps
 * that list in an AirportAdapter with sticky headers and routes search text to the adapter's
 * filter. A tapped entry becomes a ProdukListEntity that is passed, with `resultCode`, to a parent
 * fragment or activity implementing OnOptionChoosenListener, and then the sheet closes.
 */
package com.bm.sc.bebasbayar.ui.fragment.ticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.text.WordUtils;
import org.jetbrains.annotations.NotNull;

@SuppressWarnings("all")
public class AirportStationFragment extends BottomSheetDialogFragment implements FlexibleAdapter.OnItemClickListener {
	
	/**
	 * Set from "data:tag" in onCreate; STATION_MODE selects the stored station JSON, and any other
	 * value selects the airport list.
	 */
	public String mode;
	public static final String AIRPORT_MODE = "airport";
	public static final String STATION_MODE = "station";
	
	/**
	 * Carries no arguments; the caller must attach a Bundle, for example one from
	 * setupDefaultBundle, before onCreate runs, or the list and mode stay unset.
	 */
	public static AirportStationFragment newInstance() {
		return new AirportStationFragment();
	}
	
	@Override
	public int getTheme() {
		return R.style.bottom_sheet_dialog_theme;
	}
	
	/**
	 * Passed back unchanged in onOptionChoosen so the host can tell which picker answered; it is 0
	 * when "rescode:tag" is absent.
	 */
	public int resultCode;
	/**
	 * Selects the origin or destination header text and is passed to TicketingHelper.getAirport.
	 */
	public boolean fromOrigin;
	public AirportAdapter adapter;
	/**
	 * Shared backing list: onCreate fills it and onViewCreated hands it to the adapter, so it must
	 * be populated before the view is built.
	 */
	public final ArrayList<IFlexible> items = new ArrayList<>();
	/**
	 * Stored in onAttach, which runs before onCreate, so it is ready when onCreate passes it to
	 * TicketingHelper.getAirport.
	 */
	public Context context;
	
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		this.context = context;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle mArgs = getArguments();
		if (mArgs == null) return;
		fromOrigin = mArgs.getBoolean("origin:tag", false);
		mode = mArgs.getString("data:tag", AIRPORT_MODE);
		final DataSession pref = new DataSession(getActivity());
		ArrayList<IFlexible> data = new ArrayList<>();
		// Each key of the stored map names a group, and its value is a list of station maps. For
		// example, {"GROUP A":[{"city_code":"XYZ","city_name":"KOTA LAMA"}]} yields header "GROUP
		// A", then an entry with id "XYZ", name "STASIUN KOTA LAMA" and city "Kota Lama".
		if (mode.equals(STATION_MODE)) {
			HashMap<String, Object> type1 = Mapper.jsonToMap(pref.retrieve("prop:temp:station"));
			for(Map.Entry<String, Object> item : type1.entrySet()) {
				// String-valued keys are skipped, so only keys holding a list become groups.
				if (item.getValue() instanceof String) continue;
				String keys = item.getKey();
				ArrayList<HashMap<String, Object>> values = (ArrayList<HashMap<String, Object>>) item.getValue();
				data.add(new AirportHeader(keys));
				for(HashMap<String, Object> map : values) {
					String airport_id = Var.toString(map.get("city_code"), "");
					String airport_city = Var.toString(map.get("city_name"), "");
					String airport_name = "STASIUN "+Var.toString(map.get("city_name"), "");
					// sort_order 0 and favorite false mean that search can match every station,
					// and train true selects the "city - id" row layout.
					data.add(new AirportEntity(airport_id, airport_name, WordUtils.capitalizeFully(airport_city), keys, 0, false, true));
				}
			}
		} else data = TicketingHelper.getAirport(pref, fromOrigin, context);
		try {
			// Clearing first means that a repeated onCreate replaces the entries instead of
			// appending duplicates.
			items.clear();
			items.addAll(data);
		} catch (ClassCastException ce) {/*mute ClassCastException*/}
		resultCode = mArgs.getInt("rescode:tag");
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_airport_station, container, false);
		Objects.requireNonNull(getDialog());
		// ADJUST_RESIZE lets the soft keyboard opened by the search box shrink the window instead
		// of covering the list.
		if (getDialog().getWindow() != null) getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// The sheet can only be expanded once the dialog is showing, because that is when its
		// design_bottom_sheet view is available.
		getDialog().setOnShowListener(this::onDialogShow);
		return view;
	}
	
	@Override
	public boolean onItemClick(View view, int position) {
		// Header rows are ignored; only AirportEntity taps produce a result.
		IFlexible item = adapter.getItem(position);
		if (item instanceof AirportEntity) {
			AirportEntity airport = (AirportEntity) item;
			// The label joins city and id, so city "Kota Lama" with id "XYZ" gives "Kota Lama
			// (XYZ)".
			ProdukListEntity dt = new ProdukListEntity(airport.getAirport_id(), airport.getAirport_city()+" ("+airport.getAirport_id()+")");
			OptionListFragment.OnOptionChoosenListener primaryParent = null;
			// The parent fragment takes precedence over the activity; if neither implements the
			// listener, the method returns without dismissing.
			if (getParentFragment() instanceof OptionListFragment.OnOptionChoosenListener) primaryParent = (OptionListFragment.OnOptionChoosenListener) getParentFragment();
			else if (getActivity() instanceof OptionListFragment.OnOptionChoosenListener) primaryParent = (OptionListFragment.OnOptionChoosenListener) getActivity();
			if (primaryParent == null) return false;
			primaryParent.onOptionChoosen(null, resultCode, dt);
			dismiss();
		}
		// Returns false in every case, including after a selection.
		return false;
	}
	
	@Override
	public void onStart() {
		// Forcing the sheet's parent container to MATCH_PARENT lets the expanded sheet fill the
		// screen instead of wrapping its content.
		super.onStart();
		((ViewGroup) requireView().getParent()).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
	}
	
	@Override
	public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		/* init recycler */
		final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new AirportAdapter(items, this);
		// Headers are visible from the start and stay pinned at the top while their group scrolls.
		adapter.setDisplayHeadersAtStartUp(true);
		adapter.setStickyHeaders(true);
		recyclerView.setAdapter(adapter);
		
		SearchView searchView = view.findViewById(R.id.fo_recycler_search);
		// Focusing the search box together with ADJUST_RESIZE brings the keyboard up above the
		// list.
		searchView.requestFocus();
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				// Each keystroke replaces the filter and filters again; each IFilterable item
				// decides through its own filter method whether it stays visible.
				adapter.setFilter(newText);
				adapter.filterItems();
				return false;
			}
			
			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}
		});
		searchView.setOnCloseListener(new SearchView.OnCloseListener() {
			@Override
			public boolean onClose() {
				// Returning false keeps SearchView's default close behaviour, which clears the
				// query.
				return false;
			}
		});
		
		
		view.findViewById(R.id.iv_close_dialog).setOnClickListener(this::onCloseClick);
		TextView tvHeader = view.findViewById(R.id.tv_header);
		String caption;
		// The caption depends on both mode and direction, giving four possible headers; only the
		// search hint depends on mode alone.
		if (mode.equals(STATION_MODE)) {
			if (fromOrigin) caption = requireContext().getString(R.string.train_origin_label_dialog);
			else caption = requireContext().getString(R.string.train_destination_label_dialog);
			searchView.setQueryHint("Cari stasiun");
		} else {
			if (fromOrigin) caption = requireContext().getString(R.string.origin_label_dialog);
			else caption = requireContext().getString(R.string.destination_label_dialog);
			searchView.setQueryHint("Cari");
		}
		tvHeader.setText(caption);
	}
	
	/**
	 * Positional arguments in the order title, mode, origin, result code; each slot is written
	 * only when its value has the expected type. For example, ("Asal", STATION_MODE, true, 7)
	 * gives "data:tag"="station", "origin:tag"=true and "rescode:tag"=7.
	 */
	public Bundle setupDefaultBundle(Object... _obj) {
		Bundle args = new Bundle();
		if (_obj.length > 0 && (_obj[0] instanceof String))     { args.putString("title:tag", _obj[0].toString()); } // title
		if (_obj.length > 1 && (_obj[1] instanceof String))     { args.putString("data:tag", _obj[1].toString()); }
		if (_obj.length > 2 && (_obj[2] instanceof Boolean))    { args.putBoolean("origin:tag", Var.toBoolean(_obj[2], true)); } // origin
		if (_obj.length > 3 && (_obj[3] instanceof Integer))    { args.putInt("rescode:tag", (int)_obj[3]); }
		return args;
	}
	
	public final void onDialogShow(DialogInterface dialog) {
		expandBottomSheet((BottomSheetDialog) dialog);
	}
	
	public final void onCloseClick(View _v) {
		Objects.requireNonNull(getDialog()).dismiss();
	}
	
	/**
	 * The peek height is set to the full system display height, so even the collapsed state shows
	 * the whole sheet, and the sheet is then expanded.
	 */
	public final void expandBottomSheet(BottomSheetDialog _dialog) {
		FrameLayout bottomSheet = _dialog.findViewById(R.id.design_bottom_sheet);
		Resources resources = Resources.getSystem();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		int screenHeight = metrics.heightPixels;
		
		BottomSheetBehavior.from(bottomSheet).setPeekHeight(screenHeight);
		BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
	}
	
	public static AirportAdapter getAdapter(AirportStationFragment main) {
		return main.adapter;
	}
	
	/**
	 * The true flag marks this holder as a sticky-header holder for FlexibleAdapter.
	 */
	public static class AirportHeaderViewHolder extends FlexibleViewHolder {
		public final TextView textView;
		
		public AirportHeaderViewHolder(View view, FlexibleAdapter adapter) {
			super(view, adapter, true);
			textView = view.findViewById(R.id.text_view);
		}
	}
	
	public static class AirportHeader extends AbstractHeaderItem<AirportHeaderViewHolder> implements IFilterable<String> {
		public final String name;
		
		public AirportHeader(String name) {
			this.name = name;
		}
		
		/**
		 * Headers are equal when their group names match, and hashCode follows the same rule.
		 */
		@Override
		public boolean equals(Object o) {
			return o instanceof AirportHeader && ((AirportHeader) o).name.equals(name);
		}
		
		@Override
		public int hashCode() {
			return name.hashCode();
		}
		
		@Override
		public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AirportHeaderViewHolder holder, int position, List<Object> payloads) {
			holder.textView.setText(name);
		}
		
		@Override
		public AirportHeaderViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
			return new AirportHeaderViewHolder(view, adapter);
		}
		
		/**
		 * Case-insensitive substring match on the group name.
		 */
		@Override
		public boolean filter(String constraint) {
			return this.name.toLowerCase().contains(constraint.toLowerCase());
		}
		
		@Override
		public int getLayoutRes() {
			return R.layout.component_airport_station_header;
		}
	}
	
	public static class AirportViewHolder extends FlexibleViewHolder {
		public final TextView clp_name, clp_sub_name;
		public final ImageView clp_cursor;
		public final View clp_bg;
		
		public AirportViewHolder(View view, FlexibleAdapter adapter) {
			super(view, adapter);
			clp_bg = view.findViewById(R.id.clp_bg);
			clp_cursor = view.findViewById(R.id.clp_cursor);
			clp_name = view.findViewById(R.id.clp_name);
			clp_sub_name = view.findViewById(R.id.clp_sub_name);
		}
	}
	
	/**
	 * One selectable row. Equality and hashCode use only airport_id, so two rows with the same id
	 * are treated as the same item.
	 */
	public static class AirportEntity extends AbstractFlexibleItem<AirportViewHolder> implements IFilterable<String> {
		public final String airport_id, airport_name, airport_city;
		public final int sort_order;
		public final boolean favorite;
		public final boolean train;
		public final String header_name;
		
		/**
		 * Rows built with this constructor always have train set to false.
		 */
		public AirportEntity(String airport_id, String airport_name, String airport_city, String header, int sort_order, boolean favorite) {
			this.airport_id = airport_id;
			this.airport_name = airport_name;
			this.airport_city = airport_city;
			this.header_name = header;
			this.sort_order = sort_order;
			this.favorite = favorite;
			this.train = false;
		}
		
		public AirportEntity(String airport_id, String airport_name, String airport_city, String header, int sort_order, boolean favorite, boolean train) {
			this.airport_id = airport_id;
			this.airport_name = airport_name;
			this.airport_city = airport_city;
			this.header_name = header;
			this.sort_order = sort_order;
			this.favorite = favorite;
			this.train = train;
		}
		
		@Override
		public boolean equals(Object o) {
			return o instanceof AirportEntity && ((AirportEntity) o).airport_id.equals(airport_id);
		}
		
		@Override
		public int hashCode() {
			return airport_id.hashCode();
		}
		
		@SuppressLint("SetTextI18n")
		@Override
		public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AirportViewHolder holder, int position, List<Object> payloads) {
			if (train) {
				holder.clp_name.setText(airport_city+" - "+airport_id);
				if (!airport_name.isEmpty()) {
					holder.clp_sub_name.setVisibility(View.VISIBLE);
					holder.clp_sub_name.setText(airport_name);
				} else {
					holder.clp_sub_name.setVisibility(View.GONE);
				}
			} else {
				holder.clp_name.setText(airport_city);
				if (!airport_name.isEmpty()) {
					holder.clp_sub_name.setVisibility(View.VISIBLE);
					holder.clp_sub_name.setText(airport_id+" - "+airport_name);
				} else {
					holder.clp_sub_name.setVisibility(View.GONE);
				}
			}
		}
		
		@Override
		public AirportViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
			return new AirportViewHolder(view, adapter);
		}
		
		@Override
		public boolean filter(String constraint) {
			// A row matches when the query appears in its header, city or name, or equals its id
			// ignoring case; favorites never match. For example, "xyz" matches id "XYZ", but "xy"
			// matches only through a substring in the other fields.
			String cons = constraint.toLowerCase();
			boolean key = header_name.toLowerCase().contains(cons);
			key = key || airport_id.equalsIgnoreCase(cons);
			key = key || airport_city.toLowerCase().contains(cons);
			key = key || airport_name.toLowerCase().contains(cons);
			return key && !favorite;
		}
		
		public String getAirport_city() { return airport_city; }
		
		public String getAirport_id() { return airport_id; }
		
		public String getAirport_name() { return airport_name; }
		
		public String getHeader_name() {
			return header_name;
		}
		
		@Override
		public int getLayoutRes() {
			return R.layout.component_list_airport_station_1;
		}
		
		public boolean isFavorit() { return favorite; }
		
		public boolean isTrain() {
			return train;
		}
	}
	
	/**
	 * When the filter is cleared, onPostFilter turns headers back on so the full grouped list is
	 * restored.
	 */
	public static class AirportAdapter extends FlexibleAdapter<IFlexible> {
		public AirportAdapter(@Nullable ArrayList<IFlexible> items, @Nullable Object listeners) { super(items, listeners); }
		
		@Override
		public void onPostFilter() {
			super.onPostFilter();
			if (!hasFilter()) setHeadersShown(true);
		}
	}
}
