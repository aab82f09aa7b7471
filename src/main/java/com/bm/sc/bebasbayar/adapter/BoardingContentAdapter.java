/*
 * Shows onboarding pages from a list of BoardingContentEntity, each page with a title, body text
 * and either an image or a Lottie animation chosen by the entity's type. The list is held as given
 * and read by position in onBindViewHolder, which casts each entry back to BoardingContentEntity.
 */
package com.bm.sc.bebasbayar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BoardingContentEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BoardingContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Raw List: every element must be a BoardingContentEntity, or the cast in onBindViewHolder
     * fails.
     */
    public final List entries;

    public BoardingContentAdapter(Context context, List<BoardingContentEntity> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BoardingContentViewHolder v = (BoardingContentViewHolder) holder;
        BoardingContentEntity item = (BoardingContentEntity) entries.get(position);
        // The local resource is set first. For "img", Glide then replaces it with the URL image,
        // showing the loading drawable while it loads and the error drawable if the load fails.
        v.imageView.setImageResource(item.getImgRsc());

        if (item.getType().equals("img")) {
            v.imageView.setVisibility(View.VISIBLE);
            v.lottieView.setVisibility(View.GONE);
            Glide.with(context).load(item.getUrlImg()).apply(new RequestOptions().placeholder(R.drawable.bb_info_loading_image).error(R.drawable.bb_info_error_image)).into(v.imageView);
        } else if (item.getType().equals("lottie")) {
            v.imageView.setVisibility(View.GONE);
            v.lottieView.setVisibility(View.VISIBLE);
            v.lottieView.setAnimationFromUrl(item.getUrtLottie());
        }

        v.titleView.setText(item.getTitle());
        v.contentView.setText(item.getContent());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.component_holder_boarding_content_item, parent, false);
        return new BoardingContentViewHolder(view);
    }

    public static class BoardingContentViewHolder extends RecyclerView.ViewHolder {
        public final LottieAnimationView lottieView;
        public final AppCompatImageView imageView;
        public final TextView titleView;
        public final TextView contentView;

        /**
         * Looks up the four views once per holder so that binding does no view searches.
         */
        public BoardingContentViewHolder(View itemView) {
            super(itemView);
            lottieView = itemView.findViewById(R.id.lav_lottie);
            imageView = itemView.findViewById(R.id.aciv_img);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
        }


    }
}
