/*
 * Draws a leaf entry of the tree as one bold TextView in the entry's colour. It is led by a
 * rounded badge of the same colour showing the index and a period. IndexedText carries the index,
 * text and colour, which SearchTreeItemHolder fills in.
 */
package com.bm.sc.bebasbayar.adapter.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bm.sc.bebasbayar.ui.widget.TextDrawable;
import com.unnamed.b.atv.model.TreeNode;

public class TextOnlyTreeItem extends TreeNode.BaseNodeViewHolder<TextOnlyTreeItem.IndexedText> {

    public TextOnlyTreeItem(Context context) {

        super(context);

    }

    public static class IndexedText {

        public final int index, color;
        public final String text;

        public IndexedText(int index, String text, int color) {

            this.index = index;

            this.text = text;
            this.color = color;

        }

    }

    @Override
    public View createNodeView(TreeNode node, IndexedText value) {

        // The badge text for index 3 is "3. ".
        final TextDrawable tIcon = TextDrawable.builder().buildRoundRect(value.index + ". ", value.color, 10);

        final TextView textView = new TextView(context);

        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(value.text);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(value.color);
        textView.setCompoundDrawablesWithIntrinsicBounds(tIcon, null, null, null);
        // The one-argument setTextSize takes scaled pixels.
        textView.setTextSize(14);

        return textView;

    }

}
