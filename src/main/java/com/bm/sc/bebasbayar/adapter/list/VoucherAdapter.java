/*
 * Shows reward vouchers with an image, a caption and a point cost, and sends taps to the invoker
 * through adapterResult. One shared onClick handles both the row and its redeem button and reads
 * the position from the view tag. A row tap reports action 0. A redeem tap reports action 1 when
 * the value from getAria_data covers the voucher's points; otherwise it opens an info dialog.
 * Binding shows the redeem button in the inverse colour in that same not-enough-points case, so
 * the button's look and the tap's result use the same comparison.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class VoucherAdapter extends BaseAdapter<VoucherEntity, VoucherAdapter.ViewHolder> implements View.OnClickListener {
    public final RequestManager requestManager;
    public final String saldoType = "VCRSALDO";
    public final String voucherType = "SCVOUCHER";

    public VoucherAdapter(AdapterInvoker<VoucherEntity> invoker) {
        super(invoker);
        // One Glide request manager is tied to the invoker's activity and reused for every row
        // image.
        this.requestManager = Glide.with(invoker.getInvokerActivity());
    }

    /**
     * Only nbtn is coloured, using colorNominal.
     */
    public final void highlightButton(Button nbtn, Button pbtn, Button bbtn) {
        nbtn.setBackgroundColor(ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorNominal, null));
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set during bind. Both the row and the redeem button are
        // tagged, so the cast works for either.
        int position = (int) v.getTag();
        int aria_data = Var.toInt(getAria_data(), 0);
        VoucherEntity entity = getItem(position);

        if (v.getId() == R.ViewIds.vcr_redeem)
        {
            // The comparison is strict. For example, a value of 50 against a 100-point voucher
            // opens the dialog, while 100 against 100 reports action 1.
            if (aria_data < entity.getPoin()) {
                Affinity.info(invoker.getInvokerActivity(), 0, "", Compat.Html_fromHtml(invoker.getInvokerActivity().getString(R.string.info_redeem_voucher_not_enough_poin)), null, (nbtn, pbtn, bbtn) -> {
                    highlightButton(nbtn, pbtn, bbtn);
                });
            }
            else {
                invoker.adapterResult(this, entity, 1);
            }
        } else {
            invoker.adapterResult(this, entity, 0);
        }
    }

    @Override
    public void bindLayoutInflated(ViewHolder itemHolder, int position) {
        VoucherEntity entity = collection.get(position);

        // Joining with an empty string turns the point count into text. Passing a bare int to
        // setText would treat it as a resource id.
        itemHolder.poinText.setText(""+entity.getPoin());
        itemHolder.codeText.setText(entity.getCaption());
        // The image is loaded at the image view's current size. The coupon drawable is used both
        // while loading and on error, and every version is cached on disk.
        requestManager.load(entity.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_bb_coupon)
                        .override(itemHolder.imageView.getWidth(), itemHolder.imageView.getHeight())
                        .error(R.drawable.ic_bb_coupon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(itemHolder.imageView);

        itemHolder.itemView.setTag(position);
        itemHolder.itemView.setOnClickListener(this);
        itemHolder.redeemButton.setTag(position);
        itemHolder.redeemButton.setOnClickListener(this);

        // Checked again on each bind, so the button style follows the current value from
        // getAria_data.
        int aria_data = Var.toInt(getAria_data(), 0);
        if (aria_data < entity.getPoin())
            itemHolder.redeemButton.setBackground(new ColorDrawable(ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorButtonInverse, null)));
        else
            itemHolder.redeemButton.setBackground(itemHolder.redeemBackground);
    }

    @Override
    public ViewHolder getViewHolder(View convertView, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_voucher;
    }

    @Override
    public int getLayoutEmpty() {
        return R.layout.layout_reward_empty;
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<VoucherEntity> invoker) {
        return true;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView codeText;
        public final TextView poinText;
        public final Button redeemButton;
        /**
         * The redeem button's original background, kept so bind can put it back after showing the
         * inverse colour.
         */
        public final Drawable redeemBackground;

        public ViewHolder(View itemView) {
            super(itemView);

            this.imageView = itemView.findViewById(R.ViewIds.vcr_img);
            this.codeText = itemView.findViewById(R.ViewIds.vcr_code);
            this.poinText = itemView.findViewById(R.ViewIds.vcr_poin);
            this.redeemButton = itemView.findViewById(R.ViewIds.vcr_redeem);
            // The empty-list row has no redeem button.
            this.redeemBackground = redeemButton != null ? redeemButton.getBackground() : null;
        }
    }
}
