/*
 * Loads every mail of one thread into the shared mails list, shows them through ChatAdapter, and
 * lets the user reply with an optional attachment. loadThread fills mails and also takes subject,
 * type and partner from the first mail. The send button depends on those values, so a reply is
 * ignored until a load has succeeded. Replies go through BroadcastAddActivity.send with this
 * thread's rootId, and attachments are copied with its copyToCache. After a successful reply the
 * input is cleared and loadThread runs again.
 */
package com.bm.sc.bebasbayar.ui.activity.mail;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.MailHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.MailMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One mail thread (GET im/message by the thread's root id), oldest first, with a reply box. A sent
 * reply reloads the thread and gives the mailbox RESULT_OK. Mails from the trash are read only.
 */
public class ChatActivity extends BaseActivity {
    /**
     * Separates the picker's result from other results, which are passed to the base class.
     */
    private static final int REQUEST_ATTACHMENT = 4712;

    /**
     * rootId identifies the thread both for loading and for replying; mode holds the id of the
     * mailbox tab the mail was opened from.
     */
    public int rootId, mode;
    /**
     * These are taken from the thread's first mail on each load; type is kept as text and turned
     * back into a number when replying.
     */
    public String partner = "", subject = "", type = "";
    public File attachment;
    /**
     * Shared by loadThread, which replaces its contents, and ChatAdapter, which reads it by
     * position.
     */
    public final ArrayList<HashMap<String, Object>> mails = new ArrayList<>();

    /**
     * Builds the extras that onCreate reads; pass rootId 0 when the mail itself is the root.
     */
    public static Bundle composeBundle(int ids, int id, int rootId, int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("mail:ids", ids);
        bundle.putInt("mail:id", id);
        bundle.putInt("mail:root", rootId);
        bundle.putInt("mail:mode", mode);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // Falls back to the mail's own id when no positive root is given, so root 0 with id 57
        // opens thread 57.
        rootId = extras.getInt("mail:root") > 0 ? extras.getInt("mail:root") : extras.getInt("mail:id");
        mode = extras.getInt("mail:mode");

        RecyclerView recycler = findViewById(R.id.mail_recycler_container);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new ChatAdapter());
        // The reply panel is hidden only when mode equals the trash tab id.
        findViewById(R.id.panel_input).setVisibility(mode == R.id.mail_trash ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.btn_attach).setOnClickListener(this);
        loadThread();
    }

    public final void loadThread() {
        // The merchant id both builds the request and, in the reply handler, decides which side of
        // the first mail is the partner.
        String me = appSession.retrieve("prop:app:merchantid");
        MailMessage message = new MailMessage(me);
        message.setMessageId(rootId);
        message.setSort("created", true);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, message.getPath());
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_credential(true);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage response) {
                MailMessage result = new MailMessage(response);
                // A failed load returns early, so the list, header and partner keep their previous
                // values.
                if (!result.isOK()) return;
                mails.clear();
                mails.addAll(result.getData());
                if (!mails.isEmpty()) {
                    HashMap<String, Object> first = mails.get(0);
                    subject = Var.toString(first.get("subject"), "");
                    type = Var.toString(first.get("type"), "");
                    String from = Var.toString(first.get("from"), "");
                    // If the first mail was sent by this user, the partner is its recipient;
                    // otherwise it is the sender. A first mail from "A" to this user gives partner
                    // "A".
                    partner = from.equals(me) ? Var.toString(first.get("to"), "") : from;
                }
                ((TextView) findViewById(R.id.mail_subject)).setText(subject);
                ((TextView) findViewById(R.id.mail_client)).setText(
                        partner.equalsIgnoreCase("SC_CS") ? "CS " + getString(R.string.app_name) : partner);
                RecyclerView recycler = findViewById(R.id.mail_recycler_container);
                recycler.getAdapter().notifyDataSetChanged();
                // Clamped to 0 so that an empty thread does not scroll to position -1.
                recycler.scrollToPosition(Math.max(0, mails.size() - 1));
            }

            @Override
            public void backgroundProcess(long current, long total, boolean finished) {
            }
        });
        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_attach) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_ATTACHMENT);
        } else if (view.getId() == R.id.btn_send) {
            EditText input = findViewById(R.id.input_content);
            String content = input.getText() == null ? "" : input.getText().toString().trim();
            // Nothing is sent, and no notice is shown, when the body is empty or before a load has
            // set the partner.
            if (content.isEmpty() || partner.isEmpty()) return;
            // The reply reuses the thread's subject and type; the stored type text is turned back
            // into a number, with 0 passed as the fallback.
            BroadcastAddActivity.send(this, partner, subject, content, Var.toInt(type, 0), rootId, attachment, () -> {
                input.setText("");
                attachment = null;
                ((TextView) findViewById(R.id.label_attach)).setText("");
                // Sets RESULT_OK so the mailbox can refresh, then reloads the thread so the new
                // reply appears.
                setResult(RESULT_OK);
                loadThread();
            });
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick that carries a URI is handled; other results go to the base
        // class.
        if (requestCode == REQUEST_ATTACHMENT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File copied = BroadcastAddActivity.copyToCache(this, data.getData());
            // If the copy fails, the earlier attachment stays in place.
            if (copied != null) {
                attachment = copied;
                ((TextView) findViewById(R.id.label_attach)).setText(attachment.getName());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous holder is enough because onBindViewHolder looks up each child view on
            // holder.itemView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_chat, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HashMap<String, Object> mail = mails.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.chat_text)).setText(Var.toString(mail.get("content"), ""));
            ((TextView) view.findViewById(R.id.chat_time)).setText(Var.toString(mail.get("created"), ""));
            // A mail counts as the user's own when its sender equals the session's merchant id;
            // own mails are aligned to the end and others to the start.
            boolean mine = Var.toString(mail.get("from"), "").equals(appSession.retrieve("prop:app:merchantid"));
            ((LinearLayout) view.findViewById(R.id.chat_container)).setGravity(mine ? Gravity.END : Gravity.START);
            // A positive attachment value shows the holder; a missing or zero value hides it.
            boolean hasAttachment = Var.toInt(mail.get("attachment"), 0) > 0;
            view.findViewById(R.id.chat_attachment_holder).setVisibility(hasAttachment ? View.VISIBLE : View.GONE);
            String id = Var.toString(mail.get("id"), "");
            // The download uses the mail's id, so each row's button fetches that row's attachment.
            view.findViewById(R.id.chat_attachment_file).setOnClickListener(
                    v -> MailHelper.download_attachment(ChatActivity.this, id, null, true));
        }

        @Override
        public int getItemCount() {
            return mails.size();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }
}
