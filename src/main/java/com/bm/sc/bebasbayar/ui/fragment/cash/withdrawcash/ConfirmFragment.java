/*
 * Shows the cash-withdrawal confirmation screen and passes the chosen amount on when the user goes
 * ahead. It displays the amount, the product's admin fee, their sum (shown twice), the product
 * image and the product name. newInstance packs the amount and a product string into arguments,
 * and onCreate turns them into the nominal and product fields. onViewCreated reads those fields,
 * plus the context and activity that onAttach sets only when the host is a CashWithdrawActivity.
 * The next button forwards nominal through the Event set by setEvent.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.CashWdProductEntity;
import com.bm.sc.bebasbayar.ui.activity.cash.CashWithdrawActivity;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ConfirmFragment extends Fragment {
    public Context context;

    public CashWithdrawActivity activity;

    public String nominal;

    public CashWdProductEntity product;

    public Event listener;

    public ConfirmFragment() {
    }


  /**
   * Stores the values under "param1" and "param2", the same keys onCreate reads back.
   */
  public static ConfirmFragment newInstance(String nominal, String product) {
    ConfirmFragment fragment = new ConfirmFragment();
    Bundle ears = new Bundle();
    ears.putString("param1", nominal);
    ears.putString("param2", product);
    fragment.setArguments(ears);
    return fragment;
  }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // With any other host, context and activity stay null, yet onViewCreated uses both for
        // Glide and getString.
        if (context instanceof CashWithdrawActivity) {
            this.context = context;
            activity = (CashWithdrawActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, nominal and product stay null, and onViewCreated reads both.
        if (getArguments() != null) {
            nominal = getArguments().getString("param1");
            String selectedProduct = getArguments().getString("param2");
            product = CashWithdrawActivity.buildSelectedProduct(selectedProduct);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both strings are parsed as doubles, so a non-numeric value throws NumberFormatException;
        // for example "50000" plus admin "2500" gives 52500.0 before Locales.money formats it.
        double nominalAdm = Double.parseDouble(product.getNominalAdmin());
        String totalDraw = Locales.money(nominalAdm + Double.parseDouble(nominal));

        TextView tvNominalDraw = view.findViewById(R.id.tv_nominal_draw);
        tvNominalDraw.setText(Locales.money(nominal));

        TextView tvNomAdm = view.findViewById(R.id.tv_nominal_admin);
        tvNomAdm.setText(Locales.money(product.getNominalAdmin()));

        TextView tvTotalDraw1 = view.findViewById(R.id.tv_total_nominal);
        tvTotalDraw1.setText(totalDraw);

        TextView tvTotalDraw2 = view.findViewById(R.id.tv_total_nominal_2);
        tvTotalDraw2.setText(totalDraw);

        ImageView ivProduct = view.findViewById(R.id.clp_ic);
        // Disk and memory caching are both off, so the image is loaded fresh each time; the same
        // drawable covers loading and failure, and the image is decoded at 256x256.
        Glide.with(context)
                .load(product.getImageUrl())
                .apply(
                        new RequestOptions()
                                .override(256, 256)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .placeholder(R.drawable.img_powered_by_sc)
                                .error(R.drawable.img_powered_by_sc)
                )
                .into(ivProduct);

        // Capitalises only the first letter, e.g. "TARIK" becomes "tarik" and then "Tarik"; an
        // empty product name makes substring(0, 1) throw.
        String product1 = product.getProduk().toLowerCase();
        TextView tvProduct = view.findViewById(R.id.tv_product);
        tvProduct.setText(activity.getString(R.string.tarik_tunai_product, product1.substring(0, 1).toUpperCase() + product1.substring(1)));

        final View btnNext = view.findViewById(R.id.btn_next);

        btnNext.setOnClickListener(v -> {

          this.onNextClicked(v);
        });
    }

    public void setEvent(Event o) {
        listener = o;
    }

    /**
     * Implemented by the host to receive the confirmed amount string.
     */
    public interface Event {
        void onClick(String nominal);
    }

    /**
     * Event handler untuk btn next
     *
     * @param root
     * View
     */
    private void onNextClicked(View root) {
        // Needs setEvent to have been called first, since listener is used without a null check.
        listener.onClick(nominal);
    }

}
