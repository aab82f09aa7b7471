/*
 * Dialog that lists banks for a transfer to a bank, with a search box and a sticky section header,
 * and returns the tapped bank to its host. setupDefaultBundle builds the arguments: a list of
 * ProdukListEntity and a result code. onCreate turns that list into rows, onViewCreated puts them
 * into a BankAdapter, and each text change in the search box filters them. onItemClick rebuilds
 * the chosen bank as a ProdukListEntity and passes it, with resultCode, to a parent fragment or
 * activity listener. Bank logos load through a static Glide manager set in onAttach.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash.transfertobank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.ui.activity.cash.TransferToBankActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BankListFragment extends BaseDialogFragment implements FlexibleAdapter.OnItemClickListener {

    /**
     * Raw entities copied from the arguments; the list is cleared and refilled on every onCreate.
     */
    @NonNull
    public final ArrayList data = new ArrayList();
    /**
     * Adapter rows built in onCreate. Null when there are no arguments or the list is missing, and
     * partly filled if an element is not a ProdukListEntity.
     */
    public ArrayList items;
    public BankAdapter adapter;
    /**
     * Shared by every BankItem in bindViewHolder, and only assigned when the host is a
     * TransferToBankActivity.
     */
    public static RequestManager glideRequestManager;
    /**
     * Sent back with the chosen bank so the listener can tell which request this answer belongs
     * to. It is 0 when the key is absent.
     */
    public int resultCode;
    public Activity activity2;

    public BankListFragment() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only this activity type sets activity2 and the Glide manager.
        if (context instanceof TransferToBankActivity) {
            activity2 = (TransferToBankActivity) context;
            glideRequestManager = Glide.with((TransferToBankActivity) context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            Serializable list = args.getSerializable("data:tag");
            resultCode = args.getInt("rescode:tag");
            try {
                this.data.clear();
                // A missing list throws here and is caught below, as a list of the wrong type is.
                Objects.requireNonNull(list);
                this.data.addAll((ArrayList) list);
                items = new ArrayList();
                // The header is added after index 3, which is the fourth bank. For example, six
                // banks give B0, B1, B2, B3, the Bank Lainnya header, B4, B5. With exactly four
                // banks the header comes last, and with fewer than four there is no header.
                for (int i=0; i<data.size(); i++) {
                    // A non-entity element throws ClassCastException, which the catch below
                    // absorbs.
                    ProdukListEntity item = (ProdukListEntity) data.get(i);
                    items.add(new BankItem(item.getDrawable_url(), item.getCode(), item.getName()));
                    if (i==3) {
                        items.add(new BankHeaderItem("Bank Lainnya"));
                    }
                }
            } catch (ClassCastException | NullPointerException cce) {
                // arguments that are not a list of banks are ignored
            }
        }
    }

    @Override
    public boolean onItemClick(View view, int position) {
        IFlexible flexibleItem = adapter.getItem(position);
        // Taps on the header row are ignored, because only BankItem positions are acted on.
        if (flexibleItem instanceof BankItem) {
            BankItem item = (BankItem) flexibleItem;
            ProdukListEntity bank = new ProdukListEntity(item.getCode(), item.name);
            bank.setDrawable_url(Var.toString(item.getDrawableUrl(), ""));

            OptionListFragment.OnOptionChoosenListener listener = null;
            // The parent fragment is checked before the activity. If neither implements the
            // listener, nothing is sent and the dialog stays open.
            if (getParentFragment() instanceof OptionListFragment.OnOptionChoosenListener) {
                listener = (OptionListFragment.OnOptionChoosenListener) getParentFragment();
            }else if (getActivity() instanceof OptionListFragment.OnOptionChoosenListener) {
                listener = (OptionListFragment.OnOptionChoosenListener) getActivity();
            }
            if (listener != null) {
                listener.onOptionChoosen(null, resultCode, bank);
                dismiss();
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.fo_recycler_container);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        String debugMessage = "onViewCreated: " + data;


        // Uses the rows from onCreate and passes this fragment as the click listener, which is how
        // onItemClick receives taps.
        adapter = new BankAdapter(items, this);

        // Headers are shown from the start and stick to the top while the list scrolls under them.
        adapter.setDisplayHeadersAtStartUp(true); //Show Headers
        adapter.setStickyHeaders(true); //Make Headers act sticky when at top
        recyclerView.setAdapter(adapter);


        SearchView searchView = view.findViewById(R.id.fo_recycler_search);
        searchView.requestFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke resets the filter and refilters. Both row types match by
                // case-insensitive substring, so typing lain keeps the Bank Lainnya header.
                getAdapter(BankListFragment.this).setFilter(s);
                getAdapter(BankListFragment.this).filterItems();
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                return false;
            }
        });
    }

    /**
     * Needs at least two arguments, because indexes 0 and 1 are read unconditionally. A first
     * argument that is not Serializable, or a second that is not an Integer, is left out, and
     * onCreate then treats that value as missing.
     */
    @Override
    public Bundle setupDefaultBundle(Object... data) {
        Bundle result = new Bundle();
        Object arg0 = data[0];
        if (arg0 instanceof Serializable){
            result.putSerializable("data:tag", (Serializable) arg0);
        }
        Object arg1 = data[1];
        if (arg1 instanceof Integer) {
            result.putInt("rescode:tag", (int) arg1);
        }
        return result;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_bank_list;
    }

    public static class BankViewHolder extends FlexibleViewHolder {

        public final ImageView logo;
        public final TextView nameView;

        public BankViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            logo = view.findViewById(R.id.bank_logo);
            nameView = view.findViewById(R.id.tv_bank_name);
        }
    }

    /**
     * A bank row. code identifies it for equality, name is shown and searched, and drawableUrl is
     * the logo loaded through the shared Glide manager.
     */
    public static class BankItem extends AbstractFlexibleItem<BankViewHolder> implements IFilterable<String> {

        public String drawableUrl;
        public String code;
        public String name;

        public BankItem(String drawableUrl, String code, String name) {
            this.drawableUrl = drawableUrl;
            this.code = code;
            this.name = name;
        }

        @Override
        public boolean filter(String constraint) {
            // An empty constraint matches every bank, since every string contains the empty
            // string.
            String lowerCaseFilter = constraint.toLowerCase();
            return name.toLowerCase().contains(lowerCaseFilter);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_bank_to_transfer;
        }

        @Override
        public BankViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new BankViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, BankViewHolder holder, int position, List payloads) {
            holder.nameView.setText(name);
            // The placeholder image shows while the logo loads and is also used if loading fails.
            glideRequestManager.load(drawableUrl).apply(new RequestOptions()
                    .placeholder(R.drawable.bb_splash_hexagon)
                    .error(R.drawable.bb_splash_hexagon))
                    .into(holder.logo);
        }

        public String getDrawableUrl() {
            return drawableUrl;
        }

        public String getCode() {
            return code;
        }

        @Override
        public boolean equals(Object o) {
            // Rows are equal when their codes match, whatever their name or logo.
            if (o instanceof BankItem) {
                BankItem inItem = (BankItem) o;
                return inItem.getCode().equals(this.code);
            }
            return false;
        }
    }

    public static class BankHeaderViewHolder extends FlexibleViewHolder {

        public final TextView titleView;

        public BankHeaderViewHolder(View view, FlexibleAdapter adapter) {
            // The true flag marks this holder as a sticky-header holder for the adapter.
            super(view, adapter, true);
            titleView = view.findViewById(R.id.text_view);
        }
    }

    public static class BankHeaderItem extends AbstractHeaderItem<BankHeaderViewHolder> implements IFilterable<String> {

        public final String title;

        public BankHeaderItem(String title) {
            this.title = title;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_header_bank;
        }

        @Override
        public BankHeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new BankHeaderViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, BankHeaderViewHolder holder, int position, List payloads) {
            holder.titleView.setText(title);
        }

        @Override
        public boolean equals(Object o) {
            // Headers are equal when their titles match.
            if (o instanceof BankHeaderItem) {
                BankHeaderItem inItem = (BankHeaderItem) o;
                return inItem.title.equals(this.title);
            }
            return false;
        }

        @Override
        public boolean filter(String constraint) {
            return title.toLowerCase().contains(constraint.toLowerCase());
        }
    }

    /**
     * Static accessor used by the search listener to reach the adapter.
     */
    public static BankAdapter getAdapter(BankListFragment fragment) {
        return fragment.adapter;
    }

    public static class BankAdapter extends FlexibleAdapter {

        public BankAdapter(List items, Object listener) {
            super(items, listener);
        }

        @Override
        public void onPostFilter() {
            super.onPostFilter();
            // Once the search text is cleared, headers are shown again, restoring the list as it
            // was built at startup.
            if (!hasFilter()) {
                setHeadersShown(true);
            }
        }
    }
}
