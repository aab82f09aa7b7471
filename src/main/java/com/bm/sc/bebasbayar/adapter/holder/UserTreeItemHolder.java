/*
 * Shows one member of the friend tree. It inflates the item layout and keeps it in nodeView, fills
 * id, name and friend count through updateUser and updateDownline, and tints the icon by activity
 * and level label. Below the first tree level, and only when the context is an Activity, the
 * contact button opens BroadcastAddActivity for that member. updateUser and updateDownline can
 * refresh the same view later, but only after createNodeView has set nodeView.
 */
package com.bm.sc.bebasbayar.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.MerchantEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.Privilege;
import com.bm.sc.bebasbayar.ui.activity.mail.BroadcastAddActivity;
import com.bm.sc.util.android.Compat;
import com.unnamed.b.atv.model.TreeNode;

public class UserTreeItemHolder extends TreeNode.BaseNodeViewHolder<MerchantEntity> {

    public final int disabledColor;
    public final int headingColor;
    public final int personalColor;
    public final int premiumColor;

    /**
     * Set by createNodeView and read by both update methods; it is null until the view exists.
     */
    public View nodeView;

    public UserTreeItemHolder(Context context) {

        super(context);

        final Resources res = context.getResources();

        disabledColor = ResourcesCompat.getColor(res, R.color.colorDisable, null);
        headingColor = ResourcesCompat.getColor(res, R.color.colorHeading, null);
        personalColor = ResourcesCompat.getColor(res, R.color.colorLevelPersonal, null);
        premiumColor = ResourcesCompat.getColor(res, R.color.colorLevelPremium, null);

    }

    /**
     * Passes the member id under "def:id" to BroadcastAddActivity. The cast requires context to be
     * an Activity, which createNodeView checks before wiring the click.
     */
    public final void openBroadcast(MerchantEntity value, View view) {

        final Bundle data = new Bundle();

        data.putString("def:id", value.getId());

        Affinity.launch((Activity) context, BroadcastAddActivity.class, data);

    }

    /**
     * A negative count hides the friend count, while zero or more replaces its text. The else
     * binds to the inner if, so a missing TextView is simply skipped.
     */
    public void updateDownline(int count) {

        final TextView tDownline = nodeView.findViewById(R.id.ctii_downline);

        if (tDownline != null) if (count >= 0)
            tDownline.setText(Compat.Html_fromHtml("Jumlah Teman: <b>" + count + "</b>"));

        else tDownline.setVisibility(View.GONE);

    }

    /**
     * A null id or name leaves the current text in place, so either one can be refreshed alone.
     */
    public void updateUser(String id, String name) {

        final TextView tUserId = nodeView.findViewById(R.id.ctii_user_id),
                tName = nodeView.findViewById(R.id.ctii_name);

        if (tUserId != null && id != null) tUserId.setText(id);

        if (tName != null && name != null) tName.setText(name);

    }

    @Override
    public View createNodeView(TreeNode node, MerchantEntity value) {

        nodeView = LayoutInflater.from(context).inflate(R.layout.component_tree_item_icon, null, false);

        updateUser(value.getId(), value.getNama());

        updateDownline(value.getEstimated_downline_count());

        final ImageView tIcon = nodeView.findViewById(R.id.ctii_icon);

        // Same tint rules as the search holder: disabled colour when inactive, personal colour for
        // the labels of codes 101 and 102, premium colour for 103 and 104, and heading colour
        // otherwise.
        if (value.is_active()) {

            if (value.getLevel().equalsIgnoreCase(Privilege.getLevelLabel("102")) || value.getLevel().equalsIgnoreCase(Privilege.getLevelLabel("101"))) {

                tIcon.setColorFilter(personalColor, PorterDuff.Mode.SRC_ATOP);

            } else if (value.getLevel().equalsIgnoreCase(Privilege.getLevelLabel("103")) || value.getLevel().equalsIgnoreCase(Privilege.getLevelLabel("104"))) {

                tIcon.setColorFilter(premiumColor, PorterDuff.Mode.SRC_ATOP);

            } else {

                tIcon.setColorFilter(headingColor, PorterDuff.Mode.SRC_ATOP);

            }

        } else {

            tIcon.setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);

        }

        // Nodes at tree level 1 get no contact button.
        if (node.getLevel() == 1) {

            nodeView.findViewById(R.id.ctii_contact).setVisibility(View.GONE);

        } else if (context instanceof Activity) {

            nodeView.findViewById(R.id.ctii_contact).setOnClickListener(v -> openBroadcast(value, v));

        }

        return nodeView;

    }

    /**
     * Left empty, so expanding or collapsing this node changes nothing in its view.
     */
    @Override
    public void toggle(boolean active) {

    }

}
