/*
 * Shows a price list for pulsa and game products read from cached session data, on two levels:
 * product groups first, then each group's items with their prices. The RadioGroup chooses the
 * category and reloads the top level. Tapping a top-level row, whose code holds the category,
 * reloads the screen with that row's name as the group key; pressing back on the item level
 * returns to the top level. ProductAdapter keeps the full current list in items, so search can
 * filter it and closing search can restore it, and its cursor flag records which level is shown.
 * The print button sends an "rpc_invoice" service message for a PDF of the price information.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.UBPHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.message.ServiceMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public class PulsaGamePriceActivity extends BaseActivity implements AdapterInvoker<ProdukListEntity>,
        RadioGroup.OnCheckedChangeListener {

    /**
     * items holds the unfiltered list last passed to setList, while updateList may show only part
     * of it. cursorVisible is true on the top level, where each row shows a drill-in cursor.
     */
    public static class ProductAdapter extends ProdukListAdapter {
        private final ArrayList<ProdukListEntity> items = new ArrayList<>();
        private boolean cursorVisible = true;

        public ProductAdapter(AdapterInvoker baseActivity) {
            super(baseActivity);
        }

        @Override
        public void bindLayoutInflated(ViewHolder view, int position) {
            super.bindLayoutInflated(view, position);

            // INVISIBLE, unlike GONE, keeps the cursor's space, so rows keep the same layout on
            // both levels.
            view.clp_cursor.setVisibility(isCursorVisible() ? View.VISIBLE : View.INVISIBLE);
        }

        public boolean isCursorVisible() {
            return cursorVisible;
        }

        /**
         * Redisplays the whole of items, which undoes any search filter.
         */
        public void refreshList() {
            updateList(items);
        }

        public void setCursorVisible(boolean cursorVisible) {
            this.cursorVisible = cursorVisible;
        }

        /**
         * The rows are copied into the adapter's own list, so later changes to the caller's list
         * do not touch items.
         */
        public void setList(ArrayList<ProdukListEntity> filteredList) {
            items.clear();
            items.addAll(filteredList);
            refreshList();
        }
    }

    public RadioGroup categoryGroup;
    public ProductAdapter productAdapter;

    /**
     * With paramProduct null, it builds one row per group key as ProdukListEntity(category,
     * groupCode), so a row's code is the category and its name is the group code. With a group
     * given, it builds one row per item code, taking the name from "namaproduk", the price from
     * "hargajual", and using the item code as the subname.
     */
    public final void loadProducts(final String paramCategory, final String paramProduct) {
        // The search text is cleared so an earlier query does not sit over the newly loaded list.
        setSearchText("");

        // parseProduk reads the cached string as group, then item code, then field name, then
        // value.
        String productKey = getProductPrefKey(paramCategory);

        String data = dataSession.retrieve(productKey);

        String HRG_JUAL = "hargajual";
        String namaproduk = "namaproduk";

        HashMap<String, HashMap<String, HashMap<String, String>>> produk = MessageParser.PulsaGame.parseProduk(data);

        HashMap<String, Integer> productIconList = UBPHelper.getProductIconList();

        ArrayList<ProdukListEntity> filteredList = new ArrayList<>();

        // The two typefaces are loaded from assets on every call and used to bold the radio button
        // of the shown category.
        Typeface regularFace = Typeface.createFromAsset(getAssets(), getString(R.string.font_reguler));
        Typeface boldFace = Typeface.createFromAsset(getAssets(), getString(R.string.font_bold));

        if (paramProduct == null) {


            for (String productCode : produk.keySet()) {
                ProdukListEntity productList = new ProdukListEntity(paramCategory, productCode);


                // The radio buttons are styled inside the loop, once per row. With no products the
                // loop never runs, so the buttons keep their earlier styling.
                if (paramCategory.equals("game")) {
                    productList.setDrawable_resid(R.drawable.ic_bb_ubp_game_24dp);

                    ((RadioButton) findViewById(R.id.appg_pulsa)).setTextColor(getResources().getColor(R.color.DoveGray));
                    ((RadioButton) findViewById(R.id.appg_pulsa)).setTypeface(regularFace, Typeface.NORMAL);

                    ((RadioButton) findViewById(R.id.appg_game)).setTextColor(getResources().getColor(R.color.White));
                    ((RadioButton) findViewById(R.id.appg_game)).setTypeface(boldFace, Typeface.BOLD);
                } else {



                    // Each pulsa group row takes its icon from UBPHelper by group code and falls
                    // back to the generic pulsa icon when the code has no entry.
                    productList.setDrawable_resid(Var.toInt(productIconList.get(productCode), R.drawable.ic_bb_ubp_pulsa_24dp));

                    ((RadioButton) findViewById(R.id.appg_pulsa)).setTextColor(getResources().getColor(R.color.White));
                    ((RadioButton) findViewById(R.id.appg_pulsa)).setTypeface(boldFace, Typeface.BOLD);

                    ((RadioButton) findViewById(R.id.appg_game)).setTextColor(getResources().getColor(R.color.DoveGray));
                    ((RadioButton) findViewById(R.id.appg_game)).setTypeface(regularFace, Typeface.NORMAL);
                }


                filteredList.add(productList);
            }
        } else {
            HashMap product = Var.toHashMap(produk.get(paramProduct));

            for (String code : (Set<String>) product.keySet()) {

                HashMap productDetail = (HashMap) product.get(code);
                // An item code that maps to null throws NullPointerException and stops the load,
                // instead of adding an empty row.
                Objects.requireNonNull(productDetail);

                String name = Var.toString(productDetail.get(namaproduk), "-");

                ProdukListEntity productList = new ProdukListEntity(code, name);
                productList.setSubname(code);

                if (paramCategory.equals("game")) {
                    productList.setDrawable_resid(R.drawable.ic_bb_ubp_game_24dp);

                    ((RadioButton) findViewById(R.id.appg_pulsa)).setTextColor(getResources().getColor(R.color.DoveGray));
                    ((RadioButton) findViewById(R.id.appg_pulsa)).setTypeface(regularFace, Typeface.NORMAL);

                    ((RadioButton) findViewById(R.id.appg_game)).setTextColor(getResources().getColor(R.color.White));
                    ((RadioButton) findViewById(R.id.appg_game)).setTypeface(boldFace, Typeface.BOLD);
                } else {



                    // Item rows take the icon of their group (paramProduct), so all items in a
                    // group share one icon.
                    productList.setDrawable_resid(Var.toInt(productIconList.get(paramProduct), R.drawable.ic_bb_ubp_pulsa_24dp));

                    ((RadioButton) findViewById(R.id.appg_pulsa)).setTextColor(getResources().getColor(R.color.White));
                    ((RadioButton) findViewById(R.id.appg_pulsa)).setTypeface(boldFace, Typeface.BOLD);

                    ((RadioButton) findViewById(R.id.appg_game)).setTextColor(getResources().getColor(R.color.DoveGray));
                    ((RadioButton) findViewById(R.id.appg_game)).setTypeface(regularFace, Typeface.NORMAL);
                }

                // The selling price is read as a double, with 0.0 given as the default.
                productList.setPrice(Var.toDouble(productDetail.get(HRG_JUAL), 0.0));
                filteredList.add(productList);
            }


        }

        // The cursor is shown only on the top level, and onBackPressed uses this flag to tell
        // which level is on screen.
        productAdapter.setCursorVisible(paramProduct == null);
        productAdapter.setList(filteredList);
    }

    public final String getProductPrefKey(String paramCategory){
        // Any category other than "game", compared without case, uses the pulsa cache key.
        return paramCategory.equalsIgnoreCase("game") ? "prop:temp:game:new" : "prop:temp:pulsa:new";
    }

    @Override
    public boolean isSearchVisible() {
        return false;
    }

    @Override
    public void onBackPressed() {

        // On the item level, back reloads the top level of the checked category instead of
        // leaving. For example, with appg_game checked it calls loadProducts("game", null); any
        // other checked id, including none, loads "pulsa".
        if (!productAdapter.isCursorVisible()) {
            String currentProduct = categoryGroup.getCheckedRadioButtonId() == R.id.appg_game ? "game" : "pulsa";
            loadProducts(currentProduct, null);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Each query filters the full items list rather than the last result, comparing
        // case-insensitively in the default locale. An empty query leaves the shown list as it is,
        // and onClose restores the full list.
        if (!query.isEmpty()) {
            ArrayList<ProdukListEntity> searchResult = new ArrayList<>();
            String lowerQuery = query.toLowerCase(Locale.getDefault());
            // Match against code, name or subname
            for (ProdukListEntity entity : productAdapter.items) {
                // getCode and getName are used without null checks; only the subname may be null.
                if (entity.getCode().toLowerCase(Locale.getDefault()).contains(lowerQuery)
                        || entity.getName().toLowerCase(Locale.getDefault()).contains(lowerQuery)
                        || (entity.getSubname() != null && entity.getSubname().toLowerCase(Locale.getDefault()).contains(lowerQuery))) {
                    searchResult.add(entity);
                }
            }
            productAdapter.updateList(searchResult);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        categoryGroup = findViewById(R.id.appg_group_btn);
        categoryGroup.setOnCheckedChangeListener(this);
        // Print clicks come to this activity's onClick, which passes other views to the base
        // class.
        findViewById(R.id.btn_print).setOnClickListener(this);

        RecyclerView list = findViewById(R.id.appg_list);
        list.setLayoutManager(new LinearLayoutManager(PulsaGamePriceActivity.this, LinearLayoutManager.VERTICAL, false));

        productAdapter = new ProductAdapter(this);

        // The animator is attached to the adapter before the adapter is set on the list.
        ViewAnimator animator = ViewAnimator.createAnimator(list);
        productAdapter.setViewAnimator(animator);

        list.setAdapter(productAdapter);

        String defaultCategory = "pulsa";

        // The radio group's checked state is not changed here; only the button styling done in
        // loadProducts shows pulsa as selected.
        loadProducts(defaultCategory, null);

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int flagID) {
        // Checked ids other than the two category buttons are ignored.
        if (flagID == R.id.appg_game) {
            loadProducts("game", null);
        } else if (flagID == R.id.appg_pulsa) {
            loadProducts("pulsa", null);
        }
    }


    @Override
    public int getLayoutResource() {

        return R.layout.activity_price_pulsa_game;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_print) {
            HashMap temp = new HashMap();
            temp.put("userid", appSession.retrieve("prop:app:merchantid"));
            temp.put("appid", "SPEEDCASH");

            // The request id is the current time in milliseconds cast to int, which keeps only the
            // low 32 bits and can be negative.
            ServiceMessage msg = new ServiceMessage("rpc_invoice", (int) System.currentTimeMillis());
            msg.setRequestMethod("put");
            msg.setMethod("info_harga_pulsa_game");
            msg.setData(temp);


            // The PDF is named after the app name followed by "-InfoHargaPulsaGame.pdf".
            Affinity.send_service(PulsaGamePriceActivity.this, msg, getString(R.string.app_name) + "-InfoHargaPulsaGame.pdf");
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void adapterResult(BaseAdapter adapter, ProdukListEntity entity, int mode) {
        // Only top-level rows carry "game" or "pulsa" as their code. Item rows carry item codes
        // and are ignored unless a code happens to equal one of these words.
        if (entity.getCode().equals("game") || entity.getCode().equals("pulsa")) {
            loadProducts(entity.getCode(), entity.getName());
        }
    }

    @Override
    public boolean onClose() {
        // Closing search shows the full list again; returning false keeps the default close
        // behaviour.
        productAdapter.refreshList();
        return false;
    }

    @Override
    public String getClassSimpleName() {
        return "pulsagameprice";
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

}
