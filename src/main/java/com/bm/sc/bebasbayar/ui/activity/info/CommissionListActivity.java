/*
 * Lets the user browse commission data in three levels, groups, then subgroups, then commission
 * rows, all read from one nested map that was stored as JSON in the data session. One product
 * adapter shows group or subgroup names and a commission adapter shows rows; whichever adapter is
 * attached to the recycler tells which level is on screen. Taps arrive through adapterResult and
 * move one level down, and onBackPressed moves one level up until the root, where it leaves the
 * activity. The intent extra picks the affiliate or transaction commission adapter, and the print
 * button requests a PDF invoice through a service message.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.info.AffiliateCommissionAdapter;
import com.bm.sc.bebasbayar.adapter.info.TrxCommissionAdapter;
import com.bm.sc.bebasbayar.adapter.list.CommissionAdapter;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.message.ServiceMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CommissionListActivity extends BaseActivity implements AdapterInvoker {
    public static final String COMMISSION_MODE_TAG = "commission:mode:tag";
    /**
     * Values for the mode extra read under COMMISSION_MODE_TAG; anything but TRX_COMMISSION gets
     * the affiliate adapter.
     */
    public static final byte AFFILIATE_COMMISSION = 1;
    public static final byte TRX_COMMISSION = 2;

    public RecyclerView recyclerView;
    public CommissionAdapter commissionAdapter;
    public CommissionProductAdapter productAdapter;
    /**
     * Group name to a map of subgroup name to a list of row maps, as parsed in onCreate.
     */
    public HashMap groupMap;

    @Override
    public String getClassSimpleName() {
        return "commisionlist";
    }

    /**
     * True while the row level is shown, since the product adapter serves both name levels.
     */
    public final boolean isCommissionListShown() {
        return (recyclerView.getAdapter() instanceof CommissionAdapter);
    }

    /**
     * The empty identifier marks the root, which isRoot and onBackPressed rely on; names follow
     * HashMap key order, not sorted order.
     */
    public final void showRootGroups() {
        ArrayList<ProdukListEntity> master = new ArrayList<>();
        for (Object object : groupMap.keySet()) {
            String groupName = (String) object;
            master.add(new ProdukListEntity(groupName, groupName));
        }
        productAdapter.setIdentifier("");
        productAdapter.setList(master);
        // The adapter is swapped only when rows are shown; otherwise the product adapter is
        // already attached and setList refreshes it.
        if (isCommissionListShown()) {
            recyclerView.setAdapter(productAdapter);
        }
        setSearchText("");
    }

    public final void showGroup(String groupName) {
        ArrayList<ProdukListEntity> master = new ArrayList<>();
        Object anyMap = groupMap.get(groupName);
        // If the group's value is not a map, or reading it throws, the subgroup list stays empty
        // or keeps the names gathered so far.
        if (anyMap instanceof HashMap) {
            try {
                @SuppressWarnings("unchecked")
                HashMap<String, ArrayList<HashMap<String, Object>>> map = (HashMap<String, ArrayList<HashMap<String, Object>>>) anyMap;
                for (String subGroupName : map.keySet()) {
                    master.add(new ProdukListEntity(subGroupName, subGroupName));
                }
            } catch (Exception ignored) {
            }
        }
        // Storing the group name lets a tap on a subgroup find its parent in adapterResult.
        productAdapter.setIdentifier(groupName);
        productAdapter.setList(master);
        if (isCommissionListShown()) {
            recyclerView.setAdapter(productAdapter);
        }
        setSearchText("");
    }

    public final void showSubGroup(String groupName, String subGroupName) {
        ArrayList<HashMap<String, Object>> master = new ArrayList<>();
        Object anyMap = groupMap.get(groupName);
        if (anyMap instanceof HashMap) {
            try {
                @SuppressWarnings("unchecked")
                HashMap<String, ArrayList<HashMap<String, Object>>> map = (HashMap<String, ArrayList<HashMap<String, Object>>>) anyMap;
                Object o = map.get(subGroupName);
                if (o instanceof ArrayList) {
                    // Rows are copied into a new list, so the adapter does not hold the list
                    // inside groupMap.
                    master.addAll((ArrayList<HashMap<String, Object>>) o);
                }
            } catch (Exception ignored) {
            }
        }
        // Keeps the parent group so that back from the rows returns to that group's subgroups.
        commissionAdapter.setIdentifier(groupName);
        commissionAdapter.setList(master);
        if (!isCommissionListShown()) {
            recyclerView.setAdapter(commissionAdapter);
        }
        setSearchText("");
    }

    @Override
    public void adapterResult(BaseAdapter adapter, Object tag, int position) {
        if (adapter instanceof CommissionProductAdapter) {
            String grpName = ((ProdukListEntity) tag).getCode();
            if (((CommissionProductAdapter) adapter).isRoot()) {
                showGroup(grpName);
            } else {
                showSubGroup(productAdapter.getIdentifier(), grpName);
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_commission_list;
    }

    @Override
    public boolean isSearchVisible() {
        return false;
    }

    private void onNavigationClick(View view) {
        this.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle ext = getIntent().getExtras();
        // Falls back to the affiliate mode when there are no extras or the key is absent.
        final byte mode = ext != null ? ext.getByte(COMMISSION_MODE_TAG, AFFILIATE_COMMISSION) : AFFILIATE_COMMISSION;
        try {
            // A session value that is not valid JSON leaves an empty map, so the root shows no
            // groups.
            groupMap = Mapper.jsonToMap(new JSONObject(dataSession.retrieve("prop:temp:comm:group:map")));
        } catch (JSONException e) {
            groupMap = new HashMap();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView = (RecyclerView) findViewById(R.id.commission_recycler_container);
        recyclerView.setLayoutManager(layoutManager);
        if (mode == TRX_COMMISSION) {
            commissionAdapter = new TrxCommissionAdapter(this);
        } else {
            commissionAdapter = new AffiliateCommissionAdapter(this);
        }
        commissionAdapter.setViewAnimator(ViewAnimator.createAnimator(recyclerView));
        productAdapter = new CommissionProductAdapter(this);
        productAdapter.setViewAnimator(ViewAnimator.createAnimator(recyclerView));
        recyclerView.setAdapter(productAdapter);

        findViewById(R.id.btn_print).setOnClickListener(this);

        showRootGroups();
        getToolbar().setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_print) {
            HashMap params = new HashMap<>();
            params.put("userid", appSession.retrieve("prop:app:merchantid"));
            params.put("is_cashback", commissionAdapter.isCashback() ? "1" : "");
            // The request id is the current time in milliseconds narrowed to an int, which keeps
            // only its low 32 bits.
            ServiceMessage svc = new ServiceMessage("rpc_invoice", (int) System.currentTimeMillis());
            svc.setRequestMethod("put");
            svc.setMethod("info_komisi_invoice");
            svc.setData(params);
            // The file name ends in Cashback or Pertemanan according to the commission adapter's
            // cashback flag, which also sets the is_cashback parameter.
            Affinity.send_service(this, svc, getString(R.string.app_name) + "-Info" + (commissionAdapter.isCashback() ? "Cashback" : "Pertemanan") + ".pdf");
        } else {
            super.onClick(v);
        }
    }

    @Override
    public boolean onClose() {
        // Restores the full list of whichever adapter is shown when the search closes.
        if (isCommissionListShown()) {
            commissionAdapter.resetSearch();
        } else {
            productAdapter.resetSearch();
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty text does not filter, so the last filtered list stays until onClose resets it.
        if (!newText.isEmpty()) {
            if (isCommissionListShown()) {
                commissionAdapter.onFilter(newText);
            } else {
                productAdapter.onFilter(newText);
            }
        }
        return false;
    }

    /**
     * Steps back rows to subgroups to groups, and only finishes the activity from the root name
     * list.
     */
    @Override
    public void onBackPressed() {
        if (recyclerView != null) {
            if (isCommissionListShown()) {
                showGroup(commissionAdapter.getIdentifier());
            } else {
                if (!productAdapter.isRoot()) {
                    showRootGroups();
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Activity getInvokerActivity() {
        return CommissionListActivity.this;
    }

    /**
     * Adds a full copy of its items and a level identifier to the product list, so filters can be
     * undone and the activity can tell root from group level.
     */
    public class CommissionProductAdapter extends ProdukListAdapter {
        public final ArrayList<ProdukListEntity> allItems = new ArrayList<>();
        public String identifier = "";

        public CommissionProductAdapter(AdapterInvoker invoker) {
            super(invoker);
        }

        public boolean isRoot() {
            return getIdentifier().isEmpty();
        }

        /**
         * Keeps each item whose code, name or subname contains the lower-cased query; the else-if
         * chain adds an item at most once. It reads the activity's productAdapter, the only
         * instance created.
         */
        public void onFilter(String query) {
            ArrayList<ProdukListEntity> master = new ArrayList<>();
            query = query.toLowerCase(Locale.getDefault());
            for (ProdukListEntity ent : CommissionListActivity.this.productAdapter.allItems) {
                if (ent.getCode().toLowerCase(Locale.getDefault()).contains(query)) {
                    master.add(ent);
                } else if (ent.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                    master.add(ent);
                } else if (ent.getSubname() != null && ent.getSubname().toLowerCase(Locale.getDefault()).contains(query)) {
                    master.add(ent);
                }
            }
            updateList(master);
        }

        public void resetSearch() {
            updateList(allItems);
        }

        /**
         * The full list is kept apart from the shown one, so resetSearch can restore it after
         * onFilter narrows it.
         */
        public void setList(ArrayList<ProdukListEntity> data) {
            allItems.clear();
            allItems.addAll(data);
            resetSearch();
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String data) {
            identifier = data;
        }
    }
}
