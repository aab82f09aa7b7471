package com.bm.sc.bebasbayar.adapter.list;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.MailEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.mail.NewMailboxActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.format.DateTime;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;

/**
 * Lists mail rows. mode, which defaults to R.id.mail_promo, decides the unread styling and whether
 * the sender or the recipient is shown.
 */
public class NotificationAdapter extends BaseAdapter<MailEntity, NotificationAdapter.MailHolder> {
    public final int dividerColor;
    public final int backgroundColor;
    public final int textColor;
    public final int invoiceColor;
    public int mode = R.id.mail_promo;

    public NotificationAdapter(AdapterInvoker<MailEntity> invoker) {
        super(invoker);
        final Resources res = invoker.getInvokerActivity().getResources();
        this.dividerColor = ResourcesCompat.getColor(res, R.color.colorDividerThin, null);
        this.backgroundColor = ResourcesCompat.getColor(res,R.color.colorBackground, null);
        this.textColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(),R.color.colorTextBlack, null);
        this.invoiceColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorInvoice, null);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<MailEntity> invoker) {
        // Only a NewMailboxActivity invoker is accepted.
        return invoker.getInvokerActivity() instanceof NewMailboxActivity;
    }

    @Override
    public void bindLayoutInflated(MailHolder holder, int position) {
        final MailEntity e = collection.get(position);

        // The type is a string and is compared with the decimal text of integer resources. Member
        // and complaint mail use the info icons, and notification mail uses the promo icons.
        if (e.getType().equals(String.valueOf(invoker.getInvokerActivity().getResources().getInteger(R.integer.mail_to_member)))
                || e.getType().equals(String.valueOf(invoker.getInvokerActivity().getResources().getInteger(R.integer.mail_complaint)))) {
            // A row counts as unread only when getRead() is empty and the mode is promo. In any
            // other mode every row gets the read styling.
            if (e.getRead().isEmpty() && mode == R.id.mail_promo) {
                holder.parentLayout.setBackgroundColor(backgroundColor);
                holder.logo.setImageResource(R.drawable.ic_info_open);
                holder.title.setTextColor(textColor);
                holder.type.setTextColor(textColor);
                holder.desc.setTextColor(textColor);
            }
            else {
                holder.parentLayout.setBackgroundColor(dividerColor);
                holder.logo.setImageResource(R.drawable.ic_info_opened);
                holder.title.setTextColor(invoiceColor);
                holder.type.setTextColor(invoiceColor);
                holder.desc.setTextColor(invoiceColor);
            }
        }
        else if (e.getType().equals(String.valueOf(invoker.getInvokerActivity().getResources().getInteger(R.integer.mail_notification)))) {
            if (e.getRead().isEmpty() && mode == R.id.mail_promo) {
                holder.parentLayout.setBackgroundColor(backgroundColor);  // newPromo
                holder.logo.setImageResource(R.drawable.ic_promo_open);
                holder.title.setTextColor(textColor);
                holder.type.setTextColor(textColor);
                holder.desc.setTextColor(textColor);
            }
            else {
                holder.parentLayout.setBackgroundColor(dividerColor);
                holder.logo.setImageResource(R.drawable.ic_promo_opened);
                holder.title.setTextColor(invoiceColor);
                holder.type.setTextColor(invoiceColor);
                holder.desc.setTextColor(invoiceColor);
            }
        }

        final String waktu    = e.getCreated();
        // Info mode shows the recipient; other modes show the sender.
        final String type     = mode == R.id.mail_info ? e.getTo() : e.getFrom();
        // The escaped entities are turned back into characters before the text goes through
        // Html_fromHtml below.
        final String title    = e.getSubject().replace("&amp;", "&").replace("&gt;", ">").replace("&lt;", "<");
        String desc     = e.getContent().replace("&amp;", "&").replace("&gt;", ">").replace("&lt;", "<");

        String b = "<b>";
        String ba = "</b>";

        // unread mail in promo mode is shown in bold
        String sTitle = title;
        String sType = type;
        // The bold tags are added after unescaping, so they are parsed as markup instead of being
        // shown as text.
        if (e.getRead().isEmpty() && mode == R.id.mail_promo) {
            sTitle = b + title + ba;
            desc = b + desc + ba;
            sType = b + type + ba;
        }


        holder.title.setText(Compat.Html_fromHtml(sTitle));
        holder.type.setText(Compat.Html_fromHtml(sType));
        holder.desc.setText(Compat.Html_fromHtml(desc));

        // created must match yyyy-MM-dd HH:mm:ss to parse. It is shown as day, full month name,
        // year, hour and minute.
        Date date = DateTime.parse(waktu, "yyyy-MM-dd HH:mm:ss");
        final String time = DateTime.format(date, "dd MMMM yyyy HH:mm");
        holder.date.setText(time);

        // Visibility is set in both branches because a recycled holder may still carry the
        // previous row's state.
        if (e.getImage_url() == null || e.getImage_url().isEmpty()) {
            holder.image.setVisibility(View.GONE);
        }
        else {
            holder.image.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bb_info_loading_image)
                    .error(R.drawable.img_powered_by_sc)
                    .centerCrop();

            Glide.with(invoker.getInvokerActivity())
                    .load(e.getImage_url())
                    .apply(options)
                    .into(holder.image);
        }


        RequestOptions options = new RequestOptions()
                .override(128, 128)
                .placeholder(R.drawable.img_powered_by_sc)
                .error(R.drawable.img_powered_by_sc)
                .centerCrop();
            Glide.with(invoker.getInvokerActivity())
                    .load(R.mipmap.ic_launcher)
                    .apply(options)
                    .into(holder.logo);

        // The lambda captures this row's entity and its position at bind time.
        holder.itemView.setOnClickListener(v->this.onEntityClick(e, position, v));
    }

    private void onEntityClick(MailEntity ie, int pos, View v) {
        invoker.adapterResult(this, ie, pos);
    }

    @Override
    public int getLayoutEmpty() {
        return R.layout.component_mail_empty_list;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_notification;
    }

    @Override
    public MailHolder getViewHolder(View view, int viewType) {
        return new MailHolder(view);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public static class MailHolder extends RecyclerView.ViewHolder {
        public final View parentLayout;
        public final ImageView image;
        public final ImageView logo;
        public final CardView imageContainer;
        public final TextView title, type, desc, date;
        public MailHolder(View view) {
            super(view);

            parentLayout   = view.findViewById(R.id.mail_parent_layout);
            image   = (ImageView) view.findViewById(R.id.mail_image);
            logo    = (ImageView) view.findViewById(R.id.mail_logo);
            imageContainer = (CardView) view.findViewById(R.id.mail_image_container);
            title   = (TextView) view.findViewById(R.id.mail_title);
            type    = (TextView) view.findViewById(R.id.mail_type);
            desc    = (TextView) view.findViewById(R.id.mail_desc);
            date    = (TextView) view.findViewById(R.id.mail_date);
        }
    }
}
