/*
 * Holds the state of one cash-out to a bank account: the chosen bank and product, the user's note
 * and amount, and the invoice, reference, amount and admin fee from the response. All keys share
 * the sess:cashout: prefix inside BaseSession's preferences file, and clear removes all thirteen
 * of them together.
 */
package com.bm.sc.bebasbayar.setting.session;

import android.content.Context;

import com.bm.sc.util.common.Var;

public class CashOutSession extends BaseSession {

    public static final String PROPERTY_KODE_BANK = "sess:cashout:kode:bank";
    public static final String PROPERTY_NAMA_BANK = "sess:cashout:nama:bank";
    public static final String PROPERTY_ATAS_NAMA_BANK = "sess:cashout:an:bank";
    public static final String PROPERTY_NOREK_BANK = "sess:cashout:norek:bank";
    public static final String PROPERTY_KODE_PRODUK = "sess:cashout:kode:produk";
    public static final String PROPERTY_INPUT_NOTE = "sess:cashout:input:note";
    public static final String PROPERTY_INPUT_NOMINAL = "sess:cashout:input:nominal";
    public static final String PROPERTY_RESP_DESCRIPTION = "sess:cashout:resp:description";
    public static final String PROPERTY_RESP_INVOICE = "sess:cashout:resp:invoice";
    public static final String PROPERTY_RESP_REFF_ID = "sess:cashout:resp:reff";
    public static final String PROPERTY_RESP_AMOUNT = "sess:cashout:resp:amount";
    public static final String PROPERTY_RESP_ADMIN = "sess:cashout:resp:admin";

    /**
     * Private, so only this class reads or removes the last-access entry.
     */
    private static final String PROPERTY_LAST_ACCESS = "sess:cashout:last:access";

    public CashOutSession(Context context) {
        super(context);
    }

    @Override
    public void clear() {
        remove(PROPERTY_LAST_ACCESS);
        remove(PROPERTY_KODE_PRODUK);
        remove(PROPERTY_KODE_BANK);
        remove(PROPERTY_NAMA_BANK);
        remove(PROPERTY_NOREK_BANK);
        remove(PROPERTY_ATAS_NAMA_BANK);
        remove(PROPERTY_INPUT_NOTE);
        remove(PROPERTY_INPUT_NOMINAL);
        remove(PROPERTY_RESP_DESCRIPTION);
        remove(PROPERTY_RESP_INVOICE);
        remove(PROPERTY_RESP_REFF_ID);
        remove(PROPERTY_RESP_AMOUNT);
        remove(PROPERTY_RESP_ADMIN);
    }

    /**
     * Uses 0L as the fallback value, and retrieve supplies "" when nothing is stored.
     */
    public long getLastAccess() {
        return Var.toLong(retrieve(PROPERTY_LAST_ACCESS), 0L);
    }

}
