/*
 * Shows a user's vouchers as cards with an image, a caption and the voucher code, with a button
 * labelled "Salin". The adapter is the click listener of every card and every button; the adapter
 * position is stored in each view's tag during bind and read back in onClick to find the entry. A
 * tap on the button copies the voucher code, a tap elsewhere on the card opens the voucher detail
 * screen with the entry.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.account.DetailVoucherActivity;
import com.bm.sc.bebasbayar.ui.activity.account.RewardPointActivity;
import com.bm.sc.util.android.Compat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class MyVoucherAdapter extends BaseAdapter<VoucherEntity, MyVoucherAdapter.ViewHolder> implements View.OnClickListener {

  public MyVoucherAdapter(AdapterInvoker<VoucherEntity> invoker) { super(invoker); }

  @Override
  public boolean isInvokerAccepted(AdapterInvoker<VoucherEntity> invoker) {
    // Any invoker is accepted.
    return true;
  }

  @Override
  public int getLayoutEmpty() {
    // The empty-list layout is picked by the invoker's type: component_list_empty for
    // RewardPointActivity, the pulsa invoice layout for anything else.
    return this.invoker instanceof RewardPointActivity ? R.layout.component_list_empty : R.layout.component_pulsa_invoice;
  }

  @Override
  public void onClick(View view) {
    // The tag is the position stored in bindLayoutInflated, so both the card and its button
    // resolve to the same entry.
    VoucherEntity entity = getItem((Integer) view.getTag());

    if (view.getId() == R.id.vcr_redeem) {
      // The button copies the voucher code through Affinity.copy together with a message naming
      // that code.
      Affinity.copy(this.invoker.getInvokerActivity(), entity.getKode_voucher(), "Kode voucher " + entity.getKode_voucher() + " tersalin");
    } else {
      Bundle data = new Bundle();

      data.putParcelable("voucher", entity);

      // Passes the entry as a Parcelable under "voucher" and starts DetailVoucherActivity with
      // request code 1611.
      Affinity.listen(this.invoker.getInvokerActivity(), DetailVoucherActivity.class, 1611, data);
    }
  }

  @Override
  public int getLayoutInflated() {
    return R.layout.component_voucher_3;
  }


  @Override
  public void bindLayoutInflated(MyVoucherAdapter.ViewHolder holder, int position) {
    VoucherEntity entity = getItem(position);

    // The same group drawable serves as placeholder and error image, the request is sized to the
    // image view's current width and height, and all Glide disk caching is enabled.
    Glide
      .with(holder.image.getContext())
        .load(entity.getImage())
        .apply(
          new RequestOptions()
            .placeholder(R.drawable.ic_vcr_group)
            .override(holder.image.getWidth(), holder.image.getHeight())
            .error(R.drawable.ic_vcr_group)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        )
      .into(holder.image);

    holder.pointCodeText.setVisibility(View.VISIBLE);
    holder.coinImage.setVisibility(View.GONE);

    String kodePya = "Kode Voucher : " + entity.getKode_voucher();
    // Indexes 0 and 14 bound "Kode Voucher :", the 14-character label before the trailing space,
    // which is styled with colour #8E8E8E ahead of the code.
    Compat.setSpannableStrings(this.invoker.getInvokerActivity(), holder.pointCodeText, kodePya, 0, 14, "#8E8E8E");
    holder.redeemButton.setText("Salin");

    holder.pointsText.setText(entity.getCaption());

    // Both tags hold the bind position, which onClick reads to find the entry.
    holder.itemView.setTag(position);
    holder.itemView.setOnClickListener(this);

    holder.redeemButton.setTag(position);
    holder.redeemButton.setOnClickListener(this);
  }

  @Override
  public ViewHolder getViewHolder(View v, int viewType) {
    return new ViewHolder(v);
  }

  /**
   * Caches the card's views once per holder; the coin image is hidden and the code text shown on
   * every bind.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView pointsText;
    public final TextView codeText;
    public final TextView redeemButton;
    public final TextView pointCodeText;
    public final ImageView coinImage;

    public ViewHolder(View v) {
      super(v);

      image           = v.findViewById(R.id.vcr_img);
      pointsText      = v.findViewById(R.id.vcr_poin);
      this.redeemButton = v.findViewById(R.id.vcr_redeem);
      codeText = v.findViewById(R.id.vcr_code);
      pointCodeText = v.findViewById(R.id.vcr_poin_code);
      coinImage = v.findViewById(R.id.coin);
    }
  }
}
