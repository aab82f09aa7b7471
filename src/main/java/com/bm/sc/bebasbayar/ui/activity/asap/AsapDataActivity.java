/*
 * Lists the user's AsapItemDashboardEntity entries and lets the user mark entries for home, set
 * the default entry's home flag, delete entries or open the add screen. Each onResume reloads the
 * list: AsapHelper supplies the default entry, then the dashboard list, and the two are merged and
 * handed to a freshly built AsapDataProductAdapter. Home toggling and deletion go through
 * AsapHelper and, on result code 1, reload the list the same way. Back navigation purges to
 * BottomNavigationActivity, carrying the homeExpanded flag received at launch.
 */
package com.bm.sc.bebasbayar.ui.activity.asap;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapItemDashboardEntity;
import com.bm.sc.bebasbayar.adapter.list.AsapDataProductAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AsapHelper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;

import java.util.ArrayList;
import java.util.Collections;

public class AsapDataActivity extends BaseActivity implements AsapDataProductAdapter.Callback {
    protected final String TAG = AsapDataActivity.class.getSimpleName();
    /**
     * Extras key for the homeExpanded flag; it is read in onCreate and written back in
     * onBackPressed.
     */
    public static final String HOME_EXPANDED_ADAPTER = "home_expanded_adapter:init";

    private final boolean defaultFlag = false;
    /**
     * Stays false when the launching intent has no extras or lacks the key; its only use is being
     * passed back on back navigation.
     */
    private boolean homeExpanded;
    protected static final int MENU_CODE_PRODUCT_CATEGORY = 25646;
    protected static final int MENU_CODE_PRODUCT = 25333;
    private final ArrayList<AsapItemDashboardEntity> dashboardItems = new ArrayList<>();
    private RecyclerView dataRecycler;
    private AsapDataProductAdapter productAdapter;
    private View ceremonyPanel;

    /**
     * Builds the extras bundle a caller passes when launching this screen.
     */
    public static Bundle getAsapDataBundle(boolean homeExpand){
        Bundle bundle = new Bundle();
        bundle.putBoolean(HOME_EXPANDED_ADAPTER, homeExpand);
        return  bundle;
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
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ceremonyPanel = findViewById(R.ViewIds.asap_panel_ceremony);
        findViewById(R.ViewIds.asap_panel_category_product);
        Button btnAdd = findViewById(R.ViewIds.btn_ceremony_add);
        btnAdd.setOnClickListener(this);

        findViewById(R.ViewIds.asap_panel_data);
        dataRecycler = findViewById(R.ViewIds.asap_recycler_data);

        productAdapter = new AsapDataProductAdapter(this);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        // Nested scrolling is turned off, so the list scrolls with its parent container.
        dataRecycler.setNestedScrollingEnabled(false);
        dataRecycler.setLayoutManager(layoutManager);
        productAdapter.setCallback(this);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Falls back to the field's current value, false, when the key is absent.
            homeExpanded = bundle.getBoolean(HOME_EXPANDED_ADAPTER, homeExpanded);
        }
    }

    /**
     * Removes the list:asap session entry first, then requests the default entry and, only when
     * its code is 1, the dashboard list through reqListDashboardAsapData; if the default lookup
     * fails, nothing is shown.
     */
    public void getInputDataAksesCepat() {
        appSession.remove("list:asap");
        productAdapter = new AsapDataProductAdapter(this);

        AsapHelper.getDefaultAsapData(AsapDataActivity.this,appSession,(code, dataAsap) -> {
            if (code == 1){
                AsapHelper.reqListDashboardAsapData(AsapDataActivity.this,appSession,(code1, listAsap) -> {
                    /**
                     * Create and attach an RecyclerView adapter
                     */
                    ArrayList<AsapItemDashboardEntity> list = listAsap;
                    // A null list becomes an empty one so the default entry can still be added.
                    if(listAsap == null){
                        list = new ArrayList<>();
                        dataRecycler.setVisibility(View.VISIBLE);
                    }
                    if(code1 == 1) {
                        // The default entry is appended and the list is then reversed, so the
                        // default entry ends up first. Example: [A, B] becomes [A, B, D] and then
                        // [D, B, A].
                        list.add(dataAsap);
                        Collections.reverse(list);
                        // A size of 1 means only the default entry is present, so the ceremony
                        // panel with its add button is shown.
                        if(list.size() == 1)
                            ceremonyPanel.setVisibility(View.VISIBLE);
                        else
                            ceremonyPanel.setVisibility(View.GONE);
                        dataRecycler.setVisibility(View.VISIBLE);
                    } else {
                        // On any other code the panel is shown and the default entry is appended
                        // without reversing, so it stays last.
                        ceremonyPanel.setVisibility(View.VISIBLE);
                        list.add(dataAsap);
                    }
                    // The merged list goes into the new adapter, which is attached to the
                    // RecyclerView again on each load.
                    productAdapter.addList(list, true);
                    dataRecycler.setAdapter(productAdapter);
                });
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Makes the add-item menu entry visible; selecting it opens AsapAddMoreActivity in
        // onOptionsItemSelected.
        MenuItem item = getMenuItem(R.ViewIds.menu_add_asap_item);
        item.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Base handling runs first, and true is returned for every item.
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if(id == R.ViewIds.menu_add_asap_item){
            Affinity.launch(this, AsapAddMoreActivity.class);
        }
        return true;
    }


    @Override
    public void onClick(View v)
    {
        // The product inputs and the create button take no action on this screen
        if(v.getId() == R.ViewIds.input_product_category_code) {
        }
        else if(v.getId() == R.ViewIds.input_product_publisher_code) {
        } else if(v.getId() == R.ViewIds.input_product_nominal) {
        } else if(v.getId() == R.ViewIds.btn_create) {
        }
        else if(v.getId() == R.ViewIds.btn_ceremony_add) {
            Affinity.launch(this, AsapAddMoreActivity.class);
        }else {
            super.onClick(v);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_asap_data;
    }

    @Override
    public void onCheckedIsHomeAsapItemDashboardEntity(AsapItemDashboardEntity asapItem, Boolean isCheck, ArrayList<AsapItemDashboardEntity> listDashboard) {
        for(int i = 0; i < listDashboard.size();i++){
            if(listDashboard.get(i) != null && listDashboard.get(i).isHome()){
            }
        }
        // The billing item id is held as a string and parsed here, so a non-numeric id throws
        // NumberFormatException.
        setHomeAsapMenu(Integer.parseInt(asapItem.getIdBillingItems()),isCheck);
    }

    private void setHomeAsapMenu(int idBillingItems, Boolean isHome) {
        AsapHelper.setIsHomeAsapMenu(AsapDataActivity.this,appSession,idBillingItems,isHome,(resultCode, msg) -> {
            // Code 1 reloads the list; any other code, 5 included, shows the message returned by
            // the helper.
            if(resultCode == 1){
               reloadInputDataAksesCepat();
            }else if(resultCode == 5){
                Affinity.info(AsapDataActivity.this,false,msg);
            }else{
                Affinity.info(AsapDataActivity.this,false,msg);
            }
        });
    }

    @Override
    public void onClickCu(int code, ArrayList<AsapItemDashboardEntity> dataList) {

    }

    @Override
    public void onCheckedDefaultNumber(boolean isCheckedParams) {
        // Re-reads the default entry, sets its home flag and saves it back to the session without
        // reloading the list; the callback's code is not checked before use.
        AsapHelper.getDefaultAsapData(AsapDataActivity.this,appSession,(code, asapItemList) -> {
            asapItemList.setHome(isCheckedParams);
            AsapHelper.saveDefaultAsapDatToSession(asapItemList,appSession);
        });
    }

    @Override
    public void onDeleteAsapItemDashboardEntity(AsapItemDashboardEntity data) {
        // The item is deleted only when the user confirms.
        Affinity.confirm(AsapDataActivity.this, getString(R.string.title_confirm),"Apakah Anda yakin menghapus " + data.getNamaProduk() + " dari data akses cepat?", (whichButton, isYes) -> {
            if(isYes) {
                deleteAsapItem(Integer.parseInt(data.getIdBillingItems()));
            }
        });
    }

    private void deleteAsapItem(int idBillingItems) {
        AsapHelper.deleteAsapMenu(AsapDataActivity.this,appSession,idBillingItems,(resultCode, msg) -> {
            // Code 1 reloads the list; code 5 and every other code show fixed messages instead of
            // the one returned.
            if(resultCode == 1){
                reloadInputDataAksesCepat();
            }else if (resultCode == 5){
                Affinity.info(AsapDataActivity.this, false,
                        "Mohon Maaf Tidak dapat terhubung ke penyedia layanan");
            }else{
                Affinity.info(AsapDataActivity.this, false,
                        "Mohon Maaf Server dalam perbaikan");
            }
        });
    }

    @Override
    public void onResume()
    {
        // Loads the list before the base onResume, so it is refreshed each time the screen comes
        // back to the front.
        getInputDataAksesCepat();

        super.onResume();
    }

    @Override
    public void onShowInfo(String msg) {
        Affinity.info(this,false,msg);
    }


    @Override
    public void onBackPressed() {
        Bundle data = new Bundle();
        data.putBoolean(HOME_EXPANDED_ADAPTER, homeExpanded);
        // Replaces the default back behaviour with a purge to BottomNavigationActivity, with
        // homeExpanded in the extras.
        Affinity.purge(AsapDataActivity.this, BottomNavigationActivity.class, data);
    }

    /**
     * Same merge as getInputDataAksesCepat, but it keeps list:asap in the session and calls
     * getListDashboardAsapData instead of reqListDashboardAsapData.
     */
    public void reloadInputDataAksesCepat() {
        productAdapter = new AsapDataProductAdapter(this);

        AsapHelper.getDefaultAsapData(AsapDataActivity.this,appSession,(code, dataAsap) -> {
            if (code == 1){
                AsapHelper.getListDashboardAsapData(AsapDataActivity.this,appSession,(code1, listAsap) -> {
                    /**
                     * Create and attach an RecyclerView adapter
                     */
                    ArrayList<AsapItemDashboardEntity> list = listAsap;
                    if(listAsap == null){
                        list = new ArrayList<>();
                        dataRecycler.setVisibility(View.VISIBLE);
                    }
                    if(code1 == 1) {
                        list.add(dataAsap);
                        Collections.reverse(list);
                        if(list.size() == 1)
                            ceremonyPanel.setVisibility(View.VISIBLE);
                        else
                            ceremonyPanel.setVisibility(View.GONE);
                        dataRecycler.setVisibility(View.VISIBLE);
                    } else {
                        ceremonyPanel.setVisibility(View.VISIBLE);
                        list.add(dataAsap);
                    }
                    productAdapter.addList(list, true);
                    dataRecycler.setAdapter(productAdapter);
                });
            }
        });
    }
}
