/*
 * Downloads a message attachment from the API and offers it to the user to open.
 * download_attachment sends an authenticated GET request through MessageSender. Its callback
 * decodes the returned attachment from base64 into a file and hands it to writeFileToStorage. That
 * method wraps the file in a FileProvider URI and builds a view intent for it. It then posts a
 * notification that opens the file when tapped, plus an on-screen message. A decode failure or a
 * non-OK response shows a message through Affinity.info instead.
 */
package com.bm.sc.bebasbayar.helper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.FirebaseProcessor;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.AttachmentMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class MailHelper {
    /**
     * nomor_id selects the message. id_lampiran narrows the request to one attachment when it is
     * non-null, and isAll adds all=true to the request.
     */
    public static void download_attachment(Activity activity, String nomor_id, String id_lampiran, boolean isAll) {
        AppSession s = new AppSession(activity);
        AttachmentMessage attachmentMessage = new AttachmentMessage(s.retrieve("prop:app:merchantid"));
        attachmentMessage.setMessageId(nomor_id);
        if (id_lampiran != null) attachmentMessage.setAttachmentId(id_lampiran);
        if (isAll) attachmentMessage.setItem("all", "true");
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, attachmentMessage.getPath());
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage o) {
                // Rewraps the generic response so its status, description and data list can be
                // read as an attachment reply.
                AttachmentMessage m = new AttachmentMessage(o);
                if (m.isOK()) {
                    // Only the first data entry is used, even when isAll asked for every
                    // attachment.
                    HashMap<String, Object> lampiran = m.getData().get(0);
                    // Without a "nama_file" value, the file is named after the app with a ".tmp"
                    // suffix.
                    String filename = Var.toString(lampiran.get("nama_file"), activity.getString(R.string.app_name)+".tmp");
                    try {
                        // A missing "raw_file" is decoded from an empty string. An IOException
                        // from decoding or writing lands in the catch below, which shows a failure
                        // message and opens nothing.
                        File f = Imagery.createFileFromBase64(Var.toString(lampiran.get("raw_file"), ""), filename);
                        writeFileToStorage(activity, f);
                    } catch (IOException e) {
                        Affinity.info(activity, false, "Lampiran gagal terunduh !");
                    }
                } else {
                    Affinity.info(activity, false, m.getMessageDescription());
                }
            }

            @Override
            public void backgroundProcess(long bytes_total, long bytes_uploaded, boolean isComplete) {

            }
        });
        MessageSender sender = new MessageSender(activity, composer);
        sender.setRequestMessage(attachmentMessage);
        sender.execute();
    }

    /**
     * The file must lie under a path the app's FileProvider is configured to serve, or
     * getUriForFile throws IllegalArgumentException.
     */
    public static void writeFileToStorage(Activity activity, File f) {
        // A content URI of the app's FileProvider, with read access granted to the viewer: a bare
        // file URI in an intent that leaves the app throws on Android 7 and later.
        Uri uri = FileProvider.getUriForFile(activity, SCFileProvider.getProviderName(activity), f);
        // The extension is read from the URI text, so ".../report.pdf" gives "pdf". An extension
        // MimeTypeMap does not know yields a null type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pIntent;
        String txt = activity.getString(R.string.info_download_finished, f.getName());
        int flags;
        // Both branches produce an immutable one-shot intent. Android 12 and later require an
        // explicit mutability flag, and FLAG_ONE_SHOT lets the notification's open action fire
        // only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT;
        else
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT;
        pIntent = PendingIntent.getActivity(activity, 0, intent, flags);
        // The current time, cast to int, serves as the notification id, so downloads at different
        // moments get separate notifications instead of replacing each other.
        FirebaseProcessor.sendNotification(activity, pIntent,
                (int) System.currentTimeMillis(),
                activity.getString(R.string.title_download_attahment),
                txt, false);
        Affinity.info(activity, true, txt);
    }
}
