/*
 * Sends one HTTP request through OkHttp and turns the reply into a BaseMessage for a
 * MessageProcess callback. The constructors pick the target base URLs from the composer's host
 * code. execute checks connectivity and the URL, and before login with no stored token it first
 * fetches a client-credentials token. It then adds device and app fields and a bearer header in
 * prepareRequest, builds the body from the method and data type, and enqueues the call with this
 * object as its callback. onResponse and onFailure turn every outcome into a parsed or error
 * message, and dispatchResponse dismisses the progress dialog on the UI thread before calling
 * afterProcess. The composer's retry_count and the token in the config session are shared by
 * execute and the token flow, which runs execute again once a token arrives.
 */
package com.bm.sc.bebasbayar.handler;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.network.DownloadProgressInterceptor;
import com.bm.sc.bebasbayar.handler.network.DownloadProgressResponseBody;
import com.bm.sc.bebasbayar.handler.network.UploadProgressInterceptor;
import com.bm.sc.bebasbayar.handler.network.UploadProgressRequestBody;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.iface.MessageSenderInjector;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.setting.session.FirebaseSession;
import com.bm.sc.bebasbayar.ui.activity.NewInvoiceActivity;
import com.bm.sc.bebasbayar.ui.activity.ShareActivity;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.widget.MessageProgressDialog;
import com.bm.sc.util.android.Connections;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Encrypt;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback for its own enqueued call, as the cancel listener of its progress dialog,
 * and as the listener for the upload and download progress interceptors that getHttpClient
 * attaches.
 */
public class MessageSender implements Callback,
        DialogInterface.OnCancelListener,
        UploadProgressRequestBody.UploadProgressListener,
        DownloadProgressResponseBody.DownloadProgressListener {
    /**
     * Read once when the class loads. Every block guarded by it only builds debug text.
     */
    public static final boolean loggable = ApiConfig.isLoggable();
    /**
     * Static, so one injector is shared by every sender. When set, it receives each outgoing
     * message map and each dispatched message, and it may replace the raw response text before
     * parsing.
     */
    public static MessageSenderInjector injector;

    /**
     * Owned by this sender. The copying constructor fills a fresh composer instead of keeping the
     * one passed in.
     */
    public final MessageComposer composer;
    public final Context         context;
    public final AppSession      appSession;
    public final ConfigSession   configSession;
    /**
     * Candidate base URLs. execute picks one by the composer's retry_count, so a token retry moves
     * to the next entry when the list has more than one.
     */
    public       String[]        urls;
    /**
     * Built lazily by getHttpClient and then reused. cancel depends on reaching the calls through
     * this same client's dispatcher.
     */
    public       OkHttpClient    httpClient;
    public final int    maxRetries      = 3;
    public final int    retries         = 0;
    /**
     * Base URL for the fixed hosts. For every host except TO_CONF and TO_CUSTOM, execute builds
     * the final URL as url plus path, not from the entry chosen in urls.
     */
    public       String url             = "";
    /**
     * Created on first use in showProgress and then reused, so one sender never shows two dialogs.
     */
    public       MessageProgressDialog progressDialog  = null;

    /**
     * Copies every setting, the message map, the headers and the multipart files from the given
     * composer into a new sender for the same host and path. It then adds the uuid, id_outlet and
     * handphone headers only when their values are non-empty.
     */
    public MessageSender(final Context context,
                         final MessageComposer composer) {
        // Runs first so that urls, the composer and appSession exist before the copy steps and the
        // header lookups below use them.
        this(context, composer.getHost(), composer.getPath());

        this.composer.setMessageProcess(composer.getMessageProcess());
        this.composer.setIs_credential(composer.is_credential());
        this.composer.setIs_encrypted(composer.is_encrypted());
        this.composer.setIs_show_progress(composer.is_show_progress());
        this.composer.setIs_cancelable(composer.is_cancelable());
        this.composer.setData_type(composer.getData_type());
        this.composer.setRequest_method(composer.getRequest_method());
        this.composer.setRetry_count(composer.getRetry_count());
        this.composer.setConnection_tag(composer.getConnection_tag());
        this.composer.setConnect_timeout(composer.getConnect_timeout());
        this.composer.setRead_timeout(composer.getRead_timeout());
        this.composer.setWrite_timeout(composer.getWrite_timeout());

        this.composer.setPlainMessage(composer.getPlainMessage());
        this.composer.addMessage(composer.getMessage());
        this.composer.addHeader(composer.getHeader());

        this.composer.setFile_1(composer.getFile_1());
        this.composer.setFile_2(composer.getFile_2());
        this.composer.setKeyFile_1(composer.getKeyFile_1());
        this.composer.setKeyFile_2(composer.getKeyFile_2());
        this.composer.setMultipart_data_type(composer.getMultipart_data_type());
        this.composer.setKeyMessageMultipart(composer.getKeyMessageMultipart());

        // The empty-value checks matter because execute throws IllegalArgumentException for any
        // header with an empty value.
        if (!Var.toString(Device.getDeviceUUID(context).toString(), "").equals("")) {
            this.composer.addHeader("uuid", Var.toString(Device.getDeviceUUID(context).toString(), ""));
        }

        if (!Var.toString(appSession.retrieve("prop:app:merchantid"), "").equals("")) {
            this.composer.addHeader("id_outlet", Var.toString(appSession.retrieve("prop:app:merchantid"), ""));
        }

        if (!Var.toString(appSession.retrieve("prop:app:handphone"), "").equals("")) {
            this.composer.addHeader("handphone", Var.toString(appSession.retrieve("prop:app:handphone"), ""));
        }
    }

    /**
     * Creates the composer for the host code and path, makes sure the remote base URL
     * configuration is loaded, opens the app and config sessions, and fills urls and url for the
     * host.
     */
    public MessageSender(final Context context,
                         final int message_server_host,
                         final String path) {
        composer = new MessageComposer(message_server_host, path);
        this.context = context;
        // An empty first base URL starts the remote-config setup, so the host URLs built below do
        // not start from an empty string.
        if(ApiConfig.getBaseUrl()[0].equals("")) {
            ApiConfig.initFirebaseRemoteConfig(context);
            ApiConfig.getBaseUrl();
        }
        appSession = new AppSession(context);
        configSession = new ConfigSession(context);

        switch (message_server_host) {
            case MessageComposer.TO_CONF:
                urls = ApiConfig.getServerURLs();
                if (loggable) {
                    new StringBuilder().append("Tag API MessageSender: ").append(Arrays.toString(ApiConfig.getServerURLs()));
                }
                break;
            case MessageComposer.TO_MP:
                url = ApiConfig.getBaseUrl()[0]+"web/";
                // A one-element set converted to an array, so urls ends up with exactly one entry.
                Set<String> website = new HashSet<String>();
                website.add(url);
                urls = website.toArray(new String[website.size()]);
                if (loggable) {
                    new StringBuilder().append("Tag API MessageSender: ").append(website).append(" ").append(urls.length);
                }
                break;
            case MessageComposer.TO_API:
                url = ApiConfig.getBaseUrl()[0]+"sc-api/";
                Set<String> central = new HashSet<String>();
                central.add(url);
                urls = central.toArray(new String[central.size()]);
                if (loggable) {
                    new StringBuilder().append("Tag API MessageSender: ").append(central).append(" ").append(urls.length);
                }
                break;
            case MessageComposer.TO_MSI:
                url = ApiConfig.getBaseUrl()[0]+"msi_api/";
                Set<String> institution = new HashSet<String>();
                institution.add(url);
                urls = institution.toArray(new String[institution.size()]);
                if (loggable) {
                    new StringBuilder().append("Tag API MessageSender: ").append(institution).append(" ").append(urls.length);
                }
                break;
            case MessageComposer.TO_SPI:
                url = ApiConfig.getBaseUrl()[0]+"spi/";
                Set<String> speedcash = new HashSet<String>();
                speedcash.add(url);
                urls = speedcash.toArray(new String[speedcash.size()]);
                if (loggable) {
                    new StringBuilder().append("Tag API MessageSender: ").append(speedcash).append(" ").append(urls.length);
                }
                break;
            case MessageComposer.TO_MSI_SSN:
                url = ApiConfig.getBaseUrl()[0]+"m/";
                Set<String> msi = new HashSet<String>();
                msi.add(url);
                urls = msi.toArray(new String[msi.size()]);
                if (loggable) {
                    new StringBuilder().append("Tag API MessageSender: ").append(msi).append(" ").append(urls.length);
                }
                break;
            case MessageComposer.TO_MP_ALT:
                url = ApiConfig.getBaseUrl()[0]+"proceed/";
                Set<String> privy = new HashSet<String>();
                privy.add(url);
                urls = privy.toArray(new String[privy.size()]);
                if (loggable) {
                    new StringBuilder().append("Tag API MessageSender: ").append(privy).append(" ").append(urls.length);
                }
                break;
            case MessageComposer.TO_ASAP:
                url = ApiConfig.getBaseUrl()[0]+"api-asap/";
                Set<String> asap = new HashSet<String>();
                asap.add(url);
                urls = asap.toArray(new String[asap.size()]);
                if (loggable) {
                    new StringBuilder().append("Tag API MessageSender: ").append(asap).append(" ").append(urls.length);
                }
                break;
            case MessageComposer.TO_CUSTOM:
                Set<String> urlx;

                // A stored set under the path key wins when it is non-empty. Otherwise the path
                // string itself becomes the only URL.
                if (!Var.toBoolean(configSession.retrieveSet(path).isEmpty(), true)) {
                    urlx = configSession.retrieveSet(path);
                } else {
                    urlx = new HashSet<String>();
                    urlx.add(path);
                }

                urls = urlx.toArray(new String[urlx.size()]);

                if (loggable) {
                    new StringBuilder().append("Tag API MessageSender: ").append(Arrays.toString(urls));
                }
                break;
            case MessageComposer.TO_PICASO:
                // Reads the URL from a config map entry, or uses "" when the entry is absent.
                // execute then treats an empty first URL as relative and replaces it with the base
                // URL.
                url = Var.toString(configSession.retrieveMap("prop:conf:url", "base_url_kyc_bigvission"), "");
                Set<String> KYCBigvission = new HashSet<String>();
                KYCBigvission.add(url);
                urls = KYCBigvission.toArray(new String[0]);
                if (loggable) {
                    new StringBuilder().append("MessageSender: ").append(KYCBigvission).append(" ").append(urls.length);
                }
                break;
            default:
                // Unknown host codes use path as the full URL and leave url as "".
                urls = new String[]{path};
                if (loggable) {
                    new StringBuilder().append("Tag API MessageSender: ").append(Arrays.toString(urls));
                }
                break;
        }
    }

    /**
     * Replaces the static injector for every sender, including ones already created.
     */
    public static void setMessageSenderInjector(final MessageSenderInjector ingector) {
        injector = ingector;
    }

    public MessageComposer getMessageComposer() {
        return composer;
    }

    /**
     * Adds the request message's map to the composer's message, to be serialized by execute.
     */
    public void setRequestMessage(BaseMessage requestMessage) {
        composer.addMessage(requestMessage.getMap());
    }

    /**
     * Walks the queued and then the running calls of this sender's client, because a call may be
     * in either list when cancel runs. A null connection tag cancels every call on the client.
     * Otherwise only calls tagged with an equal value are cancelled, and a call with no tag makes
     * requireNonNull throw.
     */
    public void cancel() {
        /**
         * Find request with tag then cancel
         */
        String tag = this.composer.getConnection_tag();
        for (Call call : this.getHttpClient().dispatcher().queuedCalls()) {
            if (null == tag || Objects.requireNonNull(call.request().tag()).equals(tag)) {
                call.cancel();
            }
        }
        for (Call call : this.getHttpClient().dispatcher().runningCalls()) {
            if (null == tag || Objects.requireNonNull(call.request().tag()).equals(tag)) {
                call.cancel();
            }
        }
    }

    /**
     * Runs on the caller's thread up to the enqueue. The token callback also calls it again on an
     * OkHttp thread, so everything it touches in the UI is posted with runOnUiThread by
     * prepareRequest.
     */
    public void execute() {
        if (urls != null && urls.length > 0 && urls[0] != null) {
            // A first URL without "http" is taken as relative, gets the base URL prepended, and
            // becomes the only entry, so any other URLs are dropped.
            if (!urls[0].contains("https") && !urls[0].contains("http")) {
                if (loggable) {
                    context.getString(R.string.error_connection_config_not_found_2);
                }

                ApiConfig.initFirebaseRemoteConfig(context);
                ApiConfig.getBaseUrl();
                urls[0] = ApiConfig.getBaseUrl()[0]+urls[0];
                url = urls[0];
                Set<String> sSet = new HashSet<>();
                sSet.add(url);
                urls = sSet.toArray(new String[sSet.size()]);
            }
        } else if (urls != null && urls.length > 0) {
            // A null first entry is replaced by the bare base URL.
            urls[0] = ApiConfig.getBaseUrl()[0];
        }
        // Checked before any header or body work. The DC error goes through dispatchResponse, so
        // the dialog is dismissed and afterProcess still runs.
        if (!Connections.isConnectingToInternet(context)) {
            deliverError("DC", context.getString(R.string.error_connection_offline));
            return;
        }

        // Checked after the relative-URL step above, so only a URL that is still empty after
        // prefixing ends the call with a URL error.
        if (null == urls || urls.length == 0 || Objects.equals(urls[0], "")) {
            if (loggable) {
                context.getString(R.string.error_connection_config_not_found_1);
            }
            deliverError("URL", context.getString(R.string.error_connection_config_not_found_1));
            return;
        }

        // Before login without a stored token, the request waits for the token response, which
        // runs execute again.
        if (!appSession.isSessionValid() && Var.toString(configSession.retrieve("prop:conf:app:centralapi"), "").isEmpty()) {
            // The "401" code becomes the error key if the token request fails.
            requestToken(String.valueOf(401));
            return;
        }

        // Must run before the header check and Headers.of below, because it adds the Authorization
        // header and the default message fields. It also shows the progress dialog or calls
        // preProcess.
        prepareRequest();

        /**
         * Reject headers with a missing key or an empty value
         */
        for (final Map.Entry<String, String> entry : composer.getHeader().entrySet()) {
            // Rejects any header with a null key, a null value or an empty value. The exception is
            // not caught in execute and reaches whoever called it, which can be the token callback
            // thread.
            if (entry.getKey() == null || entry.getValue() == null || entry.getValue().equals("")) {
                prepareRequest();
                throw new IllegalArgumentException("Headers cannot be null");
            }
        }

        Headers requestHeader = null;
        try {
            // Headers.of throws on characters that are not valid in header names or values. The
            // catch leaves requestHeader null so that the branch below handles it.
            requestHeader = Headers.of(composer.getHeader());
        } catch (Exception e) {
            new StringBuilder().append("Header requestHeader: ").append(e);
        }

        // A header set OkHttp cannot accept clears the stored pre-login token and logs out. The
        // cast needs the context to be an Activity here. The 05 error is delivered after the
        // logout starts.
        if (requestHeader == null) {
            if (loggable) {
                composer.getConnection_tag();
            }

            configSession.remove("prop:conf:app:centralapi");

            Affinity.logout((Activity) context, true);
            deliverError("05", context.getString(R.string.error_connection_failure));
            return;
        }

        if (loggable) {
            new StringBuilder().append("Header requestHeader: ").append(composer.getHeader().toString());
        }

        /**Add Message to the request parameters or form fields */
        String request_url = Var.getIgnoreBound(urls, composer.getRetry_count(), urls[0]);
        if (loggable) {
            new StringBuilder().append("Tag request url execute: ").append(Arrays.toString(urls)).append(" ").append(composer.getRetry_count()).append(" ").append(urls[0]);
            new StringBuilder().append(composer.getConnection_tag()).append(" Request Header: ").append(composer.getHeader());
        }

        if (composer.getHost() != MessageComposer.TO_CUSTOM) {
            if (!request_url.endsWith("/") && !composer.getPath().isEmpty()) {
                request_url += "/";
            }
            if (composer.getHost() == MessageComposer.TO_CONF) {
                request_url += composer.getPath();
            } else {
                request_url = url+composer.getPath();
            }
        }

        if (loggable) {
            new StringBuilder().append("Tag request url execute: ").append(request_url);
            new StringBuilder().append(composer.getConnection_tag()).append(" Request Header: ").append(composer.getHeader());
        }

        // Persiapan request
        MultipartBody.Builder multipart = null;
        RequestBody request_body;

        /**METHOD TYPE POST */
        if (composer.getRequest_method().equals("POST")) {
            MediaType media_type;
            String request_message;

            if (composer.getData_type() == MessageComposer.FORMAT_JSON) {
                media_type = MediaType.parse("application/json");
                request_message = Mapper.mapToJSON(composer.getMessage()).toString();
            } else if (composer.getData_type() == MessageComposer.FORMAT_FORM_ENCODED) {
                media_type = MediaType.parse("application/x-www-form-urlencoded");
                request_message = Mapper.mapToQueryString(composer.getMessage());
            } else if (composer.getData_type() == MessageComposer.FORMAT_OCTET_STREAM) {
                media_type = MediaType.parse("application/octet-stream");
                // File parts use the configured keys, or "" when a key is null, and each file's
                // own name as the part filename.
                multipart = new MultipartBody.Builder();
                multipart.setType(MultipartBody.FORM);
                File file_1 = composer.getFile_1();
                if (file_1 != null) {
                    multipart.addFormDataPart(Var.toString(composer.getKeyFile_1(), ""), file_1.getName(),
                            RequestBody.create(media_type, file_1));
                    if (loggable) {
                        new StringBuilder().append(composer.getConnection_tag()).append(" Request File_1: ").append(file_1);
                    }
                }
                File file_2 = composer.getFile_2();
                if (file_2 != null) {
                    multipart.addFormDataPart(Var.toString(composer.getKeyFile_2(), ""), file_2.getName(),
                            RequestBody.create(media_type, file_2));
                    if (loggable) {
                        new StringBuilder().append(composer.getConnection_tag()).append(" Request File_2: ").append(file_2);
                    }
                }
                // Chooses the text form of the message that may go into the multipart body. Both
                // the plain type and any unknown type read "plain:holder".
                if (composer.getMultipart_data_type() == MessageComposer.MULTIPART_FORMAT_JSON) {
                    request_message = Mapper.mapToJSON(composer.getMessage()).toString();
                } else if (composer.getMultipart_data_type() == MessageComposer.MULTIPART_FORMAT_FORM_ENCODED) {
                    request_message = Mapper.mapToQueryString(composer.getMessage());
                } else if (composer.getMultipart_data_type() == MessageComposer.MULTIPART_FORMAT_PLAIN) {
                    request_message = Var.toString(composer.getMessage().get("plain:holder"), "");
                } else {
                    request_message = Var.toString(composer.getMessage().get("plain:holder"), "");
                }
                // Message parts are added only for non-empty text. When encrypted, one part holds
                // the ciphertext under keyMessageMultipart, or "rawBody" if that key is null.
                // Unencrypted form-encoded adds one part per map entry. Unencrypted JSON or plain
                // text adds no message part.
                if (!request_message.equals("")) {
                    if (loggable) {
                        composer.getConnection_tag();
                        new StringBuilder().append("Request Message: ").append(request_message);
                    }
                    if (composer.getData_type() == MessageComposer.FORMAT_OCTET_STREAM) {
                        if (composer.is_encrypted()) {
                            try {
                                request_message = Encrypt.encrypt(request_message);
                                multipart.addFormDataPart(Var.toString(composer.getKeyMessageMultipart(),"rawBody"), request_message);
                                if (loggable) {
                                    composer.getConnection_tag();
                                    new StringBuilder().append("Request Crypt: ").append(request_message);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else if (composer.getMultipart_data_type() == MessageComposer.MULTIPART_FORMAT_FORM_ENCODED){
                            for (Map.Entry<String, Object> entry : composer.getMessage().entrySet()) {
                                // Each map value must be non-null, since toString is called on it.
                                multipart.addFormDataPart(entry.getKey(), entry.getValue().toString());
                            }
                        }
                    }
                }
            } else {
                // Any other data type sends the "plain:holder" text as form-encoded.
                media_type = MediaType.parse("application/x-www-form-urlencoded");
                request_message = Var.toString(composer.getMessage().get("plain:holder"), "");
            }
            if (loggable) {
                composer.getConnection_tag();
                new StringBuilder().append("Request Message: ").append(request_message);
            }
            /**If data type is raw and mode encryption is ON, so encrypt the raw request message */
            if (composer.is_encrypted() && composer.getData_type() != MessageComposer.FORMAT_OCTET_STREAM) {
                media_type = MediaType.parse("text/plain");
                try {
                    request_message = Encrypt.encrypt(request_message);
                    if (loggable) {
                        new StringBuilder().append(composer.getConnection_tag()).append(" Request Crypt: ").append(request_message);
                    }
                } catch (Exception e) {
                    if (loggable) {
                        composer.getConnection_tag();
                        new StringBuilder().append("Request Crypt Exception Ignored to process: ").append(request_message);
                    }
                }
            }

            /**Build Request Body Multipart */
            if (composer.getData_type() == MessageComposer.FORMAT_OCTET_STREAM) {
                // multipart is always built in the octet-stream branch above, so requireNonNull
                // does not throw here.
                request_body = Objects.requireNonNull(multipart).build();
            } else {
                request_body = RequestBody.create(media_type, request_message);
            }
        }
        /**METHOD TYPE GET */
        else {
            String query_string_marker = "?";
            if (request_url.contains("?")) {
                query_string_marker = "&";
            }

            if (composer.getData_type() == MessageComposer.FORMAT_JSON) {
                request_url += query_string_marker+Mapper.mapToJSON(composer.getMessage());
            } else if (composer.getData_type() == MessageComposer.FORMAT_FORM_ENCODED) {
                request_url += query_string_marker+Mapper.mapToQueryString(composer.getMessage());
            } else {
                request_url += query_string_marker+Var.toString(composer.getMessage().get("plain:holder"), "");
            }
            // OkHttp's method() does not accept a body for GET, so it must be null.
            request_body = null;
        }

        if (loggable) {
            new StringBuilder().append(composer.getConnection_tag()).append(" Request URL: [").append(composer.getRequest_method()).append("] ").append(request_url);
        }

        try {
            // Tagging the request with connection_tag is what lets cancel find it. Cache control
            // is applied only to requests marked cacheable.
            Request.Builder request_builder = new Request.Builder()
                    .headers(requestHeader)
                    .url(request_url)
                    .method(composer.getRequest_method(), request_body)
                    .tag(composer.getConnection_tag());
            if (composer.is_cacheable()) {
                request_builder.cacheControl(composer.getCacheControl());
            }
            Request request = request_builder.build();
            // Enqueued asynchronously through the Firebase Performance wrapper. The result arrives
            // on an OkHttp thread in onResponse or onFailure.
            FirebasePerfOkHttpClient.enqueue(getHttpClient().newCall(request), this);
        } catch (IllegalArgumentException e) {
            if (loggable) {
                composer.getConnection_tag();
                new StringBuilder().append("Response Failure: [ARG] ").append(e.getMessage());
            }
            deliverError("05", context.getString(R.string.error_connection_failure));
        }
    }

    /**
     * Returns seven entries: six campaign fields from the Firebase session and the merchant id
     * from the app session as utm_user_id. Each missing value becomes "".
     */
    public static HashMap<String, String> getFirebaseSession(Context context) {
        HashMap<String, String> map = new HashMap<>();

        BaseSession firebaseSession = new FirebaseSession(context);
        BaseSession appSession = new AppSession(context);
        String dataCampaign = Var.toString(firebaseSession.retrieve("utm_campaign"),"");
        String dataContent = Var.toString(firebaseSession.retrieve("utm_content"),"");
        String dataMedium = Var.toString(firebaseSession.retrieve("utm_medium"),"");
        String dataSource = Var.toString(firebaseSession.retrieve("utm_source"),"");
        String dataName = Var.toString(firebaseSession.retrieve("utm_name"),"");
        String dataTerm = Var.toString(firebaseSession.retrieve("utm_term"),"");
        String dataID = Var.toString(appSession.retrieve("prop:app:merchantid"),"");

        map.put("utm_campaign",dataCampaign);
        map.put("utm_content",dataContent);
        map.put("utm_medium",dataMedium);
        map.put("utm_source",dataSource);
        map.put("utm_name",dataName);
        map.put("utm_term",dataTerm);
        map.put("utm_user_id",dataID);

        return map;
    }

    /**
     * Posts a client-credentials grant to "oauth/token" under the first base URL, using basic
     * credentials taken from base URL entries 1 and 2. On success it stores the access token and
     * runs execute again. Every failure is delivered with code as its key.
     */
    public final void requestToken(final String code) {
        // Uses its own one-off client rather than httpClient, so cancel does not reach the token
        // call. The timeouts are still taken from the composer.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(composer.getConnect_timeout(), TimeUnit.MILLISECONDS)
                .readTimeout(composer.getRead_timeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(composer.getWrite_timeout(), TimeUnit.MILLISECONDS)
                .followRedirects(true)
                .followSslRedirects(true);
        String credential = Credentials.basic(ApiConfig.getBaseUrl()[1], ApiConfig.getBaseUrl()[2]);
        if (loggable) {
            new StringBuilder().append("doRetryToken ApiConfig.getBaseUrl()[1]: ").append(ApiConfig.getBaseUrl()[1]);
            new StringBuilder().append("doRetryToken ApiConfig.getBaseUrl()[2]: ").append(ApiConfig.getBaseUrl()[2]);
        }
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/x-www-form-urlencoded");
        headerMap.put("Authorization", credential);

        Headers requestHeader = Headers.of(headerMap);
        if (loggable) {
            new StringBuilder().append("requestHeader: ").append(requestHeader);
        }

        // The only form field is grant_type=client_credentials.
        RequestBody body = new FormBody.Builder()
                .add("grant_type", "client_credentials")
                .build();

        if (loggable) {
            new StringBuilder().append("body: ").append(body);
        }

        Request request = new Request.Builder()
                .headers(requestHeader)
                .url(ApiConfig.getBaseUrl()[0]+"oauth/token")
                .post(body)
                .build();

        Call call = Connections.enableTls12OnPreLollipop(httpClientBuilder)
                .build()
                .newCall(request);

        // The anonymous callback reaches the sender's fields through the static accessors at the
        // end of the class.
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                if (isLoggable()) {
                    new StringBuilder().append("Tag Token1 onFailure: ").append(e);
                }

                // A network failure on the token call is delivered with the caller's code and the
                // short "Gagal" message.
                deliverErrorTo(MessageSender.this, code, "Gagal");
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A response body can be read only once, so the text is kept in respBody
                        // for both the parsing and the debug output.
                        String respBody = response.body().string();

                        HashMap<String, Object> resp = Mapper.jsonToMap(respBody);

                        String token = Var.toString(resp.get("access_token"), "");
                        String tokenType = Var.toString(resp.get("token_type"), "");

                        if (isLoggable()) {
                            new StringBuilder().append("token_type : ").append(tokenType);
                            new StringBuilder().append("token : ").append(token);
                            new StringBuilder().append("respBody : ").append(respBody);
                        }

                        // The token is stored as the pre-login key that prepareRequest reads when
                        // the session is not valid. The rerun of execute then finds it and sends
                        // it as a Bearer header.
                        if (! token.isEmpty()) {
                            getConfigSession(MessageSender.this).store("prop:conf:app:centralapi", token);
                        } else {
                            if (isLoggable()) {
                                getContext(MessageSender.this).getString(R.string.error_invalid_token);
                            }
                            deliverErrorTo(MessageSender.this, code, getContext(MessageSender.this).getString(R.string.error_invalid_token));
                            response.close();
                            return;
                        }
                        // Closed only on this path. The error branches close the whole response
                        // before they return.
                        response.body().close();
                    }
                } else {
                    if (isLoggable()) {
                        getContext(MessageSender.this).getString(R.string.error_invalid_token);
                    }
                    deliverErrorTo(MessageSender.this, code, getContext(MessageSender.this).getString(R.string.error_invalid_token));
                    response.close();
                    return;
                }
                // The retry runs only when no token error was delivered above. Each pass raises
                // retry_count, which also changes which URL host 0 uses, and retries stop once the
                // count reaches 2.
                if (getComposer(MessageSender.this).getRetry_count() < 2) {
                    if (isLoggable()) {
                        new StringBuilder().append(getComposer(MessageSender.this).getConnection_tag()).append("doRetryToken Request Retry: ").append((getComposer(MessageSender.this).getRetry_count() + 1));
                    }
                    getComposer(MessageSender.this).setRetry_count(getComposer(MessageSender.this).getRetry_count() + 1);

                    MessageSender.this.execute();
                } else if (getComposer(MessageSender.this).getMessageProcess() != null) {
                    // With retry_count at 2 or more, the retry-failed text is built by putting 3
                    // in place of "%". It is delivered only when a MessageProcess is set.
                    deliverErrorTo(MessageSender.this, code, getContext(MessageSender.this).getString(R.string.error_connection_retry_fail).replace("%", String.valueOf(3)));
                }
            }
        });
    }

    /**
     * Fills the outgoing message with uuid, version name, version code and two app id keys, sets
     * the Bearer header from the token that matches the session state, hands the map to the
     * injector, and then starts the progress UI.
     */
    public final void prepareRequest() {
        MessageProcess messageProcess = this.composer.getMessageProcess();

        if (this.context != null) {
            // Written unconditionally whenever a context exists, so it replaces any uuid the
            // caller set.
            this.composer.addMessage("uuid", Device.getDeviceUUID(this.context).toString());
            try {
                PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
                this.composer.addMessage("version_name", packageInfo.versionName);
                // When the package lookup fails, the version fields are simply left out.
                this.composer.addMessage("version_code", packageInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                if (loggable) {
                    new StringBuilder().append(composer.getConnection_tag()).append(" Response Failure: Nama aplikasi tidak ditemukan");
                }
            }
        }
        if (loggable) {
            new StringBuilder().append("Central api 1 aa ").append(this.configSession.retrieve("prop:conf:app:centralapi"));
            new StringBuilder().append("Central api 2 bb ").append(this.configSession.retrieve("prop:conf:app:centralapi2"));
        }

        // A logged-in session uses the centralapi2 token and adds no Authorization header when
        // that token is missing or empty. Without a session, the centralapi token is used, and a
        // missing one triggers a token request.
        if (appSession.isSessionValid()) {
            if (this.configSession.retrieve("prop:conf:app:centralapi2") != null
                    && !Var.toBoolean(this.configSession.retrieve("prop:conf:app:centralapi2").isEmpty(), true)) {
                this.composer.addHeader("Authorization", "Bearer " + this.configSession.retrieve("prop:conf:app:centralapi2"));
                if (loggable) {
                    new StringBuilder().append("property central api 2 setelah login ").append(this.configSession.retrieve("prop:conf:app:centralapi2"));
                }
            }

        } else {
            if (this.configSession.retrieve("prop:conf:app:centralapi") != null) {
                if (! Var.toBoolean(this.configSession.retrieve("prop:conf:app:centralapi").isEmpty(), true)) {
                    this.composer.addHeader("Authorization", "Bearer " + this.configSession.retrieve("prop:conf:app:centralapi"));
                    if (loggable) {
                        new StringBuilder().append("property central api 1 sebelum login ").append(this.configSession.retrieve("prop:conf:app:centralapi"));
                    }
                } else {
                    // Not reached from execute, which fetches a missing or empty token first and
                    // runs again from the token response.
                    requestToken(String.valueOf(401));
                }
            } else {
                requestToken(String.valueOf(401));
            }
        }

        // Defaults are added only when the key is absent, so values set by the caller are kept.
        if (! this.composer.getMessage().containsKey("appid")) {
            this.composer.addMessage("appid", "SPEEDCASH");
        }
        if (! this.composer.getMessage().containsKey("app_id")) {
            this.composer.addMessage("app_id", "SPEEDCASH");
        }
        if (! this.composer.getMessage().containsKey("uuid")) {
            this.composer.addMessage("uuid", Device.getDeviceUUID(this.context).toString());
        }

        // The injector receives the message map after all defaults are in place and before execute
        // serializes it.
        if (injector != null) {
            injector.onBaseMessageSending(this.composer.getMessage());
        }

        //Show Progression Dialog
        if (this.context instanceof Activity) {
            if (!((Activity) this.context).isFinishing()) {
                ((Activity) this.context).runOnUiThread(() -> showProgress(messageProcess));
            }
        } else {
            if (messageProcess != null) {
                messageProcess.preProcess();
            }
        }
    }

    /**
     * Timeouts are read from the composer only the first time the client is built, so later
     * timeout changes do not affect it. The progress interceptors are attached only when ApiConfig
     * reports logging is on.
     */
    public final OkHttpClient getHttpClient() {

        if (this.httpClient == null) {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(composer.getConnect_timeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(composer.getRead_timeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(composer.getWrite_timeout(), TimeUnit.MILLISECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true);

            if (ApiConfig.isLoggable()) {
                httpClientBuilder.addNetworkInterceptor(new UploadProgressInterceptor(this))
                                 .addNetworkInterceptor(new DownloadProgressInterceptor(this));
            }
            this.httpClient = Connections.enableTls12OnPreLollipop(httpClientBuilder).build();
        }
        return this.httpClient;
    }

    /**
     * Passes this sender as the cancel listener only when the composer is cancelable, so
     * cancelling the dialog runs onCancel and then cancel. preProcess runs whether or not a dialog
     * is shown.
     */
    public final void showProgress(final MessageProcess messageProcess) {
        if (this.composer.is_show_progress()) {
            //Hindari munculnya progression dialog lebih dari satu
            if (progressDialog == null) {
                progressDialog = new MessageProgressDialog(this.context, this.composer.is_cancelable() ? this : null);
            }
            if (this.composer.is_cancelable()) {
                // The dismiss listener it sets does nothing.
                progressDialog.setOnDismissListener(MessageSender::onProgressDismissed);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        if (messageProcess != null) {
            messageProcess.preProcess();
        }
    }

    /**
     * Cancelling the dialog cancels this sender's calls. Each cancelled call then ends in
     * onFailure with isCanceled true and delivers the XYZ error.
     */
    @Override public void onCancel(final DialogInterface dialog) {
        this.cancel();
    }

    public static void onProgressDismissed(DialogInterface dialog) {
    }

    /**
     * The four progress callbacks only build debug text while loggable is true. They do not update
     * the dialog.
     */
    @Override public void onDownloadStart(final long contentLength) {
        if (loggable) {
            new StringBuilder().append("onDownloadStart ").append(composer.getConnection_tag()).append(": ").append(Locales.humanReadableByteCount(contentLength, true));
        }
    }

    @Override public void onDownloadProgress(final long bytesRead, final long contentLength, final boolean done) {
        if (loggable) {
            new StringBuilder().append("onDownloadProgress ").append(composer.getConnection_tag()).append(": ").append(Locales.humanReadableByteCount(bytesRead, true)).append("/").append(Locales.humanReadableByteCount(contentLength, true));
        }
    }

    @Override public void onUploadStart(final long contentLength) {
        if (loggable) {
            new StringBuilder().append("onUploadStart ").append(composer.getConnection_tag()).append(": ").append(Locales.humanReadableByteCount(contentLength, true));
        }
    }

    @Override public void onUploadProgress(final long bytesWritten, final long contentLength) {
        if (loggable) {
            new StringBuilder().append("onUploadProgress ").append(composer.getConnection_tag()).append(": ").append(Locales.humanReadableByteCount(bytesWritten, true)).append("/").append(Locales.humanReadableByteCount(contentLength, true));
        }
    }

    /**
     * A cancelled call gives XYZ, an executed call gives 05, and anything else gives IDK. In a
     * TransactionActivity marked as a payment, an executed failure instead clears back to
     * NewInvoiceActivity with empty extras and delivers no error, so afterProcess is not called on
     * that path.
     */
    @Override public void onFailure(final Call call, @NotNull final IOException e) {
        if (call.isCanceled()) {
            if (loggable) {
                new StringBuilder().append(composer.getConnection_tag()).append(" Response Failure: [---] ").append(e.getMessage());
            }
            deliverError("XYZ", context.getString(R.string.error_connection_canceled));
        } else if (call.isExecuted()) {
            if (loggable) {
                new StringBuilder().append(composer.getConnection_tag()).append(" Response Failure: [XXX] ").append(e.getMessage());
            }
            if (context instanceof TransactionActivity) {
                if (Var.toBoolean(((TransactionActivity) context).isPayment(), false)) {
                    Bundle extras = new Bundle();
                    Affinity.purge((Activity) context, NewInvoiceActivity.class, extras);
                } else {
                    deliverError("05", context.getString(R.string.error_connection_timeout_cancelled));
                }
            } else {
                deliverError("05", context.getString(R.string.error_connection_timeout_cancelled));
            }
        } else {
            if (loggable) {
                new StringBuilder().append(composer.getConnection_tag()).append(" Response Failure: [000] ").append(e.getMessage());
            }
            deliverError("IDK", context.getString(R.string.error_connection_unknown));
        }
    }

    /**
     * Non-2xx codes map to fixed error texts. A successful body is parsed as a JSON object, or
     * failing that as a JSON array. Text that is neither becomes a NOT error, and a missing body
     * gives IDK.
     */
    @Override
    public void onResponse(@NotNull final Call call,
                           final Response response) throws IOException {

        ResponseBody responseBody = response.body();
        if (loggable) {
            new StringBuilder().append(composer.getConnection_tag()).append(" Response Header: ").append(response.headers().toMultimap());
        }
        if (!response.isSuccessful()) {
            // Closed before branching, because the branches below use only the status code,
            // message and headers.
            response.close();
            if (loggable) {
                new StringBuilder().append(composer.getConnection_tag()).append(" Response Failure: [").append(response.code()).append("] ").append(response.message());
            }
            if (response.code() == 408) {
                if (loggable) {
                    new StringBuilder().append(composer.getConnection_tag()).append(" ").append(context.getString(R.string.error_connection_timeout));
                }
                deliverError(String.valueOf(response.code()), context.getString(R.string.error_connection_timeout));
            } else if (response.code() == 504 || response.code() == 524) {
                if (loggable) {
                    new StringBuilder().append(composer.getConnection_tag()).append(" ").append(context.getString(R.string.error_connection_timeout_server));
                }
                deliverError(String.valueOf(response.code()), context.getString(R.string.error_connection_timeout_server));
            } else if (response.code() == 401) {
                if (!appSession.isSessionValid()) {
                    if (loggable) {
                        new StringBuilder().append(composer.getConnection_tag()).append(" doRetryToken ").append(response.code());
                    }
                    requestToken(String.valueOf(response.code()));
                } else if (context instanceof Activity) {
                    if (loggable) {
                        new StringBuilder().append(composer.getConnection_tag()).append(" ").append(context.getString(R.string.error_sesi_kadaluarsa));
                    }
                    deliverError(String.valueOf(response.code()), context.getString(R.string.error_sesi_kadaluarsa));
                    Affinity.logout((Activity) context, true);
                }
            } else if (response.code() == 403) {
                if (loggable) {
                    new StringBuilder().append(composer.getConnection_tag()).append(" ").append(context.getString(R.string.error_connection_denied_403));
                }
                deliverError(String.valueOf(response.code()), context.getString(R.string.error_connection_denied_403));
            } else if (context instanceof ShareActivity && response.code() == 400) {
                if (loggable) {
                    new StringBuilder().append(composer.getConnection_tag()).append(" ").append(context.getString(R.string.error_connection_share_img));
                }
                deliverError(String.valueOf(response.code()), context.getString(R.string.error_connection_share_img));
            } else {
                // Other failures are delivered whether or not the session is valid. Without one the
                // missing login is also logged.
                if (appSession.isSessionValid()) {
                    if (loggable) {
                        new StringBuilder().append(composer.getConnection_tag()).append(" ").append(context.getString(R.string.error_connection_denied));
                    }
                    deliverError(String.valueOf(response.code()), context.getString(R.string.error_connection_denied));
                } else {
                    if (loggable) {
                        new StringBuilder().append(composer.getConnection_tag()).append(" anda belum login ").append(response.headers().toMultimap());
                    }
                    deliverError(String.valueOf(response.code()), context.getString(R.string.error_connection_denied));
                }
            }
        } else if (responseBody != null) {
            // The body is read into a string once here, since it cannot be read again after this.
            String messagePlain = responseBody.string();
            if (loggable) {
                new StringBuilder().append(composer.getConnection_tag()).append(" Response Success: ").append(messagePlain);
            }
            if (injector != null) {
                // The injector may replace the text, which receives the host code. Whatever it
                // returns is what gets parsed.
                messagePlain = injector.onHTTPResponseReceived(composer.getHost(), messagePlain);
                if (loggable) {
                    new StringBuilder().append(composer.getConnection_tag()).append(" Mocking Response Success: ").append(messagePlain);
                }
            }
            // Closed after the body has been read, because only messagePlain is used from here on.
            response.close();

            try {
                JSONObject rootObject = new JSONObject(messagePlain);
                // Turns an object with numeric keys into an array indexed by key, filling gaps
                // with "". Example: {"0":"a","2":"c"} becomes ["a","","c"]. Values are stored as
                // their string form.
                if (rootObject.has("additional_datas")) {
                    HashMap<String, Object> responseMap = Mapper.jsonToMap(rootObject.get("additional_datas").toString());
                    if (responseMap.size() > 0) {
                        // Keys are compared as integers, so each must parse as an integer.
                        // A NumberFormatException is not caught by the JSON handlers below.
                        int maxKey = Integer.parseInt(Collections.max(responseMap.keySet(), (a, b) -> Integer.compare(Integer.parseInt(a), Integer.parseInt(b))));
                        JSONArray array = new JSONArray();
                        for (int i = 0; i <= maxKey; i++) {
                            if (responseMap.containsKey(String.valueOf(i))) {
                                array.put(String.valueOf(responseMap.get(String.valueOf(i))));
                            } else {
                                array.put("");
                            }
                        }
                        rootObject.put("additional_datas", array);
                    }
                }
                // The whole root object, including the rebuilt array, becomes the message map
                // passed to dispatchResponse.
                BaseMessage messageModel = BaseMessage.getEmptyInstance(Mapper.jsonToMap(rootObject));
                dispatchResponse(messageModel);
            } catch (JSONException rootException) {
                if (loggable) {
                    new StringBuilder().append(composer.getConnection_tag()).append(" Response Failure ");
                }
                try {
                    // Root text that is not an object is tried as an array. Every element must be
                    // an object, and the list is wrapped under the key "result".
                    JSONArray array = new JSONArray(messagePlain);
                    ArrayList<HashMap<String, Object>> rootArray = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        rootArray.add(Mapper.jsonToMap(array.getJSONObject(i)));
                    }
                    HashMap<String, Object> rootObject = new HashMap<>();
                    rootObject.put("result", rootArray);
                    BaseMessage messageModel = BaseMessage.getEmptyInstance(rootObject);
                    dispatchResponse(messageModel);
                } catch (JSONException arrayException) {
                    if (loggable) {
                        new StringBuilder().append(composer.getConnection_tag()).append(" Response Failure: Respon is not JSON ");
                    }
                    // Text that is neither JSON form is delivered as the error message itself,
                    // with key NOT.
                    deliverError("NOT", messagePlain);
                }
            }
        } else {
            if (loggable) {
                new StringBuilder().append(composer.getConnection_tag()).append(" Response Body=null");
            }
            // A successful response with no body is reported with the IDK key.
            deliverError("IDK", "Tidak dapat tersambung ke Server");
        }
    }

    /**
     * Called on the UI thread by dispatchResponse. afterProcess runs even when no dialog was
     * shown.
     */
    public final void dismissProgress(final MessageProcess messageProcess, final BaseMessage messageModel) {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (messageProcess != null) {
            messageProcess.afterProcess(messageModel);
        }
    }

    /**
     * The single exit for both successes and errors. The injector sees the message first. With a
     * destroyed Activity nothing is posted, so afterProcess never runs. With a non-Activity
     * context afterProcess runs directly on the calling thread, usually an OkHttp thread.
     */
    public final void dispatchResponse(final BaseMessage messageModel) {
        if (injector != null) {
            injector.onBaseMessageReceiving(messageModel);
        }

        MessageProcess messageProcess = this.composer.getMessageProcess();

        //Dismiss Progression Dialog
        if (this.context instanceof Activity) {
            if (!((Activity) this.context).isDestroyed()) {
                ((Activity) this.context).runOnUiThread(() -> dismissProgress(messageProcess, messageModel));
            }
        } else if (messageProcess != null){
            messageProcess.afterProcess(messageModel);
        }

    }

    /**
     * Wraps the key and the text in an error message. The keys used in this class are DC, URL, 05,
     * XYZ, IDK, NOT, the HTTP status codes, and the code given to requestToken.
     */
    public final void deliverError(final String key, final String message) {
        this.dispatchResponse(BaseMessage.getErrorInstance(key, message));
    }

    /**
     * This static accessor and the ones below give the token callback in requestToken access to
     * the fields of the enclosing sender.
     */
    public static ConfigSession getConfigSession(MessageSender messageSender) {
        return messageSender.configSession;
    }

    public static Context getContext(MessageSender messageSender) {
        return messageSender.context;
    }

    public static void deliverErrorTo(MessageSender messageSender, String code, String message) {
        messageSender.deliverError(code, message);
    }

    public static MessageComposer getComposer(MessageSender messageSender) {
        return messageSender.composer;
    }

    /**
     * Returns the value fixed when the class loaded. It does not read ApiConfig again.
     */
    public static boolean isLoggable() {
        return loggable;
    }
}
