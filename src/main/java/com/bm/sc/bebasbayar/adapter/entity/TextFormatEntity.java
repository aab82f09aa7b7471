/*
 * Pairs a format string with a tag and adds mutable pay, separator and example fields; instances
 * sort by tag through compareTo.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import androidx.annotation.NonNull;

public class TextFormatEntity implements Comparable<TextFormatEntity> {
    public final String format, tag;
    public boolean pay = false;
    public boolean showSeparator = false;
    public String example;

    public TextFormatEntity(String format, String tag) {
        this.format = format;
        this.tag = tag;
    }

    /**
     * The Contoh getter and setter read and write the example field.
     */
    public String getContoh() {
        return example;
    }

    public String getFormat() {
        return format;
    }

    public String getTag() {
        return tag;
    }

    public boolean isPay() {
        return pay;
    }

    public boolean isShowSeparator() {
        return showSeparator;
    }

    public void setContoh(String contoh) {
        this.example = contoh;
    }

    public void setIsPay(boolean pay) {
        this.pay = pay;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }

    @Override
    public int compareTo(@NonNull TextFormatEntity entity) {
        // Tags are compared as Strings, case-sensitively; a null tag on either side throws
        // NullPointerException.
        return getTag().compareTo(entity.getTag());
    }
}
