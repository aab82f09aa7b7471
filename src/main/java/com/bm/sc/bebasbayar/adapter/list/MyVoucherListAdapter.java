/*
 * Binds a user's vouchers into RecyclerView rows through BaseAdapter and an AdapterInvoker that
 * supplies the hosting activity. Each row loads the voucher image with Glide and shows the voucher
 * code and caption. Each row also stores its position in view tags, so one shared click handler
 * can find the entity. A tap on the detail button opens the voucher detail screen. A tap elsewhere
 * on the row reports the voucher to the invoker and copies its code.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.account.NewDetailVoucherActivity;
import com.bm.sc.bebasbayar.ui.activity.account.RewardPointActivity;
import com.bm.sc.util.android.Compat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class MyVoucherListAdapter extends BaseAdapter<VoucherEntity, MyVoucherListAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Read once from the invoker activity's resources and reused for every row's detail button
     * text.
     */
    protected final int textColor;
    public MyVoucherListAdapter(AdapterInvoker<VoucherEntity> invoker) {
        super(invoker);
        Resources resources = invoker.getInvokerActivity().getResources();
        this.textColor = ResourcesCompat.getColor(resources, R.color.colorSecondary, null);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<VoucherEntity> invoker) {
        return true;
    }

    @Override
    public int getLayoutEmpty() {
        // Only reward point screens get the generic empty-list layout. Every other invoker gets
        // component_pulsa_invoice.
        if (invoker instanceof RewardPointActivity) {
            return R.layout.component_list_empty;
        }
        return R.layout.component_pulsa_invoice;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_voucher_3;
    }

    @Override
    public void bindLayoutInflated(ViewHolder holder, int position) {
        // get entity

        VoucherEntity e = getItem(position);
        Context ctx = holder.image.getContext();


        //set image
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_vcr_group)
                .override(holder.image.getWidth(), holder.image.getHeight())
                .error(R.drawable.ic_vcr_group)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                ;

        Glide.with(ctx)
                .load(e.getImage())
                .apply(options)
                .into(holder.image);


        holder.poinCode.setVisibility(View.VISIBLE);
        holder.coin.setVisibility(View.GONE);



        final String kd = "Kode Voucher : "+e.getKode_voucher();
        // Indices 0 and 14 bound exactly the 14 characters of the "Kode Voucher :" label, so the
        // code that follows lies outside that range. Changing the label text means changing 14 as
        // well.
        Compat.setSpannableStrings(invoker.getInvokerActivity(), holder.poinCode, kd, 0, 14, "#8E8E8E");
        holder.redeemContainer.setBackgroundResource(R.drawable.panel_white_rounded_orange);
        holder.redeem.setText("Lihat Detail");
        holder.redeem.setTextColor(textColor);

        holder.poin.setText(e.getCaption());


        // onClick casts this tag back to Integer. Both the row and its detail button carry the
        // tag, so either tap resolves to the same voucher.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        holder.redeemContainer.setTag(position);
        holder.redeemContainer.setOnClickListener(this);
    }

    @Override
    public ViewHolder getViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        final int pos = (Integer)v.getTag();
        final VoucherEntity e = getItem(pos);

        // The detail button has its own listener, so its taps arrive here with its id and do not
        // also fire the row's click. The early return keeps the copy step below to row taps only.
        if (v.getId() == R.id.vcr_redeem_container ) {
            Bundle b = new Bundle();
            b.putParcelable("voucher", e);
            // Sends the voucher as the "voucher" parcelable, with request code 1611.
            Affinity.listen(invoker.getInvokerActivity(), NewDetailVoucherActivity.class, 1611, b);
            return;
        }

        // The voucher and its position go to the invoker before the code is copied. The copy call
        // gets a message built around that same code.
        invoker.adapterResult(this, e, pos);
        Affinity.copy(invoker.getInvokerActivity(), e.getKode_voucher(), "Kode voucher "+e.getKode_voucher()+ " tersalin");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image, coin;
        public final TextView poin, redeem, code, poinCode;
        public final View redeemContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.vcr_img);
            poin = itemView.findViewById(R.id.vcr_poin);
            redeem = itemView.findViewById(R.id.vcr_redeem);
            code = itemView.findViewById(R.id.vcr_code);
            poinCode = itemView.findViewById(R.id.vcr_poin_code);
            coin = itemView.findViewById(R.id.coin);
            redeemContainer = itemView.findViewById(R.id.vcr_redeem_container);
        }

    }
}
