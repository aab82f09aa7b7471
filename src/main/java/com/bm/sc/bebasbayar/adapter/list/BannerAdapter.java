/*
 * Shows a list of banner images and opens a banner's link when it is tapped. A caller must supply
 * data through updateList before rows appear, since getItemCount reports zero until then. Each
 * bind sets margins by position, loads the image with Glide and attaches a click listener. A click
 * goes to onBannerClick, which asks Affinity.isInternalUrl about the address; openBannerLink then
 * chooses between an in-app web view and Affinity.open_url.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BannerEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {

    public final Context context;
    public ArrayList<BannerEntity> entities;

    /**
     * Both paddings are resolved once in the constructor; the int cast truncates the pixel value,
     * so 12.75 px becomes 12.
     */
    public final int largePadding;
    public final int halfPadding;

    public BannerAdapter(Context context) {
        this.context = context;
        largePadding = (int) context.getResources().getDimension(R.dimen.bb_large_padding);
        halfPadding = (int) context.getResources().getDimension(R.dimen.bb_half_padding);
    }


    @NotNull
    @Override
    public BannerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_home_banner, viewGroup, false);
        return new BannerHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, final int position) {
        final BannerEntity entity = entities.get(position);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        // Every branch writes both margins, so a recycled holder never keeps the margins of its
        // previous position. With three banners, position 0 gets large left and half right, 1 gets
        // half on both sides, and 2 gets half left and large right. A single banner matches only
        // the first branch, so its right margin is half.
        if (position == 0) {
            layoutParams.leftMargin = largePadding;
            layoutParams.rightMargin = halfPadding;
        } else if (position == entities.size() - 1) {
            layoutParams.rightMargin = largePadding;
            layoutParams.leftMargin = halfPadding;
        } else {
            layoutParams.leftMargin = layoutParams.rightMargin = halfPadding;
        }

        holder.itemView.setLayoutParams(layoutParams);

        // Glide shows the loading drawable until the image arrives, swaps in the error drawable if
        // loading fails, and crops the image to fill the view.
        Glide.with(context)
                .load(entity.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.bb_info_loading_image)
                        .error(R.drawable.bb_info_error_image)
                        .centerCrop()
                ).into(holder.bannerImage);

        holder.itemView.setOnClickListener(v -> onBannerClick(entity, v));
    }

    public static void onBannerClick(BannerEntity entity, View v) {
        // Any link containing the substring http is used as given; otherwise the fixed default
        // address is opened, so a link like promo/page falls back to the default.
        String url = "http://www.google.com";

        if (entity.getLink().contains("http") || entity.getLink().contains("https")) {
            url = entity.getLink();
        }

        // The lambda below needs an effectively final variable, and url may be reassigned above,
        // hence this copy.
        String finalUrl = url;

        Affinity.isInternalUrl(v.getContext(), url, (position, isInternal) -> openBannerLink(finalUrl, entity, v, position, isInternal));

    }

    /**
     * Internal addresses open OpenWebViewActivity with url and title extras; every other address
     * goes to Affinity.open_url.
     */
    public static void openBannerLink(String url, BannerEntity entity, View v, int position, Boolean isInternal) {
        if (isInternal) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", entity.getTitle());
            Intent intent = new Intent(v.getContext(), OpenWebViewActivity.class);
            intent.putExtras(bundle);

            v.getContext().startActivity(intent);
        } else {
            Affinity.open_url(v.getContext(), url);
        }
    }

    @Override
    public int getItemCount() {
        return entities != null ? entities.size() : 0;
    }

    public void setCallback(Callback callback) {
    }

    /**
     * The first call keeps the caller's list itself, so later updates also change that list. Later
     * calls clear and refill the held list. The identity check stops a call with that same list
     * from clearing it before the copy, which would leave it empty. Every call ends with a full
     * refresh.
     */
    public void updateList(ArrayList<BannerEntity> list) {
        if (entities == null) {
            entities = list;
        } else if (entities != list) {
            entities.clear();
            entities.addAll(list);
        }

        notifyDataSetChanged();
    }

    public interface Callback {
        void onClickData(int position);
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {

        public final ImageView bannerImage;

        public BannerHolder(View itemView) {
            super(itemView);

            this.bannerImage = itemView.findViewById(R.id.banner_img);
        }
    }
}
