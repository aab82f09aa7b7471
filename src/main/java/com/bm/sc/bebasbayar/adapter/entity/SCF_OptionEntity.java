/*
 * A list item for a flexible adapter that shows one option's icon and title, and enables the
 * option only when its privilege key is in the privilege list stored in the session. Each bind
 * reads that list from AppSession again. A missing key greys out the icon and title. An available
 * option that has a target class gets a click handler, and launch then opens that class through
 * Affinity from the clicked view's Activity.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.util.common.Var;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.Arrays;
import java.util.List;

public class SCF_OptionEntity extends AbstractFlexibleItem<SCF_OptionEntity.ViewHolder> {
    public final String title;
    public final int iconRes;
    public final String privilegeKey;
    @Nullable
    public final Class targetClass;

    /**
     * clz may be null; such an option never gets a click handler, even when its privilege is
     * available.
     */
    public SCF_OptionEntity(int imgRes, String title, @Nullable Class clz,String scfKey) {
        this.iconRes = imgRes;
        this.title = title;
        this.targetClass = clz;
        this.privilegeKey = scfKey;
    }

    /**
     * Casts the view's context to Activity, so the view must be hosted directly by an Activity or
     * the cast throws ClassCastException.
     */
    public final void launch(View view ) {
        Affinity.launch((Activity) view.getContext(), targetClass);
    }

    @Override
    public boolean equals(Object o) {
        // Returns false for every argument, including this same instance.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.component_scfeature_options;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        Context ctx = holder.itemView.getContext();
        // Privileges are stored in the session as a colon-separated list
        String appPrivilege = Var.toString(new AppSession(ctx).retrieve("prop:app:privilege"),"");
        String[] availablePrivileges = appPrivilege.split(":");

        // The match is exact and case-sensitive on whole entries: a stored value "a:bc" splits
        // into {"a","bc"}, so key "bc" is available but "b" is not. A null key never matches,
        // because split yields no null entries.
        boolean isAvail = Arrays.asList(availablePrivileges).contains(this.privilegeKey);

        holder.icon.setImageResource(iconRes);
        holder.title.setText(title);

        Resources r = holder.icon.getResources();
        if (isAvail){
            // The color filter and text color are reset explicitly because recycled holders may
            // still carry the disabled styling of an earlier item.
            holder.icon.setColorFilter(null);
            holder.title.setTextColor(ResourcesCompat.getColor(r,R.color.Black,null));
        } else {
            int disableColor = ResourcesCompat.getColor(r,R.color.colorDisable,null);
            holder.icon.setColorFilter(disableColor);
            holder.title.setTextColor(disableColor);
        }

        // The listener is cleared in the other branch for the same reason; a reused view would
        // otherwise keep a previous item's launch handler.
        if (targetClass != null && isAvail)
            holder.itemView.setOnClickListener(view -> launch(view));

        else
            holder.itemView.setOnClickListener(null);


    }

    public static class ViewHolder extends FlexibleViewHolder {

        public final ImageView icon;
        public final TextView title;


        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);

        }
    }
}
