/*
 * Runs queued download jobs in the background, and picks the kind of job from the intent extras. A
 * job with a URL streams the file over OkHttp into storage and shows a progress notification that
 * the interceptor callbacks update. A completion notification then opens the file. A job without a
 * URL turns a serialized map into a ServiceMessage and posts it to a backend service path, then
 * writes the base64 description in the reply to a file. Every failure path ends in
 * showRetryNotification, whose action starts this service again with the same extras. Each job's
 * progress or completion notification uses one id, and its retry notification uses that id plus
 * one.
 */
package com.bm.sc.bebasbayar.service;

import android.Manifest;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.FirebaseProcessor;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.handler.network.DownloadProgressInterceptor;
import com.bm.sc.bebasbayar.handler.network.DownloadProgressResponseBody;
import com.bm.sc.bebasbayar.helper.SCFileProvider;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.ServiceMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class BBDownloadManager extends IntentService {

    /**
     * Extra keys read by onHandleIntent. A non-empty URL_TAG chooses the direct download path,
     * FILENAME_TAG names the saved file, TITLE_TAG overrides the default notification title, and
     * SERVICE_MESSAGE_TAG carries a HashMap for the service path.
     */
    public static final String URL_TAG = "url:tag";
    public static final String FILENAME_TAG = "file:name:tag";
    public static final String TITLE_TAG = "title:tag";
    public static final String SERVICE_MESSAGE_TAG = "service:message:tag";

    public BBDownloadManager() {
        super("BBDownloadManager");
    }

    /**
     * Returns a local-time prefix in the yyyyMMdd-HHmmss pattern with a trailing hyphen, so the
     * base name added after it stays apart from the timestamp. Two downloads started in the same
     * second get the same prefix.
     */
    public static String createFileName() {
        long millis = System.currentTimeMillis();
        Date now = new Date(millis);
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault());
        return sdfd.format(now) + "-";
    }

    /**
     * Starts the request asynchronously, so this method returns before any response arrives.
     * Notifications and file writing happen later in the OkHttp callbacks, which use the builder,
     * manager and id captured here. The one-element array lets the callback assign the view intent
     * from inside the anonymous class.
     */
    private void downloadFile(String url, final String fileName, final Bundle bundle) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round);
        final Intent[] intent = new Intent[1];

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O upward. The channel id and name are both the app
        // name, and the Builder below uses the same id. Creating it again with that id does not
        // add a second channel.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (manager != null) {
                NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
        }

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.app_name));

        // A caller-supplied title gets the launcher icon. Without one, the invoice title and the
        // PDF icon are used, and showRetryNotification and sendServiceMessage repeat the same
        // choice.
        if (bundle.getString(TITLE_TAG) != null) {
            builder.setContentTitle(bundle.getString(TITLE_TAG))
                    .setSmallIcon(R.mipmap.ic_launcher_round);
        } else {
            builder.setContentTitle(getString(R.string.title_download_invoice))
                    .setSmallIcon(R.drawable.ic_picture_as_pdf_white_36dp);
        }

        builder.setContentText(getString(R.string.process_download_file, fileName)).setLargeIcon(bitmap);

        // The id comes from the current time, cast down to int so it is usable as a notification
        // id. showRetryNotification later cancels this id and posts under id + 1.
        final int id = (int) System.currentTimeMillis();
        // Limit 0 with progress 0 shows the notification before any bytes arrive.
        updateProgressNotification(0, 0, id, builder, manager);

        OkHttpClient.Builder builder1 = new OkHttpClient.Builder()
                .addNetworkInterceptor(new DownloadProgressInterceptor(new DownloadProgressResponseBody.DownloadProgressListener() {
                    @Override
                    public void onDownloadStart(long contentLength) {

                    }

                    @Override
                    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                        // Converts bytes into a percentage, and an unknown or zero length gives 0.
                        // For example, 512000 bytes read of 2048000 gives 512000 * 100 / 2048000 =
                        // 25. The multiplication is done in long before the int cast.
                        int progress = contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : 0;
                        updateProgressNotification(100, progress, id, builder, manager);
                    }
                }));
        // Redirects are followed, including those between http and https, so a link that redirects
        // still downloads the final resource.
        builder1.followRedirects(true).followSslRedirects(true);
        OkHttpClient okHttpClient = builder1.build();
        Request request = new Request.Builder().url(url).build();
        FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failures such as no connection or a timeout end in a retry
                // notification that carries the exception message.
                showRetryNotification(bundle, id, getString(R.string.error_download_file, fileName) + " " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // baseName strips any directory part of the supplied name, so only the last
                    // path segment follows the timestamp prefix.
                    String newFileName = BBDownloadManager.createFileName() + baseName(fileName);
                    File file;
                    // On Android R and above, the bytes go first into the app cache directory and
                    // are copied into the public Downloads folder further down. Below R, they go
                    // straight into Downloads under external storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        file = new File(getApplicationContext().getCacheDir().toString() + "/" + newFileName);
                    } else {
                        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + newFileName);
                    }
                    ResponseBody body = response.body();
                    // A non-2xx response is closed and turned into an IOException. The outer catch
                    // then shows the retry notification with the HTTP code and message.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException(response.code() + " " + response.message());
                    }
                    // When the body is null nothing further happens, and the progress notification
                    // is left as it was.
                    if (body != null) {
                        InputStream is = body.byteStream();
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
                            // Copies in 1024-byte chunks and writes only the count returned by
                            // each read, so the last partial chunk is not padded.
                            byte[] data = new byte[1024];
                            int count;
                            while ((count = is.read(data)) != -1) {
                                Arrays.toString(data);
                                fos.write(data, 0, count);
                            }
                        } finally {
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                            } finally {
                                is.close();
                                body.close();
                            }
                        }

                        Uri path = Uri.fromFile(file);
                        // A FileProvider content URI, together with the read-permission grant
                        // below, lets the external viewer open a file the app owns. The extension
                        // is taken from that URI's text, and an extension MimeTypeMap does not
                        // know gives a null type.
                        Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), SCFileProvider.getProviderName(getApplicationContext()), file);
                        String ext = MimeTypeMap.getFileExtensionFromUrl(photoURI.toString());
                        MimeTypeMap mmap = MimeTypeMap.getSingleton();
                        intent[0] = new Intent();
                        intent[0].setAction(Intent.ACTION_VIEW);
                        String type = mmap.getMimeTypeFromExtension(ext);
                        intent[0].setDataAndType(photoURI, type);
                        intent[0].addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        PendingIntent pendingIntent;
                        // Request code 0 and FLAG_ONE_SHOT apply to every completion notification,
                        // and the intent is immutable on both branches.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntent = PendingIntent.getActivity(BBDownloadManager.this, 0, intent[0], PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getActivity(BBDownloadManager.this, 0, intent[0], PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        }

                        String title = bundle.getString(TITLE_TAG) != null ? bundle.getString(TITLE_TAG) : getString(R.string.title_download_invoice);

                        // On R and above, the notification is sent from copyFile only after the
                        // copy succeeds. The pending intent still points at the content URI of the
                        // cache file built above, while the text uses the Downloads file's name,
                        // which is the same newFileName.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // Copy the cached download into the public Downloads folder
                            File cachedFile = getApplicationContext().getDatabasePath(file.toString());
                            FileInputStream inputStream = new FileInputStream(cachedFile);
                            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + newFileName);
                            FileOutputStream outputStream;
                            try {
                                // If the destination cannot be opened, the input stream is closed
                                // before the exception is rethrown to the outer catch.
                                outputStream = new FileOutputStream(file);
                            } catch (IOException e) {
                                inputStream.close();
                                throw e;
                            }
                            copyFile(inputStream, outputStream, getApplicationContext(), pendingIntent, id, title, false, file);
                        } else {
                            // Below R the file already sits in Downloads, so only the completion
                            // notification is needed.
                            FirebaseProcessor.sendNotification(BBDownloadManager.this, pendingIntent, id, title,
                                    getString(R.string.info_download_finished, file.getName()), false);

                        }


                    }
                } catch (Exception e) {
                    if (ApiConfig.isLoggable()) {
                        e.getMessage();
                    }
                    // Any exception in the response handling, including the IOException for a
                    // failed HTTP status, replaces the progress notification with a retry
                    // notification.
                    showRetryNotification(bundle, id, getString(R.string.error_download_file, fileName) + " " + e.getMessage());
                }
            }
        });
    }

    /**
     * Copies the whole source from position 0 through channels, then posts the completion
     * notification. The notification goes out only if the transfer and both closes succeed,
     * because IOExceptions are printed and rethrown. forceLog is passed through unchanged to
     * FirebaseProcessor.sendNotification.
     */
    public void copyFile(FileInputStream fromFile, FileOutputStream toFile, Context context, PendingIntent pendingIntent, int id, String title, boolean forceLog, File file) throws IOException {
        FileChannel fromChannel = null;
        FileChannel toChannel = null;
        try {
            fromChannel = fromFile.getChannel();
            toChannel = toFile.getChannel();
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
        } catch (IOException e) {
            new StringBuilder().append("copyFile: ").append(e);
            e.printStackTrace();
            throw e;
        } finally {
            // Both channels are closed whatever the outcome
            try {
                if (fromChannel != null) {
                    fromChannel.close();
                }
            } finally {
                if (toChannel != null) {
                    toChannel.close();
                }
            }
        }
        FirebaseProcessor.sendNotification(context, pendingIntent, id, title,
                getString(R.string.info_download_finished, file.getName()), forceLog);

    }

    /**
     * Handles the path without a URL. The notification id is the message's mid, so it stays stable
     * for a given message, unlike the time-based id in downloadFile. The notification is posted
     * only when preProcess runs.
     */
    private void sendServiceMessage(final Bundle bundle, ServiceMessage message) {
        final int id = message.getMid();
        final String fileName = bundle.getString(FILENAME_TAG, "-");
        String service = message.getService();

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round);
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (notificationManager != null) {
                NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
        }
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, this.getString(R.string.app_name));
        if (bundle.getString(TITLE_TAG) != null) {
            notificationBuilder.setContentTitle(bundle.getString(TITLE_TAG)).setSmallIcon(R.mipmap.ic_launcher_round);
        } else {
            notificationBuilder.setContentTitle(this.getString(R.string.title_download_invoice)).setSmallIcon(R.drawable.ic_picture_as_pdf_white_36dp);
        }

        notificationBuilder.setContentText(this.getString(R.string.process_download_file, fileName)).setLargeIcon(bitmap);

        // Posts to index.php/services/ followed by the message's service name as JSON, without
        // credentials, encryption or a progress dialog. It also sets a longer read timeout for
        // large file replies.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "index.php/services/" + service);
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setIs_credential(false);
        messageComposer.setIs_encrypted(false);
        messageComposer.setIs_show_progress(false);
        messageComposer.setRead_timeout(150000);

        // Every entry of the message map becomes a request field, so the caller's map decides the
        // whole request body.
        for (Map.Entry<String, Serializable> entry : message.entrySet()) {
            messageComposer.addMessage(entry.getKey(), entry.getValue());
        }

        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Before the request, the notification shows an indeterminate bar.
                notificationBuilder.setProgress(0, 0, true);

                if (notificationManager != null) {
                    notificationManager.notify(id, notificationBuilder.build());
                } else {
                    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(BBDownloadManager.this);

                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    notificationManagerCompat.notify(id, notificationBuilder.build());
                }
            }

            @Override
            public void afterProcess(BaseMessage message) {
                // Clears the progress bar before the result is handled. If the system manager is
                // null and POST_NOTIFICATIONS is not granted, the return below also skips
                // handleDownloadResult.
                notificationBuilder.setProgress(0, 0, false);

                if (notificationManager != null) {
                    notificationManager.notify(id, notificationBuilder.build());
                } else {
                    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(BBDownloadManager.this);

                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    notificationManagerCompat.notify(id, notificationBuilder.build());
                }

                String data = Var.toString(message.getItem("description"), "");
                // Success needs response_code equal to "00" and a non-empty description, which
                // holds the file's base64 content. A missing code or empty description is treated
                // as a failed download.
                boolean isSuccess = message.getItem("response_code") != null && message.getItem("response_code").equals("00") && !data.isEmpty();
                handleDownloadResult(bundle, id, data, isSuccess);
            }

            @Override
            public void backgroundProcess(long count, long total, boolean done) {
            }
        });
        new MessageSender(BBDownloadManager.this, messageComposer).execute();
    }

    /**
     * Decodes the base64 text into a file named after the base name of FILENAME_TAG. A decode or
     * write IOException leaves file null and shows the write-error retry. A failed request shows
     * the download-error retry.
     */
    private void handleDownloadResult(Bundle bundle, int id, String charStream, boolean isSuccess) {
        File file;
        Intent intent;
        final String fileName = bundle.getString(FILENAME_TAG, "-");
        if (isSuccess) {
            file = null;
            try {
                file = Imagery.createFileFromBase64(charStream, baseName(fileName));
            } catch (IOException ignored) {
            }

            if (file != null) {
                // This path shares a plain file URI without a read grant flag, unlike the
                // FileProvider URI that downloadFile uses.
                Uri path = Uri.fromFile(file);
                String ext = MimeTypeMap.getFileExtensionFromUrl(path.toString());
                MimeTypeMap mmap = MimeTypeMap.getSingleton();
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                String type = mmap.getMimeTypeFromExtension(ext);
                intent.setDataAndType(path, type);
                PendingIntent pendingIntent;
                // Unlike downloadFile, this completion intent is created mutable on Android S and
                // above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                }

                String title = bundle.getString(TITLE_TAG) != null ? bundle.getString(TITLE_TAG) : getString(R.string.title_download_invoice);
                FirebaseProcessor.sendNotification(BBDownloadManager.this, pendingIntent, id, title,
                        getString(R.string.info_download_finished, file.getName()), false);
            } else {
                showRetryNotification(bundle, id, getString(R.string.error_write_file));
            }
        } else {
            showRetryNotification(bundle, id, getString(R.string.error_download_file, fileName));
        }
    }

    /**
     * Keeps only the last path segment, for example "docs/invoice.pdf" becomes "invoice.pdf". A
     * null name stays null.
     */
    private static String baseName(String name) {
        return name == null ? null : new File(name).getName();
    }

    /**
     * Builds an intent for this same service holding the original extras, so tapping the "Ulangi"
     * action reruns onHandleIntent with the same URL or service message. Because the request code
     * is always 0 and FLAG_CANCEL_CURRENT is used, every retry notification ends up pointing at
     * the most recent job's extras.
     */
    private void showRetryNotification(final Bundle bundle, final int id, final String message) {
        NotificationManager manager;
        Intent intentService = new Intent(this, this.getClass());
        intentService.putExtras(bundle);
        PendingIntent retryPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            retryPendingIntent = PendingIntent.getService(this, 0, intentService, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            retryPendingIntent = PendingIntent.getService(this, 0, intentService, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Removes the progress or completion notification for this job before the retry
            // notification is posted under the next id.
            manager.cancel(id);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
        }

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.app_name));

        if (bundle.getString(TITLE_TAG) != null) {
            builder.setContentTitle(bundle.getString(TITLE_TAG)).setSmallIcon(R.mipmap.ic_launcher_round);
        } else {
            builder.setContentTitle(getString(R.string.title_download_invoice)).setSmallIcon(R.drawable.ic_picture_as_pdf_white_36dp);
        }

        builder.setContentText(message).setContentInfo(message)
                .addAction(new NotificationCompat.Action(R.drawable.ic_refresh_white_24dp,
                        "Ulangi", retryPendingIntent));

        if (manager != null) {
            // Posting under id + 1 keeps the retry notification apart from the progress id that
            // was just cancelled.
            manager.notify(id + 1, builder.build());
        } else {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            notificationManagerCompat.notify(id + 1, builder.build());
        }
    }

    /**
     * Shared by the initial and per-chunk updates, and it always passes true as the indeterminate
     * flag. NotificationManagerCompat is used only when the system manager is null, and then only
     * if POST_NOTIFICATIONS is granted, otherwise the update is silently dropped.
     */
    private void updateProgressNotification(int limit, int progress, int id, NotificationCompat.Builder builder, NotificationManager manager) {
        builder.setProgress(limit, progress, true);

        if (manager != null)
            manager.notify(id, builder.build());
        else {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(BBDownloadManager.this);

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            notificationManagerCompat.notify(id, builder.build());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Objects.requireNonNull(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.getString(URL_TAG, "").isEmpty()) {
                Serializable payload = bundle.getSerializable(SERVICE_MESSAGE_TAG);
                if (payload instanceof HashMap) {
                    try {
                        @SuppressWarnings("unchecked")
                        HashMap<String, Serializable> data = (HashMap<String, Serializable>) payload;
                        ServiceMessage message = new ServiceMessage(data);
                        sendServiceMessage(bundle, message);
                    } catch (Exception ignored) {
                    }
                }
            } else {
                downloadFile(bundle.getString(URL_TAG), bundle.getString(FILENAME_TAG), bundle);
            }
        }
    }
}
