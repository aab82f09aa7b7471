/*
 * Builds a searchable, sectioned pick list of airports or train stations inside a dialog and
 * reports the chosen entry back to whoever opened it. onCreate reads the mode, origin flag and
 * result code from the arguments packed by setupDefaultBundle, parses JSON cached in a DataSession
 * into header and entry items, and stores them in the shared items list. onViewCreated then hands
 * that same list to an AirportAdapter with sticky headers. Search text flows through
 * afterTextChanged into the adapter filter, which asks each entry and header whether it matches.
 * Tapping an entry turns it into a ProdukListEntity and passes it, with resCode, to a parent
 * fragment or activity that implements OnOptionChoosenListener, then closes the dialog.
 */
package com.bm.sc.bebasbayar.ui.fragment.pesawat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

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

import org.jetbrains.annotations.NotNull;

public class AirportFragment extends BaseDialogFragment implements FlexibleAdapter.OnItemClickListener, TextWatcher {
    /**
     * Values for the "data:tag" argument; any mode other than STATION_MODE, including a missing
     * one, takes the airport branch in onCreate.
     */
    public static final String AIRPORT_MODE = "airport", STATION_MODE = "station";

    /**
     * Filled in onCreate and read in onViewCreated, so onCreate must run first; the adapter is
     * built directly over this list.
     */
    public final ArrayList<IFlexible> items = new ArrayList<>();
    public AirportAdapter adapter;
    /**
     * Request code copied from "rescode:tag" and sent back with the chosen option so the receiver
     * can tell which field the choice is for.
     */
    public int resCode;

    /**
     * Only the search field under root is touched. Setting "" fires afterTextChanged, which resets
     * the filter to empty so every item shows again.
     */
    public static void clearSearchText(View root, View view) {
        TextView tv_search = (TextView) root.findViewById(R.id.fo_recycler_search);
        tv_search.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit replaces the filter text and refilters the list. AirportAdapter.onPostFilter
        // brings the headers back once the text is empty.
        adapter.setFilter(s.toString());
        adapter.filterItems();
    }

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle options = getArguments();
        // Without arguments the list stays empty and resCode stays 0.
        if (options == null) return;

        boolean isOrigin = options.getBoolean("origin:tag", false);
        String mode = options.getString("data:tag", AIRPORT_MODE);
        BaseSession session = new DataSession(getActivity());

        ArrayList<IFlexible> items = new ArrayList<>();
        // Station mode: the cached JSON is a map from group name to a list of station maps, and
        // each group becomes a header followed by its stations.
        if (mode.equals(STATION_MODE)) {
            String stations = session.retrieve("prop:temp:station");
            Map<String, Object> data = Mapper.jsonToMap(stations);
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                // Values that are plain Strings hold no station list, so they get neither a header
                // nor rows.
                if (entry.getValue() instanceof String) continue;
                items.add(new AirportHeader(entry.getKey()));
                ArrayList<HashMap> dataCode = (ArrayList) entry.getValue();
                for (HashMap station : dataCode) {
                    String id = Var.toString(station.get("city_code"), "");
                    String name = TicketingHelper.toTitleCase(Var.toString(station.get("city_name"), ""));
                    // The title line uses the title-cased city name, while the sub line keeps the
                    // raw name with a "STASIUN " prefix. For example, city_name "BANDUNG" gives
                    // subName "STASIUN BANDUNG".
                    String subName = "STASIUN " + Var.toString(station.get("city_name"), "");
                    // Origin pickers show the train icon and destination pickers the subway icon.
                    // The group is the map key, so typing a group name matches every station under
                    // it.
                    items.add(new AirportEntity(id, subName, name, entry.getKey(), isOrigin
                            ? R.drawable.ic_train_black_24dp
                            : R.drawable.ic_subway_black_24dp));
                }
            }
        } else {
            // Airport mode: favourite routes come first, under a fixed "Destinasi Populer" header.
            String depans = session.retrieve("prop:temp:route:favorit");
            items.add(new AirportHeader("Destinasi Populer"));
            ArrayList<HashMap> routes = Mapper.jsonToList(depans);
            for (HashMap route : routes) {
                String id = Var.toString(route.get("airport_id"), "");
                String name = Var.toString(route.get("nama_kota"), "");
                String subName = Var.toString(route.get("nama_bandara"), "");
                // Favourite rows carry the group "Destinasi Populer", so typing "populer" keeps
                // all of them in the filtered list.
                items.add(new AirportEntity(id, subName, name, "Destinasi Populer", isOrigin
                        ? R.drawable.ic_flight_takeoff_black_24dp
                        : R.drawable.ic_flight_land_black_24dp));
            }

            String airports = session.retrieve("prop:temp:route:domestik");
            Map<String, Object> data = Mapper.jsonToMap(airports);
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                // The domestic map's own "Destinasi Populer" group is skipped, compared without
                // regard to case, so that header and its rows are not added a second time.
                if (entry.getKey().equalsIgnoreCase("Destinasi Populer"))
                    continue;
                items.add(new AirportHeader(entry.getKey()));
                ArrayList<HashMap> dataCode = (ArrayList) entry.getValue();
                for (HashMap airport : dataCode) {
                    String id = Var.toString(airport.get("airport_id"), "");
                    String name = Var.toString(airport.get("nama_kota"), "");
                    String subName = Var.toString(airport.get("nama_bandara"), "");
                    items.add(new AirportEntity(id, subName, name, entry.getKey(), isOrigin
                            ? R.drawable.ic_flight_takeoff_black_24dp
                            : R.drawable.ic_flight_land_black_24dp));
                }
            }
        }
        try {
            // The contents are replaced in place because the field is final and is the list the
            // adapter later wraps.
            this.items.clear();
            this.items.addAll(items);
        } catch (ClassCastException ignored) {
        }
        // getInt yields 0 when the key is absent.
        resCode = options.getInt("rescode:tag");
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_airport;
    }

    @Override
    public boolean onItemClick(View view, int id) {
        // id is the adapter position of the tapped row, so it indexes the currently filtered list.
        IFlexible item = adapter.getItem(id);
        if (item instanceof AirportEntity) {
            AirportEntity airport = (AirportEntity) item;
            // The display text repeats the city and code. For example, name "Jakarta" with id
            // "CGK" gives "Jakarta (CGK)".
            ProdukListEntity entity = new ProdukListEntity(airport.id, airport.name + " (" + airport.id + ")");
            OptionListFragment.OnOptionChoosenListener chooseListener = null;
            // The parent fragment is checked before the activity. If neither implements the
            // listener, the tap does nothing and the dialog stays open.
            if (getParentFragment() instanceof OptionListFragment.OnOptionChoosenListener) {
                chooseListener = (OptionListFragment.OnOptionChoosenListener) getParentFragment();
            } else if (getActivity() instanceof OptionListFragment.OnOptionChoosenListener) {
                chooseListener = (OptionListFragment.OnOptionChoosenListener) getActivity();
            }

            if (chooseListener != null) {
                chooseListener.onOptionChoosen(null, resCode, entity);
                dismiss();
            }
        }
        // Returning false tells the adapter not to toggle the row's activated state.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AirportAdapter(items, this);
        // Headers are visible from the first layout and stick to the top while scrolling.
        adapter.setDisplayHeadersAtStartUp(true);
        adapter.setStickyHeaders(true);
        recyclerView.setAdapter(adapter);

        TextView tv_search = (TextView) view.findViewById(R.id.fo_recycler_search);
        tv_search.addTextChangedListener(this);
        view.findViewById(R.id.fo_recycler_clear).setOnClickListener(v -> clearSearchText(view, v));
    }

    /**
     * Packs positional arguments into the keys onCreate reads: title, mode, origin flag and result
     * code. A slot is stored only if it has the expected type; otherwise onCreate's defaults apply
     * (AIRPORT_MODE, false, 0). For example, (title, STATION_MODE, true, 7) opens an origin
     * station list that replies with resCode 7.
     */
    @Override
    public Bundle setupDefaultBundle(Object... defs) {
        Bundle b = new Bundle();
        if (defs.length > 0) {
            Object arg = defs[0];
            if (arg instanceof String)
                b.putString("title:tag", arg.toString());
        }
        if (defs.length > 1) {
            Object arg = defs[1];
            if (arg instanceof String)
                b.putString("data:tag", arg.toString());
        }
        if (defs.length > 2) {
            Object arg = defs[2];
            if (arg instanceof Boolean)
                b.putBoolean("origin:tag", Var.toBoolean(arg, true));
        }
        if (defs.length > 3) {
            Object arg = defs[3];
            if (arg instanceof Integer)
                b.putInt("rescode:tag", (Integer) arg);
        }
        return b;
    }

    public static class AirportAdapter extends FlexibleAdapter<IFlexible> {
        public AirportAdapter(@Nullable ArrayList<IFlexible> items, @Nullable Object listeners) {
            super(items, listeners);
        }

        @Override
        public void onPostFilter() {
            super.onPostFilter();
            // With an empty filter the headers are shown again, restoring the sectioned list after
            // the search is cleared.
            if (!hasFilter())
                setHeadersShown(true);
        }
    }

    /**
     * One selectable airport or station row. Equality and hash use only id, so two rows with the
     * same code under different groups count as equal.
     */
    public static class AirportEntity extends AbstractFlexibleItem<AirportViewHolder> implements IFilterable<String> {
        public final String id, subName, name, group;
        public final int iconRes;

        public AirportEntity(String id, String subname, String name, String group, int iconRes) {
            this.id = id;
            this.subName = subname;
            this.name = name;
            this.group = group;
            this.iconRes = iconRes;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof AirportEntity && id.equals(((AirportEntity) o).id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_list_product;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AirportViewHolder holder, int position, List<Object> payload) {
            holder.clp_name.setText(name + " (" + id + ")");
            // An empty subName hides the second line with GONE, so it takes no space.
            if (!subName.isEmpty()) {
                holder.clp_sub_name.setVisibility(View.VISIBLE);
                holder.clp_sub_name.setText(subName);
            } else {
                holder.clp_sub_name.setVisibility(View.GONE);
            }
            holder.clp_drawable.setImageResource(iconRes);
        }

        @Override
        public AirportViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new AirportViewHolder(view, adapter);
        }

        /**
         * group, name and subName match on a case-insensitive substring, but id only on an exact
         * case-insensitive match. For example, "cg" does not match id "CGK", but "cgk" does.
         */
        @Override
        public boolean filter(String constraint) {
            String target = constraint.toLowerCase();
            return group.toLowerCase().contains(target)
                    || id.equalsIgnoreCase(target)
                    || name.toLowerCase().contains(target)
                    || subName.toLowerCase().contains(target);
        }
    }

    /**
     * Section title row. Equality and hash use the exact title text.
     */
    public static class AirportHeader extends AbstractHeaderItem<AirportHeaderViewHolder> implements IFilterable<String> {
        public final String title;

        public AirportHeader(String title) {
            this.title = title;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof AirportHeader && ((AirportHeader) o).title.equals(title);
        }

        @Override
        public int hashCode() {
            return title.hashCode();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_airport_header;
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AirportHeaderViewHolder holder, int position, List<Object> payloads) {
            holder.textView.setText(title);
        }

        @Override
        public AirportHeaderViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new AirportHeaderViewHolder(view, adapter);
        }

        @Override
        public boolean filter(String constraint) {
            // A header survives filtering when its title contains the search text, ignoring case.
            return title.toLowerCase().contains(constraint.toLowerCase());
        }
    }

    /**
     * Holds the views of component_list_product. AirportEntity sets only clp_name, clp_sub_name
     * and clp_drawable.
     */
    public static class AirportViewHolder extends FlexibleViewHolder {
        public final View clp_bg;
        public final ImageView clp_drawable, clp_cursor;
        public final TextView clp_name, clp_sub_name, clp_price;

        public AirportViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            clp_bg = view.findViewById(R.id.clp_bg);
            clp_drawable = (ImageView) view.findViewById(R.id.clp_drawable);
            clp_cursor = (ImageView) view.findViewById(R.id.clp_cursor);
            clp_name = (TextView) view.findViewById(R.id.clp_name);
            clp_sub_name = (TextView) view.findViewById(R.id.clp_sub_name);
            clp_price = (TextView) view.findViewById(R.id.clp_price);
        }
    }

    public static class AirportHeaderViewHolder extends FlexibleViewHolder {
        public final TextView textView;

        public AirportHeaderViewHolder(View view, FlexibleAdapter adapter) {
            // The true argument marks this holder as a sticky header for the adapter.
            super(view, adapter, true);
            this.textView = (TextView) view.findViewById(R.id.text_view);
        }
    }
}
