/*
 * Adds named keys and action code strings on top of DataMessage for a QR transaction map. It holds
 * no fields of its own, so all data lives in the inherited HashMap entries and prints as JSON
 * through DataMessage.toString.
 */
package com.bm.sc.bebasbayar.message.qr;

import java.util.Map;

public class SCTIMessage extends DataMessage {

    /**
     * Key names for entries put into or read from the map; AQUIRER_ID maps to the key
     * "acquirer_id".
     */
    public static final String AQUIRER_ID = "acquirer_id";
    public static final String BALANCE = "balance";
    public static final String CALL_CENTER = "call_center";
    public static final String CUSTOMER_INFO = "customer_info";
    public static final String CUSTOMER_PAN = "customer_pan";
    public static final String DISPLAY_NAME = "display_name";
    public static final String FEE = "fee";
    public static final String IMAGE = "image";
    public static final String IMAGE_LOGO = "image_logo";
    public static final String IMAGE_TYPE = "image_type";
    public static final String MERCHANT_ID_QRIS = "merchant_id_qris";
    public static final String MERCHANT_PAN = "merchant_pan";
    public static final String NOMINAL = "nominal";
    public static final String NOTE = "note";
    public static final String POINT = "point";
    public static final String RECEIPT_NUMBER = "receipt_number";
    public static final String RESPONSE = "response";
    public static final String SEARCH_ID = "search_id";
    public static final String SEARCH_NAME = "search_name";
    public static final String SOURCE_OF_FUND = "source_of_fund";
    public static final String SPI_MESSAGE = "spi_message";
    public static final String TERMINAL_ID = "terminal_id";
    public static final String TERMINAL_LOCATION = "terminal_location";
    public static final String TRANSACTION_DATE_TIME = "transaction_date_time";


    /**
     * Code strings in plain and _BUY forms for the generate, pay and check steps.
     */
    public static final String CODE_GENERATE = "GENERATE";
    public static final String CODE_GENERATE_BUY = "GENERATE_BUY";
    public static final String CODE_PAY = "PAY";
    public static final String CODE_PAY_BUY = "PAY_BUY";
    public static final String CODE_CHECK = "CHECK";
    public static final String CODE_CHECK_BUY = "CHECK_BUY";
    /**
     * Unlike the other CODE_ values, this one is a path string, "merchants/checkid".
     */
    public static final String CODE_CHECK_PATH = "merchants/checkid";


    public SCTIMessage() {
        super();
    }

    /**
     * Copies the given map's entries through DataMessage(Map), so later changes to the source map
     * do not reach this one.
     */
    public SCTIMessage(Map map) {
        super(map);
    }
}
