package com.bm.sc.bebasbayar.cardnfc;

import android.graphics.Bitmap;
import android.nfc.tech.IsoDep;

/** Results of reading a tapped card. */
public interface NfcCardReaderListenerSBF {
    void onEKTPCardFound(Bitmap userPhoto);

    void onEMoneyCardFound(String cardNumber, long balance);

    void onTapCashCardFound(String cardNumber, long balance);

    void onFlazzCardFound(String cardNumber, long balance);

    void onBrizziCardFound(String cardNumber, long balance);

    void onErrorEmoney(String message);

    void onEMoneyCardSendToApi(IsoDep isoDep, String card_uuid, byte[] cardInfoHex, byte[] cardAttrHex, String cardNumber, String lastBalance, String data_tosam);

    void onError(String message);
}
