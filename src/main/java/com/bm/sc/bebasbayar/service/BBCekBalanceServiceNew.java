/*
 * Polls the user balance through the app's MessageSender pipeline and broadcasts each stored value
 * over EventBus. onHandleIntent loads the sessions, sets the shared interval from config and
 * snapshots the merchant id. It then cancels the timer a previous start left in activeTimer and
 * schedules a new one. Each tick stops polling on a merchant change or a logout, and otherwise
 * sends a credentialed GET for user_balance with this service as the callback. afterProcess stores
 * the first data entry's balance, and once stored, postBalanceEvent posts a type-1 BusMessage with
 * it.
 */
package com.bm.sc.bebasbayar.service;

import android.app.IntentService;
import android.content.Intent;

import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.util.common.Var;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class BBCekBalanceServiceNew extends IntentService implements MessageProcess {

    public final String tag = BBCekBalanceServiceNew.class.getSimpleName();
    public Timer pollTimer;
    public ConfigSession configSession;
    public AppSession appSession;
    public DataSession dataSession;

    /**
     * The first tick runs one second after the start, then every pollIntervalMillis.
     */
    public final long initialDelayMillis = 1000;
    public BusMessage balanceMessage;
    public String merchantId;
    public static final String IGNORE_CACHE = "ign:cache";
    /**
     * Static, so every instance shares the value last set by onHandleIntent.
     */
    public static long pollIntervalMillis = 60 * 1000;
    /**
     * Timer of the latest start, held across instances so a new start can cancel it.
     */
    private static Timer activeTimer;

    public BBCekBalanceServiceNew() {
        super("BBCekBalanceServiceNew");
    }

    public final void postBalanceEvent(APIMessageWrapper messageWrapper, final int transactionId, final Boolean _status) {
        try {
            balanceMessage = new BusMessage(1);
            // The balance is read again from the reply, defaulting to 0.0; if reading it throws,
            // balanceMessage becomes null and nothing is posted.
            balanceMessage.setBalance(Var.toDouble(messageWrapper.getData().get(0).get("balance"), 0.0));
        } catch (Exception ex) {
            balanceMessage = null;
        }
        if (balanceMessage != null) {
            EventBus.getDefault().post(balanceMessage);
        }
    }

    @Override
    public void preProcess() {

    }

    @Override
    public void backgroundProcess(long totalRead, long contentLength, boolean done) {

    }

    @Override
    public void afterProcess(BaseMessage message) {
        APIMessageWrapper messageWrapper = new APIMessageWrapper(message);
        if (messageWrapper.isOK()) {
            // The raw balance value is stored as text, and the bus event follows only after the
            // store completes.
            appSession.storeSync("prop:app:balance", String.valueOf(messageWrapper.getData().get(0).get("balance")), (transactionId, _status) -> {
                postBalanceEvent(messageWrapper, transactionId, _status);
            });
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {

        appSession = new AppSession(getApplicationContext());
        dataSession = new DataSession(getApplicationContext());
        configSession = new ConfigSession(getApplicationContext());
        String seconddelay = configSession.retrieveMap("prop:conf:custom:config", "delay_in_second_cek_saldo_balance");

        pollIntervalMillis = Var.toInt(seconddelay, 60) * 1000L;

        merchantId = appSession.retrieve("prop:app:merchantid");

        // Locking makes replacing the previous timer and recording the new one a single step
        // across concurrent starts.
        synchronized (BBCekBalanceServiceNew.class) {
            if (activeTimer != null) {
                activeTimer.cancel();
            }
            pollTimer = new Timer();
            activeTimer = pollTimer;
        }
        pollTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // On a merchant change the timer is cancelled, yet this tick still goes on to the
                // login check and the request.
                if (!merchantId.equals(appSession.retrieve("prop:app:merchantid"))) {
                    if (pollTimer != null) {
                        pollTimer.cancel();
                        pollTimer = null;
                    }
                }
                if (!appSession.isLogin()) {
                    // Logout ends both the service and the timer, so polling resumes only on a new
                    // start.
                    BBCekBalanceServiceNew.this.stopSelf();
                    if (pollTimer != null) {
                        pollTimer.cancel();
                        pollTimer = null;
                    }
                    return;
                }

                MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "user_balance");
                messageComposer.addMessage("id_outlet", appSession.retrieve("prop:app:merchantid"));
                // Unlike the banner request, this one carries credentials.
                messageComposer.setIs_credential(true);
                messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
                messageComposer.setRequest_method("GET");
                // Replies come back to afterProcess on this instance.
                messageComposer.setMessageProcess(BBCekBalanceServiceNew.this);
                new MessageSender(BBCekBalanceServiceNew.this, messageComposer).execute();
            }
        }, initialDelayMillis, pollIntervalMillis);
    }

}
