/*
 * Shows the cash-withdrawal products carried as a JSON array string in the fragment's arguments,
 * as a vertical list. onCreate parses the string into entities once, and onViewCreated binds them
 * to an adapter or shows an empty-state view when none were parsed. A tap on a row is forwarded to
 * the Callback set with setAction, so the host must set it first.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.CashWdProductEntity;
import com.bm.sc.bebasbayar.adapter.list.CashWdProductAdapter;
import com.bm.sc.bebasbayar.ui.activity.cash.CashWithdrawActivity;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListProductFragment extends Fragment {
    
    public Context context;
    public Callback callback;
    public ArrayList products;
    
    public SwipeRefreshLayout refreshLayout;
    
    /**
     * A null or empty string gives an empty list. A JSONException ends the whole loop, so products
     * parsed before the bad item are kept and the rest are dropped. getString throws when a key is
     * absent, so one item missing any of these seven keys stops the parse there.
     */
    public static ArrayList parseProducts(String strProducts) {
        ArrayList products = new ArrayList();
        
        if (strProducts != null && !strProducts.isEmpty()) {
            try {
                JSONArray list = new JSONArray(strProducts);
                for (int i = 0; i < list.length(); i++) {
                    // The cast throws ClassCastException if an array element is not a JSON object.
                    JSONObject item = (JSONObject) list.get(i);
                    CashWdProductEntity product = new CashWdProductEntity();
                    product.setIdProduk(Var.toString(item.getString(
                        "id_produk"), ""));
                    product.setProduk(Var.toString(item.getString(
                        "produk"), ""));
                    product.setMinNominal(Var.toString(item.getString(
                        "min_nominal"), ""));
                    product.setMaxNominal(Var.toString(item.getString(
                        "max_nominal"), ""));
                    product.setGapNominal(Var.toString(item.getString(
                        "gap_nominal"), ""));
                    product.setImageUrl(Var.toString(item.getString(
                            "image_url"), ""));
                    // This field alone gets "0" as the second argument; InputDenomFragment reads
                    // it with Double.parseDouble to add the admin fee.
                    product.setNominalAdmin(Var.toString(item.getString(
                            "nominal_admin"), "0"));
                    
                    products.add(product);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        return products;
    }
    
    /**
     * The string goes under "param1", the key onCreate reads.
     */
    public static ListProductFragment newInstance(String products) {
        ListProductFragment fragment = new ListProductFragment();
        Bundle args = new Bundle();
        args.putString("param1", products);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Without arguments products stays null, and onViewCreated calls products.size().
        if (getArguments() != null) {
            products = parseProducts(getArguments().getString("param1"));
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_product, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        RecyclerView productList = view.findViewById(R.id.rv_product);
        // The adapter is still attached below, only with an empty list behind a hidden
        // RecyclerView.
        if (products.size() < 1) {
            productList.setVisibility(View.GONE);
            view.findViewById(R.id.tv_info_empty).setVisibility(View.VISIBLE);
        }
        CashWdProductAdapter productAdapter = new CashWdProductAdapter(context, products);
        productList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Turning off nested scrolling lets the RecyclerView scroll with its parent instead of on
        // its own.
        productList.setNestedScrollingEnabled(false);
        productList.setAdapter(productAdapter);
        // Each row tap calls onItemSelected with that row's entity.
        productAdapter.setAction(this::onItemSelected);
        
        refreshLayout = view.findViewById(R.id.swipe_refresh);
        // Pulling the swipe-refresh layout calls refreshProducts.
        refreshLayout.setOnRefreshListener(this::refreshProducts);
    }

    /*
     * Callbacks
     */
    public final void onItemSelected(CashWdProductEntity item) {
        callback.onSelectedProduct(item);
    }
    
    public final void refreshProducts() {
        refreshLayout.setRefreshing(true);
        
        refreshLayout.setRefreshing(false);
    }
    
    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        
        // context is left null for any other host, and onViewCreated passes it to the adapter and
        // layout manager.
        if (ctx instanceof CashWithdrawActivity) {
            context = ctx;
            CashWithdrawActivity activity = (CashWithdrawActivity) ctx;
        }
    }
    
    public void setAction(Callback callback) {
        this.callback = callback;
    }
    
    /**
     * Implemented by the host to receive the product the user tapped.
     */
    public interface Callback {
        void onSelectedProduct(CashWdProductEntity item);
    }
}
