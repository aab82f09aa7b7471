/*
 * Builds and reads vehicle-tax transaction messages on top of MPMessage. The field constructor
 * fills the message type, product code, outlet, pin and token and starts the message as an
 * inquiry. The copy constructor wraps an existing BaseMessage and sets nothing itself.
 * setIsPayment switches the processing code between "INQ" and "PAY". The ADD_ constants are
 * additional-data indexes for vehicle, owner, region and amount fields, and
 * getAdditionalDataCapacity reports a capacity one past the highest of them.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class PKBMessage extends MPMessage {

    /**
     * Always starts in inquiry mode, because setIsPayment(false) stores "INQ". Call
     * setIsPayment(true) to turn the message into a payment. The product code goes through
     * setIncludesValue under the "product_code" key rather than through a dedicated setter.
     */
    public PKBMessage(String outletId, String pin, String token,String productCode){
        super();
        setMsg_type("TRX");
        setIsPayment(false);
        setIncludesValue("product_code",productCode);
        setOutlet_id(outletId);
        setPin(pin);
        setToken(token);
    }

    /**
     * Passes the whole BaseMessage to MPMessage and sets nothing here, so the processing code is
     * whatever super(m) leaves.
     */
    public PKBMessage(BaseMessage m) {
        super(m);
    }

    /**
     * Maps the flag onto processing_code: true stores "PAY" and false stores "INQ". The field
     * constructor also goes through this method.
     */
    public void setIsPayment(boolean isPayment) {
        if(isPayment) setProcessing_code("PAY");
        else setProcessing_code("INQ");
    }

    @Override
    public int getAdditionalDataCapacity() {
        // Returns 110, one more than ADD_ADDRESS (109), which is the highest index declared in
        // this class.
        return ADD_ADDRESS + 1;
    }

    /**
     * Indexes into the additional data. Apart from ADD_ADDRESS they run from 8 (ADD_KND_ID) to 77
     * (ADD_DENDA_JASARAHARJA_TG), all below the 110 returned by getAdditionalDataCapacity.
     */
    public static final int ADD_BBM_DESC = 37;
    public static final int ADD_BILL_QUANTITY = 60;
    public static final int ADD_BOBOT = 46;
    public static final int ADD_DASAR_PKB = 48;
    public static final int ADD_DENDA_JASARAHARJA = 73;
    public static final int ADD_DENDA_JASARAHARJA_TG = 77;
    public static final int ADD_DENDA_NEW = 54;
    public static final int ADD_DENDA_NOM_PKB = 72;
    public static final int ADD_DENDA_NOM_PKB_TG = 76;
    public static final int ADD_DENDA_OLD = 55;
    public static final int ADD_DRV_DESC = 60;
    public static final int ADD_GOL_DESC = 50;
    public static final int ADD_JASARAHARJA = 71;
    public static final int ADD_JASARAHARJA_TG = 75;
    public static final int ADD_JNS_DESC = 26;
    public static final int ADD_KAB_DESC = 22;
    public static final int ADD_KD_BBM = 36;
    public static final int ADD_KD_GOL = 49;
    public static final int ADD_KD_GUNA = 59;
    public static final int ADD_KD_JENIS = 44;
    public static final int ADD_KD_KAB = 43;
    public static final int ADD_KD_KEC = 57;
    public static final int ADD_KD_KEL = 58;
    public static final int ADD_KD_MERK = 24;
    public static final int ADD_KD_TIPE = 45;
    public static final int ADD_KEC_DESC = 21;
    public static final int ADD_KEL_DESC = 20;
    public static final int ADD_KND_ALAMAT = 19;
    public static final int ADD_KND_BERAT_KB = 41;
    public static final int ADD_KND_BLOKIR = 60;
    public static final int ADD_KND_BLOKIR_DESC = 60;
    public static final int ADD_KND_BLOKIR_TGL = 60;
    public static final int ADD_KND_CYL = 28;
    public static final int ADD_KND_DF_JAM = 14;
    public static final int ADD_KND_DF_JENIS = 10;
    public static final int ADD_KND_DF_NOMOR = 12;
    public static final int ADD_KND_DF_PROSES = 15;
    public static final int ADD_KND_DF_TANGGAL = 13;
    public static final int ADD_KND_ID = 8;
    public static final int ADD_KND_JBB_PENUMPANG = 40;
    public static final int ADD_KND_JML_SUMBU_AS = 42;
    public static final int ADD_KND_KOHIR = 17;
    public static final int ADD_KND_MESIN = 31;
    public static final int ADD_KND_MILIK_KE = 56;
    public static final int ADD_KND_NAMA = 11;
    public static final int ADD_KND_NOPOL = 9;
    public static final int ADD_KND_NOPOL_EKS = 39;
    public static final int ADD_KND_NO_BPKB = 32;
    public static final int ADD_KND_RANGKA = 30;
    public static final int ADD_KND_SD_NOTICE = 33;
    public static final int ADD_KND_SD_STNK = 35;
    public static final int ADD_KND_SKUM = 18;
    public static final int ADD_KND_TGL_FAKTUR = 60;
    public static final int ADD_KND_TGL_KUWITANSI = 60;
    public static final int ADD_KND_TGL_STNK = 34;
    public static final int ADD_KND_THN_BUAT = 27;
    public static final int ADD_KND_WARNA = 29;
    public static final int ADD_MRK_DESC = 25;
    public static final int ADD_NILAI_JUAL = 47;
    /**
     * The amount fields form two blocks of four. Each _TG index sits exactly 4 above its base,
     * e.g. ADD_NOM_PKB 70 pairs with ADD_NOM_PKB_TG 74, and ADD_DENDA_JASARAHARJA 73 pairs with
     * 77.
     */
    public static final int ADD_NOM_PKB = 70;
    public static final int ADD_NOM_PKB_TG = 74;
    public static final int ADD_POKOK_NEW = 52;
    public static final int ADD_POKOK_OLD = 53;
    public static final int ADD_PTP_TANGGAL = 60;
    public static final int ADD_REFF_NUM = 60;
    public static final int ADD_ROW_ID = 60;
    public static final int ADD_TGLBERLAKU = 51;
    public static final int ADD_TPE_DESC = 23;
    public static final int ADD_USR_FULL_NAME = 16;
    public static final int ADD_WRN_DESC = 38;
    /**
     * getAdditionalDataCapacity is built from this value, so changing it changes the reported
     * capacity.
     */
    public static final int ADD_ADDRESS = 109;
}
