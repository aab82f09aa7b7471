/*
 * Builds the fixed list of deposit payment channels shown in a grid on the deposit screen and
 * forwards a tapped channel to the invoker. The constructor fills the adapter from
 * getListDepositBanks with cash hidden and merchant outlets shown. Each bound row hands its entity
 * back through invoker.adapterResult. The static list builder can also be called on its own to get
 * the same channels with other options.
 */
package com.bm.sc.bebasbayar.adapter.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.Variant;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;

import java.util.ArrayList;

public class DepositGridAdapter extends BaseAdapter<ProdukListEntity, DepositGridAdapter.DepositViewHolder> {
    public DepositGridAdapter(AdapterInvoker<ProdukListEntity> invoker) {
        super(invoker);
        // With showCash false and showMerchant true, a non-SpeedCash build gets six entries (BCA,
        // BNI, BRI, MANDIRIPC, MANDIRI, FP) and a SpeedCash build gets four (BCA, BNI, BRI,
        // MANDIRIPC).
        updateList(getListDepositBanks(false, true));
    }

    /**
     * Returns a new list on every call, in display order, and the cash entry is first whenever it
     * is present. Neither flag changes the result in the SpeedCash variant.
     */
    public static ArrayList<ProdukListEntity> getListDepositBanks(boolean showCash, boolean showMerchant) {
        ArrayList<ProdukListEntity> deposits = new ArrayList<>();

        // The balance-payment entry is added only when both conditions hold, so showCash has no
        // effect in the SpeedCash variant.
        if (!Variant.isSpeedCash() && showCash) {
            ProdukListEntity cash = new ProdukListEntity("SCTI", "Bayar dengan Saldo SpeedCash");
            cash.setDrawable_resid(R.drawable.bb_cash_transfer);
            deposits.add(cash);
        }

        ProdukListEntity bca = new ProdukListEntity("BCA", "Bank BCA");
        bca.setDrawable_resid(R.drawable.bb_bank_bca);
        deposits.add(bca);

        ProdukListEntity bni = new ProdukListEntity("BNI", "Bank BNI");
        bni.setDrawable_resid(R.drawable.bb_bank_bni);
        deposits.add(bni);

        ProdukListEntity bri = new ProdukListEntity("BRI", "Bank BRI");
        bri.setDrawable_resid(R.drawable.bb_bank_bri);
        deposits.add(bri);

        ProdukListEntity mandiri_panca = new ProdukListEntity("MANDIRIPC", "Bank Mandiri (24 Jam)");
        mandiri_panca.setDrawable_resid(R.drawable.bb_bank_mandiri_24);
        deposits.add(mandiri_panca);

        // The plain Mandiri entry and the Fastpay outlet are left out entirely in the SpeedCash
        // variant, and the Fastpay entry also needs showMerchant.
        if (!Variant.isSpeedCash()) {
            ProdukListEntity mandiri = new ProdukListEntity("MANDIRI", "Bank Mandiri");
            mandiri.setDrawable_resid(R.drawable.bb_bank_mandiri);
            deposits.add(mandiri);

            if (showMerchant) {
                ProdukListEntity fp = new ProdukListEntity("FP", "Outlet Fastpay");
                fp.setDrawable_resid(R.drawable.bb_bank_fastpay);
                deposits.add(fp);
            }
        }

        return deposits;
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<ProdukListEntity> invoker) {
        // Only a DepositActivity invoker passes this check.
        return invoker.getInvokerActivity() instanceof DepositActivity;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_deposit_grid;
    }

    @Override
    public DepositViewHolder getViewHolder(View v, int viewType) {
        return new DepositViewHolder(v);
    }

    @Override
    public void bindLayoutInflated(DepositViewHolder view, final int position) {
        final ProdukListEntity entity = collection.get(position);

        view.bankImage.setImageResource(entity.getDrawable_res());
        view.nameText.setText(entity.getName());

        // The entity and position are captured at bind time, and the click is passed unchanged to
        // the invoker, which decides what selecting a channel does.
        view.itemView.setOnClickListener(v -> onItemClicked(entity, position, v));
    }

    public final void onItemClicked(ProdukListEntity entity, int position, View itemView) {
        invoker.adapterResult(this, entity, position);
    }

    public static class DepositViewHolder extends RecyclerView.ViewHolder {
        public final AspectImageView bankImage;
        public final TextView nameText;
        public final ImageView checkedIcon;

        public DepositViewHolder(View itemView) {
            super(itemView);
            bankImage = (AspectImageView) itemView.findViewById(R.id.dep_bank_image);
            nameText = (TextView) itemView.findViewById(R.id.dep_name);
            checkedIcon = (ImageView) itemView.findViewById(R.id.dep_checked);
        }
    }
}
