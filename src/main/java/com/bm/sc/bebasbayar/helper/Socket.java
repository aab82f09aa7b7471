/*
 * Keeps one socket.io connection that pushes balance changes and finished transactions into the
 * app. initSocket splits the given URL into a scheme, host and port base, with the path carried in
 * the options, then registers handlers and connects. On connect, the client announces its socket
 * id and joins a room for the member. Balance updates are persisted in AppSession and, like
 * transaction results, posted on the default EventBus as a BusMessage. destroySocket disconnects,
 * removes the two data listeners and closes.
 */
package com.bm.sc.bebasbayar.helper;

import android.content.Context;

import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.util.common.SocketSSL;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import io.socket.client.IO;
import io.socket.emitter.Emitter;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class Socket {

    public io.socket.client.Socket ioSocket;
    public Context context;

    public Socket(Context context) {
        this.context = context;
    }

    /**
     * args[0] is parsed as JSON text. Any failure, including a strukmap that is not an ArrayList,
     * means nothing is posted. Missing strings default to empty, and a serial number equal to the
     * text "null" also becomes empty.
     */
    public static void onSuccessTrx(Object[] args) {
        BusMessage result;
        try {
            Map<String, Object> map = Mapper.jsonToMap(args[0].toString());
            result = new BusMessage(2);
            result.setReffId(Var.toString(map.get("reff_id"),""));
            result.setProductName(Var.toString(map.get("product_name"),""));
            result.setStruk(Var.toString(map.get("struk"),""));
            result.setStrukmap((ArrayList) map.get("strukmap"));
            result.setSerialNumber(!Var.toString(map.get("serial_number"),"").equals("null")?Var.toString(map.get("serial_number"),""):"");
        } catch (Exception e) {
            result = null;
        }

        if (result != null) {
            EventBus.getDefault().post(result);
        }
    }

    public static void onDisconnect(Object[] args) {

    }

    /**
     * Sends the current socket id, then joins the room "member_" plus memberId, so memberId 42
     * joins member_42.
     */
    public final void onConnect(String memberId,Object[] args) {
        ioSocket.emit("socket_id",ioSocket.id());
        ioSocket.emit("room", "member_"+memberId);
    }

    public void initSocket(String url, String memberId) {
        try {
            IO.Options tempOpts = new IO.Options();
            SocketSSL.set(context,url,tempOpts);
            URL urlHandle = new URL(url);
            // One trailing slash is trimmed from the path that SocketSSL.set left in the options,
            // so "/ws/" becomes "/ws".
            if (tempOpts.path.endsWith("/")) {
                tempOpts.path = tempOpts.path.substring(0,tempOpts.path.length()-1);
            }
            String websocketUrl = urlHandle.getProtocol() + "://" + urlHandle.getHost() + ":" + urlHandle.getPort();
            if (urlHandle.getPort() == -1) {
                websocketUrl = urlHandle.getProtocol() + "://" + urlHandle.getHost();
            }
            ioSocket = IO.socket(websocketUrl, tempOpts);
            // Handlers are registered before connect so that the connect event is not missed.
            ioSocket.on(io.socket.client.Socket.EVENT_CONNECT, (args) -> onConnect(memberId,args))
                    .on("member_update_balance", balanceListener)
                    .on("success_trx", successTrxListener)
                    .on(io.socket.client.Socket.EVENT_DISCONNECT, (args) -> onDisconnect(args))
                    .on(io.socket.client.Socket.EVENT_CONNECT_ERROR, (args) -> onConnectError(args));
            ioSocket.connect();
        } catch (MalformedURLException e) {

        } catch (URISyntaxException e) {

        }
    }

    /**
     * The listeners are kept as fields so that destroySocket can pass the same instances to off.
     */
    public final Emitter.Listener balanceListener = args -> handleBalanceUpdate(args);

    public final Emitter.Listener successTrxListener = args -> onSuccessTrx(args);

    public static void onConnectError(Object[] args) {

    }

    public final void handleBalanceUpdate(Object[] args) {
        // The payload is cast straight to JSONObject, and the balance defaults to 0 when it is
        // absent.
        JSONObject data = (JSONObject) args[0];
        BusMessage balanceUpdated;
        try {
            Map<String, Object> map = Mapper.jsonToMap(data);
            balanceUpdated = new BusMessage(1);
            balanceUpdated.setBalance(Var.toDouble(map.get("balance"), 0));
        } catch (JSONException ex) {
            balanceUpdated = null;
        }

        if (balanceUpdated != null) {
            AppSession appSession = new AppSession(context);
            // The balance is stored as the double's string form, for example "1500.0", before the
            // bus post.
            appSession.store("prop:app:balance", String.valueOf(balanceUpdated.getBalance()));
            EventBus.getDefault().post(balanceUpdated);
        }
    }

    public void destroySocket() {
        // Does nothing if initSocket never created a socket.
        if (ioSocket != null) {
            ioSocket.disconnect();
            ioSocket.off("member_update_balance", balanceListener);
            ioSocket.off("success_trx", successTrxListener);
            ioSocket.close();
        }
    }

    public io.socket.client.Socket getmSocket() {
        return ioSocket;
    }
}
