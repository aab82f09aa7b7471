/*
 * Builds and reads train ticket messages over MPMessage, with one processing code per step:
 * schedule, booking, payment, cancel, availability, seat change, seat map and station lookup.
 * setProcessingProductCode keeps the processing code and the product_code include value in step,
 * pairing the station code with itself and every other code with TKAI. The constructor fills
 * credentials and the token, then selects the station lookup, so a caller must call
 * setProcessingProductCode again to move to any other step. The ADD_ constants are additional data
 * slot numbers, grouped per passenger for up to four adults, four children and four infants.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class KeretaMessage extends MPMessage {

    // Processing codes
    public static final String PROCESSING_SCHEDULE    = "NKAISCH";
    public static final String PROCESSING_BOOK        = "NKAIBOOK";
    public static final String PROCESSING_PAY         = "NKAIPAY";
    public static final String PROCESSING_CANCEL      = "NKAICAN";
    public static final String PROCESSING_AVAILABLE   = "NKAIAVB";
    public static final String PROCESSING_SEAT_CHANGE = "NKAISEAT";
    public static final String PROCESSING_SEAT_MAP    = "NKAIMAP";
    public static final String PROCESSING_CODE_NKAI   = "NKAISTATION";

    /**
     * product_code value sent with every processing code except PROCESSING_CODE_NKAI.
     */
    public static final String INC_PRODUCT_CODE_TKAI = "TKAI";

    /**
     * Matches the four numbered slots declared for each passenger kind below; nothing in this
     * class checks a passenger count against it.
     */
    public static final int LIMIT_PASSENGER = 4;

    // Additional data field indexes
    public static final int DISCOUNT               = 96;
    public static final int DEPARTURE_DATE         = 97;
    /**
     * Infant ID slots run from 97 to 100, one per infant, in the same order as the infant name
     * slots.
     */
    public static final int ADD_INFANT_ID_NO1      = 97;
    public static final int ADD_INFANT_ID_NO2      = 98;
    public static final int ADD_INFANT_ID_NO3      = 99;
    public static final int ADD_INFANT_ID_NO4      = 100;
    public static final int ADD_ARV_TIME           = 91;
    public static final int ADD_DEP_TIME           = 89;
    public static final int ADD_DESTINATION        = 90;
    public static final int ADD_ORIGINATION        = 88;
    public static final int ADD_PAX                = 84;
    public static final int ADD_PAX_NUM            = 85;
    public static final int ADD_PAY_TYPE           = 82;
    public static final int ADD_ROUTE              = 83;
    public static final int ADD_SEAT_NUMBER        = 92;
    public static final int ADD_PRICE_ADULT        = 93;
    public static final int ADD_PRICE_CHILD        = 94;
    public static final int ADD_PRICE_INFANT       = 95;
    /**
     * From here the slots run in order from 8 to 81 with no gaps.
     */
    public static final int ADD_ERR_CODE           = 8;
    public static final int ADD_ERR_MSG            = 9;
    public static final int ADD_ORG                = 10;
    public static final int ADD_DES                = 11;
    public static final int ADD_DEP_DATE           = 12;
    public static final int ADD_ARV_DATE           = 13;
    public static final int ADD_SCHEDULE           = 14;
    public static final int ADD_TRAIN_NO           = 15;
    public static final int ADD_CLASS              = 16;
    public static final int ADD_SUBCLASS           = 17;
    public static final int ADD_NUM_PAX_ADULT      = 18;
    public static final int ADD_NUM_PAX_CHILD      = 19;
    public static final int ADD_NUM_PAX_INFANT     = 20;
    /**
     * Each adult takes four slots, name, birthdate, mobile and ID number, so adult n's name is at
     * 21 + 4 × (n − 1); adult 3's name is at 29 and its ID at 32.
     */
    public static final int ADD_ADULT_NAME1        = 21;
    public static final int ADD_ADULT_BIRTHDATE1   = 22;
    public static final int ADD_ADULT_MOBILE1      = 23;
    public static final int ADD_ADULT_ID_NO1       = 24;
    public static final int ADD_ADULT_NAME2        = 25;
    public static final int ADD_ADULT_BIRTHDATE2   = 26;
    public static final int ADD_ADULT_MOBILE2      = 27;
    public static final int ADD_ADULT_ID_NO2       = 28;
    public static final int ADD_ADULT_NAME3        = 29;
    public static final int ADD_ADULT_BIRTHDATE3   = 30;
    public static final int ADD_ADULT_MOBILE3      = 31;
    public static final int ADD_ADULT_ID_NO3       = 32;
    public static final int ADD_ADULT_NAME4        = 33;
    public static final int ADD_ADULT_BIRTHDATE4   = 34;
    public static final int ADD_ADULT_MOBILE4      = 35;
    public static final int ADD_ADULT_ID_NO4       = 36;
    /**
     * Children take two slots each starting at 37 and infants two each starting at 45, so child
     * 4's birthdate is at 44 and infant 2's name at 47.
     */
    public static final int ADD_CHILD_NAME1        = 37;
    public static final int ADD_CHILD_BIRTHDATE1   = 38;
    public static final int ADD_CHILD_NAME2        = 39;
    public static final int ADD_CHILD_BIRTHDATE2   = 40;
    public static final int ADD_CHILD_NAME3        = 41;
    public static final int ADD_CHILD_BIRTHDATE3   = 42;
    public static final int ADD_CHILD_NAME4        = 43;
    public static final int ADD_CHILD_BIRTHDATE4   = 44;
    public static final int ADD_INFANT_NAME1       = 45;
    public static final int ADD_INFANT_BIRTHDATE1  = 46;
    public static final int ADD_INFANT_NAME2       = 47;
    public static final int ADD_INFANT_BIRTHDATE2  = 48;
    public static final int ADD_INFANT_NAME3       = 49;
    public static final int ADD_INFANT_BIRTHDATE3  = 50;
    public static final int ADD_INFANT_NAME4       = 51;
    public static final int ADD_INFANT_BIRTHDATE4  = 52;
    public static final int ADD_CALLER             = 53;
    public static final int ADD_NUM_CODE           = 54;
    public static final int ADD_BOOK_CODE          = 55;
    public static final int ADD_SEAT               = 56;
    public static final int ADD_NORMAL_SALES       = 57;
    public static final int ADD_EXTRA_FEE          = 58;
    public static final int ADD_BOOK_BALANCE       = 59;
    public static final int ADD_SEAT_MAP_NULL      = 60;
    public static final int ADD_WAGON_CODE         = 61;
    public static final int ADD_WAGON_NO           = 62;
    /**
     * Each passenger's seat choice takes four slots from 63, so passenger n's wagon code is at 63
     * + 4 × (n − 1); passenger 4's column is at 78.
     */
    public static final int ADD_WAGON_CODE1        = 63;
    public static final int ADD_WAGON_NO1          = 64;
    public static final int ADD_SEAT_ROW1          = 65;
    public static final int ADD_SEAT_COL1          = 66;
    public static final int ADD_WAGON_CODE2        = 67;
    public static final int ADD_WAGON_NO2          = 68;
    public static final int ADD_SEAT_ROW2          = 69;
    public static final int ADD_SEAT_COL2          = 70;
    public static final int ADD_WAGON_CODE3        = 71;
    public static final int ADD_WAGON_NO3          = 72;
    public static final int ADD_SEAT_ROW3          = 73;
    public static final int ADD_SEAT_COL3          = 74;
    public static final int ADD_WAGON_CODE4        = 75;
    public static final int ADD_WAGON_NO4          = 76;
    public static final int ADD_SEAT_ROW4          = 77;
    public static final int ADD_SEAT_COL4          = 78;
    public static final int ADD_CANCEL_REASON      = 79;
    public static final int ADD_STATUS_CANCEL      = 80;
    public static final int ADD_REFUND             = 81;
    /**
     * Train name and revenue, at 87 and 86, fill the gap between ADD_PAX_NUM at 85 and
     * ADD_ORIGINATION at 88.
     */
    public static final int ADD_TRAIN_NAME         = 87;
    public static final int ADD_REVENUE            = 86;
    public static final int ADD_ADDRESS            = 109;


    public KeretaMessage(BaseMessage baseMessage) {
        super(baseMessage);
    }

    /**
     * 110 slots counted from zero reach ADD_ADDRESS at 109, above the highest passenger slot at
     * 100.
     */
    @Override
    public int getAdditionalDataCapacity() {
        return 110;
    }


    /**
     * Stores the code first, then compares it by string equality with PROCESSING_CODE_NKAI.
     * "NKAISTATION" sets product_code to that same string, while "NKAIBOOK" or any other code sets
     * it to "TKAI". A null argument throws NullPointerException at the equals call, after
     * setProcessing_code has already run.
     */
    public void setProcessingProductCode(String processingCode) {
        setProcessing_code(processingCode);
        if (processingCode.equals(KeretaMessage.PROCESSING_CODE_NKAI)) {
            setIncludesValue("product_code", KeretaMessage.PROCESSING_CODE_NKAI);
        } else {
            setIncludesValue("product_code", KeretaMessage.INC_PRODUCT_CODE_TKAI);
        }
    }

    /**
     * The other fields are set first; the last step chooses the station lookup together with its
     * matching product code.
     */
    public KeretaMessage(String username, String password, String token ) {
        setMsg_type("TRX");

        setOutlet_id(username);
        setPin(password);
        setToken(token);
        setProcessingProductCode(KeretaMessage.PROCESSING_CODE_NKAI);
    }

}
