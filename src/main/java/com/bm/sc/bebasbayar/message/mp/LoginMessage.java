/*
 * Builds and reads sign-on messages over MPMessage: the constructor sets a NET message with the
 * SIGNON processing code and the outlet credentials, but no token. The constants name request
 * paths, response codes for OTP handling and a wrong password, and twelve additional data slots
 * numbered from 0.
 */
package com.bm.sc.bebasbayar.message.mp;

import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;

public class LoginMessage extends MPMessage {

    public static final String PROC_CODE = "SIGNON";
    public static final String PROC_CODE_OTP = "SIGNONT";
    public static final String PATH = "login";
    public static final String PATH_LINK = "login/link";
    public static final String PATH_OTP = "login/motp";
    public static final String PATH_OTP_V2 = "login/v2/motp";

    public static final String RC_OTP_NEED = "130";
    public static final String RC_OTP_INVALID = "131";
    public static final String RC_WRONG_PASSWORD = "02";

    public static final int ADD_GREETING_MENU = 0;
    public static final int ADD_GREETING_TITLE = 1;
    public static final int ADD_GREETING_BODY = 2;
    public static final int ADD_ACTION = 3;
    public static final int ADD_DEVICE_ID = 4;
    public static final int ADD_OTP_CODE = 5;
    public static final int ADD_PLATFORM = 6;
    public static final int ADD_DEVICE_NAME = 7;
    public static final int ADD_USER_AGENT = 8;
    public static final int ADD_GEO_LOCATION = 9;
    public static int ADD_SOSMED_PROVIDER = 10;
    public static final int ADD_VERSION_CODE = 11;

    public LoginMessage(BaseMessage baseMessage) {
        super(baseMessage);
    }

    /**
     * Derived from the last slot: ADD_VERSION_CODE is 11, so the capacity is 12 and covers slots 0
     * to 11; a slot added above 11 must become the base of this sum.
     */
    @Override
    public int getAdditionalDataCapacity() {
        return ADD_VERSION_CODE + 1;
    }

    /**
     * Sets PROC_CODE, not PROC_CODE_OTP; a caller moving to the OTP flow sets the processing code
     * again.
     */
    public LoginMessage(String username, String password) {
        setMsg_type("NET");
        setProcessing_code(PROC_CODE);
        setOutlet_id(username);
        setPin(password);
    }
}
