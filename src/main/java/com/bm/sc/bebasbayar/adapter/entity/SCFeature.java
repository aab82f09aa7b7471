/*
 * A flexible-adapter list item that shows a feature's icon and name, plus a badge text holding an
 * abbreviated count, and opens a target Activity on click when one is set. The three constructors
 * differ only in whether a count and a target are supplied. bindViewHolder reaches the holder's
 * views through the static accessors on FeatureViewHolder. It writes the icon, the name and the
 * count formatted by formatCount, then picks the click listener.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class SCFeature extends AbstractFlexibleItem<SCFeature.FeatureViewHolder> {
    public final String name;
    public final int iconRes;
    @Nullable
    public final Class targetClass;

    /**
     * Mutable count shown in the badge. The constructors that take no count leave it at 0, which
     * formatCount renders as "0K".
     */
    public int amount;

    /**
     * Delegates with a null target, so items built this way fall back to the holder's own click
     * listener.
     */
    public SCFeature(String name, @DrawableRes int iconRes) {
        this(name, iconRes,null);
    }

    public SCFeature(String name, @DrawableRes int iconRes, int count, @Nullable Class targetClass) {

        this.name = name;
        this.iconRes = iconRes;
        this.targetClass = targetClass;
        this.amount = count;
    }

    public SCFeature(String name, @DrawableRes int iconRes, @Nullable Class targetClass ) {
        this.name = name;
        this.iconRes = iconRes;
        this.targetClass = targetClass;
    }

    @Override
    public boolean equals(Object o) {
        // Returns false for every argument, including this instance.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.component_scfeature;
    }

    @Override
    public FeatureViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new FeatureViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FeatureViewHolder holder, int position, List<Object> payloads) {
        // Both branches set the badge container to GONE, so it is hidden for every name, "Tagihan"
        // included.
        if (name.equals("Tagihan"))
        {
            FeatureViewHolder.getBadgeContainer(holder).setVisibility(View.GONE);
        }
        else
        {
            FeatureViewHolder.getBadgeContainer(holder).setVisibility(View.GONE);
        }

        FeatureViewHolder.getIconView(holder).setImageResource(iconRes);
        FeatureViewHolder.getNameView(holder).setText(name);

        // amount is turned into a String so that formatCount can choose its abbreviation from the
        // number of characters.
        formatCount(FeatureViewHolder.getBadgeText(holder),String.valueOf(amount),",");



        // Items with a target launch it on click; others get the holder's own listener back.
        if (targetClass != null)
            holder.itemView.setOnClickListener(view -> launch(view));
        else
            holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int hashCode() {
        // Items that share an icon resource share a hash code.
        return iconRes;
    }

    private void launch(View view) {
        // Requires the clicked view's context to be an Activity; the cast throws otherwise.
        Affinity.launch((Activity) view.getContext(), targetClass);
    }

    // Shows the count in thousands ("K") based on its number of digits
    public final void formatCount(TextView textView, String count , String digit){
        DecimalFormat formatter;
        // Only the "," separator is handled; any other value of digit leaves the TextView
        // unchanged.
        if(digit.equals(",")){
            formatter = new DecimalFormat("##,###,###");
            // Dropping the last three characters divides by 1000 and truncates. "12345678" keeps
            // "12345" and is formatted as "12,345K", and 123456 becomes "123K". Counts of four or
            // fewer characters, or nine or more, show "0K".
            if(count.length() == 8){
                textView.setText(formatter.format(Long.valueOf(count.substring(0,5)))+"K");
            }else if(count.length() == 7){
                textView.setText(formatter.format(Long.valueOf(count.substring(0,4)))+"K");
            }else if(count.length() == 6){
                textView.setText(formatter.format(Long.valueOf(count.substring(0,3)))+"K");
            }else if(count.length() == 5){
                textView.setText(formatter.format(Long.valueOf(count.substring(0,2)))+"K");
            }else{
                textView.setText("0K");
            }
        }
    }

    /**
     * Looks up the four views once, at construction, so every bind reuses them. Because it is a
     * FlexibleViewHolder, bindViewHolder can also set it as the fallback click listener.
     */
    public static class FeatureViewHolder extends FlexibleViewHolder {

        public final ImageView icon;
        public final TextView name;
        public final TextView badge;
        public final View badgeContainer;
        
        public FeatureViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            icon = view.findViewById(R.id.scf_icon);
            name = view.findViewById(R.id.scf_name);
            badge = view.findViewById(R.id.scf_tv_badge);
            badgeContainer = view.findViewById(R.id.scf_fl_badge);
        }

        public static TextView getBadgeText(FeatureViewHolder holder) {
            return holder.badge;
        }

        public static ImageView getIconView(FeatureViewHolder holder) {
            return holder.icon;
        }

        public static View getBadgeContainer(FeatureViewHolder holder) {
            return holder.badgeContainer;
        }

        public static TextView getNameView(FeatureViewHolder holder) {
            return holder.name;
        }

    }
}
