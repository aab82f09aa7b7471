/*
 * Two coin on/off states, each carrying the string code getText returns; allStates lists ON first.
 */
package com.bm.sc.bebasbayar.ui.activity.koin;

public enum KoinState {
    KOIN_ON("1"),
    KOIN_OFF("0");

    public final String value;

    KoinState(String value) {
        this.value = value;
    }

    public static KoinState[] allStates() {
        return new KoinState[]{KOIN_ON, KOIN_OFF};
    }

    public String getText() {
        return this.value;
    }
}
