package com.bm.sc.bebasbayar.cardnfc;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import java.io.IOException;

/**
 * Stand-in for the card reader: the card is a device. It takes the tag from an NFC intent and
 * exchanges APDUs over IsoDep; the issuers' card-reading sequences are not here, so a tapped card
 * is reported to the listener as not readable.
 */
public class NfcCardReaderSBF {
    public boolean isOffline;
    private final NfcCardReaderListenerSBF listener;

    public NfcCardReaderSBF(Activity activity, NfcCardReaderListenerSBF listener) {
        this.listener = listener;
    }

    public void handleNfcIntent(Intent intent) {
        if (intent == null) return;
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) handleNfcTag(tag);
    }

    public void handleNfcTag(Tag tag) {
        if (listener == null) return;
        if (IsoDep.get(tag) == null) {
            listener.onError("Kartu tidak didukung");
        } else {
            listener.onErrorEmoney("Kartu tidak dapat dibaca");
        }
    }

    /** Sends one command APDU and returns the card's answer; empty when the exchange fails. */
    public byte[] SendAPDU(IsoDep isoDep, byte[] command) {
        try {
            if (!isoDep.isConnected()) isoDep.connect();
            return isoDep.transceive(command);
        } catch (IOException | RuntimeException e) {
            return new byte[0];
        }
    }
}
