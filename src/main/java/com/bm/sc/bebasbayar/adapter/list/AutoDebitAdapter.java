/*
 * Renders auto-debit schedule rows for AutoDebitActivity and decides, from each event's enabled
 * flag and response code, which action buttons and which status label the row shows. Binding fills
 * the row from the event at that position. Every button click tags the event with an action code
 * through setCta, then hands the event and its position to the invoker's adapterResult. Activate,
 * deactivate and retry first show a confirmation dialog and report only when it is confirmed. The
 * empty layout only wires its add line to the optional Callback set through setCallback.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.AutoDebitEvent;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.cash.AutoDebitActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AutoDebitAdapter extends BaseAdapter<AutoDebitEvent, AutoDebitAdapter.AutoDebitViewHolder> {
    /**
     * Resolved once in the constructor so that each bind reuses the color instead of reading
     * resources again.
     */
    public final int blackColor;

    public AutoDebitAdapter(AdapterInvoker<AutoDebitEvent> invoker) {
        super(invoker);
        // Resources come from the invoker's activity, so the invoker must already return its
        // activity when the adapter is built.
        Resources res = invoker.getInvokerActivity().getResources();
        blackColor = ResourcesCompat.getColor(res, R.color.Black, null);
        ResourcesCompat.getColor(res, R.color.colorButtonDefault, null);
        ResourcesCompat.getColor(res, R.color.colorButtonSuccess, null);
        ResourcesCompat.getColor(res, R.color.colorButtonWarning, null);
        ResourcesCompat.getColor(res, R.color.colorButtonDanger, null);
    }

    /*//////////////
    //  Callback
    *//////////////

    public interface Callback {
        void onRetryClick(int position);
    }

    /**
     * May stay null; onRetryClick checks it before calling, so the empty layout's add line then
     * does nothing.
     */
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker invoker) {
        // Accepts an invoker only when its activity is an AutoDebitActivity.
        return invoker.getInvokerActivity() instanceof AutoDebitActivity;
    }

    /*////////////
    //  Layout
    *///////////

    @Override
    public int getLayoutInflated() {
        return R.layout.component_auto_debit;
    }

    @Override
    public int getLayoutEmpty() {
        return R.layout.component_auto_bayar_empty;
    }

    @Override
    public void bindLayoutEmpty(AutoDebitViewHolder holder, int position) {
        // The listener captures the position given at bind time and passes it on to onRetryClick.
        holder.getAddTagihanLine().setOnClickListener((view)-> onRetryClick(position, view));
    }

    private void onRetryClick(int position, View view) {
        if (callback != null) {
            callback.onRetryClick(position);
        }
    }

    @Override
    public void bindLayoutInflated(AutoDebitViewHolder holder, int position) {
        AutoDebitEvent event = collection.get(position);

        // Exactly one of the two toggles is shown: an enabled event shows the disable button, and
        // a disabled event shows the enable button.
        holder.getEnableButton().setVisibility(event.isEnable() ? View.GONE : View.VISIBLE);
        holder.getDisableButton().setVisibility(event.isEnable() ? View.VISIBLE : View.GONE);

        int statusText;
        // Order matters: the disabled check comes first, so a disabled event never has its
        // response code read. After that, "00" means success, an empty code or "IDK" means
        // pending, and any other code, for example "05", falls into the failed branch with the
        // pays button shown.
        if (!event.isEnable()) {
            holder.getEditButton().setVisibility(View.GONE);
            holder.getPaysButton().setVisibility(View.GONE);
            holder.getCuButton().setVisibility(View.GONE);

            holder.getStatusView().setTextColor(blackColor);
            statusText = R.string.auto_state_innactive;
        } else if (event.getResponse_code().equals("00")) {
            holder.getEditButton().setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the pays button's space in the layout while the cu
            // button is shown.
            holder.getPaysButton().setVisibility(View.INVISIBLE);
            holder.getCuButton().setVisibility(View.VISIBLE);

            holder.getStatusView().setTextColor(blackColor);
            statusText = R.string.auto_state_success;
        } else if (event.getResponse_code().isEmpty() || event.getResponse_code().equals("IDK")) {
            holder.getEditButton().setVisibility(View.VISIBLE);
            holder.getPaysButton().setVisibility(View.GONE);
            holder.getCuButton().setVisibility(View.GONE);

            holder.getStatusView().setTextColor(blackColor);
            statusText = R.string.auto_state_pending;
        } else {
            holder.getEditButton().setVisibility(View.GONE);
            holder.getPaysButton().setVisibility(View.VISIBLE);
            holder.getCuButton().setVisibility(View.GONE);

            holder.getStatusView().setTextColor(blackColor);
            statusText = R.string.auto_state_failed;
        }

        // Listeners are set again on every bind because holders are recycled across events. Each
        // lambda captures this event and position, so a recycled row never reports a previous
        // event.
        holder.getEditButton().setOnClickListener((view)->onActivateClicked(event, position, view));
        holder.getEnableButton().setOnClickListener((view)->onActivateClick(event, position, view));
        holder.getDisableButton().setOnClickListener((view)->onDeactivateClick(event, position, view));
        holder.getPaysButton().setOnClickListener((view)->onRetrialClick(event, position, view));
        holder.getCuButton().setOnClickListener((view)->onPayClick(event, position, view));
        holder.getDetailButton().setOnClickListener((view)->onDetailClick(event, position, view));
        holder.getTitleView().setText(event.getSubject());
        holder.getIdPelangganView().setText(event.getId_pelanggan());
        // A blank customer name is shown as "-" so the field is never empty.
        if (!event.getCust_name().isEmpty())
            holder.getCustomerNameView().setText(event.getCust_name());
        else
            holder.getCustomerNameView().setText("-");
        // A zero nominal hides the amount view. Any other value shows it, formatted by
        // Locales.money and in bold; visibility is set in both branches because the holder may be
        // reused.
        if (event.getNominal() == 0)
            holder.getNominalView().setVisibility(View.GONE);
        else {
            holder.getNominalView().setVisibility(View.VISIBLE);
            holder.getNominalView().setText(Locales.money(event.getNominal()));
            holder.getNominalView().setTypeface(null, Typeface.BOLD);
        }
        // setText must run before the append below, otherwise the scheduled time would replace the
        // date range instead of preceding it.
        holder.getDateView().setText(DateTime.format(event.getScheduled_time(), "dd MMMM yyyy, HH:mm:ss"));
        // Pads a one-character day to two digits: 5 becomes "5" and then "05", while 12 stays "12"
        // and an empty value stays empty.
        String strDateStart = Var.toString(event.getDate_start(), "");
        if (strDateStart.length() == 1)
            strDateStart = "0" + strDateStart;
        String strDateEnd = Var.toString(event.getDate_end(), "");
        if (strDateEnd.length() == 1)
            strDateEnd = "0" + strDateEnd;
        // The range is built from auto_form_date2 and then wrapped in auto_form_status before
        // being parsed as HTML and appended.
        String dateRange = context.getString(R.string.auto_form_date2, strDateStart, strDateEnd);
        // The range goes on a second line under the scheduled time, which stays shown.
        holder.getDateView().append(Compat.Html_fromHtml("<br>" + context.getString(R.string.auto_form_status, dateRange)));

        // statusText holds the string resource chosen by the branch above; it is wrapped in
        // auto_form_status and parsed as HTML.
        String textStatus = context.getString(statusText);
        holder.getStatusView().setText(Compat.Html_fromHtml(context.getString(R.string.auto_form_status, textStatus)));
        holder.getStatusView().setTextColor(blackColor);

        // Glide shows img_powered_by_sc while the image loads and also when loading fails, and it
        // caches on disk with DiskCacheStrategy.ALL. The second override call replaces the first,
        // so the size requested is the logo view's current width and height rather than 256 by
        // 256.
        Glide.with(holder.getLogoView().getContext())
                .load(event.getImage())
                .apply(new RequestOptions()
                        .override(256, 256)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_powered_by_sc)
                        .error(R.drawable.img_powered_by_sc)
                        .override(holder.getLogoView().getWidth(), holder.getLogoView().getHeight())
                )
                .into(holder.getLogoView());

        // Typefaces are applied on each bind, so a recycled holder ends with the same styling as a
        // new one.
        holder.getStatusView().setTypeface(null, Typeface.ITALIC);

        holder.getGaringView().setTypeface(null, Typeface.BOLD);
        holder.getIdPelangganView().setTypeface(null, Typeface.BOLD);
    }

    /**
     * Edit reports at once with action code 1 and shows no confirmation dialog.
     */
    private void onActivateClicked(AutoDebitEvent event, int position, View view) {
        event.setCta(1);
        invoker.adapterResult(this, event, position);
    }

    /**
     * Activate reports action code 3, but only after the user confirms the dialog; a declined
     * dialog changes nothing.
     */
    private void onActivateClick(AutoDebitEvent event, int position, View view) {
        Affinity.confirm(invoker.getInvokerActivity(),
                invoker.getInvokerActivity().getString(R.string.auto_confirm_activate),
                invoker.getInvokerActivity().getString(R.string.auto_title_activate),
                (dialog, result) -> {
                    if (result) {
                        event.setCta(3);
                        invoker.adapterResult(this, event, position);
                    }
                });
    }

    /**
     * Deactivate reports action code 4, and only after the user confirms.
     */
    private void onDeactivateClick(AutoDebitEvent event, int position, View view) {
        Affinity.confirm(invoker.getInvokerActivity(),
                invoker.getInvokerActivity().getString(R.string.auto_confirm_deactivate),
                invoker.getInvokerActivity().getString(R.string.auto_title_deactivate),
                (dialog, result) -> {
                    if (result) {
                        event.setCta(4);
                        invoker.adapterResult(this, event, position);
                    }
                });
    }

    /**
     * Retrial reports action code 5, and only after the user confirms.
     */
    private void onRetrialClick(AutoDebitEvent event, int position, View view) {
        Affinity.confirm(invoker.getInvokerActivity(),
                invoker.getInvokerActivity().getString(R.string.auto_confirm_retrial),
                invoker.getInvokerActivity().getString(R.string.auto_title_retrial),
                (dialog, result) -> {
                    if (result) {
                        event.setCta(5);
                        invoker.adapterResult(this, event, position);
                    }
                });
    }

    /**
     * Pay reports action code 6 at once, without a dialog.
     */
    private void onPayClick(AutoDebitEvent event, int position, View view) {
        event.setCta(6);
        invoker.adapterResult(this, event, position);
    }

    /**
     * Detail reports action code 0 at once, without a dialog.
     */
    private void onDetailClick(AutoDebitEvent event, int position, View view) {
        event.setCta(0);
        invoker.adapterResult(this, event, position);
    }

    @Override
    public AutoDebitViewHolder getViewHolder(View view, int viewType) {
        return new AutoDebitViewHolder(view);
    }

    /**
     * Looks up each child view once per inflated row, so binds reuse the stored references instead
     * of searching the view tree.
     */
    public static class AutoDebitViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView customerNameView;
        private final TextView idPelangganView;
        private final TextView dateView;
        private final TextView statusView;

        private final TextView nominalView;
        private final TextView garingView;

        private final TextView editButton;
        private final ImageView enableButton;
        private final ImageView disableButton;
        private final View detailButton;

        private final TextView paysButton;
        private final TextView cuButton;
        /**
         * Only bindLayoutEmpty uses this view.
         */
        private final View addTagihanLine;
        private final ImageView logoView;

        public AutoDebitViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.auto_title);
            customerNameView = view.findViewById(R.id.auto_customer_name);
            dateView = view.findViewById(R.id.auto_date);
            statusView = view.findViewById(R.id.auto_status);
            idPelangganView = view.findViewById(R.id.auto_id_pelanggan);
            nominalView = view.findViewById(R.id.auto_nominal);
            garingView = view.findViewById(R.id.garing);
            editButton = view.findViewById(R.id.btn_edit);
            enableButton = view.findViewById(R.id.btn_enable);
            disableButton = view.findViewById(R.id.btn_disable);
            detailButton = view.findViewById(R.id.btn_detail);
            paysButton = view.findViewById(R.id.btn_pays);
            cuButton = view.findViewById(R.id.btn_cu);
            addTagihanLine = view.findViewById(R.id.line_info_add_tagihan);
            logoView = view.findViewById(R.id.logo_product);
        }

        TextView getTitleView() {
            return titleView;
        }

        TextView getCustomerNameView() {
            return customerNameView;
        }

        TextView getDateView() {
            return dateView;
        }

        TextView getStatusView() {
            return statusView;
        }

        TextView getNominalView() {
            return nominalView;
        }

        TextView getGaringView() {
            return garingView;
        }

        public TextView getEditButton() { return editButton;    }

        public ImageView getEnableButton() {
            return enableButton;
        }

        public View getDetailButton() {
            return detailButton;
        }

        public TextView getPaysButton() {
            return paysButton;
        }

        public ImageView getDisableButton() {
            return disableButton;
        }

        public TextView getCuButton() { return cuButton; }

        public View getAddTagihanLine() { return addTagihanLine; }

        public ImageView getLogoView() {
            return logoView;
        }

        public TextView getIdPelangganView() {
            return idPelangganView;
        }
    }
}
