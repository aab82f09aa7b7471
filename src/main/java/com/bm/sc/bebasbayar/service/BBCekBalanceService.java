/*
 * Polls the user balance endpoint on a timer and broadcasts each fresh value over EventBus.
 * onHandleIntent loads the sessions, takes over from any earlier instance, reads the interval and
 * registers for bus events. It then calls fetchBalance, which builds the URL and starts a Timer
 * through startPolling. Each tick checks running, the merchant and the login, then sends a GET
 * with a bearer token. On rc "00", saveBalance stores the value, and once the store completes,
 * postBalanceEvent posts a type-1 BusMessage. Type-3 events stop polling and type-4 events restart
 * it, and the timer and main threads share connection, pollTimer and running.
 */
package com.bm.sc.bebasbayar.service;

import android.app.IntentService;
import android.content.Intent;

import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class BBCekBalanceService extends IntentService {

    public final String tag = BBCekBalanceService.class.getSimpleName();
    public Timer pollTimer;
    public static final String IGNORE_CACHE = "ign:cache";
    /**
     * Default of 60 s, replaced by the configured value in onHandleIntent before polling starts.
     */
    public long intervalMillis = 60 * 1000;
    public ConfigSession configSession;
    public AppSession appSession;
    /**
     * Kept in a field so the type-3 handler on the main thread can disconnect a request in flight
     * on the timer thread.
     */
    public HttpURLConnection connection = null;
    public BusMessage balanceMessage;
    public StringBuilder urlBuilder;
    public String merchantId;
    /**
     * Gate checked at the top of every tick; cleared by the stop event and set again by start or
     * restart.
     */
    public boolean running;
    /**
     * The one instance that currently owns the timer and the bus subscription; guarded by the
     * class lock.
     */
    private static BBCekBalanceService activeService;

    public BBCekBalanceService() {
        super("BBCekBalanceService");
    }

    /**
     * Every call starts a new timer, so any earlier timer must already be cancelled for only one
     * to poll.
     */
    public final void fetchBalance() {
        urlBuilder = new StringBuilder();
        urlBuilder.append(ApiConfig.getBaseUrl()[0]);
        urlBuilder.append("sc-api/user_balance?");
        urlBuilder.append("id_outlet=").append(appSession.retrieve("prop:app:merchantid"));
        urlBuilder.append("&via=").append("BBVIUITUBP");
        urlBuilder.append("&app_id=").append("SPEEDCASH");
        urlBuilder.append("&uuid=").append(Device.getDeviceUUID(getApplicationContext()));
        urlBuilder.append("&version_name=").append("2.0.6");
        urlBuilder.append("&version_code=").append(291);

        // Snapshot of the merchant used in this URL; each tick compares it with the live value to
        // detect a change of login.
        merchantId = appSession.retrieve("prop:app:merchantid");
        try {
            URL url = new URL(urlBuilder.toString());
            // A malformed URL is swallowed here, and then no timer is started.
            startPolling(url);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * transactionId and _status are accepted from the store callback but not used; only the
     * balance is sent on.
     */
    public final void postBalanceEvent(final Double dBalance, final int transactionId, final Boolean _status) {
        try {
            balanceMessage = new BusMessage(1);
            balanceMessage.setBalance(dBalance);
        } catch (Exception ex) {
            balanceMessage = null;
        }
        if (balanceMessage != null) {
            EventBus.getDefault().post(balanceMessage);
        }
    }

    public final void startPolling(URL url) {
        // The token is read once per startPolling, so a changed token takes effect only after the
        // next fetchBalance.
        final String authHeader = "Bearer " + configSession.retrieve("prop:conf:app:centralapi2");
        final HashMap<String, String> customreq = new HashMap<>();
        customreq.put("Authorization", authHeader);
        customreq.put("Cache-Control", "no-cache, no-store, must-revalidate");

        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {

            @Override
            public void run() {

                // Cleared first so a stop event cannot disconnect a connection left over from the
                // previous tick.
                connection = null;
                // A tick already queued when the stop event arrived ends here without a request.
                if (!running) {
                    return;
                }

                // the logged-in merchant changed: restart polling with a fresh URL
                if (!merchantId.equals(appSession.retrieve("prop:app:merchantid"))) {
                    // The null check keeps a concurrent stop from being undone; fetchBalance
                    // rebuilds the URL and snapshot for the new merchant on a fresh timer.
                    if (pollTimer != null) {
                        pollTimer.cancel();
                        pollTimer = null;
                        fetchBalance();
                    }
                    return;
                }

                // When logged out, the tick is skipped but the timer keeps running, so polling
                // resumes after login.
                if (!appSession.isLogin()) {
                    return;
                }

                try {
                    // Wrapped by Firebase Performance Monitoring so the request is recorded as a
                    // network trace.
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.setRequestMethod("GET");
                    connection.setReadTimeout(60 * 1000);
                    connection.setConnectTimeout(60 * 1000);

                    for (String key : customreq.keySet()) {
                        String value = customreq.get(key);
                        connection.setRequestProperty(key, value);
                    }

                    // Any non-200 reply is ignored and the stored balance stays as it was until a
                    // later tick.
                    int code = connection.getResponseCode();
                    if (code == 200) {
                        InputStream input = connection.getInputStream();
                        InputStreamReader isReader = new InputStreamReader(input);
                        BufferedReader reader = new BufferedReader(isReader);
                        // Only the first line is parsed, so the whole JSON body is expected on one
                        // line.
                        String line = reader.readLine();
                        JSONObject jo = new JSONObject(line);
                        if (jo.getString("rc").equals("00")) {

                            JSONObject data = jo.getJSONObject("data");

                            Double balance = data.getDouble("balance");

                            saveBalance(balance);
                        }
                    }
                } catch (Exception e) {
                    // Failures are discarded, and the next tick simply tries again.
                    e.getMessage();
                } finally {
                    // Runs on success and failure alike, so no connection outlives its tick.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }


            }
        }, 1000, intervalMillis);
    }

    /**
     * The event is posted only from the storeSync callback, so subscribers that read
     * prop:app:balance see the new value.
     */
    public final void saveBalance(final Double dBalance) {
        appSession.storeSync("prop:app:balance", String.valueOf(dBalance), (transactionId, _status) -> {
            postBalanceEvent(dBalance, transactionId, _status);
        });
    }

    @Override
    public void onHandleIntent(Intent intent) {

        appSession = new AppSession(getApplicationContext());
        configSession = new ConfigSession(getApplicationContext());
        // A new start takes over from the instance polling before it (or from this one's earlier
        // start): that one is stopped as by the stop event and stops listening, so one timer and
        // one subscriber remain.
        synchronized (BBCekBalanceService.class) {
            if (activeService != null) {
                EventBus.getDefault().unregister(activeService);
                activeService.onMessageEvent(new BusMessage(3));
            }
            activeService = this;
        }
        // Set before fetchBalance so the first tick, one second later, is allowed to poll.
        running = true;

        String seconddelay = configSession.retrieveMap("prop:conf:custom:config", "delay_in_second_cek_saldo_balance");
        // Seconds become milliseconds, e.g. "30" gives 30000, and an absent value falls back to
        // 60, giving 60000.
        intervalMillis = Var.toInt(seconddelay, 60) * 1000L;

        // EventBus rejects a second registration of the same subscriber, so this check guards
        // repeated starts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        fetchBalance();

    }

    /**
     * Delivered on the main thread while ticks run on the timer thread, which is why connection is
     * copied before use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {

        if (message.getEventType() == 3) {

            // Local copy because the timer thread may reset the field between the check and the
            // disconnect.
            HttpURLConnection current = connection;
            if (current != null) {
                current.disconnect();
            }

            running = false;
            if (pollTimer != null) {
                pollTimer.cancel();
                // Purge drops the cancelled tasks from the timer's queue.
                pollTimer.purge();
            }
            pollTimer = null;
        } else if (message.getEventType() == 4) {

            running = true;

            // Restart builds a fresh URL and timer from the current merchant id.
            fetchBalance();

        }
    }

}
