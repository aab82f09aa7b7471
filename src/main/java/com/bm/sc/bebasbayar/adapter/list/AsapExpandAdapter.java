/*
 * Shows a collapsible list built from AsapExpandModel rows whose type selects the layout: a header
 * that toggles, item rows for each of its entities, and a trailing menu row.
 * setAsapExpandModelArrayList installs the list, optionally already expanded; taps on a header's
 * chevron or title then append rows to, or strip rows from, that same list and rebind everything.
 * Item rows are drawn either as a bill with a pay action or as a denomination purchase depending
 * on the entity's denom, and their taps and the menu's taps are forwarded to ItemAction and
 * MenuAction.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapItemDashboardEntity;
import com.bm.sc.bebasbayar.adapter.list.viewmodel.AsapExpandModel;
import com.bm.sc.bebasbayar.setting.session.AppSession;

import java.util.ArrayList;

// view types: 0 = header, 1 = item, 2 = menu
public class AsapExpandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Raw list of AsapExpandModel, the same object the caller passed to
     * setAsapExpandModelArrayList; it stays null until that call, so getItemCount must not be
     * reached before it.
     */
    private ArrayList items;

    /**
     * Both listeners are called without null checks, so they must be set before rows or the menu
     * can be tapped.
     */
    private ItemAction itemAction;
    private MenuAction menuAction;

    public AsapExpandAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        AsapExpandModel data = (AsapExpandModel) items.get(position);
        return data.getType();

    }

    /**
     * Only a header collapses. Walking from the end down to index 1 keeps removals from shifting
     * indices still to visit, and it drops every row except position 0 and index itself. Example:
     * [header, item, item, menu] collapsed at 0 becomes [header].
     */
    private void collapseItems(int index) {
        AsapExpandModel data = (AsapExpandModel) items.get(index);
        if (data.getType() == 0){
            for (int i = items.size() - 1; i > 0; i--) {
                if (i != index)
                    items.remove(i);
            }
            data.setExpand(false);
            notifyDataSetChanged();
        }

    }

    /**
     * New rows are appended at the end of the list, not right after index, so the children sit
     * under the header only when it is the last row. Example: [header] with two entities becomes
     * [header, item, item, menu].
     */
    private void expandItems(int index) {
        AsapExpandModel data = (AsapExpandModel) items.get(index);
        if (data.getType() == 0) {

                for (AsapItemDashboardEntity entity : data.getAsapItem()) {
                    items.add(new AsapExpandModel(1, entity));
                }
                items.add(new AsapExpandModel(2));

            data.setExpand(true);
            notifyDataSetChanged();
        }else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AsapExpandModel data = (AsapExpandModel) items.get(position);
        if (data.getType() == 0) {
            AsapHeaderHolder headerHolder = (AsapHeaderHolder) holder;
            // The lambdas capture position at bind time; every expand or collapse calls
            // notifyDataSetChanged, which rebinds and refreshes it.
            headerHolder.chevronIcon.setOnClickListener((v) -> onChevronClick(data, headerHolder, position, v));
            headerHolder.titleText.setOnClickListener((v) -> onTitleClick(data, headerHolder, position, v));

            // Down chevron with black title marks an expanded header, right chevron with gray a
            // collapsed one, matching what the click handlers set before changing the list.
            if (data.isExpand()) {
                headerHolder.chevronIcon.setImageResource(R.drawable.ic_asap_down_chevron);
                headerHolder.titleText.setTextColor(context.getResources().getColor(R.color.black));

            } else {
                headerHolder.chevronIcon.setImageResource(R.drawable.ic_asap_right_chevron);
                headerHolder.titleText.setTextColor(context.getResources().getColor(R.color.Gray));
            }


        } else if (data.getType() == 1) {
            final AsapItemHolder itemHolder = (AsapItemHolder) holder;
            final AsapItemDashboardEntity entity = data.getAsapItemEntity();

            if (entity != null) {
                // With denom 0 the row shows product plus customer name, the period and a pay
                // action, with the denomination chooser disabled; any other denom shows the
                // denomination text, a buy action and an active chooser.
                if (entity.getDenom() == 0) {
                    String customerName = entity.getNamaPelanggan();
                    String period = entity.getPeriode();

                    // The literal text "null" is treated like an empty value. Example: customer
                    // "null" gives a title of the product name, " - " and nothing after; an empty
                    // period shows "-".
                    if (customerName.equals("null") || customerName.equals("")) {
                        customerName = "";
                    }

                    if (period.equals("null") || period.equals("")) {
                        period = "-";
                    }

                    itemHolder.titleText.setText(entity.getNamaProduk() + " - " + customerName);
                    itemHolder.codeText.setText(entity.getIdPelanggan());
                    itemHolder.nominalText.setText(entity.getTotalTagihanText());
                    itemHolder.payText.setText(R.string.pay_asap_caption);
                    itemHolder.payText.setOnClickListener((v) -> onPayUnpaid(entity, v));
                    itemHolder.denomText.setText(period);
                    itemHolder.iconImage.setVisibility(View.INVISIBLE);
                    // Cleared because a recycled holder may still carry a chooser listener from a
                    // denomination row.
                    itemHolder.denomLayout.setOnClickListener(null);

                } else {

                    itemHolder.titleText.setText(entity.getNamaProduk());
                    itemHolder.codeText.setText(entity.getIdPelanggan());
                    itemHolder.nominalText.setText(entity.getTotalTagihanText());
                    itemHolder.denomText.setText(entity.getDenomText());
                    itemHolder.payText.setText(R.string.buy_asap_caption);
                    itemHolder.payText.setOnClickListener((v) -> onPayDenom(entity, v));
                    itemHolder.denomLayout.setOnClickListener((v) -> onChooseDenom(entity, v));
                    itemHolder.iconImage.setVisibility(View.VISIBLE);

                }

                // Runs once after the next layout; it removes itself first so the setText below,
                // which triggers another layout, does not re-enter. If the id wraps to two or more
                // lines and is over 7 characters, it is cut to its first 7 plus "...", e.g.
                // 1234567890 becomes 1234567 followed by three dots.
                itemHolder.codeText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        itemHolder.codeText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (itemHolder.codeText.getLineCount() > 1 && entity.getIdPelanggan().length() > 7) {
                            String newLabel = entity.getIdPelanggan().substring(0, 7) + "...";
                            itemHolder.codeText.setText(newLabel);
                        }
                    }
                });
            }

        } else if (data.getType() == 2) {
            AsapMenuHolder menuHolder = (AsapMenuHolder) holder;
            // Method references hand menu taps straight to MenuAction.
            menuHolder.lookAllText.setOnClickListener(this::onLookAllClick);
            menuHolder.addMoreText.setOnClickListener(this::onAddMoreClick);

        }

    }

    /**
     * Sets the chevron and title colour at once, then collapses or expands the list around
     * position. Either branch stores String.valueOf(false) under
     * prop:app:is_home_expanded_adapter.
     */
    private void onChevronClick(AsapExpandModel data, AsapHeaderHolder headerHolder, int position, View v) {

        if (data.isExpand()) {
            headerHolder.chevronIcon.setImageResource(R.drawable.ic_asap_right_chevron);
            headerHolder.titleText.setTextColor(context.getResources().getColor(R.color.Gray));
            collapseItems(position);
            AppSession appSession = new AppSession(v.getContext());
            appSession.store("prop:app:is_home_expanded_adapter", String.valueOf(false));
        } else {
            headerHolder.chevronIcon.setImageResource(R.drawable.ic_asap_down_chevron);
            headerHolder.titleText.setTextColor(context.getResources().getColor(R.color.black));
            expandItems(position);
            AppSession appSession = new AppSession(v.getContext());
            appSession.store("prop:app:is_home_expanded_adapter", String.valueOf(false));
        }

    }

    /**
     * Same toggle as onChevronClick, so tapping the title or the chevron behaves alike.
     */
    private void onTitleClick(AsapExpandModel data, AsapHeaderHolder headerHolder, int position, View v) {
        if (data.isExpand()) {
            headerHolder.chevronIcon.setImageResource(R.drawable.ic_asap_right_chevron);
            headerHolder.titleText.setTextColor(context.getResources().getColor(R.color.Gray));
            collapseItems(position);
            AppSession appSession = new AppSession(v.getContext());
            appSession.store("prop:app:is_home_expanded_adapter", String.valueOf(false));
        } else {
            headerHolder.chevronIcon.setImageResource(R.drawable.ic_asap_down_chevron);
            headerHolder.titleText.setTextColor(context.getResources().getColor(R.color.black));
            expandItems(position);
            AppSession appSession = new AppSession(v.getContext());
            appSession.store("prop:app:is_home_expanded_adapter", String.valueOf(false));
        }
    }

    private void onLookAllClick(View v) {
        menuAction.onLookAll();
    }

    private void onAddMoreClick(View v) {
        menuAction.onAddMore();
    }

    /**
     * Bill and denomination pay taps both reach onPayClick with only the entity, so the entity is
     * all that distinguishes them.
     */
    private void onPayUnpaid(AsapItemDashboardEntity entity, View v) {
        itemAction.onPayClick(entity);
    }

    private void onPayDenom(AsapItemDashboardEntity entity, View v) {
        itemAction.onPayClick(entity);
    }

    private void onChooseDenom(AsapItemDashboardEntity entity, View v) {
        itemAction.onChooseClick(entity);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;

        // Types 1 and 2 get the item and menu layouts; every other type, including 0, gets the
        // header layout.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.asap_item_holder, parent, false);
            holder = new AsapItemHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.asap_menu_holder, parent, false);
            holder = new AsapMenuHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.asap_header_holder, parent, false);
            holder = new AsapHeaderHolder(view);
        }

        return holder;
    }

    /**
     * When home is true and the first row is a header, the caller's list is expanded in place
     * before it is adopted: entity rows and one menu row are appended and the header is marked
     * expanded. Example: a header with 3 entities becomes 5 rows. With home true the list must not
     * be empty, since its first element is read. The list object itself is kept, so later expand
     * and collapse change the caller's list too.
     */
    public void setAsapExpandModelArrayList(ArrayList<AsapExpandModel> items, boolean home) {

        if(home){
            AsapExpandModel data = items.get(0);
            if (data.getType() == 0){
                for (AsapItemDashboardEntity entity : data.getAsapItem()) { //tambah list data 1 ke bawahnya
                    items.add(new AsapExpandModel(1, entity));
                }
                items.add(new AsapExpandModel(2));
                data.setExpand(true);
            }
        }
        this.items = items;

        notifyDataSetChanged();
    }

    public void setItemAction(ItemAction itemAction) {
        this.itemAction = itemAction;
    }

    public void setMenuAction(MenuAction menuAction) {
        this.menuAction = menuAction;
    }

    public interface MenuAction {
        void onLookAll();

        void onAddMore();
    }

    public interface ItemAction {
        void onPayClick(AsapItemDashboardEntity entity);

        void onChooseClick(AsapItemDashboardEntity entity);
    }

    public static class AsapHeaderHolder extends RecyclerView.ViewHolder {
        final ImageView chevronIcon;
        final TextView titleText;

        public AsapHeaderHolder(View view) {
            super(view);
            chevronIcon = view.findViewById(R.id.iv_expand_collapse);
            titleText = view.findViewById(R.id.tv_asap_title);
        }
    }

    public static class AsapItemHolder extends RecyclerView.ViewHolder {
        final ConstraintLayout denomLayout;
        final TextView titleText;
        final TextView codeText;
        final TextView nominalText;
        final TextView denomText;
        final TextView payText;
        final ImageView iconImage;

        public AsapItemHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_asap_item_title);
            codeText = view.findViewById(R.id.tv_asap_item_code);
            denomText = view.findViewById(R.id.tv_denom_text);
            nominalText = view.findViewById(R.id.tv_asap_nominal_payment);
            iconImage = view.findViewById(R.id.iv_asap_item_ic);
            payText = view.findViewById(R.id.tv_pay);
            denomLayout = view.findViewById(R.id.cl_denom);
        }
    }

    public static class AsapMenuHolder extends RecyclerView.ViewHolder {
        final TextView lookAllText;
        final TextView addMoreText;

        public AsapMenuHolder(View view) {
            super(view);
            lookAllText = view.findViewById(R.id.tv_look_all);
            addMoreText = view.findViewById(R.id.tv_add_more);
        }
    }
}
