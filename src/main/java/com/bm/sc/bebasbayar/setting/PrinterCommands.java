package com.bm.sc.bebasbayar.setting;

/**
 * ESC/POS commands for the receipt printer.
 */
public class PrinterCommands {
    public static final byte[] FEED_LINE = {10};
    public static final byte[] ESC_ALIGN_LEFT = {0x1B, 'a', 0x00};
    public static final byte[] ESC_ALIGN_CENTER = {0x1B, 'a', 0x01};
    public static final byte[] SELECT_FONT_SMALL = {0x1B, 0x21, 0x01};
}
