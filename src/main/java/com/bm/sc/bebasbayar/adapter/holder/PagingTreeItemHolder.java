/*
 * Renders a paging control as a node of the tree view. The node's PagingData holds the item total,
 * the page size and the current page, and createNodeView inflates the layout and calls renderPages
 * to fill a row of page buttons and a status line. Each enabled button sends its click to onClick,
 * which turns the tapped label into a page number. onClick then hands that page, with the node and
 * key stored in PagingData, to the hosting context if it implements OnPageChange. renderPages can
 * be called again with a new page to redraw the same view.
 */
package com.bm.sc.bebasbayar.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.ViewTagger;
import com.bm.sc.util.common.Var;
import com.unnamed.b.atv.model.TreeNode;

public class PagingTreeItemHolder extends TreeNode.BaseNodeViewHolder<PagingTreeItemHolder.PagingData> implements View.OnClickListener {

    /**
     * Paging state for one node. itemShown is the size of the page-number window; it starts at 2
     * and is changed through setItemShown or the field, not the constructor.
     */
    public static class PagingData {

        public final TreeNode node;

        public final String key;

        public final int totalItems;

        public final int pageSize;

        public int currentPage, itemShown;

        public PagingData(TreeNode node, String key, int totalItems, int currentPage, int pageSize) {

            this.itemShown = 2;
            this.node = node;
            this.key = key;
            this.totalItems = totalItems;
            this.currentPage = currentPage;
            this.pageSize = pageSize;

        }

        public void setItemShown(int itemCount) {

            this.itemShown = itemCount;

        }

    }

    /**
     * These labels are both the button text and the tag read back in onClick, which switches on
     * them, so they must stay compile-time constants that never equal a page number.
     */
    public final String fastNextLabel = ">>",
            fastPrevLabel = "<<",
            nextLabel = ">",
            prevLabel = "<";

    public final int activeColor, disabledColor;

    public final int padding, smallPadding;

    public PagingTreeItemHolder(Context context) {

        super(context);

        final Resources res = context.getResources();

        activeColor = ResourcesCompat.getColor(res, R.color.colorHeading2, null);
        disabledColor = ResourcesCompat.getColor(res, R.color.colorDisable, null);
        smallPadding = (int) (res.getDimension(R.dimen.bb_small_padding));
        padding = (int) (res.getDimension(R.dimen.bb_padding));

    }

    /**
     * Builds one button: a TextView tagged with its own label, so onClick can tell which one was
     * pressed, wrapped in a rounded FrameLayout. The frame gets LinearLayout margins because it
     * goes into pageHolder. Only enabled buttons get bold text and this holder as click listener,
     * so disabled ones never reach onClick.
     */
    public final View createPageButton(String page, boolean enabled) {

        final TextView container = new TextView(context);

        container.setText(page);
        container.setPadding(padding, smallPadding, padding, smallPadding);

        if (enabled) {

            container.setTextColor(activeColor);
            container.setTypeface(null, Typeface.BOLD);
            container.setOnClickListener(this);

        } else {

            container.setTextColor(disabledColor);

        }

        ViewTagger.setTag(container, R.id.bb_adapter_position, page);

        final LinearLayout.LayoutParams cValue = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cValue.setMargins(smallPadding, 0, smallPadding, 0);

        final FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundResource(R.drawable.panel_white_rounded_cyan);
        frame.setLayoutParams(cValue);

        frame.addView(container);

        return frame;

    }

    public PagingData pagingData;

    public TextView statusText;

    public LinearLayout pageHolder;

    /**
     * Needs createNodeView to have set pageHolder and statusText, and returns silently if no
     * PagingData is bound. The page is stored first so that onClick's previous and next steps
     * start from it.
     */
    public final void renderPages(int currentPage) {

        if (pagingData == null) return;

        pagingData.currentPage = currentPage;

        int startPage = 1, endPage = 1;

        // Rounds up, e.g. 25 items at 10 per page gives 3 pages.
        final int totalPage = (int) Math.ceil(pagingData.totalItems / (double) pagingData.pageSize);
        final int list = pagingData.itemShown;

        // only a window of "itemShown" page numbers is listed around the current page
        if (totalPage > list) {

            // Worked with itemShown 2 and 5 pages: page 1 lists 1 to 3, page 3 lists 2 to 4 and
            // page 4 lists 3 to 5. Page 5 lists 4 and 5, because startPage plus the window passes
            // the last page, so the list stops at the current page.
            if (currentPage > list) {

                startPage = (currentPage + 1) > list ? (1 + (currentPage - list)) : currentPage - list;

            }

            endPage = (startPage + list) > totalPage ? currentPage : (startPage + list);

        } else {

            endPage = totalPage;

        }

        // Old buttons are cleared on every call so that repeated renders don't stack rows.
        pageHolder.removeAllViews();

        // Buttons appear only when there is more than one page, while the status line is written
        // either way. The jump and step buttons are disabled at the matching end, and the current
        // page's own number is disabled.
        if (pagingData.totalItems > pagingData.pageSize) {

            pageHolder.addView(createPageButton(fastPrevLabel, currentPage > 1));
            pageHolder.addView(createPageButton(prevLabel, currentPage > 1));

            for (int i = startPage; i <= endPage; i++) {

                pageHolder.addView(createPageButton(String.valueOf(i), i != currentPage));

            }

            pageHolder.addView(createPageButton(nextLabel, currentPage < totalPage));
            pageHolder.addView(createPageButton(fastNextLabel, currentPage < totalPage));

        }

        // The status shows, in Indonesian, the current page, the page count and the total item
        // count, parsed as HTML for the bold and italic markup.
        statusText.setText(Compat.Html_fromHtml("<i>Tampil <b>" + currentPage + "</b> dari <b>" + totalPage + "</b> bagian (total <b>" + pagingData.totalItems + "</b> data)</i>"));

    }

    @Override
    public void onClick(View v) {

        // The listener sits on the inner TextView, so v carries the tag set in createPageButton.
        // Number labels parse to their page, and the switch replaces the value for the four arrow
        // labels.
        final String pager = Var.toString(ViewTagger.getTag(v, R.id.bb_adapter_position), "-1");

        int key = Var.toInt(pager, -1);

        switch (pager) {
            case fastPrevLabel:

                key = 1;
                break;

            case fastNextLabel: {

                key = (int) Math.ceil(pagingData.totalItems / (double) pagingData.pageSize);
                break;

            }

            case prevLabel: {

                key = pagingData.currentPage - 1;
                break;

            }

            case nextLabel: {

                key = pagingData.currentPage + 1;
                break;

            }
        }

        // Only a non-negative page is forwarded, and nothing happens unless the context implements
        // OnPageChange.
        if (key >= 0 && context instanceof OnPageChange && pagingData != null) {

            ((OnPageChange) context).onPageChange(pagingData.node, pagingData.key, key);

        }

    }

    /**
     * Binds value before rendering, so renderPages finds PagingData and both views in place.
     */
    @Override
    public View createNodeView(TreeNode node, PagingData value) {

        final View view = View.inflate(context, R.layout.component_tree_item_paging, null);

        pagingData = value;

        pageHolder = view.findViewById(R.id.ctip_page_holder);
        statusText = view.findViewById(R.id.ctip_page_status);

        renderPages(value.currentPage);

        return view;

    }

    /**
     * Implemented by the hosting context to receive the node, its paging key and the requested
     * page, counted from 1.
     */
    public interface OnPageChange {

        void onPageChange(TreeNode node, String key, int page);

    }

}
