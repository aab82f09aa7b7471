/*
 * Answers, for each named build variant, whether this build is that variant. Every method here
 * returns the constant false, so code guarded by any of these checks takes its non-variant path.
 * The methods are static, so callers need no instance, and each check always gives the same
 * answer.
 */
package com.bm.sc.bebasbayar.setting;

public class Variant {

    /**
     * Returning false means no branch guarded by isSemar runs in this build.
     */
    public static boolean isSemar() {
        return false;
    }

    public static boolean isMajaPay() {
        return false;
    }

    public static boolean isAbafPay() {
        return false;
    }

    public static boolean isAkuPays () {
        return false;
    }

    public static boolean isAthinCash() {
        return false;
    }

    public static boolean isAxic() {
        return false;
    }

    public static boolean isSmartku() {
        return false;
    }

    public static boolean isKamoe() {
        return false;
    }

    public static boolean isMedanPay() {
        return false;
    }

    public static boolean isMegaPay() {
        return false;
    }

    public static boolean isBroKita() {
        return false;
    }

    /**
     * These one-line methods behave exactly like the multi-line ones around them: each simply
     * returns false.
     */
    public static boolean isBieasy () { return false; }

    public static boolean isKediriaja() { return false; }

    public static boolean isTasku() { return false; }

    public static boolean isPastiPay() {
        return false;
    }

    public static boolean isMadiunPay() {
        return false;
    }

    public static boolean isSantriPay() {
        return false;
    }

    public static boolean isMudahh() {
        return false;
    }

    public static boolean isSuroboyoPay() { return false; }

    public static boolean isSpeedCash() {
        return false;
    }

    public static boolean isArthaSukma() {
        return false;
    }

    public static boolean isBomag() {
        return false;
    }

    public static boolean isTulungagungPay() {
        return false;
    }

    public static boolean isTrenggalekPay() {
        return false;
    }

    public static boolean isGresikKita() {
        return false;
    }

    public static boolean isJombangKita() {
        return false;
    }

    public static boolean isLoketPay() {
        return false;
    }

    public static boolean isBantenPay() {
        return false;
    }

    public static boolean isSipika() {
        return false;
    }

    public static boolean isBantulfast() {
        return false;
    }

    public static boolean isKulonprogofast() {
        return false;
    }

    public static boolean isGianyarPay() {
        return false;
    }

    public static boolean isGunungKidulPay() {
        return false;
    }

    public static boolean isDeltaPay() {
        return false;
    }

    public static boolean isPangandaranPay() {
        return false;
    }

    public static boolean isKopikoe() {
        return false;
    }

    public static boolean isEkaPay() {
        return false;
    }

    public static boolean isCijPay() {
        return false;
    }

    public static boolean isDalangCash() {
        return false;
    }

    public static boolean isMandalika() {
        return false;
    }

    public static boolean isBojonegoroPay() {
        return false;
    }

    public static boolean isPayKltmtra() {
        return false;
    }

    public static boolean isPayKalsel() {
        return false;
    }

    public static boolean isShariaPay() {
        return false;
    }

    public static boolean isUttamaPay() {
        return false;
    }

    public static boolean isBinaPay() {
        return false;
    }

    public static boolean isCoopPay() {
        return false;
    }

    public static boolean isBdsPay() {
        return false;
    }

    public static boolean isKeris() {
        return false;
    }

    /**
     * Last check in the class. Checked one by one, every method returns false, so no two variants
     * can both report true in this build.
     */
    public static boolean isPrismasmart() {
        return false;
    }

}
