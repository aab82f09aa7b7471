/*
 * Shows a merchant in the search tree: the id, name and friend count from the MerchantEntity, plus
 * an icon tinted by whether the merchant is active and which level label it has. It then splits
 * the merchant id joined with its upline hierarchy on "|" and reverses that list. For each entry
 * it adds a numbered TextOnlyTreeItem child in the same tint under this node. The arrow icon is
 * made visible only when that list is not empty.
 */
package com.bm.sc.bebasbayar.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.MerchantEntity;
import com.bm.sc.bebasbayar.setting.Privilege;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.unnamed.b.atv.model.TreeNode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchTreeItemHolder extends TreeNode.BaseNodeViewHolder<MerchantEntity> {

    public final int disabledColor;
    public final int headingColor;
    public final int personalColor;
    public final int premiumColor;

    public SearchTreeItemHolder(Context context) {

        super(context);

        final Resources res = context.getResources();

        disabledColor = ResourcesCompat.getColor(res, R.color.colorDisable, null);
        headingColor = ResourcesCompat.getColor(res, R.color.colorHeading, null);
        personalColor = ResourcesCompat.getColor(res, R.color.colorLevelPersonal, null);
        premiumColor = ResourcesCompat.getColor(res, R.color.colorLevelPremium, null);

    }

    @Override
    public View createNodeView(TreeNode node, MerchantEntity value) {

        final View view = LayoutInflater.from(context).inflate(R.layout.component_tree_item_search, null, false);

        // status holds the merchant id. lending puts it in front of the upline hierarchy, so once
        // reversed the merchant itself ends the chain.
        final String status = value.getId(),
                lending = status + "|" + value.getUpline_hierarchy();

        final TextView tUserId = view.findViewById(R.id.ctis_user_id),
                tName = view.findViewById(R.id.ctis_name),
                tDownline = view.findViewById(R.id.ctis_downline);

        if (tUserId != null) tUserId.setText(status);

        if (tName != null) tName.setText(value.getNama());

        if (tDownline != null)
            tDownline.setText(Compat.Html_fromHtml("Jumlah Teman: <b>" + value.getEstimated_downline_count() + "</b>"));

        final ImageView tIcon = view.findViewById(R.id.ctis_icon);

        final int tColor;

        // Inactive merchants always get the disabled colour. Active ones get the personal colour
        // for the labels of codes 101 and 102, the premium colour for 103 and 104, and the heading
        // colour otherwise. The chosen colour is also passed to every child entry.
        if (value.is_active()) {

            if (value.getLevel().equalsIgnoreCase(Privilege.getLevelLabel("102")) || value.getLevel().equalsIgnoreCase(Privilege.getLevelLabel("101"))) {

                tColor = personalColor;

            } else if (value.getLevel().equalsIgnoreCase(Privilege.getLevelLabel("103")) || value.getLevel().equalsIgnoreCase(Privilege.getLevelLabel("104"))) {

                tColor = premiumColor;

            } else {

                tColor = headingColor;

            }

        } else {

            tColor = disabledColor;

        }

        tIcon.setColorFilter(tColor, PorterDuff.Mode.SRC_ATOP);

        // Arrays.asList gives a fixed-size list backed by the array, which Collections.reverse can
        // still reorder in place. For id A with hierarchy B|C the split gives A, B, C, and the
        // children become C, B, A numbered 1 to 3 if Var.arrayFilter drops none of them.
        final List<String> path = Arrays.asList(Var.arrayFilter(lending.split("\\|")));

        final View tArrow = view.findViewById(R.id.ctis_arrow_icon);

        if (path.size() > 0) {

            if (tArrow != null) tArrow.setVisibility(View.VISIBLE);

            Collections.reverse(path);

            for (int i = 0; i < path.size(); i++) {

                final TreeNode itemNode = new TreeNode(new TextOnlyTreeItem.IndexedText(i + 1, path.get(i), tColor));

                itemNode.setViewHolder(new TextOnlyTreeItem(context));

                // Children are added through the tree view while this node's view is being built,
                // so they appear beneath it.
                getTreeView().addNode(node, itemNode);

            }

        } else {

            if (tArrow != null) tArrow.setVisibility(View.INVISIBLE);

        }

        return view;

    }

}
