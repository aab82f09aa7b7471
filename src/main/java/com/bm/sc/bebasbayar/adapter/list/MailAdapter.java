/*
 * Binds a list of mail entries to rows that are either a date header or a message cell, chosen per
 * item. Items with state 99 and ids 0 become headers reading today, yesterday or a full date; all
 * other items show sender or recipient, subject, a short preview, date, an optional image and a
 * label icon. A long press switches every message into selection mode (state -1), and getChecked
 * later returns the ticked ones (state 1) with their positions. The mode field decides whose name
 * is shown and whether unread mail is drawn in bold.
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
import com.bm.sc.bebasbayar.ui.activity.mail.MailboxActivity;
import com.bm.sc.bebasbayar.ui.widget.TextDrawable;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.format.DateTime;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MailAdapter extends BaseAdapter<MailEntity, MailAdapter.MailHolder> implements View.OnLongClickListener {
    public static final String MAIL_MARK   = "Tandai sebagai Terbaca";
    public static final String MAIL_READ   = "Baca Pesan";
    public static final String MAIL_DELETE = "Hapus Pesan";

    /**
     * Holds an R.id value: R.id.mail_sent shows the recipient in the name and avatar, any other
     * value shows the sender, and bold unread styling applies only to R.id.mail_inbox.
     */
    public int mode = R.id.mail_inbox;
    /**
     * Resolved once here from the hosting activity's resources and reused as the letter colour of
     * every avatar drawable.
     */
    public final int headingTextColor;

    public MailAdapter(AdapterInvoker<MailEntity> invoker) {
        super(invoker);

        final Resources res = invoker.getInvokerActivity().getResources();
        this.headingTextColor = ResourcesCompat.getColor(res, R.color.colorHeadingInverse, null);
    }

    /**
     * Reports a tap on a message cell to the invoker with the entity and the position captured
     * when the row was bound.
     */
    private void notifyResult(MailEntity entity, int position, View view) {
        invoker.adapterResult(this, entity, position);
    }

    /**
     * Walks the collection in order and pairs each item in state 1 with its current index, e.g.
     * ticked items at 2 and 5 give two entries with indexes 2 and 5; the list is empty when
     * nothing is ticked.
     */
    public ArrayList<MailEntityIndexed> getChecked() {
        ArrayList<MailEntityIndexed> checked = new ArrayList<>();
        for (int i = 0; i < collection.size(); i++) {
            MailEntity entity = collection.get(i);
            if (entity.getState() == 1) checked.add(new MailEntityIndexed(i, entity));
        }
        return checked;
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<MailEntity> invoker) {
        // The adapter is accepted only when the invoker is hosted by a MailboxActivity.
        return (invoker.getInvokerActivity() instanceof MailboxActivity);
    }

    @Override
    public int getLayoutEmpty() {
        return R.layout.component_mail_empty_list;
    }

    @Override
    public boolean onLongClick(View view) {
        toggleMarking((byte) -1);
        invoker.adapterResult(this, null, 0);
        return true;
    }

    /**
     * Sets the given state on every item except headers (state 99), so header rows keep their
     * form; 1 shows ticked boxes, -1 empty boxes, and any other value brings back the normal label
     * icons. The whole list is rebound afterwards.
     */
    public void toggleMarking(byte state) {
        for(MailEntity entity: collection) {
            if (entity.getState() != 99) entity.setState(state);
        }
        notifyDataSetChanged();
    }

    public int getLayoutInflated() {
        return R.layout.component_mail;
    }


    @Override
    public void bindLayoutInflated(MailHolder viewHolder, int position) {
        MailEntity entity = collection.get(position);

        String date = entity.getCreated();
        // Date header row
        if (entity.getState() == 99 && entity.getIds() == 0) {
            viewHolder.headerText.setVisibility(View.VISIBLE);

            // The created string must match the pattern yyyy-MM-dd HH:mm:ss for the header label
            // to be chosen.
            Date created = DateTime.parse(date, "yyyy-MM-dd HH:mm:ss");

            // A diffDate of -1 between the created time and now selects the yesterday label; any
            // other non-today value falls through to a day, month-name and year label.
            if (DateTime.isToday(created)) {
                viewHolder.headerText.setText(R.string.mail_today);
            } else if (DateTime.diffDate(created, Calendar.getInstance().getTime()) == -1) {
                viewHolder.headerText.setText(R.string.mail_yesterday);
            } else {
                viewHolder.headerText.setText(DateTime.format(created, "dd MMMM yyyy"));
            }

            // Holders are recycled, so the message part is hidden and both listeners cleared; a
            // holder last used for a message would otherwise keep its click and long-press
            // handlers.
            viewHolder.mainContent.setVisibility(View.GONE);
            viewHolder.mainContent.setOnLongClickListener(null);
            viewHolder.mainContent.setOnClickListener(null);
        } else {
            String name = mode == R.id.mail_sent ? entity.getTo() : entity.getFrom();

            // Only three HTML entities are turned back into characters, with &amp; first, so
            // "&amp;lt;" becomes "&lt;" and then "<"; the result goes through Html_fromHtml below,
            // so restored angle brackets are read as markup.
            String subject = entity.getSubject()
                    .replace("&amp;", "&")
                    .replace("&gt;", ">")
                    .replace("&lt;", "<");

            String content = entity.getContent()
                    .replace("&amp;", "&")
                    .replace("&gt;", ">")
                    .replace("&lt;", "<");

            // A preview longer than 100 characters is cut to its first 99, e.g. 150 characters
            // become 99, while a 100-character preview is kept whole.
            if (content.length() > 100) {
                content = content.substring(0, 99);
            }

            // An empty read value marks the message unread; only in inbox mode are subject,
            // preview and name wrapped in b tags, which Html_fromHtml renders bold.
            if (entity.getRead().isEmpty() && mode == R.id.mail_inbox) {
                subject = "<b>" + subject + "</b>";
                content = "<b>" + content + "</b>";
                name = "<b>" + name + "</b>";
            }

            // Undoes what a header bind may have left on this recycled holder: the header hidden,
            // the message part shown and the long press restored.
            viewHolder.headerText.setVisibility(View.GONE);
            viewHolder.mainContent.setVisibility(View.VISIBLE);
            viewHolder.mainContent.setOnLongClickListener(this);
            viewHolder.dateText.setText(DateTime.dateConverter(date,"yyyy-MM-dd HH:mm:ss"));

            // The image card shows only for a non-null, non-empty URL; Glide loads it with the
            // application context, a loading placeholder, an error image and a center crop.
            if (entity.getImage_url() != null && !entity.getImage_url().isEmpty()) {
                viewHolder.imageContainer.setVisibility(View.VISIBLE);

                Glide.with(invoker.getInvokerActivity().getApplicationContext())
                        .load(entity.getImage_url())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.bb_info_loading_image)
                                .error(R.drawable.bb_info_error_image)
                                .centerCrop())
                        .into(viewHolder.inboxImage);

            } else {
                // Hidden explicitly because a recycled holder may still show the card from an
                // earlier row.
                viewHolder.imageContainer.setVisibility(View.GONE);
            }

            viewHolder.mainContent.setOnClickListener(v -> notifyResult(entity, position, v));

            // The selection states take priority over the type icons: 1 shows a ticked box, -1 an
            // empty box.
            if (entity.getState() == 1) {
                viewHolder.labelImage.setImageResource(R.drawable.ic_check_box_blue_24dp);
            } else if (entity.getState() == -1) {
                viewHolder.labelImage.setImageResource(R.drawable.ic_check_box_outline_blank_blue_24dp);
            } else {
                int colorRes;
                // The type is a string compared with integer resources turned into strings;
                // to-member mail gets the success colour, notifications the warning colour and any
                // other type the danger colour.
                if (entity.getType().equals(String.valueOf(invoker.getInvokerActivity().getResources().getInteger(R.integer.mail_to_member)))) {
                    colorRes = R.color.colorButtonSuccess;
                } else if (entity.getType().equals(String.valueOf(invoker.getInvokerActivity().getResources().getInteger(R.integer.mail_notification)))){
                    colorRes = R.color.colorButtonWarning;
                } else {
                    colorRes = R.color.colorButtonDanger;
                }


                // Avatar text: a digits-only value is kept whole, any other value longer than two
                // characters is cut to its first two, e.g. "Admin" becomes "Ad" and then "AD"
                // after toUpperCase.
                String str = mode == R.id.mail_sent ? entity.getTo() : entity.getFrom();
                if (!str.matches("[0-9]+") && str.length() > 2) {
                    str = str.substring(0,2);
                }

                // The length is clamped to 1..10 and subtracted from 21, e.g. 2 characters give
                // 19, a 12-digit number gives 11 and an empty string gives 20.
                int fontSize = 21 - Math.max(1, Math.min(str.length(), 10));

                final TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .fontSize(fontSize)
                        .toUpperCase()
                        .bold()
                        .textColor(headingTextColor)
                        .endConfig()
                        .buildRound(str, ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), colorRes, null));

                // To-member and complaint mail show a closed envelope when unread in inbox mode
                // and an open one otherwise; notifications show a bell; the letter avatar is shown
                // only for other types.
                if (entity.getType().equals(String.valueOf(invoker.getInvokerActivity().getResources().getInteger(R.integer.mail_to_member))) || entity.getType().equals(String.valueOf(invoker.getInvokerActivity().getResources().getInteger(R.integer.mail_complaint)))) {
                    if (entity.getRead().isEmpty() && mode == R.id.mail_inbox) {
                        viewHolder.labelImage.setImageResource(R.drawable.ic_close_envelope);
                    } else {
                        viewHolder.labelImage.setImageResource(R.drawable.ic_open_envelope);
                    }
                } else if (entity.getType().equals(String.valueOf(invoker.getInvokerActivity().getResources().getInteger(R.integer.mail_notification)))) {
                    if (entity.getRead().isEmpty() && mode == R.id.mail_inbox) {
                        viewHolder.labelImage.setImageResource(R.drawable.ic_open_bell);
                    } else {
                        viewHolder.labelImage.setImageResource(R.drawable.ic_close_bell);
                    }
                } else {
                    viewHolder.labelImage.setImageDrawable(drawable);
                }
            }

            // Html_fromHtml turns the b tags added above and any markup in the text into styled
            // text.
            viewHolder.subjectText.setText(Compat.Html_fromHtml(subject));
            viewHolder.previewText.setText(Compat.Html_fromHtml(content));
            viewHolder.nameText.setText(Compat.Html_fromHtml(name));
            // The attachment icon shows only when the attachment count is above zero.
            viewHolder.attachmentImage.setVisibility(entity.getAttachment() > 0 ? View.VISIBLE : View.GONE);
            // Both swipe icons are made visible on every bind; setSwipeDir hides one of them while
            // a swipe runs.
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            viewHolder.markReadIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the views for both row forms once per holder; removableView is the part moved by a
     * swipe, above the delete and mark-read icons.
     */
    public static class MailHolder extends RecyclerView.ViewHolder {
        public final View mainContent;

        public final ImageView attachmentImage;
        public final ImageView labelImage;
        public final ImageView inboxImage;
        public final TextView dateText;
        public final TextView headerText;
        public final TextView subjectText;
        public final TextView previewText;
        public final TextView nameText;

        public final View removableView;
        public final View deleteIcon;
        public final View markReadIcon;
        public final CardView imageContainer;

        public MailHolder(View v) {
            super(v);

            removableView   = v.findViewById(R.id.mail_removable_view);
            deleteIcon      = v.findViewById(R.id.mail_delete_icon);
            markReadIcon    = v.findViewById(R.id.mail_mark_read_icon);

            mainContent     = v.findViewById(R.id.mail_main_content);
            labelImage      = v.findViewById(R.id.mail_cell_label);
            attachmentImage = v.findViewById(R.id.mail_cell_attachment);
            headerText      = v.findViewById(R.id.mail_header_only);
            subjectText     = v.findViewById(R.id.mail_cell_subject);
            previewText     = v.findViewById(R.id.mail_cell_preview);
            nameText        = v.findViewById(R.id.mail_cell_name);
            dateText        = v.findViewById(R.id.tv_date_inbox);
            inboxImage      = v.findViewById(R.id.iv_image_inbox);
            imageContainer  = v.findViewById(R.id.cv_image_inbox);

        }

        public View getSwipableView() {
            return removableView;
        }

        /**
         * true shows the mark-read icon and hides delete; false does the opposite.
         */
        public void setSwipeDir(boolean dir) {
            deleteIcon.setVisibility(dir ? View.GONE : View.VISIBLE);
            markReadIcon.setVisibility(dir ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public MailHolder getViewHolder(View v, int viewType) {
        return new MailHolder(v);
    }

    /**
     * Only stores the mode; rows already bound keep their old look until they are rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Pairs an entry with the index it had when getChecked ran; the index no longer matches once
     * the collection changes.
     */
    public static class MailEntityIndexed {
        public final int index;
        public final MailEntity mailEntity;

        public MailEntityIndexed(int index, MailEntity mailEntity) {
            this.index = index;
            this.mailEntity = mailEntity;
        }

        public int getIndex() {
            return index;
        }

        public MailEntity getMailEntity() {
            return mailEntity;
        }
    }
}
