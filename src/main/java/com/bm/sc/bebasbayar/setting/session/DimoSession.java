/*
 * Keeps the flags of one feature in session storage: whether a request has been made, and whether
 * the end-user licence screen should show. Each flag is stored as "1" when set and its key is
 * removed when cleared, and clear wipes both flags and the request key.
 */
package com.bm.sc.bebasbayar.setting.session;

import android.content.Context;

public class DimoSession extends BaseSession {

    /**
     * Key also removed by clear, so it does not outlive the session.
     */
    public static final String PROPERTY_REQUEST_KEY = "prop:dimo:req:key";

    public DimoSession(Context context) {
        super(context);
    }

    @Override
    public void clear() {
        remove("prop:dimo:is:req");
        remove("prop:dimo:is:eula");
        remove(PROPERTY_REQUEST_KEY);
    }

    public boolean hasBeenRequested() {
        // True only when the stored value is exactly "1", as written by setRequested(true).
        return retrieve("prop:dimo:is:req").equals("1");
    }

    public void setEULAShow(boolean state) {
        if (state) store("prop:dimo:is:eula", "1");
        else remove("prop:dimo:is:eula");
    }

    public void setRequested(boolean state) {
        if (state) store("prop:dimo:is:req", "1");
        else remove("prop:dimo:is:req");
    }

    public boolean shouldEULAShown() {
        return retrieve("prop:dimo:is:eula").equals("1");
    }

}
