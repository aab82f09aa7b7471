package com.bm.sc.util.format;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Rupiah and number texts in the Indonesian form: "." groups thousands, "," marks decimals.
 * Amounts come as numbers or numeric text; text that is not a number counts as 0.
 */
public class Locales {
    private static final Locale INDONESIA = new Locale("in", "ID");
    private static final String PREFIX = "Rp ";

    private static double toDouble(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(double value, String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(INDONESIA)).format(value);
    }

    /**
     * "150000" gives "Rp 150.000"; a fraction is dropped, so "7000.75" gives "Rp 7.000".
     */
    public static String moneyNoFraction(Object value) {
        DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(INDONESIA));
        format.setRoundingMode(RoundingMode.DOWN);
        return PREFIX + format.format(toDouble(value));
    }

    /**
     * 150000 gives "Rp 150.000"; a fraction is kept up to two digits, 1500.5 gives "Rp 1.500,5".
     */
    public static String money(Object value) {
        return money(value, PREFIX);
    }

    public static String money(Object value, String prefix) {
        return money(value, "#,##0.##", prefix);
    }

    /**
     * The amount in a DecimalFormat pattern after the prefix: 5000 with "#,###,###" and "-Rp "
     * gives "-Rp 5.000".
     */
    public static String money(Object value, String pattern, String prefix) {
        return prefix + format(toDouble(value), pattern);
    }

    /**
     * Grouped whole number without prefix: 25000 gives "25.000".
     */
    public static String number_format(double value) {
        return format(value, "#,##0");
    }

    /**
     * The text of a credit denomination: 25000 gives "25.000".
     */
    public static String denomPulsa(int denom) {
        return number_format(denom);
    }

    /**
     * Splits the text into groups of four joined by the separator: "1234567890" with "-" gives
     * "1234-5678-90".
     */
    public static String formatCreditCard(String text, String separator) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i += 4) {
            if (i > 0) out.append(separator);
            out.append(text, i, Math.min(i + 4, text.length()));
        }
        return out.toString();
    }

    /**
     * 1536 gives "1.5 KiB" (binary) or, with si, "1.5 kB".
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Upper-cases the first letter: "samsung" gives "Samsung".
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) return "";
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
