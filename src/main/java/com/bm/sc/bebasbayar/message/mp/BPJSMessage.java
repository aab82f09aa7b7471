/*
 * Builds and reads BPJS messages in the MP format. Request messages carry product code ASRBPJSTK.
 * The request constructor writes the NIK into both the includes map and the additional-data slots,
 * chooses PAY or INQ, and adds the credentials. The BaseMessage constructor wraps an existing
 * message. Slot numbers 8 to 55 name the additional-data fields, and getSuccessValue reads fields
 * back by those numbers.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class BPJSMessage extends MPMessage {

    /**
     * Reads additional data at the given slot; because getSuccessIndex returns its argument
     * unchanged, getSuccessValue(ADD_TAGIHAN) reads slot 18.
     */
    public String getSuccessValue(int index) {
        return getValueFromAdditional_data(BPJSMessage.getSuccessIndex(index));
    }

    /**
     * Slot numbers are contiguous from 8 (ADD_CMD) to 55 (ADD_INQ_MODE), and the last of these
     * sets the capacity below.
     */
    public final static int ADD_CMD = 8;
    public final static int ADD_NIK = 9;
    public final static int ADD_CUSTOMER_NAME = 10;
    public final static int ADD_TANGGAL_LAHIR = 11;
    public final static int ADD_KODE_BAYAR = 12;
    public final static int ADD_FTRXID = 13;
    public final static int ADD_DATA1 = 14;
    public final static int ADD_DATA2 = 15;
    public final static int ADD_DATA3 = 16;
    public final static int ADD_DATA4 = 17;
    public final static int ADD_TAGIHAN = 18;
    public final static int ADD_ADMIN = 19;
    public final static int ADD_KPJ = 20;
    public final static int ADD_PEKERJAAN = 21;
    public final static int ADD_JAM_AWAL = 22;
    public final static int ADD_JAM_AKHIR = 23;
    public final static int ADD_ALAMAT = 24;
    public final static int ADD_ALAMAT_EMAIL = 25;
    public final static int ADD_LOKASI_KERJA = 26;
    public final static int ADD_UPAH = 27;
    public final static int ADD_KEC = 28;
    public final static int ADD_KEL = 29;
    public final static int ADD_KODEPOS = 30;
    public final static int ADD_HP = 31;
    public final static int ADD_OTP = 32;
    public final static int ADD_JHT = 33;
    public final static int ADD_RATE_JHT = 34;
    public final static int ADD_JKK = 35;
    public final static int ADD_RATE_JKK = 36;
    public final static int ADD_JKM = 37;
    public final static int ADD_RATE_JKM = 38;
    public final static int ADD_ISNEW = 39;
    public final static int ADD_STATUS_BAYAR = 40;
    public final static int ADD_BIAYA_REGISTRASI = 41;
    public final static int ADD_KODE_KANTOR_CABANG = 42;
    public final static int ADD_ALAMAT_KANTOR_CABANG = 43;
    public final static int ADD_KODE_KABUPATEN = 44;
    public final static int ADD_KODE_PROVINSI = 45;
    public final static int ADD_PROGRAM = 46;
    public final static int ADD_PERIODE = 47;
    public final static int ADD_STATUS_HITUNG_IURAN = 48;
    public final static int ADD_BLN_JKM = 49;
    public final static int ADD_BLN_JKK = 50;
    public final static int ADD_BLN_JHT = 51;
    public final static int ADD_KET1 = 52;
    public final static int ADD_KET2 = 53;
    public final static int ADD_KET3 = 54;
    public final static int ADD_INQ_MODE = 55;


    public static final String CMD_BPJS_INQ = "inq_bpjs";
    public static final String CMD_BPJS_PAY = "pay_bpjs";
    public static final String CMD_GET_DATA_PESERTA = "get_data_peserta";
    public static final String CMD_GET_DATA_IURAN = "hitung_iuran";
    public static final String CMD_GET_KODE_BAYAR = "get_kode_bayar";
    public static final String CMD_BPJS_PROPINSI = "bpjs_provinsi";
    public static final String CMD_BPJS_KOTA = "bpjs_kabupaten";
    public static final String CMD_BPJS_KANCA = "bpjs_kantor_cabang";
    public static final String CMD_BPJS_INQ_BY_NIK = "bpjs_inq_by_nik";
    public static final String CMD_BPJS_VER = "bpjs_ver";
    public static final String CMD_BPJS_DAFTAR = "bpjs_daftar";

    public static final String PREFIX = "tag-add-";

    /**
     * Identity mapping from a caller's index to the slot that is read, so 5 maps to 5.
     */
    public static int getSuccessIndex(int value) {
        return value;
    }


    /**
     * Passing true gives "PAY", and passing false gives "INQ".
     */
    public void setIsPayment(boolean isPayment) {
        if (isPayment) {
            setProcessing_code("PAY");
        } else {
            setProcessing_code("INQ");
        }
    }

    public BPJSMessage(String idUser, String strPassUser, String tokenUser, String nik, boolean isPayment) {
        setMsg_type("TRX");
        // The product code is fixed here, since this constructor takes no product argument.
        setIncludesValue("product_code", AsuransiMessage.ASRBPJSTK);
        // A null nik skips all three writes, so this constructor leaves customer_id_1 and slots 0
        // and 9 unwritten.
        if (nik != null) {
            setIncludesValue("customer_id_1", nik);
            setAdditional_dataValue(BPJSMessage.ADD_NIK, nik);
            // The NIK goes to slot 0 as well as to ADD_NIK, so it is present at both indices.
            setAdditional_dataValue(0, nik);
        }
        setIsPayment(isPayment);
        setOutlet_id(idUser);
        setPin(strPassUser);
        setToken(tokenUser);
    }

    public BPJSMessage(BaseMessage baseMessage) {
        super(baseMessage);
    }

    @Override
    public int getAdditionalDataCapacity() {
        // 55 + 1 = 56 slots, so ADD_INQ_MODE is the last zero-based index.
        return ADD_INQ_MODE + 1;
    }
}
