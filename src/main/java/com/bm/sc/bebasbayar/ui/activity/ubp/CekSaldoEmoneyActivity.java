/*
 * Reads contactless payment cards over NFC, shows the card number and balance, and for cards of
 * the MANDIRI type runs a server exchange that can write balance updates to the card. A tag
 * arrives at onTagDiscovered through reader mode, or at onNewIntent through foreground dispatch,
 * and is passed to NfcCardReaderSBF. That reader's listener either fills the card face directly or
 * calls onEMoneyCardSendToApi, which stores the IsoDep link and card data in fields. requestInfo,
 * requestBalance and requestConfirm then pass server answers back and forth, sending APDUs to the
 * card in between, until updateUiKartu shows the result. scheduleNfcReset restores the tap prompt
 * after a delay, and onResume and onPause switch NFC dispatch on and off.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.cardnfc.MyClipboardManager;
import com.bm.sc.bebasbayar.cardnfc.NfcCardReaderListenerSBF;
import com.bm.sc.bebasbayar.cardnfc.NfcCardReaderSBF;
import com.bm.sc.bebasbayar.cardnfc.UtilNfcSBF;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.CekSaldoEMoneyMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.SplashActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements NfcAdapter.ReaderCallback, so reader mode, which onResume enables with this activity
 * as the callback, delivers tags to onTagDiscovered. Most state sits in public fields that the
 * inner listener, the reset timer task and the request callbacks all read and write.
 */
public class CekSaldoEmoneyActivity extends BaseActivity implements NfcAdapter.ReaderCallback{
    /**
     * Technology lists passed with techFilters to enableForegroundDispatch in onResume. The single
     * inner array names eight tag technologies.
     */
    public final String[][] techLists = new String[][]{new String[]{NfcA.class.getName(),
            NfcB.class.getName(),
            NfcF.class.getName(),
            NfcV.class.getName(),
            IsoDep.class.getName(),
            MifareClassic.class.getName(),
            MifareUltralight.class.getName(),
            Ndef.class.getName()}};
    /**
     * Delay in milliseconds (10 seconds) after which scheduleNfcReset clears a shown card and
     * returns to the tap prompt. The e-KTP path passes 5000 instead.
     */
    public static final int SHOW_CARD_INFO_TIME_OUT = 10000;
    public static final String TAG = "CekSaldoEmoneyActivity";
    /**
     * Reader mode flags: only NFC-A tags are polled, and the platform skips its NDEF check before
     * calling onTagDiscovered.
     */
    public static final int READER_FLAGS =
                    NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK ;
    /**
     * Card type labels. activeCardType is given MANDIRI or BNI when those cards are shown, and
     * updateUiKartu compares MANDIRI with the product code it receives.
     */
    public static final String BNI = "BNI";
    public static final String BRI = "BRI";
    public static final String MANDIRI = "MANDIRI";
    public static final String BCA = "BCA";

    public ProdukListEntity selectedProduk;

    /**
     * When true, each card callback that shows a balance also toasts the raw balance number. The
     * mute switch sets it, and onResume restores it from the stored preference.
     */
    public boolean notifyOnCardRead = false;

    public ProdukListEntity getSelectedProduk() {
        return selectedProduk;
    }

    public void setSelectedProduk(ProdukListEntity selectedProduk) {
        this.selectedProduk = selectedProduk;
    }

    /**
     * Intent extra key read in onCreate. Its boolean value decides how onBackPressed leaves the
     * screen.
     */
    public static final String OPEN_FROM_MENU_HOME = "open_from_menu_home";

    /**
     * Locale used by formatUangLocal. onCreate builds it from the language tag ID, so it is null
     * before onCreate runs.
     */
    public Locale locale;

    public ImageView photoView;
    public FrameLayout cardBackground;
    public TextView cardNumberText, cardStatusText;
    public TextView cardNumberValueText, balanceText;
    public ImageView copyNumberButton;

    /**
     * Most recent tag, stored when a TagDiscoveredRunnable is built. rereadCard and the update
     * button replay it. It stays null until the first tag arrives.
     */
    public Tag lastTag;

    /**
     * Card data captured in onEMoneyCardSendToApi: info and attribute bytes as hex, then the uuid,
     * number and last balance reported by the reader. updateUiKartu formats cardNumber from this
     * field, so it must be set before any server answer reaches that method.
     */
    public String cardInfoHex;
    public String cardAttrHex;
    public String cardUuid;
    public String cardNumber;
    public String lastBalance;
    /**
     * IsoDep link of the card being processed, stored by onEMoneyCardSendToApi. The response
     * handlers send their APDUs through it after a network round trip, so those steps need the
     * card still held to the phone. Any exception from those exchanges is caught by the handler's
     * catch.
     */
    public IsoDep isoDep ;

    /**
     * Label of the card last shown: MANDIRI or BNI from the card callbacks, and MANDIRI again from
     * updateUiKartu.
     */
    public String activeCardType;

    public View nfcNotEnableContainer;
    public NfcAdapter nfcAdapter;
    public TextView nfcStatusText;
    public ImageView nfcSettingsIcon;
    public ImageView nfcTapImage;
    public AnimationDrawable nfcAnimation;
    public SwitchCompat muteSwitch;

    /**
     * Pending reset of the card face. scheduleNfcReset replaces it and TagDiscoveredRunnable
     * cancels it, so a timer started for an earlier card cannot clear a new tap.
     */
    public Timer resetTimer;

    /**
     * True between onAttachedToWindow and onDetachedFromWindow.
     */
    public boolean attachedToWindow = false;

    public AppCompatButton updateSaldoButton;
    /**
     * Read from the isUpdateSaldoMandiri intent extra. When true, onEKTPCardFound,
     * onTapCashCardFound, onFlazzCardFound and onBrizziCardFound only toast that the card is the
     * wrong kind and close the update dialog. They do not show the card.
     */
    public Boolean isUpdateSaldoMandiri = false;
    /**
     * Dialog built by showErrorNfcDialog. Its close button dismisses it through
     * dismissErrorNfcDialog.
     */
    public DialogPlus errorNfcDialog;
    /**
     * Progress dialog shown for each discovered tag. The card callbacks and updateUiKartu dismiss
     * it, each after checking that it exists and is showing.
     */
    public DialogPlus updateNfcDialog;

    /**
     * Reader that parses tags and reports to a listener. onResume and the update button each build
     * a fresh one bound to cardReaderListener. The response handlers also use it to send APDUs
     * over isoDep.
     */
    public NfcCardReaderSBF cardReader;
    /**
     * Listener built at the end of onCreate. Its constructor resets the card face to the empty
     * state.
     */
    public NfcCardReaderListenerSBF cardReaderListener;
    /**
     * Pending intent for foreground dispatch. FLAG_ACTIVITY_SINGLE_TOP delivers the tag intent to
     * this running instance through onNewIntent.
     */
    public PendingIntent nfcPendingIntent;
    /**
     * Tech and tag discovery filters, handed to enableForegroundDispatch together with techLists.
     */
    public IntentFilter[] techFilters;

    /**
     * Set from the OPEN_FROM_MENU_HOME extra in onCreate. It stays false when the extra is
     * missing.
     */
    public boolean openedFromMenuHome = false;

    /**
     * Registered in onCreate and unregistered in onDestroy. It keeps the NFC status text and icon
     * in step with adapter state broadcasts.
     */
    public final NfcStateReceiver nfcStateReceiver = new NfcStateReceiver();
    public final IntentFilter adapterStateFilter = new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:game";
    }

    /**
     * Opens the in-app web view on the update guide. The URL comes from the panduan_update_e_toll
     * entry of the prop:conf:url map in ConfigSession, with an empty string as fallback, and is
     * sent with a fixed title. onCreate wires this to the container shown when the device has no
     * NFC.
     */
    private void onNavigationClick(View v) {
        String url = Var.toString(new ConfigSession(this).retrieveMap("prop:conf:url", "panduan_update_e_toll"), "");
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "Panduan Update Saldo");
        Intent intent = new Intent(this, OpenWebViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_cek_saldo_emoney;
    }

    /**
     * Sends the balance step (method balance) and handles the answer. ref2, cardType, cardotp,
     * data_tosam and cardsession are sent as empty strings when null, and confirm is always empty.
     * Depending on STATUS and TYPE_KARTU, the handler may exchange APDUs with the card and call
     * requestConfirm, call requestBalance again with new card data, reread the card, or finish in
     * updateUiKartu. lastBalance must parse as a long, because the handler formats it first.
     */
    public final void requestBalance(final String cardAttr, final String cardinfo, final String carduuid, final String kode_produk, final String cardNumber, final String lastBalance, final String ref1, final String ref2, final String cardType, final String cardotp, final String data_tosam, final String cardsession) {
        final CekSaldoEMoneyMessage cekSaldoEMoneyMessage = new CekSaldoEMoneyMessage();
        cekSaldoEMoneyMessage.setItem("method", "balance");
        // Merchant id from the session identifies the outlet. The fixed via, app_id and version
        // fields are the same in all three request methods.
        cekSaldoEMoneyMessage.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        cekSaldoEMoneyMessage.setItem("via", "BBVIUITUBP");
        cekSaldoEMoneyMessage.setItem("app_id", "YOUR_APP_ID");
        cekSaldoEMoneyMessage.setItem("uuid", Device.getDeviceUUID(this));
        cekSaldoEMoneyMessage.setItem("version_code", 291);
        cekSaldoEMoneyMessage.setItem("version_name", "2.0.6");
        cekSaldoEMoneyMessage.setItem("cardattr", cardAttr);
        cekSaldoEMoneyMessage.setItem("cardinfo", cardinfo);
        cekSaldoEMoneyMessage.setItem("carduuid", carduuid);
        cekSaldoEMoneyMessage.setItem("cardnumber", cardNumber);
        cekSaldoEMoneyMessage.setItem("last_balance", lastBalance);

        cekSaldoEMoneyMessage.setItem("kode_produk", kode_produk);
        cekSaldoEMoneyMessage.setItem("ref1", ref1);
        cekSaldoEMoneyMessage.setItem("ref2", ref2 != null ? ref2 : "");
        cekSaldoEMoneyMessage.setItem("cardtype", cardType !=null ? cardType : "");
        cekSaldoEMoneyMessage.setItem("cardotp", cardotp !=null ? cardotp : "" );

        cekSaldoEMoneyMessage.setItem("cardsession", cardsession !=null ? cardsession : "" );

        cekSaldoEMoneyMessage.setItem("data_tosam", data_tosam !=null ? data_tosam : "" );
        cekSaldoEMoneyMessage.setItem("confirm", "" );

        // Plain JSON POST to the message's API path, with no credential, no encryption and no
        // progress display. The answer goes to afterProcess below.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, cekSaldoEMoneyMessage.getPath());
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(false);
        composer.setIs_encrypted(false);
        composer.setIs_show_progress(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                // The balance read from the card is shown before the answer is examined, so the
                // view has the local balance whatever the server returns. Example: lastBalance
                // "150000" is shown grouped as 150.000 after Rp.
                if (balanceText!=null) {
                    balanceText.setText(formatUangLocal(Long.parseLong(lastBalance)));
                }
                // Wraps the answer so isOK, isNotOK and the response code helpers can be used. The
                // outcomes below are tested in order, and only the first match runs.
                CekSaldoEMoneyMessage responseMessages = new CekSaldoEMoneyMessage(responseMessage);
                if (responseMessages.isOK()) {

                    // The data map and its STATUS are read before the try, so the catch below
                    // handles only what happens inside the switch.
                    Object card_result_obj = Objects.requireNonNull(responseMessages.getMap().get("data"));
                    LinkedHashMap<?, ?> card_result = (LinkedHashMap<?, ?>) card_result_obj;

                    String status = Objects.requireNonNull(card_result.get("STATUS")).toString();
                    // Any exception inside this switch, whether from a missing field, a failed
                    // APDU exchange or a short card answer, is printed and shown to the user. The
                    // view keeps whatever the last update left.
                    try {
                        switch (status) {
                            case "00": {
                                // TYPE_KARTU picks the card path. A value other than NEW or OLD
                                // matches neither inner case, and this answer then changes
                                // nothing.
                                String typeKartu = Objects.requireNonNull(card_result.get("TYPE_KARTU")).toString();
                                switch (typeKartu) {
                                    case "NEW": {
                                        // For a NEW card with status 00, the answer carries a
                                        // trace number, a hex APDU in APPID and a new REF2. The
                                        // card's reply to that APDU gives the session value used
                                        // for confirmation.
                                        String traceNum = Objects.requireNonNull(card_result.get("TRACENUM")).toString();
                                        String appId = Objects.requireNonNull(card_result.get("APPID")).toString();
                                        String refs2 = Objects.requireNonNull(card_result.get("REF2")).toString();
                                        String resp = UtilNfcSBF.bytesToHex(cardReader.SendAPDU(isoDep, UtilNfcSBF.hexToBytes(appId)));
                                        // last 12 hex chars of the response minus the 4-char status word
                                        String tail = resp.substring(resp.length() - 12);
                                        // Example: if resp ends in "AABBCCDD9000", tail is
                                        // "AABBCCDD9000" and session is "AABBCCDD". That is the 4
                                        // bytes just before the 2-byte status word. A response
                                        // shorter than 12 hex chars makes substring throw, and the
                                        // catch below reports it.
                                        String session = tail.substring(0, tail.length() - 4);
                                        // Confirms with the server. cardsession is traceNum
                                        // followed by session, so trace "0001" and session
                                        // "AABBCCDD" give "0001AABBCCDD". REF2 from this answer
                                        // replaces the incoming ref2, and confirm is CONFIRM.
                                        requestConfirm(cardAttr, cardinfo, carduuid, kode_produk, cardNumber, lastBalance, ref1, refs2, cardType, traceNum + session, "CONFIRM");
                                        break;
                                    }
                                    case "OLD": {
                                        String data4 = Objects.requireNonNull(card_result.get("DATA1")).toString();
                                        // DATA1 is matched by substring and "done" is tested
                                        // first, so a value that contains both words counts as
                                        // done. With "done" the card is read again from the
                                        // last tag instead of the view being updated
                                        // here.
                                        if(data4.contains("done")){
                                            rereadCard();
                                        }
                                        else if(data4.contains("Balance")){
                                            // A DATA1 that contains Balance shows KET in a toast
                                            // and refreshes the card face through updateUiKartu,
                                            // passing the product code and the card type.
                                            Toast.makeText(CekSaldoEmoneyActivity.this.getApplicationContext(), "BALANCE: "+Var.toString(Objects.requireNonNull(card_result.get("KET")).toString(),"UPDATE SALDO SUKSES"), Toast.LENGTH_SHORT).show();
                                            updateUiKartu(kode_produk, typeKartu);
                                        }
                                        else{
                                            // Any other DATA1 only shows KET and leaves the card
                                            // face as it is.
                                            Toast.makeText(CekSaldoEmoneyActivity.this.getApplicationContext(), "BALANCE: "+Var.toString(Objects.requireNonNull(card_result.get("KET")).toString(),"Ada kondisi baru"), Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                    }
                                }
                                break;
                            }
                            // Status 02 asks for another card exchange, after which the balance
                            // step is sent again.
                            case "02": {
                                String typeKartu = Objects.requireNonNull(card_result.get("TYPE_KARTU")).toString();
                                switch (typeKartu){
                                    case "OLD": {
                                        // For an OLD card, the hex command in DATA1 goes to the
                                        // card, and the card's hex reply replaces cardinfo in a
                                        // new requestBalance carrying the OTP. data_tosam and
                                        // cardsession are null, so they are sent empty.
                                        String otpValue = Objects.requireNonNull(card_result.get("OTP")).toString();
                                        String data3 = Objects.requireNonNull(card_result.get("DATA1")).toString();
                                        String cardInfo = UtilNfcSBF.bytes2HexStr(cardReader.SendAPDU(isoDep, UtilNfcSBF.hexToBytes(data3)));
                                        requestBalance(cardAttr, cardInfo, carduuid, kode_produk, cardNumber, lastBalance, ref1, ref2, typeKartu, otpValue, null, null);
                                        break;
                                    }
                                    case "NEW": {
                                        // For a NEW card, AMOUNT is parsed as a long and placed
                                        // into a write command together with the date from
                                        // UtilNfcSBF and TRACENUM, between fixed zero fills. If
                                        // AMOUNT is not a valid long, the parse throws and the
                                        // catch reports it.
                                        String traceNum        = Objects.requireNonNull(card_result.get("TRACENUM")).toString();
                                        String amountStr       = Objects.requireNonNull(card_result.get("AMOUNT")).toString();
                                        String otpValue        = Objects.requireNonNull(card_result.get("OTP")).toString();
                                        long top_up           = Long.parseLong(amountStr);
                                        String dt = UtilNfcSBF.getDate();
                                        // paket apdu topup nfc
                                        String apdu           = "00E5000046"
                                                + dt
                                                + "0000000000000000000000000000"
                                                + traceNum
                                                + "000000000000000000000000000000000000"
                                                + UtilNfcSBF.toHexString(UtilNfcSBF.intToBigEndian(top_up))
                                                + "0000000000000000000000000000000000000000";
                                        byte[] command2       = UtilNfcSBF.hexStringToByteArray(apdu);
                                        String resp2          = UtilNfcSBF.getHexString(cardReader.SendAPDU(isoDep, command2));
                                        // A second fixed command follows the write. The replies to
                                        // both commands make up the data returned to the server.
                                        byte[] command21       = UtilNfcSBF.hexStringToByteArray("00E0000000");
                                        String resp21          = UtilNfcSBF.getHexString(cardReader.SendAPDU(isoDep, command21));

                                        // Each reply loses its last 4 hex characters, the 2-byte
                                        // status word, and the two remainders are joined. Example:
                                        // "A1B29000" and "C3D49000" give "A1B2C3D4". A reply
                                        // shorter than 4 characters makes substring throw into the
                                        // catch.
                                        String chf = resp2.substring(0, resp2.length() - 4);
                                        String chk = resp21.substring(0, resp21.length() - 4);
                                        String dataToSam = chf+chk;
                                        // Sends the joined replies back as data_tosam and the
                                        // trace number as cardsession, keeping the original
                                        // cardinfo.
                                        requestBalance(cardAttr, cardinfo, carduuid, kode_produk, cardNumber, lastBalance, ref1, ref2, typeKartu, otpValue, dataToSam, traceNum);
                                        break;
                                    }
                                }
                                break;
                            }
                            // Status 51003 shows KET and refreshes the card face, using TYPE_KARTU
                            // (or an empty string) as the status suffix.
                            case "51003": {
                                String ket = Objects.requireNonNull(card_result.get("KET")).toString();
                                String data10 = Var.toString(Objects.requireNonNull(card_result.get("TYPE_KARTU")).toString(), "");
                                Toast.makeText(CekSaldoEmoneyActivity.this.getApplicationContext(), "BALANCE: "+ket, Toast.LENGTH_SHORT).show();
                                updateUiKartu(kode_produk, data10);
                                break;
                            }
                            // Any other status shows KET, or a default text, and still refreshes
                            // the card face.
                            default: {
                                Toast.makeText(CekSaldoEmoneyActivity.this.getApplicationContext(), "BALANCE: "+Var.toString(Objects.requireNonNull(card_result.get("KET")).toString(),"Ada kondisi baru"), Toast.LENGTH_SHORT).show();
                                String data100 = Var.toString(Objects.requireNonNull(card_result.get("TYPE_KARTU")).toString(), "");
                                updateUiKartu(kode_produk, data100);
                                break;
                            }
                        }
                    }catch (Exception e){
                        // Logs the exception and asks the user to tap the card again.
                        e.printStackTrace();
                        Affinity.info(CekSaldoEmoneyActivity.this, false, "Gagal memproses kartu, silakan tempelkan kartu kembali");
                    }
                }
                else if (responseMessages.isNotOK()) {
                    // An isNotOK answer shows the description entry of the response map.
                    Affinity.info(CekSaldoEmoneyActivity.this, false, Var.toString(responseMessages.getMap().get("description"), ""));
                } else if (responseMessages.getMap().get("rc").equals("503")) {
                        // An rc of 503 shows the data entry instead of a description.
                        Affinity.info(CekSaldoEmoneyActivity.this, false, Var.toString(responseMessages.getMap().get("data"), ""));
                } else if (responseMessages.getResponse_code().equals("504") || responseMessages.getResponse_code().equals("524") || responseMessages.getResponse_code().equals("408")) {
                    // Response codes 504, 524 and 408 also show the data entry. Any other outcome
                    // falls through to the response description below.
                    Affinity.info(CekSaldoEmoneyActivity.this, false, Var.toString(responseMessages.getMap().get("data"), ""));

                } else {
                    Affinity.info(CekSaldoEmoneyActivity.this, false, Var.toString(responseMessages.getResponse_description(), ""));
                }

            }

            @Override
            public void backgroundProcess(long getDownloadProgress, long getUploadProgress, boolean isError) {

            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(cekSaldoEMoneyMessage);
        sender.execute();
    }

    /**
     * Sends the confirm step (method confirm) with the given cardsession and confirm value;
     * cardotp and data_tosam are always empty. An OK answer with STATUS 00 refreshes the card
     * face, and any other OK status only shows KET. Each answer that is not OK shows its message
     * and sends the same confirm again with identical arguments, so the step repeats as long as
     * the server does not answer OK.
     */
    public final void requestConfirm(final String cardAttr, final String cardinfo, final String carduuid, final String kode_produk, final String cardNumber, final String lastBalance, final String ref1, final String ref2, final String cardType, final String cardsession, final String confirm) {
        final CekSaldoEMoneyMessage cekSaldoEMoneyMessage = new CekSaldoEMoneyMessage();
        cekSaldoEMoneyMessage.setItem("method", "confirm");
        cekSaldoEMoneyMessage.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        cekSaldoEMoneyMessage.setItem("via", "BBVIUITUBP");
        cekSaldoEMoneyMessage.setItem("app_id", "YOUR_APP_ID");
        cekSaldoEMoneyMessage.setItem("uuid", Device.getDeviceUUID(this));
        cekSaldoEMoneyMessage.setItem("version_code", 291);
        cekSaldoEMoneyMessage.setItem("version_name", "2.0.6");
        cekSaldoEMoneyMessage.setItem("cardattr", cardAttr);
        cekSaldoEMoneyMessage.setItem("cardinfo", cardinfo);
        cekSaldoEMoneyMessage.setItem("carduuid", carduuid);
        cekSaldoEMoneyMessage.setItem("cardnumber", cardNumber);
        cekSaldoEMoneyMessage.setItem("last_balance", lastBalance);

        cekSaldoEMoneyMessage.setItem("kode_produk", kode_produk);
        cekSaldoEMoneyMessage.setItem("ref1", ref1);
        cekSaldoEMoneyMessage.setItem("ref2", ref2 != null ? ref2 : "");
        cekSaldoEMoneyMessage.setItem("cardtype", cardType !=null ? cardType : "");
        cekSaldoEMoneyMessage.setItem("cardotp", "" );

        cekSaldoEMoneyMessage.setItem("cardsession", cardsession !=null ? cardsession : "" );

        cekSaldoEMoneyMessage.setItem("data_tosam", "" );
        cekSaldoEMoneyMessage.setItem("confirm", confirm );

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, cekSaldoEMoneyMessage.getPath());
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(false);
        composer.setIs_encrypted(false);
        composer.setIs_show_progress(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                CekSaldoEMoneyMessage responseMessages = new CekSaldoEMoneyMessage(responseMessage);
                if (responseMessages.isOK()) {

                    // As in requestBalance, data and STATUS are read before the try, so the catch
                    // covers only the branch below.
                    Object card_result_obj = Objects.requireNonNull(responseMessages.getMap().get("data"));
                    LinkedHashMap<?, ?> card_result = (LinkedHashMap<?, ?>) card_result_obj;

                    String status = Objects.requireNonNull(card_result.get("STATUS")).toString();
                    try {
                        // STATUS 00 ends the flow: KET is shown and updateUiKartu draws the card
                        // face with TYPE_KARTU as the suffix.
                        if ("00".equals(status)) {
                            Toast.makeText(CekSaldoEmoneyActivity.this.getApplicationContext(), "KONFIRM: "+ Var.toString(Objects.requireNonNull(card_result.get("KET")).toString(),"KONFIRM Sukses"), Toast.LENGTH_SHORT).show();
                            String data10 = Var.toString(Objects.requireNonNull(card_result.get("TYPE_KARTU")).toString(), "");
                            updateUiKartu(kode_produk, data10);

                        } else {
                            Toast.makeText(CekSaldoEmoneyActivity.this.getApplicationContext(), "KONFIRM: "+Var.toString(Objects.requireNonNull(card_result.get("KET")).toString(),"Ada kondisi baru"), Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Affinity.info(CekSaldoEmoneyActivity.this, false, "Gagal memproses kartu, silakan tempelkan kartu kembali");
                    }
                }
                else if (responseMessages.isNotOK()) {
                    // Each of the four non-OK outcomes shows its own message field and then calls
                    // requestConfirm again with unchanged arguments.
                    Affinity.info(CekSaldoEmoneyActivity.this, false, Var.toString(responseMessages.getMap().get("description"), ""));
                        requestConfirm(cardAttr, cardinfo, carduuid, kode_produk, cardNumber, lastBalance, ref1, ref2, cardType, cardsession, "CONFIRM");
                } else if (responseMessages.getMap().get("rc").equals("503")) {
                    Affinity.info(CekSaldoEmoneyActivity.this, false, Var.toString(responseMessages.getMap().get("data"), ""));
                        requestConfirm(cardAttr, cardinfo, carduuid, kode_produk, cardNumber, lastBalance, ref1, ref2, cardType, cardsession, "CONFIRM");
                } else if (responseMessages.getResponse_code().equals("504") || responseMessages.getResponse_code().equals("524") || responseMessages.getResponse_code().equals("408")) {
                    Affinity.info(CekSaldoEmoneyActivity.this, false, Var.toString(responseMessages.getMap().get("data"), ""));
                        requestConfirm(cardAttr, cardinfo, carduuid, kode_produk, cardNumber, lastBalance, ref1, ref2, cardType, cardsession, "CONFIRM");

                } else {
                    Affinity.info(CekSaldoEmoneyActivity.this, false, Var.toString(responseMessages.getResponse_description(), ""));
                        requestConfirm(cardAttr, cardinfo, carduuid, kode_produk, cardNumber, lastBalance, ref1, ref2, cardType, cardsession, "CONFIRM");
                }

            }

            @Override
            public void backgroundProcess(long getDownloadProgress, long getUploadProgress, boolean isError) {

            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(cekSaldoEMoneyMessage);
        sender.execute();
    }

    /**
     * First server step after a card read (method info). onEMoneyCardSendToApi calls it with ref2,
     * cardType, cardotp, data_tosam and confirm all null, so they are sent empty; cardsession is
     * always empty here. REF2 and OTP for later steps then come from the answer. The 212 NEW
     * branch calls it again with confirm REV. The other branches exchange APDUs and move on to
     * requestBalance, reread the card, or finish in updateUiKartu.
     */
    public final void requestInfo(final String cardAttr, final String cardinfo, final String carduuid, final String kode_produk, final String cardNumber, final String lastBalance, final String ref1, final String ref2, final String cardType, final String cardotp, final String data_tosam, final String confirm, final String trace_emoney) {
        final CekSaldoEMoneyMessage cekSaldoEMoneyMessage = new CekSaldoEMoneyMessage();
        cekSaldoEMoneyMessage.setItem("method", "info");
        cekSaldoEMoneyMessage.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        cekSaldoEMoneyMessage.setItem("via", "BBVIUITUBP");
        cekSaldoEMoneyMessage.setItem("app_id", "YOUR_APP_ID");
        cekSaldoEMoneyMessage.setItem("uuid", Device.getDeviceUUID(this));
        cekSaldoEMoneyMessage.setItem("version_code", 291);
        cekSaldoEMoneyMessage.setItem("version_name", "2.0.6");
        cekSaldoEMoneyMessage.setItem("cardattr", cardAttr);
        cekSaldoEMoneyMessage.setItem("cardinfo", cardinfo);
        cekSaldoEMoneyMessage.setItem("carduuid", carduuid);
        cekSaldoEMoneyMessage.setItem("cardnumber", cardNumber);
        cekSaldoEMoneyMessage.setItem("last_balance", lastBalance);

        cekSaldoEMoneyMessage.setItem("kode_produk", kode_produk);
        cekSaldoEMoneyMessage.setItem("ref1", ref1);
        cekSaldoEMoneyMessage.setItem("ref2", ref2 != null ? ref2 : "");
        cekSaldoEMoneyMessage.setItem("cardtype", cardType !=null ? cardType : "");
        cekSaldoEMoneyMessage.setItem("cardotp", cardotp !=null ? cardotp : "" );

        cekSaldoEMoneyMessage.setItem("cardsession", "" );

        cekSaldoEMoneyMessage.setItem("data_tosam", data_tosam !=null ? data_tosam : "" );
        cekSaldoEMoneyMessage.setItem("confirm", confirm !=null ? confirm : "" );

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, cekSaldoEMoneyMessage.getPath());
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(false);
        composer.setIs_encrypted(false);
        composer.setIs_show_progress(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {

                // As in requestBalance, the card's own balance is shown before the answer is
                // examined. lastBalance must parse as a long.
                if (balanceText!=null) {
                    balanceText.setText(formatUangLocal(Long.parseLong(lastBalance)));
                }
                CekSaldoEMoneyMessage responseMessages = new CekSaldoEMoneyMessage(responseMessage);
                if (responseMessages.isOK()) {

                    Object card_result_obj = Objects.requireNonNull(responseMessages.getMap().get("data"));
                    LinkedHashMap<?, ?> card_result = (LinkedHashMap<?, ?>) card_result_obj;

                    String status = Objects.requireNonNull(card_result.get("STATUS")).toString();
                    try {
                        switch (status) {
                            case "00": {
                                String typeKartu = Objects.requireNonNull(card_result.get("TYPE_KARTU")).toString();
                                switch (typeKartu) {
                                    case "NEW": {
                                        // An incoming ref2 takes precedence; REF2 from the answer
                                        // is used only when it is null. The first info call always
                                        // passes null, so that call always uses the server's REF2.
                                        String refs2 = ref2;
                                        if (refs2 == null) {
                                            refs2 = Objects.requireNonNull(card_result.get("REF2")).toString();
                                        }
                                        // Builds the same write command and follow-up command as
                                        // the status 02 NEW path of requestBalance, from TRACENUM,
                                        // AMOUNT and the current date.
                                        String traceNum        = Objects.requireNonNull(card_result.get("TRACENUM")).toString();
                                        String amountStr       = Objects.requireNonNull(card_result.get("AMOUNT")).toString();
                                        String otpValue        = Objects.requireNonNull(card_result.get("OTP")).toString();
                                        long top_up           = Long.parseLong(amountStr);
                                        String dt = UtilNfcSBF.getDate();
                                        // paket apdu topup nfc
                                        String apdu           = "00E5000046"
                                                + dt
                                                + "0000000000000000000000000000"
                                                + traceNum
                                                + "000000000000000000000000000000000000"
                                                + UtilNfcSBF.toHexString(UtilNfcSBF.intToBigEndian(top_up))
                                                + "0000000000000000000000000000000000000000";

                                        byte[] command2       = UtilNfcSBF.hexStringToByteArray(apdu);
                                        String resp2          = UtilNfcSBF.getHexString(cardReader.SendAPDU(isoDep, command2));

                                        byte[] command21       = UtilNfcSBF.hexStringToByteArray("00E0000000");
                                        String resp21          = UtilNfcSBF.getHexString(cardReader.SendAPDU(isoDep, command21));

                                        String chf = resp2.substring(0, resp2.length() - 4);
                                        String chk = resp21.substring(0, resp21.length() - 4);
                                        String dataToSam = chf+chk;

                                        Toast.makeText(CekSaldoEmoneyActivity.this.getApplicationContext(), "INFO: "+ Var.toString(Objects.requireNonNull(card_result.get("KET")).toString(),"") + " -> Cek Balance" , Toast.LENGTH_SHORT).show();
                                        // On this path cardinfo is sent empty. data_tosam carries
                                        // the joined card replies, and traceNum travels as
                                        // cardsession.
                                        requestBalance(cardAttr, "", carduuid, kode_produk, cardNumber, lastBalance, ref1, refs2, typeKartu, otpValue, dataToSam, traceNum);
                                        break;
                                    }
                                    case "OLD": {
                                        // For an OLD card, the DATA1 command is sent to the card.
                                        // requestBalance then follows with the original cardinfo
                                        // and the OTP from this answer.
                                        String otpValue = Objects.requireNonNull(card_result.get("OTP")).toString();
                                        String refs2 = ref2;
                                        if (refs2 == null) {
                                            refs2 = Objects.requireNonNull(card_result.get("REF2")).toString();
                                        }
                                        String data3 = Objects.requireNonNull(card_result.get("DATA1")).toString();
                                        UtilNfcSBF.bytes2HexStr(cardReader.SendAPDU(isoDep, UtilNfcSBF.hexToBytes(data3)));
                                        Toast.makeText(CekSaldoEmoneyActivity.this.getApplicationContext(), "INFO: "+Var.toString(Objects.requireNonNull(card_result.get("KET")).toString(),"") + " -> Cek Balance" , Toast.LENGTH_SHORT).show();
                                        requestBalance(cardAttr, cardinfo, carduuid, kode_produk, cardNumber, lastBalance, ref1, refs2, typeKartu, otpValue, null, null);
                                        break;
                                    }
                                }
                                break;
                            }
                            // Status 02 handles NEW cards like status 00. For OLD cards, REF1 and
                            // REF2 from the answer replace ref1 and ref2, and the card's reply to
                            // DATA1 becomes the new cardinfo.
                            case "02": {
                                String typeKartu = Objects.requireNonNull(card_result.get("TYPE_KARTU")).toString();
                                switch (typeKartu){
                                    case "NEW": {
                                        String refs2 = ref2;
                                        if (refs2 == null) {
                                            refs2 = Objects.requireNonNull(card_result.get("REF2")).toString();
                                        }
                                        String traceNum1        = Objects.requireNonNull(card_result.get("TRACENUM")).toString();
                                        String amountStr       = Objects.requireNonNull(card_result.get("AMOUNT")).toString();
                                        String otpValue        = Objects.requireNonNull(card_result.get("OTP")).toString();
                                        long top_up           = Long.parseLong(amountStr);
                                        String dt = UtilNfcSBF.getDate();
                                        // paket apdu topup nfc
                                        String apdu           = "00E5000046"
                                                + dt
                                                + "0000000000000000000000000000"
                                                + traceNum1
                                                + "000000000000000000000000000000000000"
                                                + UtilNfcSBF.toHexString(UtilNfcSBF.intToBigEndian(top_up))
                                                + "0000000000000000000000000000000000000000";

                                        byte[] command2       = UtilNfcSBF.hexStringToByteArray(apdu);
                                        String resp2          = UtilNfcSBF.getHexString(cardReader.SendAPDU(isoDep, command2));

                                        byte[] command21       = UtilNfcSBF.hexStringToByteArray("00E0000000");
                                        String resp21          = UtilNfcSBF.getHexString(cardReader.SendAPDU(isoDep, command21));

                                        // Both replies lose their trailing status word before
                                        // being joined, e.g. "A1B29000" and "C3D49000" give
                                        // "A1B2C3D4".
                                        String data_tosam1 = resp2.substring(0, resp2.length() - 4) + resp21.substring(0, resp21.length() - 4);
                                        Toast.makeText(CekSaldoEmoneyActivity.this.getApplicationContext(), "INFO: "+ Var.toString(Objects.requireNonNull(card_result.get("KET")).toString(),"") + " -> Cek Balance" , Toast.LENGTH_SHORT).show();
                                        requestBalance(cardAttr, "", carduuid, kode_produk, cardNumber, lastBalance, ref1, refs2, typeKartu, otpValue, data_tosam1, traceNum1);
                                        break;
                                    }
                                    case "OLD": {
                                        String otpValue = Objects.requireNonNull(card_result.get("OTP")).toString();
                                        String data3 = Objects.requireNonNull(card_result.get("DATA1")).toString();
                                        String refs1 = Objects.requireNonNull(card_result.get("REF1")).toString();
                                        String refs2 = Objects.requireNonNull(card_result.get("REF2")).toString();
                                        String cardInfo = UtilNfcSBF.bytes2HexStr(cardReader.SendAPDU(isoDep, UtilNfcSBF.hexToBytes(data3)));
                                        Toast.makeText(CekSaldoEmoneyActivity.this.getApplicationContext(), "INFO: "+Var.toString(Objects.requireNonNull(card_result.get("KET")).toString(),"") + " -> Cek Balance" , Toast.LENGTH_SHORT).show();
                                        requestBalance(cardAttr, cardInfo, carduuid, kode_produk, cardNumber, lastBalance, refs1, refs2, typeKartu, otpValue, null, null);
                                        break;
                                    }
                                }
                                break;
                            }
                            // Status 212 with a NEW card runs two card commands and asks for info
                            // again. With an OLD card, the card is read again.
                            case "212": {
                                String typeKartu = Objects.requireNonNull(card_result.get("TYPE_KARTU")).toString();
                                switch (typeKartu) {
                                    case "NEW": {
                                        String refs = ref2;
                                        if (refs == null) {
                                            refs = Objects.requireNonNull(card_result.get("REF2")).toString();
                                        }
                                        // An OTP already carried in takes precedence over the one
                                        // in the answer, so a repeated info call keeps the first
                                        // OTP.
                                        String cardOTP = cardotp;
                                        if (cardOTP == null) {
                                            cardOTP = Objects.requireNonNull(card_result.get("OTP")).toString();
                                        }
                                        String traceNum = Objects.requireNonNull(card_result.get("TRACENUM")).toString();
                                        // Each card reply loses its last 4 hex characters before
                                        // the two are joined, as on the write path. A reply that
                                        // is too short makes substring throw into the catch.
                                        String s5 = UtilNfcSBF.bytes2HexStr(cardReader.SendAPDU(isoDep, UtilNfcSBF.hexToBytes("00E70000")));
                                        s5 = s5.substring(0, s5.length() - 4);
                                        String s7 = UtilNfcSBF.bytes2HexStr(cardReader.SendAPDU(isoDep, UtilNfcSBF.hexToBytes("00E0000000")));
                                        s7 = s7.substring(0,s7.length()-4);
                                        String dataToSam = s5+s7;
                                        Toast.makeText(CekSaldoEmoneyActivity.this.getApplicationContext(), "INFO: "+ Var.toString(Objects.requireNonNull(card_result.get("KET")).toString(),"") + " -> Card Info" , Toast.LENGTH_SHORT).show();
                                        // Repeats the info step with product MANDIRI, the merchant
                                        // id as ref1, REF2 and OTP carried over, the joined
                                        // replies as data_tosam and confirm REV. traceNum goes in
                                        // the last argument.
                                        requestInfo(cardAttr, cardinfo, carduuid, "MANDIRI", cardNumber, lastBalance, appSession.retrieve("prop:app:merchantid"), refs, typeKartu, cardOTP, dataToSam,"REV",traceNum);
                                        break;
                                    }
                                    case "OLD": {
                                        Toast.makeText(CekSaldoEmoneyActivity.this.getApplicationContext(), "INFO: "+ Var.toString(Objects.requireNonNull(card_result.get("KET")).toString(),"") + " -> Read Card" , Toast.LENGTH_SHORT).show();
                                        // Re-reads the card from the last tag; the
                                        // resulting listener callback starts the flow again.
                                        rereadCard();
                                        break;
                                    }
                                }
                                break;
                            }
                            // Status 51003 shows KET and refreshes the card face with TYPE_KARTU
                            // as the suffix.
                            case "51003": {
                                String data10 = Objects.requireNonNull(card_result.get("KET")).toString();
                                Toast.makeText(CekSaldoEmoneyActivity.this.getApplicationContext(), "INFO: "+data10, Toast.LENGTH_SHORT).show();
                                String datas = Var.toString(Objects.requireNonNull(card_result.get("TYPE_KARTU")).toString(), "");
                                updateUiKartu(kode_produk, datas);
                                break;
                            }
                            // Any other status shows KET, or a default text, and refreshes the
                            // card face.
                            default: {
                                Toast.makeText(CekSaldoEmoneyActivity.this.getApplicationContext(), "INFO: "+ Var.toString(Objects.requireNonNull(card_result.get("KET")).toString(), "Ada kondisi baru"), Toast.LENGTH_SHORT).show();
                                String data100 = Var.toString(Objects.requireNonNull(card_result.get("TYPE_KARTU")).toString(), "");
                                updateUiKartu(kode_produk, data100);
                                break;
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Affinity.info(CekSaldoEmoneyActivity.this, false, "Gagal memproses kartu, silakan tempelkan kartu kembali");
                    }
                }
                else if (responseMessages.isNotOK()) {
                    Affinity.info(CekSaldoEmoneyActivity.this, false, Var.toString(responseMessages.getMap().get("description"), ""));
                } else if (responseMessages.getMap().get("rc").equals("503")) {
                    Affinity.info(CekSaldoEmoneyActivity.this, false, Var.toString(responseMessages.getMap().get("data"), ""));
                } else if (responseMessage.getResponse_code().equals("URL") || responseMessage.getResponse_code().equals("DC") || responseMessage.getResponse_code().equals("RESULT_NOK")) {
                    // Response codes URL, DC and RESULT_NOK are read from the unwrapped response
                    // and show its message description. Only the info step tests for them.
                    Affinity.info(CekSaldoEmoneyActivity.this, false, Var.toString(responseMessage.getMessageDescription(), ""));
                } else if (responseMessages.getResponse_code().equals("504") || responseMessages.getResponse_code().equals("524") || responseMessages.getResponse_code().equals("408")) {
                    Affinity.info(CekSaldoEmoneyActivity.this, false, Var.toString(responseMessages.getMap().get("data"), ""));
                } else {
                    Affinity.info(CekSaldoEmoneyActivity.this, false, Var.toString(responseMessages.getResponse_description(), ""));
                }

            }

            @Override
            public void backgroundProcess(long getDownloadProgress, long getUploadProgress, boolean isError) {

            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(cekSaldoEMoneyMessage);
        sender.execute();
    }

    /**
     * Sets up the screen in this order: session and base URL checks, intent extras, view lookups,
     * NFC state display, dispatch intent and filters, button handlers, and finally the card
     * listener. The listener comes last because its constructor writes to views found above.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a valid session the splash screen is started, and finishAffinity closes this
        // activity together with those below it in the task that share its affinity.
        if (!appSession.isSessionValid()) {
            startActivity(new Intent(this, SplashActivity.class));
            ActivityCompat.finishAffinity(this);
        }
        String[] mUrl = ApiConfig.getBaseUrl();
        // An empty first base URL makes ApiConfig initialise its remote configuration with this
        // context.
        if (mUrl[0].equals("")){
            ApiConfig.initFirebaseRemoteConfig(this);
            ApiConfig.getBaseUrl();
        }

        if(getIntent().getExtras() != null) {
            // The extra is read only when the intent carries extras; otherwise openedFromMenuHome
            // stays false.
            openedFromMenuHome = getIntent().getExtras().getBoolean(OPEN_FROM_MENU_HOME, false);
        }
        if(getToolbar() != null){
            setTitle(getString(R.string.app_cek_saldo_emoney));
        }
        // A new AppSession for this activity. Requests read the merchant id through it, and the
        // card callbacks store the card number through it.
        appSession = new AppSession(CekSaldoEmoneyActivity.this);
        locale = new Locale("ID");

        nfcNotEnableContainer = findViewById(R.id.informasi_nfc_not_enable_container);
        // Tapping the container shown on devices without NFC opens the update guide.
        nfcNotEnableContainer.setOnClickListener(this::onNavigationClick);
        isUpdateSaldoMandiri = getIntent().getBooleanExtra("isUpdateSaldoMandiri", false);
        // Registered here and removed in onDestroy, so the status text follows adapter changes for
        // the whole life of the activity.
        Compat.compatRegisterReceiver(this, nfcStateReceiver, adapterStateFilter, true);
        cardBackground = (FrameLayout) findViewById(R.id.card_background);
        nfcTapImage = (ImageView) findViewById(R.id.imageViewNFCTap);
        // The tap image's drawable must be an AnimationDrawable for this cast. runOnUiThread
        // executes the start at once, since onCreate already runs on the UI thread.
        nfcAnimation = (AnimationDrawable) nfcTapImage.getDrawable();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nfcAnimation.start(); // start animation
            }
        });
        cardNumberText = (TextView) findViewById(R.id.card_number);
        cardStatusText = (TextView) findViewById(R.id.textview_card_status);
        nfcStatusText = (TextView) findViewById(R.id.textview_nfc_status);
        nfcSettingsIcon = (ImageView) findViewById(R.id.nfc_settings);
        if (nfcSettingsIcon != null) {
            nfcSettingsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the system NFC settings. onActivityResult only forwards the result to
                    // the superclass.
                    Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                    startActivityForResult(intent, 0);
                }
            });
        }
        photoView = (ImageView) findViewById(R.id.imageview_photo);
        muteSwitch = (SwitchCompat) findViewById(R.id.switchButton);
        // The switch starts from the stored preference read through is_nfc_preference_mute, and is
        // off when that value is missing.
        muteSwitch.setChecked(Var.toBoolean(appSession.is_nfc_preference_mute(), false));
        if (muteSwitch != null) {
            muteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking the switch turns on balance toasts for later card reads; unchecking
                    // turns them off.
                    if (isChecked) {
                        CekSaldoEmoneyActivity.this.notifyOnCardRead = true;
                        Var.toBoolean(appSession.is_nfc_update(), true);
                        return;
                    }
                    Var.toBoolean(appSession.is_nfc_update(), false);
                    CekSaldoEmoneyActivity.this.notifyOnCardRead = false;
                }
            });
        }
        cardNumberValueText = (TextView) findViewById(R.id.card_number_value);
        balanceText = (TextView) findViewById(R.id.balance_value);

        // getDefaultAdapter returns null on devices without NFC. The branches below show no
        // hardware, NFC switched off, or NFC ready.
        nfcAdapter = NfcAdapter.getDefaultAdapter(CekSaldoEmoneyActivity.this);

        if (nfcAdapter == null) {
            // No NFC hardware: the card area shows the no-NFC image, the tap animation and status
            // text are hidden, the switch is disabled and greyed, and the guide container becomes
            // visible.
            cardBackground.setBackground(getDrawable(R.drawable.ic_no_nfc));
            nfcTapImage.setVisibility(View.GONE);
            if (cardStatusText != null) {
                cardStatusText.setTextColor(Color.RED);
                cardStatusText.setText("HP tidak bisa digunakan untuk membaca kartu");
            }
            if (nfcStatusText != null) {
                nfcStatusText.setText("Perangkat tidak memiliki fiture NFC");
            }
            if (muteSwitch != null) {
                muteSwitch.setEnabled(false);
                muteSwitch.setTextColor(ContextCompat.getColor(this, R.color.grey));
            }
            cardStatusText.setVisibility(View.GONE);
            nfcNotEnableContainer.setVisibility(View.VISIBLE);
        } else if (!nfcAdapter.isEnabled()) {
            // NFC present but switched off: only the status text and settings icon change, and the
            // receiver updates them once NFC is turned on.
            if (nfcStatusText != null) {
                nfcStatusText.setText("NFC TIDAK AKTIF");
            }
            if (nfcSettingsIcon != null) {
                nfcSettingsIcon.setImageResource(R.drawable.nfc_off);
            }

        } else {
            if (nfcStatusText != null) {
                nfcStatusText.setText("NFC AKTIF");
            }
            if (nfcSettingsIcon != null) {
                nfcSettingsIcon.setImageResource(R.drawable.nfc_on);
            }
            cardStatusText.setVisibility(View.VISIBLE);
        }

        if (Build.VERSION.SDK_INT >= 23) {
            nfcPendingIntent = PendingIntent.getActivity(
                    CekSaldoEmoneyActivity.this, 0,
                    new Intent(CekSaldoEmoneyActivity.this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            nfcPendingIntent = PendingIntent.getActivity(
                    CekSaldoEmoneyActivity.this, 0,
                    new Intent(CekSaldoEmoneyActivity.this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_IMMUTABLE);
        }
        // Filters for tech and tag discovery intents, used with techLists when onResume enables
        // foreground dispatch.
        techFilters = new IntentFilter[]{
                new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)};
        cardReader = new NfcCardReaderSBF(CekSaldoEmoneyActivity.this, cardReaderListener);
        copyNumberButton = (ImageView) findViewById(R.id.card_number_value_copy);
        // Vibrates, then copies the number shown on the card face without spaces, so "1234 5678
        // 9012" becomes "123456789012". The toast appears only when the copy reports success.
        copyNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CekSaldoEmoneyActivity.this.getar();
                String copyNumber = "" + cardNumberText.getText().toString().replaceAll(" ", "");
                MyClipboardManager myClipboardManager = new MyClipboardManager();
                if (myClipboardManager.copyToClipboard(CekSaldoEmoneyActivity.this, copyNumber)) {
                    Toast.makeText(CekSaldoEmoneyActivity.this, "No Kartu Telah Disalin", Toast.LENGTH_SHORT).show();
                }
            }
        });
        updateSaldoButton = (AppCompatButton) findViewById(R.id.mSwitchUpdateSaldo);
        // Replays the last tag through a new reader, so the current card can be processed again
        // without another tap. The pending intent and filters are rebuilt as in onCreate.
        updateSaldoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(nfcAdapter!=null) {
                    Intent nfcIntent = new Intent(CekSaldoEmoneyActivity.this, CekSaldoEmoneyActivity.this.getClass());
                    if (Build.VERSION.SDK_INT >= 23) {
                        nfcPendingIntent = PendingIntent.getActivity(
                                CekSaldoEmoneyActivity.this, 0,
                                nfcIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                                PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        nfcPendingIntent = PendingIntent.getActivity(
                                CekSaldoEmoneyActivity.this, 0,
                                nfcIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                                PendingIntent.FLAG_IMMUTABLE);
                    }
                    techFilters = new IntentFilter[]{
                            new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
                            new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)};

                    // Each setAction replaces the previous one, so the intent ends with
                    // ACTION_TECH_DISCOVERED. The tag travels in EXTRA_TAG.
                    nfcIntent.setAction(NfcAdapter.ACTION_TAG_DISCOVERED);
                    nfcIntent.setAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
                    nfcIntent.setAction(NfcAdapter.ACTION_TECH_DISCOVERED);
                    nfcIntent.putExtra(NfcAdapter.EXTRA_TAG, lastTag);

                    cardReader = new NfcCardReaderSBF(CekSaldoEmoneyActivity.this, cardReaderListener);
                    cardReader.handleNfcIntent(nfcIntent);
                }

            }
        });
        // Created last because its constructor writes to the photo, number, status and balance
        // views. onResume binds it to a fresh reader.
        cardReaderListener = new CardReaderListener();

        Bundle extra = getIntent().getExtras();

        if (extra != null) {
            // A tittle extra replaces the toolbar title set earlier, as long as there is a
            // toolbar.
            String tittle = extra.getString("tittle");
            if (getToolbar() != null) {
                if (tittle != null) getSupportActionBar().setTitle(tittle);
            }

        }
    }
    /**
     * Receives ACTION_ADAPTER_STATE_CHANGED broadcasts and updates the status text and settings
     * icon. Views that are null are skipped.
     */
    public class NfcStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Objects.requireNonNull(action);
            if (action.equals(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)) {
                // The state extra defaults to 1 (NfcAdapter.STATE_OFF) when it is missing. State 3
                // is STATE_ON and shows NFC active. State 4 is STATE_TURNING_OFF and shows it
                // inactive. Any other state changes nothing.
                int state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, 1);
                if (state != 3) {
                    if (state == 4) {
                        if (CekSaldoEmoneyActivity.this.nfcStatusText != null) {
                            CekSaldoEmoneyActivity.this.nfcStatusText.setText("NFC TIDAK AKTIF");
                        }
                        if (CekSaldoEmoneyActivity.this.nfcSettingsIcon != null) {
                            CekSaldoEmoneyActivity.this.nfcSettingsIcon.setImageResource(R.drawable.nfc_off);
                        }
                    }
                } else {
                    if (CekSaldoEmoneyActivity.this.nfcStatusText != null) {
                        CekSaldoEmoneyActivity.this.nfcStatusText.setText("NFC AKTIF");
                    }
                    if (CekSaldoEmoneyActivity.this.nfcSettingsIcon != null) {
                        CekSaldoEmoneyActivity.this.nfcSettingsIcon.setImageResource(R.drawable.nfc_on);
                    }
                }
            }
        }
    }

    /**
     * Close button handler. It stops whichever animation nfcAnimation holds, which after
     * showErrorNfcDialog is the dialog's own, and then dismisses the dialog.
     */
    public final void dismissErrorNfcDialog(View view) {
        nfcAnimation.stop();
        errorNfcDialog.dismiss();
    }
    public final void showErrorNfcDialog(String messages){
        // Inflates the error layout and builds a non-cancelable, centred dialog with full width
        // (-1, MATCH_PARENT), wrapped height (-2, WRAP_CONTENT) and a transparent background.
        View nfcErrorview = LayoutInflater.from(CekSaldoEmoneyActivity.this).inflate(R.layout.dialog_error_nfc, null, false);
        errorNfcDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(nfcErrorview))
                .setContentWidth(-1)
                .setContentHeight(-2)
                .setCancelable(false)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogPlus dialog) {
                        onErrorNfcDialogDismissed(dialog);
                    }
                })
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.CENTER)
                .create();
        // The holder view is taken after show, and the close button, message and image are wired
        // on it.
        errorNfcDialog.show(); // show dialog
        View holderView = errorNfcDialog.getHolderView();
        AppCompatButton btnTutup = (AppCompatButton) holderView.findViewById(R.id.button_tutup);

        btnTutup.setOnClickListener(view -> dismissErrorNfcDialog(view));
        TextView labelMessage = (TextView) holderView.findViewById(R.id.labelMessage);
        labelMessage.setText(messages);

        ImageView errorNfcImage = (ImageView) holderView.findViewById(R.id.imageViewUpdateNfc);
        errorNfcImage.setBackgroundResource(R.drawable.nfc_update);
        // From here nfcAnimation points at the dialog image's animation. Later start, stop and
        // setVisible calls act on it until another dialog replaces it.
        nfcAnimation = (AnimationDrawable) errorNfcImage.getBackground(); // error nfc animation
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nfcAnimation.start(); // update nfc start animation
            }
        });
    }
    /**
     * Shown for each discovered tag before the reader runs. It uses the same builder settings as
     * the error dialog but has no close button, so only code dismisses it.
     */
    public final void showUpdateNfcDialog() {
        View updateNfcDialogView = LayoutInflater.from(CekSaldoEmoneyActivity.this).inflate(R.layout.dialog_update_nfc, null, false);
        updateNfcDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(updateNfcDialogView))
                .setContentWidth(-1)
                .setContentHeight(-2)
                .setCancelable(false)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogPlus dialog) {
                        onUpdateNfcDialogDismissed(dialog);
                    }
                })
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.CENTER)
                .create();

        updateNfcDialog.show(); // show dialog

        View dialogView = updateNfcDialog.getHolderView();
        ImageView updateNfcimage = (ImageView) dialogView.findViewById(R.id.imageViewUpdateNfc);
        updateNfcimage.setBackgroundResource(R.drawable.nfc_update);
        // As in the error dialog, nfcAnimation now refers to this dialog's animation.
        // updateUiKartu, onError and the reset timer will act on it.
        nfcAnimation = (AnimationDrawable) updateNfcimage.getBackground(); // update nfc animation
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nfcAnimation.start(); // start animation
            }
        });
    }

    /**
     * Receives the reader's results. The callbacks that show a card fill the card face, store the
     * number without spaces under nfc_emoney_card_number, close the update dialog and schedule a
     * reset. onEMoneyCardSendToApi starts the server flow instead.
     */
    public class CardReaderListener implements NfcCardReaderListenerSBF {
        /**
         * Puts the card face in its empty state with the tap prompt, default number and default
         * balance. photoView and cardNumberText must already exist; the status, number and balance
         * views are null-checked.
         */
        public CardReaderListener() {
            photoView.setVisibility(View.GONE);
            cardNumberText.setVisibility(View.GONE);
            if (cardStatusText != null) {
                cardStatusText.setText("Tempelkan kartu pada bagian belakang HP");
            }
            if (cardNumberValueText != null) {
                cardNumberValueText.setText(getString(R.string.default_card_number));
            }
            if (balanceText != null) {
                balanceText.setText(getString(R.string.default_balance));
            }

        }

        @Override
        public void onEKTPCardFound(Bitmap userPhoto) {
            if (!isUpdateSaldoMandiri) {
                cardBackground.setBackground(getDrawable(R.drawable.ektp));
                photoView.setImageBitmap(userPhoto);
                photoView.setVisibility(View.VISIBLE);
                if (cardStatusText != null) {
                    cardStatusText.setText("E-KTP");
                }
                photoView.setVisibility(View.VISIBLE);
                cardNumberText.setVisibility(View.GONE);
                cardNumberValueText.setText(getString(R.string.default_card_number));
                balanceText.setText(getString(R.string.default_balance));
                if (nfcTapImage.getVisibility() == View.VISIBLE) {
                    nfcTapImage.setVisibility(View.GONE);
                }
                scheduleNfcReset(5000);
                if (updateNfcDialog != null && updateNfcDialog.isShowing()) {
                    updateNfcDialog.dismiss();
                }
            } else {
                Toast.makeText(CekSaldoEmoneyActivity.this, "Kartu Anda bukan E-Money Mandiri", Toast.LENGTH_SHORT).show();
                if (  updateNfcDialog != null && updateNfcDialog.isShowing()) {
                    updateNfcDialog.dismiss();
                }
            }


        }

        @Override
        public void onEMoneyCardFound(String cardNumber, long balance) {
            cardBackground.setBackground(getDrawable(R.drawable.emoney));
            photoView.setVisibility(View.GONE);

            // Inserts spaces every 4 characters counting from the right, working leftward so
            // earlier positions stay valid. Example: "1234567890" gets a space at index 6 and then
            // 2, giving "12 3456 7890". A number of 4 characters or fewer is left unchanged.
            StringBuilder formattedCardNumber = new StringBuilder(cardNumber);
            int currentIndex = cardNumber.length() - 4;

            while (currentIndex > 0) {
                formattedCardNumber.insert(currentIndex, ' ');
                currentIndex -= 4;
            }
            cardNumber = formattedCardNumber.toString();

            if (cardNumberText != null) {
                cardNumberText.setText(cardNumber);
                cardNumberText.setTextColor(ContextCompat.getColor(CekSaldoEmoneyActivity.this, R.color.white));
                cardNumberText.setVisibility(View.VISIBLE);
            }
            if (cardStatusText != null) {
                cardStatusText.setText("Mandiri e-money");
                activeCardType = MANDIRI;
            }
            if (cardNumberValueText != null) {
                cardNumberValueText.setText(cardNumber);
                // The stored number has the spaces removed again.
                appSession.store("nfc_emoney_card_number", cardNumber.replaceAll(" ", ""));
            }
            if (balanceText != null) {
                balanceText.setText(formatUangLocal(balance));
            }
            // With notifications on, the balance is toasted as a plain number such as 150000,
            // without formatting.
            if (notifyOnCardRead) {
                Toast.makeText(CekSaldoEmoneyActivity.this, Long.toString(balance), Toast.LENGTH_SHORT).show();
            }
            photoView.setVisibility(View.GONE);
            if ( updateNfcDialog != null && updateNfcDialog.isShowing()) {
                updateNfcDialog.dismiss();
            }
            // This callback is not gated by isUpdateSaldoMandiri, so a card of this type is always
            // shown.
            scheduleNfcReset(SHOW_CARD_INFO_TIME_OUT);
        }

        @Override
        public void onTapCashCardFound(String cardNumber, long balance) {
            if (!isUpdateSaldoMandiri) {
                // Currency format of the default locale, with the symbol taken from resources, ','
                // as the decimal separator and '.' for grouping.
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance();
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                symbols.setCurrencySymbol(getString(R.string.currency_symbol));
                symbols.setMonetaryDecimalSeparator(',');
                symbols.setGroupingSeparator('.');
                formatter.setDecimalFormatSymbols(symbols);
                cardBackground.setBackground(getDrawable(R.drawable.tapcash));
                photoView.setVisibility(View.GONE);

                StringBuilder formattedCardNumber = new StringBuilder(cardNumber);
                int currentIndex = cardNumber.length() - 4;

                while (currentIndex > 0) {
                    formattedCardNumber.insert(currentIndex, ' ');
                    currentIndex -= 4;
                }
                String formattedCardNumberWithGaps = formattedCardNumber.toString();

                if (cardNumberText != null) {
                    cardNumberText.setText(formattedCardNumberWithGaps);
                    cardNumberText.setVisibility(View.VISIBLE);
                    cardNumberText.setTextColor(ContextCompat.getColor(CekSaldoEmoneyActivity.this, R.color.grey));
                }
                if (cardStatusText != null) {
                    // Only this callback and onEMoneyCardFound set activeCardType when they show a
                    // card.
                    cardStatusText.setText("BNI TapCash");
                    activeCardType = BNI;
                }
                if (cardNumberValueText != null) {
                    cardNumberValueText.setText(formattedCardNumberWithGaps);
                    appSession.store("nfc_emoney_card_number", formattedCardNumberWithGaps.replaceAll(" ", ""));
                }
                if (balanceText != null) {
                    balanceText.setText(formatter.format(balance));
                }
                if (notifyOnCardRead) {
                    Toast.makeText(CekSaldoEmoneyActivity.this, Long.toString(balance), Toast.LENGTH_SHORT).show();
                }
                photoView.setVisibility(View.GONE);
                scheduleNfcReset(SHOW_CARD_INFO_TIME_OUT);
                if ( updateNfcDialog != null && updateNfcDialog.isShowing()) {
                    updateNfcDialog.dismiss();
                }
            } else {
                Toast.makeText(CekSaldoEmoneyActivity.this, "Kartu Anda bukan E-Money Mandiri", Toast.LENGTH_SHORT).show();
                if ( updateNfcDialog != null && updateNfcDialog.isShowing()) {
                    updateNfcDialog.dismiss();
                }
            }

        }

        @Override
        public void onFlazzCardFound(String cardNumber, long balance) {
            // Same steps as onTapCashCardFound with its own background and status text.
            // activeCardType is left unchanged.
            if (!isUpdateSaldoMandiri) {
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance();
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                symbols.setCurrencySymbol(getString(R.string.currency_symbol));
                symbols.setMonetaryDecimalSeparator(',');
                symbols.setGroupingSeparator('.');
                formatter.setDecimalFormatSymbols(symbols);
                cardBackground.setBackground(getDrawable(R.drawable.flazzcard));
                photoView.setVisibility(View.GONE);

                StringBuilder formattedCardNumber = new StringBuilder(cardNumber);
                int currentIndex = cardNumber.length() - 4;

                while (currentIndex > 0) {
                    formattedCardNumber.insert(currentIndex, ' ');
                    currentIndex -= 4;
                }
                String formattedCardNumberWithGaps = formattedCardNumber.toString();

                if (cardNumberText != null) {
                    cardNumberText.setText(formattedCardNumberWithGaps);
                    cardNumberText.setVisibility(View.VISIBLE);
                    cardNumberText.setTextColor(ContextCompat.getColor(CekSaldoEmoneyActivity.this, R.color.grey));
                }
                if (cardStatusText != null) {
                    cardStatusText.setText("BCA Flazz");
                }
                if (cardNumberValueText != null) {
                    cardNumberValueText.setText(formattedCardNumberWithGaps);
                    appSession.store("nfc_emoney_card_number", formattedCardNumberWithGaps.replaceAll(" ", ""));
                }
                if (balanceText != null) {
                    balanceText.setText(formatter.format(balance));
                }
                if (notifyOnCardRead) {
                    Toast.makeText(getApplicationContext(), Long.toString(balance), Toast.LENGTH_SHORT).show();
                }
                photoView.setVisibility(View.GONE);
                scheduleNfcReset(SHOW_CARD_INFO_TIME_OUT);
                if (updateNfcDialog != null && updateNfcDialog.isShowing()) {
                    updateNfcDialog.dismiss();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Kartu Anda bukan E-Money Mandiri", Toast.LENGTH_SHORT).show();
                if ( updateNfcDialog != null && updateNfcDialog.isShowing()) {
                    updateNfcDialog.dismiss();
                }
            }

        }

        @Override
        public void onBrizziCardFound(String cardNumber, long balance) {
            // Same steps as onTapCashCardFound with its own background and status text and white
            // number text. activeCardType is left unchanged.
            if (!isUpdateSaldoMandiri) {
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance();
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                symbols.setCurrencySymbol(getString(R.string.currency_symbol));
                symbols.setMonetaryDecimalSeparator(',');
                symbols.setGroupingSeparator('.');
                formatter.setDecimalFormatSymbols(symbols);
                cardBackground.setBackground(getDrawable(R.drawable.brizzi));

                StringBuilder formattedCardNumber = new StringBuilder(cardNumber);
                int currentIndex = cardNumber.length() - 4;
                while (currentIndex > 0) {
                    formattedCardNumber.insert(currentIndex, ' ');
                    currentIndex -= 4;
                }
                photoView.setVisibility(View.GONE);
                String formattedCardNumberWithGaps = formattedCardNumber.toString();
                if (cardNumberText != null) {
                    cardNumberText.setText(formattedCardNumberWithGaps);
                    cardNumberText.setVisibility(View.VISIBLE);
                    cardNumberText.setTextColor(ContextCompat.getColor(CekSaldoEmoneyActivity.this, R.color.white));
                }
                if (cardStatusText != null) {
                    cardStatusText.setText("BRI BRIZZI");
                }
                if (cardNumberValueText != null) {
                    cardNumberValueText.setText(formattedCardNumberWithGaps);
                    appSession.store("nfc_emoney_card_number", formattedCardNumberWithGaps.replaceAll(" ", ""));
                }
                if (balanceText != null) {
                    balanceText.setText(formatter.format(balance));
                }
                if (notifyOnCardRead) {
                    Toast.makeText(CekSaldoEmoneyActivity.this, Long.toString(balance), Toast.LENGTH_SHORT).show();
                }
                photoView.setVisibility(View.GONE);

                scheduleNfcReset(SHOW_CARD_INFO_TIME_OUT);
                if ( updateNfcDialog != null && updateNfcDialog.isShowing()) {
                    updateNfcDialog.dismiss();
                }
            } else {
                Toast.makeText(CekSaldoEmoneyActivity.this, "Kartu Anda bukan E-Money Mandiri", Toast.LENGTH_SHORT).show();
                if (  updateNfcDialog != null && updateNfcDialog.isShowing()) {
                    updateNfcDialog.dismiss();
                }
            }
        }

        @Override
        public void onErrorEmoney(String message) {
            // Errors reported this way open the error dialog with the message. The card face and
            // the update dialog are left as they are.
            showErrorNfcDialog(message);
        }

        /**
         * Entry to the server flow. It vibrates, keeps isoDep and the card data in activity fields
         * for the response handlers and updateUiKartu, then starts requestInfo with product
         * MANDIRI and the merchant id as ref1.
         */
        @Override
        public void onEMoneyCardSendToApi(IsoDep isoDep, String card_uuid, byte[] cardInfoHex, byte[] cardAttrHex, String cardNumber, String lastBalance, String data_tosam) {
            // send card info to api

            CekSaldoEmoneyActivity.this.getar();
            CekSaldoEmoneyActivity.this.isoDep = isoDep;
            CekSaldoEmoneyActivity.this.cardInfoHex = UtilNfcSBF.getHexString(cardInfoHex);
            CekSaldoEmoneyActivity.this.cardAttrHex = UtilNfcSBF.getHexString(cardAttrHex);
            CekSaldoEmoneyActivity.this.cardUuid = card_uuid;
            CekSaldoEmoneyActivity.this.cardNumber = cardNumber;
            CekSaldoEmoneyActivity.this.lastBalance = lastBalance;
            requestInfo(CekSaldoEmoneyActivity.this.cardAttrHex, CekSaldoEmoneyActivity.this.cardInfoHex, CekSaldoEmoneyActivity.this.cardUuid, "MANDIRI", cardNumber, lastBalance, appSession.retrieve("prop:app:merchantid"), null,null,null,null, null,null);
        }

        /**
         * Vibrates and shows the message as a toast and as the status text. It resets the card
         * face, number and balance to their defaults, closes the update dialog and restarts the
         * tap animation.
         */
        @Override
        public void onError(String message) {
            CekSaldoEmoneyActivity.this.getar();
            Toast.makeText(CekSaldoEmoneyActivity.this, message, Toast.LENGTH_SHORT).show();

            cardBackground.setBackground(getDrawable(R.drawable.ic_tap_nfc));
            photoView.setVisibility(View.GONE);
            cardNumberText.setVisibility(View.GONE);
            if (cardStatusText != null) {
                cardStatusText.setText(message);
            }
            if (cardNumberValueText != null) {
                cardNumberValueText.setText(getString(R.string.default_card_number));
            }

            if (balanceText != null) {
                balanceText.setText(getString(R.string.default_balance));
            }
            if (updateNfcDialog != null && updateNfcDialog.isShowing()) {
                updateNfcDialog.dismiss();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // setVisible(true, true) restarts the AnimationDrawable from its first frame.
                    nfcAnimation.setVisible(true,true); // set visibility true and restart animation
                }
            });
            nfcTapImage.setVisibility(View.VISIBLE);

            if (updateNfcDialog != null && updateNfcDialog.isShowing()) {
                updateNfcDialog.dismiss();
            }
        }
    }
    /**
     * Shows the current card for resetTimeout ms, then restores the tap prompt. Each call cancels
     * the stored timer, creates a new Timer and overwrites resetTimer, so only the latest reset
     * fires. TagDiscoveredRunnable also cancels the stored one.
     */
    public final void scheduleNfcReset(int resetTimeout) {
        if (resetTimer != null) {
            resetTimer.cancel();
        }
        // A cancelled Timer cannot schedule again, so each call needs a new one.
        resetTimer = new Timer();
        // The copy button appears only when a card number is showing on the card face.
        if (cardNumberText.getVisibility() == View.VISIBLE) {
            copyNumberButton.setVisibility(View.VISIBLE);
        }
        if (nfcTapImage.getVisibility() == View.VISIBLE) {
            nfcTapImage.setVisibility(View.GONE);
        }
        // The task runs on the Timer's own thread, so view changes are posted to the UI thread.
        // The inner runOnUiThread is already on that thread and executes at once.
        resetTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cardBackground.setBackground(getDrawable(R.drawable.ic_tap_nfc));
                        photoView.setVisibility(View.GONE);
                        cardNumberText.setVisibility(View.GONE);
                        if (cardStatusText != null) {
                            cardStatusText.setText("Tempelkan kartu pada bagian belakang HP");
                        }
                        if (cardNumberValueText != null) {
                            cardNumberValueText.setText(getString(R.string.default_card_number));
                        }
                        if (balanceText != null) {
                            balanceText.setText(getString(R.string.default_balance));
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                nfcAnimation.setVisible(true,true);
                            }
                        });
                        if (nfcTapImage.getVisibility() == View.GONE) {
                            nfcTapImage.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        }, (long) resetTimeout);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * Formats an amount with the currency format of locale but with Rp as the symbol, '.' for
     * grouping and ',' for decimals. Example: 150000 is grouped as 150.000 after Rp; fraction
     * digits follow that locale's currency pattern. locale must be set, which onCreate does.
     */
    public String formatUangLocal(long number) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance(locale);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setCurrencySymbol("Rp");
        symbols.setMonetaryDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);
        return formatter.format(number);
    }

    @Override
    public String getClassSimpleName() {
        return CekSaldoEmoneyActivity.class.getSimpleName();
    }

    public static void onErrorNfcDialogDismissed(DialogPlus dialog) {
    }

    public static void onUpdateNfcDialogDismissed(DialogPlus dialog) {
    }

    @Override
    public void onBackPressed() {
        // When opened from the home menu, the superclass handles back; otherwise the activity just
        // finishes.
        if(this.openedFromMenuHome) {
            super.onBackPressed();
        }else   {
            finish();
        }
    }

    /**
     * Vibrates for 150 ms. From API 26 it uses a one-shot effect with amplitude 10 on the 1 to 255
     * scale; older versions use the plain duration call.
     */
    public void getar(){
        if (Build.VERSION.SDK_INT >= 26) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(150, 10));
        } else {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(150);
        }
    }

    /**
     * Runs the reader again on the last tag, and its listener callback starts the flow over.
     * Without a stored tag it replays the intent returned by getIntent().
     */
    private void rereadCard() {
        if (lastTag != null) {
            cardReader.handleNfcTag(lastTag);
        } else {
            cardReader.handleNfcIntent(getIntent());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        this.attachedToWindow = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(this.nfcStateReceiver);
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        this.attachedToWindow = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        if (this.nfcAdapter != null) {
            this.cardReader.handleNfcIntent(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home button goes through onBackPressed, and the superclass result is still
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Foreground dispatch and reader mode are switched off whenever the activity leaves the
        // foreground, and onResume switches them back on.
        if (this.nfcAdapter != null) {
            this.nfcAdapter.disableForegroundDispatch(this);
            this.nfcAdapter.disableReaderMode(this);
        }
        super.onPause();
    }

    /**
     * Builds a reader with the current listener, turns foreground dispatch and reader mode back
     * on, then replays the launch intent when it carries no tag. A tag carried in the launch
     * intent is passed only to onTagDiscovered, so it goes through one path.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The notify flag and the switch are restored from the stored preference on every resume.
        this.notifyOnCardRead = Var.toBoolean(this.appSession.is_nfc_preference_mute(), false);
        SwitchCompat switchCompat = this.muteSwitch;
        if (switchCompat != null) {
            switchCompat.setChecked(this.notifyOnCardRead);
        }
        // The launch intent may already carry a tag in EXTRA_TAG.
        Tag tag = (Tag) getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (this.nfcAdapter != null) {
            this.cardReader = new NfcCardReaderSBF(this, this.cardReaderListener);
            this.nfcAdapter.enableForegroundDispatch(this, this.nfcPendingIntent, this.techFilters, this.techLists);
            this.nfcAdapter.enableReaderMode(this, this, READER_FLAGS, null);
            if (tag == null) {
                this.cardReader.handleNfcIntent(getIntent());
            }
        }
        if (tag != null) {
            onTagDiscovered(tag);
        }
    }

    /**
     * Reader mode calls this off the UI thread, so handling is posted to the UI thread through
     * TagDiscoveredRunnable.
     */
    @Override
    public void onTagDiscovered(@NonNull Tag tag) {
        runOnUiThread(new TagDiscoveredRunnable(tag));
    }

    /**
     * Last view of the server flow. It shows the number from the cardNumber field grouped in
     * fours, and sets the MANDIRI background and status text only when type equals MANDIRI. It
     * then hides the tap prompt, closes the update dialog, schedules the 10-second reset and
     * vibrates. The balance is not set here because the request handlers already showed
     * lastBalance. cardNumber must not be null. Example: type MANDIRI and data1 NEW append " new"
     * to the status text.
     */
    public void updateUiKartu(String type, String data1){
        if (type.equals(MANDIRI)) {
            cardBackground.setBackground(getDrawable(R.drawable.emoney));
        }

        StringBuilder formattedCardNumber = new StringBuilder(cardNumber);
        int currentIndex = cardNumber.length() - 4;

        while (currentIndex > 0) {
            formattedCardNumber.insert(currentIndex, ' ');
            currentIndex -= 4;
        }
        photoView.setVisibility(View.GONE);

        photoView.setVisibility(View.GONE);

        if (cardNumberText != null) {
            cardNumberText.setText(formattedCardNumber);
            cardNumberText.setTextColor(ContextCompat.getColor(CekSaldoEmoneyActivity.this, R.color.white));
            cardNumberText.setVisibility(View.VISIBLE);
        }
        if (cardStatusText != null && type.equals("MANDIRI")) {
            cardStatusText.setText("Mandiri e-money "+ data1.toLowerCase());
            activeCardType = MANDIRI;
        }
        if (cardNumberValueText != null) {
            cardNumberValueText.setText(formattedCardNumber);
        }
        // setVisible(false, false) hides the tap animation without restarting it, and the reset
        // timer later restarts it.
        nfcAnimation.setVisible(false, false);
        nfcTapImage.setVisibility(View.GONE);

        if (updateNfcDialog != null && updateNfcDialog.isShowing()) {
            updateNfcDialog.dismiss();
        }
        scheduleNfcReset(SHOW_CARD_INFO_TIME_OUT);

        getar();
    }

    /**
     * Handles one tag on the UI thread. It cancels any pending reset so the old timer cannot clear
     * the new card, shows the progress dialog, clears isOffline on the reader and passes the tag
     * to handleNfcTag.
     */
    public class TagDiscoveredRunnable implements Runnable {
        public final Tag tag;

        public TagDiscoveredRunnable(Tag tag) {
            this.tag = tag;
            // Stored at construction, on the caller's thread and before run, so rereadCard and the
            // update button can replay the tag.
            CekSaldoEmoneyActivity.this.lastTag = tag;
        }

        @Override
        public void run() {
            Timer timer = CekSaldoEmoneyActivity.this.resetTimer;
            if (timer != null) {
                timer.cancel();
                CekSaldoEmoneyActivity.this.resetTimer = null;
            }

            showUpdateNfcDialog();
            cardReader.isOffline = false;
            cardReader.handleNfcTag(tag);
        }
    }
}
