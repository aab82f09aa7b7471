/*
 * Collects a recipient, subject, body and optional file, checks that the three texts are filled,
 * and posts them through the static send method, which ChatActivity also reuses for replies. A
 * picked file is first copied into the app cache by copyToCache and then held in attachment until
 * submit. Subclasses change only the mail type, the recipient and the layout, through getMailType,
 * getRecipient and getLayoutResource, so the submit path stays the same for all of them.
 */
package com.bm.sc.bebasbayar.ui.activity.mail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a new mail to a member (recipient from "def:id" or typed in): POST im/message, with the
 * picked file as a multipart "attachment". The mailbox gets RESULT_OK once it is sent.
 */
public class BroadcastAddActivity extends BaseActivity {
    /**
     * Request code that lets onActivityResult tell the file picker's answer apart from other
     * results, which are passed on to the base class.
     */
    private static final int REQUEST_ATTACHMENT = 4711;

    /**
     * Cache copy of the picked file, null until a pick succeeds; send switches to a multipart body
     * only when this is set.
     */
    public File attachment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText userInput = findViewById(R.id.input_userid);
        // The field may be absent from a subclass layout and the extras may be missing, so both
        // are checked before prefilling; without "def:id" the field is set to an empty string.
        if (userInput != null && getIntent().getExtras() != null) {
            userInput.setText(getIntent().getExtras().getString("def:id", ""));
        }
        findViewById(R.id.mail_attachment_file).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    public int getMailType() {
        // Read from an integer resource so that a subclass can supply another mail type without
        // touching send.
        return getResources().getInteger(R.integer.mail_to_member);
    }

    public String getRecipient() {
        return text(R.id.input_userid);
    }

    /**
     * Returns trimmed text, so a field holding only spaces counts as empty in the submit check.
     */
    public final String text(int id) {
        EditText input = findViewById(id);
        return input.getText() == null ? "" : input.getText().toString().trim();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mail_attachment_file) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_ATTACHMENT);
        } else if (view.getId() == R.id.btn_submit) {
            // All three values must be non-empty after trimming; otherwise a notice is shown and
            // nothing is sent.
            if (getRecipient().isEmpty() || text(R.id.input_subject).isEmpty() || text(R.id.input_text).isEmpty()) {
                Affinity.info(this, false, "Mohon lengkapi tujuan, judul dan isi pesan");
                return;
            }
            // On success the callback sets RESULT_OK and closes the screen so the caller can
            // refresh; on failure the screen stays open with the server's message shown.
            send(this, getRecipient(), text(R.id.input_subject), text(R.id.input_text), getMailType(), 0, attachment, () -> {
                setResult(RESULT_OK);
                finish();
            });
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick that carries a URI is handled; any other request goes on to the
        // base class.
        if (requestCode == REQUEST_ATTACHMENT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File copied = copyToCache(this, data.getData());
            // If copying fails, the earlier attachment, if any, is kept and the label stays
            // unchanged.
            if (copied != null) {
                attachment = copied;
                ((TextView) findViewById(R.id.mail_attachment_file)).setText(attachment.getName());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * POST im/message from the member to "to"; rootId 0 starts a thread, otherwise it is a reply.
     * With an attachment it goes as multipart form fields plus the "attachment" file.
     */
    public static void send(Activity activity, String to, String subject, String content, int type, int rootId,
                            File attachment, Runnable onSent) {
        // Fields are set by name; the author is the merchant id kept in the session, not a value
        // taken from the form.
        APIMessageWrapper message = new APIMessageWrapper();
        message.setItem("author", new AppSession(activity).retrieve("prop:app:merchantid"));
        message.setItem("to", to);
        message.setItem("subject", subject);
        message.setItem("content", content);
        message.setItem("type", type);
        // A zero or negative rootId leaves the field out of the request entirely.
        if (rootId > 0) message.setItem("rootId", rootId);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "im/message");
        composer.setRequest_method("POST");
        composer.setIs_credential(true);
        composer.setIs_encrypted(false);
        // With a file, the fields are sent as form data plus one file part named "attachment";
        // without one, the same fields go as JSON.
        if (attachment != null) {
            composer.setData_type(MessageComposer.FORMAT_OCTET_STREAM);
            composer.setMultipart_data_type(MessageComposer.MULTIPART_FORMAT_FORM_ENCODED);
            composer.setKeyFile_1("attachment");
            composer.setFile_1(attachment);
        } else {
            composer.setData_type(MessageComposer.FORMAT_JSON);
        }
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper result = new APIMessageWrapper(response);
                // The callback runs only on an OK reply; any other reply shows its description and
                // leaves the caller as it was.
                if (result.isOK()) onSent.run();
                else Affinity.info(activity, false, result.getMessageDescription());
            }

            @Override
            public void backgroundProcess(long current, long total, boolean finished) {
            }
        });
        MessageSender sender = new MessageSender(activity, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /** Copies a picked document into the cache, keeping its last path segment as the name. */
    public static File copyToCache(Activity activity, Uri uri) {
        // A URI without path segments falls back to a fixed file name.
        String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "lampiran";
        // Characters other than letters, digits, underscore, dot and hyphen become underscores,
        // and the millisecond time prefix keeps repeated picks apart; for example, the segment
        // "image:42" gives the current time, an underscore, then "image_42".
        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + "_" + name.replaceAll("[^\\w.-]", "_"));
        // Try-with-resources closes both streams whether the copy ends normally or with an
        // exception.
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file;
        } catch (IOException e) {
            // A failed copy deletes the partial file, tells the user, and returns null so callers
            // keep their earlier attachment.
            file.delete();
            Affinity.info(activity, false, "Gagal menyalin lampiran");
            return null;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_mail_broadcast_add;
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
