/*
 * Prepares socket.io connections over an OkHttp client that trusts the platform's default
 * certificate authorities and checks hostnames with the default HTTPS verifier. set parses the
 * server URL and builds that client through getOkHttpClient. It installs the client both as the
 * global socket.io default and on the given options. It then fills in the reconnection, query,
 * path and transport settings.
 */
package com.bm.sc.util.common;

import android.content.Context;

import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.util.android.Device;

import io.socket.client.IO;

import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class SocketSSL {
    public static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    private static X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory load the system's default trusted
        // certificates.
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            // The first X509 manager found is returned; the exception below is thrown only when
            // the factory yields none.
            if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    public static OkHttpClient getOkHttpClient(){
        try{
            final X509TrustManager trustManager = defaultTrustManager();
            final TrustManager[] trustManagers = new TrustManager[]{ trustManager };

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.hostnameVerifier((s, sslSession) -> SocketSSL.verifyHostname(s, sslSession));
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);

            return builder.build();
        }catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e){
            e.printStackTrace();
            return null;
        }
    }

    public static void set(Context context, String query, IO.Options options){
        try {
            // The URL is parsed first, so a malformed address throws before any option or global
            // default is changed.
            URL path = new URL(query);
            OkHttpClient okHttpClient = getOkHttpClient();

            // The same client becomes the process-wide default for later sockets as well as the
            // factory for this options object.
            IO.setDefaultOkHttpWebSocketFactory(okHttpClient);
            IO.setDefaultOkHttpCallFactory(okHttpClient);

            options.callFactory = okHttpClient;
            options.webSocketFactory = okHttpClient;

            options.forceNew = true;
            options.reconnection = true;

            AppSession appSession = new AppSession(context);
            String merchantId = appSession.retrieve("prop:app:merchantid");
            String token = "YOUR_SOCKET_TOKEN";
            String deviceToken = Device.getDeviceUUID(context).toString();

            // A missing merchant id is sent as an empty value, leaving "merchant_id=" at the end
            // of the query.
            options.query = "token=" + token +  "&device_token=" + deviceToken + "&merchant_id=" + Var.toString(merchantId, "");
            options.path = path.getPath();
            // WebSocket is tried first, with HTTP long polling as the fallback transport.
            options.transports = new String[]{"websocket", "polling"};
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
