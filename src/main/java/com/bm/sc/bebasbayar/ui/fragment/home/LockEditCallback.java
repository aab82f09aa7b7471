/*
 * Callback that, whatever message code or response it gets, sets the edit-allowed flag in the
 * HomeFragment's shared bundle to false, so screens later built from that bundle see editing as
 * blocked.
 */
package com.bm.sc.bebasbayar.ui.fragment.home;

import com.bm.sc.bebasbayar.iface.BBCallback;

public class LockEditCallback implements BBCallback {

    private final HomeFragment homeFragment;

    public LockEditCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void disallowEdit(int message_code, Boolean response) {

        HomeFragment.getHomeBundle(homeFragment).putBoolean("bundle:edit:allowed", false);
    }

    @Override
    public void do_callback(int message_code, Object response) {
        // A response that is not a Boolean or null throws ClassCastException here; the value
        // itself is not used afterwards.
        disallowEdit(message_code, (Boolean) response);
    }
}
