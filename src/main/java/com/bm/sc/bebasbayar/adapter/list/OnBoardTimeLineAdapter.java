/*
 * Renders the steps of an onboarding flow as a vertical timeline. Each row's marker, line colours
 * and visible views are chosen from its entity's complete, progress, failed and show-loading
 * flags. A progress row, or a completed row showing loading, with a future cooldown date runs a
 * CountDownTimer that prints the remaining mm:ss and hides the countdown and animation when it
 * ends. The timer lives on its view holder and is cancelled when the holder is bound again and
 * when it is recycled. An optional Callback is told true or false as rows bind and as timers
 * finish.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.OnBoardTimeLineEntity;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OnBoardTimeLineAdapter extends RecyclerView.Adapter<OnBoardTimeLineAdapter.OnBoardAdapterHolder> {

    public final Context context;
    /**
     * May be null, which gives zero rows. refreshList adopts a new list only while this is null.
     */
    public ArrayList<OnBoardTimeLineEntity> entities;
    public final Drawable completeMarker;
    public final Drawable progressMarker;
    public final Drawable pendingMarker;
    public final Drawable failedMarker;
    public Callback callback;

    @Override
    public int getItemCount() {
        return entities != null ? entities.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the position and the item count. It is handed to each holder's
        // initLine at creation.
        return(TimelineView.getTimeLineViewType(position, getItemCount()));
    }

    public OnBoardTimeLineAdapter(Context c, ArrayList<OnBoardTimeLineEntity> objects) {
        context = c;
        entities = objects;
        completeMarker = AppCompatResources.getDrawable(context, R.drawable.ic_check_circle);
        progressMarker = AppCompatResources.getDrawable(context, R.drawable.ic_clock_grey);
        pendingMarker = AppCompatResources.getDrawable(context, R.drawable.ic_circle_disable);
        failedMarker = AppCompatResources.getDrawable(context, R.drawable.ic_bb_cancel_red);
    }

    /**
     * When a list is already held, the argument is used only for its size, and the adapter keeps
     * showing its existing list. New data must therefore be written into that same list. A null
     * argument then throws when its size is read. The per-item notifications are followed by a
     * full notifyDataSetChanged either way.
     */
    public void refreshList(ArrayList<OnBoardTimeLineEntity> rEntities) {
        if (entities == null) {
            entities = rEntities;
        }
        else {
            for (int x = 0;x < rEntities.size();x++) {
                this.notifyItemChanged(x);
            }
        }

        this.notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull final OnBoardAdapterHolder holder, final int position) {

        final OnBoardTimeLineEntity entity = entities.get(position);
        final boolean isProgress = entity.is_progress();
        final boolean isComplete = entity.is_complete();
        final boolean isShowLoading = entity.is_show_loading();
        final boolean isFailed = entity.is_failed();
        final String title = entity.getHeading();
        final String subtitle = entity.getSubheading();
        final Date cooldown = entity.getCooldown();

        holder.timeline_heading_tv.setText(title);
        holder.timeline_subheading_tv.setText(subtitle);

        // A reused holder may still own the timer of the step it showed before. Cancelling it
        // first stops that timer from rewriting or hiding views of this row.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
        // Every optional view starts hidden and the callback hears false on each bind. The
        // branches below then only switch on what their state needs.
        holder.timeline_subheading_tv.setVisibility(View.GONE);
        holder.timeline_cooldown_tv.setVisibility(View.GONE);
        holder.timeline_indicator_lottie2.setVisibility(View.GONE);
        holder.timeline_indicator_lottie.setVisibility(View.GONE);
        if (callback != null) callback.onfinish(false);

        if (!isComplete) {
            if (isProgress) {
                holder.timeline_item_tlv.setMarker(progressMarker);
                holder.timeline_subheading_tv.setVisibility(View.VISIBLE);
                holder.timeline_indicator_lottie.setVisibility(View.VISIBLE);

                if (cooldown != null && cooldown.after(new Date())) {
                    holder.timeline_cooldown_tv.setVisibility(View.VISIBLE);
                    CountDownTimer countDownTimer = new CountDownTimer(cooldown.getTime() - new Date().getTime(), 1000) {
                        public void onTick(long millisUntilFinished) {

                            // For 125000 ms left, minutes is 2 and seconds is 125 - 120 = 5,
                            // giving "02:05". Past 99 minutes the minute field simply grows wider.
                            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes);
                            final String str = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                            holder.timeline_cooldown_tv.setText(contextOf(OnBoardTimeLineAdapter.this).getString(R.string.bonjour_otp_cooldown_tick, str));
                        }

                        public void onFinish() {
                            holder.timeline_cooldown_tv.setVisibility(View.GONE);
                            holder.timeline_indicator_lottie.setVisibility(View.GONE);
                            // The callback is fetched when the timer ends, not when the timer was
                            // built. Whichever callback is set at that moment is told true.
                            if (callbackOf(OnBoardTimeLineAdapter.this) != null) OnBoardTimeLineAdapter.callbackOf(OnBoardTimeLineAdapter.this).onfinish(true);
                        }
                    };
                    holder.countDownTimer = countDownTimer;
                    countDownTimer.start();
                }
                else {
                    holder.timeline_cooldown_tv.setVisibility(View.GONE);
                    holder.timeline_indicator_lottie.setVisibility(View.GONE);
                    // With no cooldown left the wait is already over, so true is sent at once.
                    if (callback != null) callback.onfinish(true);
                }

                if (isShowLoading) holder.timeline_indicator_lottie2.setVisibility(View.VISIBLE);
                else {
                    holder.timeline_indicator_lottie2.setVisibility(View.GONE);
                    // This runs after the cooldown branch. When loading is not shown, the last
                    // call from this bind is false, even if true was sent just above.
                    if (callback != null) callback.onfinish(false);
                }

                holder.timeline_item_tlv.setEndLineColor(ResourcesCompat.getColor(context.getResources(), R.color.LightGrey, null), holder.getItemViewType());
                holder.timeline_item_tlv.setStartLineColor(ResourcesCompat.getColor(context.getResources(), R.color.LightGrey, null), holder.getItemViewType());
            }
            else {
                // A step that is neither complete nor in progress is either failed or pending.
                // Only a failed step shows its subheading and reports true. A pending step reports
                // nothing beyond the false sent on entry.
                if (isFailed) {
                    holder.timeline_item_tlv.setMarker(failedMarker);
                    holder.timeline_subheading_tv.setVisibility(View.VISIBLE);
                    if (callback != null) callback.onfinish(true);
                }
                else {
                    holder.timeline_item_tlv.setMarker(pendingMarker);
                    holder.timeline_item_tlv.setEndLineColor(ResourcesCompat.getColor(context.getResources(), R.color.LightGrey, null), holder.getItemViewType());
                    holder.timeline_item_tlv.setStartLineColor(ResourcesCompat.getColor(context.getResources(), R.color.LightGrey, null), holder.getItemViewType());
                }
            }
        }
        else {
            // Needs a non-null subheading. The subheading stays hidden when it is empty.
            if (!subtitle.isEmpty()) holder.timeline_subheading_tv.setVisibility(View.VISIBLE);
            holder.timeline_item_tlv.setMarker(completeMarker);

            // A completed step shows the animation and a possible countdown only when loading is
            // flagged. Unlike the in-progress branch, a missing or expired cooldown here sends no
            // callback.
            if (isShowLoading) {
                holder.timeline_indicator_lottie.setVisibility(View.VISIBLE);

                if (cooldown != null && cooldown.after(new Date())) {
                    holder.timeline_cooldown_tv.setVisibility(View.VISIBLE);
                    CountDownTimer countDownTimer = new CountDownTimer(cooldown.getTime() - new Date().getTime(), 1000) {
                        public void onTick(long millisUntilFinished) {

                            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes);
                            final String str = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                            holder.timeline_cooldown_tv.setText(contextOf(OnBoardTimeLineAdapter.this).getString(R.string.bonjour_otp_cooldown_tick, str));
                        }

                        public void onFinish() {
                            holder.timeline_cooldown_tv.setVisibility(View.GONE);
                            holder.timeline_indicator_lottie.setVisibility(View.GONE);
                            if (callbackOf(OnBoardTimeLineAdapter.this) != null) OnBoardTimeLineAdapter.callbackOf(OnBoardTimeLineAdapter.this).onfinish(true);
                        }
                    };
                    holder.countDownTimer = countDownTimer;
                    countDownTimer.start();
                }
                else {
                    holder.timeline_cooldown_tv.setVisibility(View.GONE);
                    holder.timeline_indicator_lottie.setVisibility(View.GONE);
                }
            }
            else {
                // Sends false a second time, after the false sent on entry.
                if (callback != null) callback.onfinish(false);
            }
        }
    }

    @NonNull
    @Override
    public OnBoardAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_onboard_timeline, parent, false);
        return new OnBoardAdapterHolder(view, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull OnBoardAdapterHolder holder) {
        super.onViewRecycled(holder);
        // Stops the countdown of a row leaving the screen, so it no longer updates a holder that
        // will be bound to another step.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static class OnBoardAdapterHolder extends RecyclerView.ViewHolder {
        protected final TimelineView timeline_item_tlv;
        protected final TextView timeline_heading_tv;
        protected final TextView timeline_cooldown_tv;
        protected final TextView timeline_subheading_tv;
        protected final ImageView timeline_indicator_lottie2;
        protected final LottieAnimationView timeline_indicator_lottie;
        /**
         * Set when a cooldown countdown starts, and cleared whenever it is cancelled.
         */
        protected CountDownTimer countDownTimer;

        public OnBoardAdapterHolder(View itemView, int viewType) {
            super(itemView);

            timeline_heading_tv          = itemView.findViewById(R.id.timeline_heading_tv);
            timeline_cooldown_tv           = itemView.findViewById(R.id.timeline_cooldown_tv);
            timeline_subheading_tv       = itemView.findViewById(R.id.timeline_subheading_tv);
            timeline_indicator_lottie2     = itemView.findViewById(R.id.timeline_indicator_lottie2);
            timeline_indicator_lottie       = itemView.findViewById(R.id.timeline_indicator_lottie);
            timeline_item_tlv              = itemView.findViewById(R.id.timeline_item_tlv);

            // A holder's view type never changes, so its lines are set up once here rather than on
            // each bind.
            timeline_item_tlv.initLine(viewType);
        }
    }

    /**
     * Lets the anonymous timers read the adapter's context and, through callbackOf, its current
     * callback field.
     */
    public static Context contextOf(OnBoardTimeLineAdapter a) {
        return a.context;
    }

    public static Callback callbackOf(OnBoardTimeLineAdapter a) {
        return a.callback;
    }

    /**
     * Receives one or more calls per bind, plus one more when a running countdown ends. True comes
     * from a failed step, an in-progress step without a pending cooldown, and a finished
     * countdown. False comes at the start of every bind and in the no-loading cases.
     */
    public interface Callback {
        void onfinish(boolean s);
    }
}
