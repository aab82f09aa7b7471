/*
 * Builds and reads flight-booking messages that move through numbered steps, from fetching routes
 * to issuing a ticket. The main constructor fills the session fields, marks the message as a
 * reservation, sets step 1 and writes default route and process values. Later calls to setStep and
 * setIsPayment move the message along. setStep writes a step name into ADD_FLIGHT_STEP, and the
 * ADD_ constants name additional-data indexes for routes, passengers, times, transits and payment.
 * isWaiting carries a three-state flag alongside the message.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class PesawatMessage extends MPMessage {
    /**
     * A marker annotation only; nothing checks that an int passed to setStep is one of the step
     * constants.
     */
    public @interface FlightStep{}
    /**
     * Step numbers 1 to 7, in the order setStep maps them to AIRPORT, SEARCH, AVAIL, FARE,
     * BOOKING, SMS and ISSUE.
     */
    public static final int GET_RUTE = 1,SEARCH = 2,GET_SCHEDULE = 3,FARE = 4,BOOKING=5,SMS=6,ISSUING=7;
    public static final String AIRPORT = "AIRPORT";
    /**
     * Stays null until setWaiting is called. Unboxing it into a primitive boolean before then
     * throws NullPointerException.
     */
    public Boolean isWaiting = null;

    /**
     * Sets no product code; use setProductCode to add one. setStep(1) puts "AIRPORT" into
     * ADD_FLIGHT_STEP, ADD_RUTE starts as "0" and ADD_PROCESS starts as "01".
     */
    public PesawatMessage(String outletId, String pin, String token){
        setMsg_type("TRX");
        setOutlet_id(outletId);
        setPin(pin);
        setToken(token);
        setStep(1);
        setIsPayment(false);
        setAdditional_dataValue(ADD_RUTE , "0");
        setAdditional_dataValue(ADD_PROCESS, "01");
    }
    /**
     * Sets only the reference id and passes productCode to setDiscountInfo. Message type, session
     * fields, step and processing code are not set here.
     */
    public PesawatMessage(String reffId, String productCode){
        setReff_id(reffId);
        setDiscountInfo(productCode);
    }

    public PesawatMessage(BaseMessage m) {
        super(m);
    }

    /**
     * Uses ticket-specific codes: true stores "PAYTIKET" and false stores "RESTIKET", unlike the
     * "PAY"/"INQ" pair used by the other mp messages.
     */
    public void setIsPayment(boolean isPayment) {
        if (isPayment) setProcessing_code("PAYTIKET");
        else setProcessing_code("RESTIKET");
    }

    /**
     * Stores the value under the "product_code" key, the same key the other mp message
     * constructors use.
     */
    public void setProductCode(String productCode) {
        setIncludesValue("product_code", productCode);
    }

    /**
     * A value outside 1 to 7 matches no case and leaves ADD_FLIGHT_STEP unchanged. For example,
     * setStep(3) writes "AVAIL" and setStep(0) writes nothing.
     */
    public void setStep(@FlightStep int step){
        switch (step){
            case GET_RUTE: {
                setAdditional_dataValue(ADD_FLIGHT_STEP,AIRPORT);
                break;
            }
            case SEARCH:{
                setAdditional_dataValue(ADD_FLIGHT_STEP,"SEARCH");
                break;
            }
            case GET_SCHEDULE:{
                setAdditional_dataValue(ADD_FLIGHT_STEP,"AVAIL");
                break;
            }
            case FARE:{
                setAdditional_dataValue(ADD_FLIGHT_STEP,"FARE");
                break;
            }
            case BOOKING:{
                setAdditional_dataValue(ADD_FLIGHT_STEP,"BOOKING");
                break;
            }
            case SMS:{
                setAdditional_dataValue(ADD_FLIGHT_STEP,"SMS");
                break;
            }
            case ISSUING:{
                setAdditional_dataValue(ADD_FLIGHT_STEP,"ISSUE");
                break;
            }
        }
    }

    /**
     * Additional-data indexes counted from 8 upward. Most are consecutive, but the transit entries
     * are interleaved between outbound and return legs.
     */
    public final static int ADD_FLIGHT_STEP=   8;
    public final static int ADD_INDEX=         9;
    public final static int ADD_MASKAPAI=      10;
    public final static int ADD_RUTE=          11;
    public final static int ADD_CITY_ORIGIN=   12;
    public final static int ADD_CITY_DESTINATION=13;
    public final static int ADD_DATE_DEPARTURE=14;
    public final static int ADD_DATE_ARRIVAL=           15;
    public final static int ADD_COUNT_ADULT=            16;
    public final static int ADD_COUNT_CHILD=            17;
    public final static int ADD_COUNT_BABY=            18;
    public final static int ADD_PROCESS=                19;
    public final static int ADD_CAPTCHA=                20;
    public final static int ADD_FILE_NAME=              21;
    public final static int ADD_CLASSNAME1=              22;
    public final static int ADD_CLASSNAME2=              23;
    public final static int ADD_CLASSNAME3=              24;
    public final static int ADD_CLASSNAME4=              25;
    /**
     * Seven passenger slots of three indexes each (adult, child, infant). Slot n starts at 26 +
     * 3*(n-1), so slot 4 uses 35, 36 and 37, and slot 7 ends at 46.
     */
    public final static int ADD_ADULT1=                26;
    public final static int ADD_CHILD1=                27;
    public final static int ADD_INFAN1=                28;
    public final static int ADD_ADULT2=                29;
    public final static int ADD_CHILD2=                30;
    public final static int ADD_INFAN2=                31;
    public final static int ADD_ADULT3=                32;
    public final static int ADD_CHILD3=                33;
    public final static int ADD_INFAN3=                34;
    public final static int ADD_ADULT4=                35;
    public final static int ADD_CHILD4=                36;
    public final static int ADD_INFAN4=                37;
    public final static int ADD_ADULT5=                38;
    public final static int ADD_CHILD5=                39;
    public final static int ADD_INFAN5=                40;
    public final static int ADD_ADULT6=                41;
    public final static int ADD_CHILD6=                42;
    public final static int ADD_INFAN6=                43;
    public final static int ADD_ADULT7=                44;
    public final static int ADD_CHILD7=                45;
    public final static int ADD_INFAN7=                46;
    public final static int ADD_MESSAGE=               47;
    public final static int ADD_BOOKING_CODE=          48;
    public final static int ADD_PAYMENT_CODE=          49;
    public final static int ADD_CODE_FLIGHT=           50;
    public final static int ADD_DEPT_TIME=             51;
    public final static int ADD_ARR_TIME=              52;
    public final static int ADD_DEPT_TIME2=            53;
    public final static int ADD_ARR_TIME2=             54;
    public final static int ADD_DEPT_TIME_RETURN=      55;
    public final static int ADD_ARR_TIME_RETURN=       56;
    public final static int ADD_DEPT_TIME_RETURN2=      57;
    public final static int ADD_ARR_TIME_RETURN2=       58;
    public final static int ADD_RESERVATION_DATE=      59;
    public final static int ADD_TIMELIMIT=             60;
    public final static int ADD_ISSUED_DATE=           61;
    public final static int ADD_ISSUED_SIGN=           62;
    public final static int ADD_ISSUED_CODE=           63;
    public final static int ADD_CODE_FLIGHT_BACK=      64;
    public final static int ADD_FLIGHT_INFO_GO=       65;
    public final static int ADD_FLIGHT_INFO_BACK=     66;
    public final static int ADD_PAX_PAID=              67;
    public final static int ADD_OTHER_PAID=            68;
    public final static int ADD_NTA=                   69;
    public final static int ADD_AGENT_PAID=            70;
    public final static int ADD_IS_TRANSIT_GO=         71;
    public final static int ADD_IS_TRANSIT_BACK=       72;
    public final static int ADD_TRANSIT_VIA_GO=        73;
    public final static int ADD_TRANSIT_VIA_BACK=      74;
    /**
     * Transit entries alternate between outbound and return: code go 75, code back 76, date go 77,
     * date back 78. The second transit does the same from via go 79 through date back 84.
     */
    public final static int ADD_CODE_FLIGHT_TRANSIT_GO=75;
    public final static int ADD_DATE_TRANSIT_GO=       77;
    public final static int ADD_CODE_FLIGHT_TRANSIT_BACK=76;
    public final static int ADD_DATE_TRANSIT_BACK=     78;

    public final static int ADD_TRANSIT_VIA_GO2 =79;
    public final static int ADD_CODE_FLIGHT_TRANSIT_GO2=81;
    public final static int ADD_DATE_TRANSIT_GO2=       83;
    public final static int ADD_TRANSIT_VIA_BACK2=      80;
    public final static int ADD_CODE_FLIGHT_TRANSIT_BACK2=82;
    public final static int ADD_DATE_TRANSIT_BACK2=     84;

    /**
     * The third departure and arrival times come after the transit block, at 85 to 88.
     */
    public final static int ADD_DEPT_TIME3=             85;
    public final static int ADD_ARR_TIME3=              86;
    public final static int ADD_DEPT_TIME_RETURN3=      87;
    public final static int ADD_ARR_TIME_RETURN3=       88;

    /**
     * Sit right after the time indexes at 89 and 90, although they lack the ADD_ prefix.
     */
    public final static int DISCOUNT = 89;
    public final static int CONFIG_PERSEN_DISKON = 90;


    /**
     * These CONFIG_ values are numbered from 0, overlap the ADD_ numbers and are not read anywhere
     * in this class.
     */
    public final static int CONFIG_CODE_MASKAPAI=           0;
    public final static int CONFIG_STATUS_MASKAPAI=         1;
    public final static int CONFIG_IS_FIRSTNAME=          2;
    public final static int CONFIG_IS_LASTNAME=           3;
    public final static int CONFIG_IS_TITLE=                4;
    public final static int CONFIG_IS_NOTELP_REG=           5;
    public final static int CONFIG_IS_NOTELP_HP=            6;
    public final static int CONFIG_IS_TANGGALLAHIR=         7;
    public final static int CONFIG_IS_NOIDENTITAS=          8;
    public final static int CONFIG_IS_NATIONALITY=          9;
    public final static int CONFIG_IS_ALAMATRUMAH=          10;
    public final static int CONFIG_IS_ALAMATEMAIL=          11;
    public final static int CONFIG_IS_ALAMATKODEPOS=        12;
    public final static int CONFIG_IS_TYPEIDENTITAS=        99;

    public static final int ADD_ADDRESS = 109;

    /**
     * Returns the same object as the public field, so it can return null.
     */
    public Boolean isWaiting(){
        return isWaiting;
    }

    public void setWaiting(Boolean isWaiting){
        this.isWaiting = isWaiting;
    }

    @Override
    public int getAdditionalDataCapacity() {
        // Returns 110, one past ADD_ADDRESS. The highest other index declared here is 90.
        return ADD_ADDRESS + 1;
    }
}
