/*
 * Binds mail entries to card rows for the new mailbox screen, without headers or selection. Each
 * row gets a background, logo and text colour from its type and read state, then subject, name and
 * body, a formatted date and an optional image. The unescaped text is wrapped in bold when unread
 * in promo mode and rendered through Html_fromHtml. A tap anywhere on the row reports the entry
 * and its position to the invoker.
 */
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

public class MailAdapter1 extends BaseAdapter<MailEntity, MailAdapter1.MailHolder> {

    /**
     * Holds an R.id value: unread styling applies only in R.id.mail_promo, and R.id.mail_info
     * shows the recipient instead of the sender.
     */
    public int mode = R.id.mail_promo;

    /**
     * The four colours are resolved once from the hosting activity's resources and reused on every
     * bind.
     */
    public MailAdapter1(AdapterInvoker<MailEntity> invoker) {
        super(invoker);
        final Resources res = invoker.getInvokerActivity().getResources();
        this.dividerColor = ResourcesCompat.getColor(res, R.color.colorDividerThin, null);
        this.backgroundColor = ResourcesCompat.getColor(res, R.color.colorBackground, null);
        this.primaryTextColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(),R.color.colorTextBlack,null);
        this.highlightColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorInvoice,null);
    }

    /**
     * Hands the tapped entry and the position captured at bind time to the invoker.
     */
    public final void notifyResult(MailEntity entity, int position, View view) {
        invoker.adapterResult(this, entity, position);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<MailEntity> invoker) {
        // The adapter is accepted only when the invoker is hosted by a NewMailboxActivity.
        return (invoker.getInvokerActivity() instanceof NewMailboxActivity);
    }

    @Override
    public int getLayoutEmpty() {
        return R.layout.component_mail_empty_list;
    }

    public int getLayoutInflated() {
        return R.layout.component_mail1;
    }

    /**
     * Unread rows use the background colour and primary text colour; read rows use the divider
     * colour as background and the highlight colour for text.
     */
    public final int dividerColor;
    public final int backgroundColor;
    public final int primaryTextColor;
    public final int highlightColor;

    @Override
    public void bindLayoutInflated(MailHolder viewHolder, final int position) {
        MailEntity entity = collection.get(position);

        // Types are strings compared with integer resources turned into strings; to-member and
        // complaint mail share the info logos, notifications use the promo logos.
        if (entity.getType().equals(String.valueOf(invoker.getInvokerActivity().getResources().getInteger(R.integer.mail_to_member)))
                || entity.getType().equals(String.valueOf(invoker.getInvokerActivity().getResources().getInteger(R.integer.mail_complaint)))) {

            // An empty read value marks the mail unread; it is styled as unread only in promo
            // mode, so in any other mode every row takes the read look.
            if (entity.getRead().isEmpty() && mode == R.id.mail_promo) {
                viewHolder.parentLayout.setBackgroundColor(backgroundColor);
                viewHolder.logo.setImageResource(R.drawable.ic_info_open);
                viewHolder.titleText.setTextColor(primaryTextColor);
                viewHolder.typeText.setTextColor(primaryTextColor);
                viewHolder.descText.setTextColor(primaryTextColor);
            } else {
                viewHolder.parentLayout.setBackgroundColor(dividerColor);
                viewHolder.logo.setImageResource(R.drawable.ic_info_opened);
                viewHolder.titleText.setTextColor(highlightColor);
                viewHolder.typeText.setTextColor(highlightColor);
                viewHolder.descText.setTextColor(highlightColor);
            }

        } else if (entity.getType().equals(String.valueOf(invoker.getInvokerActivity().getResources().getInteger(R.integer.mail_notification)))) {
            // Same unread test as above, with the promo logo pair in place of the info pair.
            if (entity.getRead().isEmpty() && mode == R.id.mail_promo) {
                viewHolder.parentLayout.setBackgroundColor(backgroundColor);
                viewHolder.logo.setImageResource(R.drawable.ic_promo_open);
                viewHolder.titleText.setTextColor(primaryTextColor);
                viewHolder.typeText.setTextColor(primaryTextColor);
                viewHolder.descText.setTextColor(primaryTextColor);
            } else {
                viewHolder.parentLayout.setBackgroundColor(dividerColor);
                viewHolder.logo.setImageResource(R.drawable.ic_promo_opened);
                viewHolder.titleText.setTextColor(highlightColor);
                viewHolder.typeText.setTextColor(highlightColor);
                viewHolder.descText.setTextColor(highlightColor);
            }
        }

        String date = entity.getCreated();
        // mail_info shows the recipient; every other mode shows the sender.
        String name = mode == R.id.mail_info ? entity.getTo() : entity.getFrom();

        // Only &amp;, &gt; and &lt; are decoded, &amp; first, so "&amp;gt;" ends as ">"; the text
        // is kept at full length, unlike a cut preview.
        String subject = entity.getSubject()
                .replace("&amp;","&")
                .replace("&gt;",">")
                .replace("&lt;","<");

        String desc = entity.getContent()
                .replace("&amp;","&")
                .replace("&gt;",">")
                .replace("&lt;","<");

        // Wrapping in b tags makes Html_fromHtml render the three texts bold.
        if (entity.getRead().isEmpty() && mode == R.id.mail_promo) {
            subject = "<b>" + subject + "</b>";
            desc = "<b>" + desc + "</b>";
            name = "<b>" + name + "</b>";
        }

        viewHolder.titleText.setText(Compat.Html_fromHtml(subject));
        viewHolder.typeText.setText(Compat.Html_fromHtml(name));
        viewHolder.descText.setText(Compat.Html_fromHtml(desc));

        // The created string is read as yyyy-MM-dd HH:mm:ss and shown as day, month name, year,
        // hours and minutes.
        Date datePromo = DateTime.parse(date,"yyyy-MM-dd HH:mm:ss");
        viewHolder.dateText.setText(DateTime.format(datePromo,"dd MMMM yyyy HH:mm"));

        // The image view shows only for a non-null, non-empty URL and is hidden again otherwise,
        // since holders are recycled.
        if (entity.getImage_url() != null && !entity.getImage_url().isEmpty()) {
            viewHolder.image.setVisibility(View.VISIBLE);

            Glide.with(invoker.getInvokerActivity().getApplicationContext())
                    .load(entity.getImage_url())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bb_info_loading_image)
                            .error(R.drawable.bb_info_error_image)
                            .centerCrop())
                    .into(viewHolder.image);

        } else {
            viewHolder.image.setVisibility(View.GONE);
        }

        // The listener sits on the whole row view, so a tap anywhere on the card reports the
        // entry.
        viewHolder.itemView.setOnClickListener(v -> notifyResult(entity, position, v));
    }

    /**
     * Caches the row's views once per holder so each bind only sets their content.
     */
    public static class MailHolder extends RecyclerView.ViewHolder {
        public final View parentLayout;
        public final ImageView image;
        public final ImageView logo;
        public final CardView imageContainer;
        public final TextView titleText;
        public final TextView typeText;
        public final TextView descText;
        public final TextView dateText;

        public MailHolder(View v) {
            super(v);

            parentLayout    = v.findViewById(R.id.mail_parent_layout);
            image           = v.findViewById(R.id.mail_image);
            logo            = v.findViewById(R.id.mail_logo);
            imageContainer  = v.findViewById(R.id.mail_image_container);
            titleText       = v.findViewById(R.id.mail_title);
            typeText        = v.findViewById(R.id.mail_type);
            descText        = v.findViewById(R.id.mail_desc);
            dateText        = v.findViewById(R.id.mail_date);

        }

    }

    @Override
    public MailHolder getViewHolder(View v, int viewType) {
        return new MailHolder(v);
    }

    /**
     * Only stores the mode; rows already bound keep their styling until rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
