/*
 * Describes one input field's title, placeholder, detail and type, plus a packed sendTo string,
 * with helpers that read values out of sendTo. The TYPE_ constants name three tipe values, but
 * setTipe accepts any string.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import com.bm.sc.util.common.Var;

public class InputFieldSetting {
    public final static String
            TYPE_NUMBER = "number",
            TYPE_STRING = "string",
            TYPE_DROPDOWN = "dropdown";

    public String title, placeholder, detail, tipe, sendTo;

    public InputFieldSetting() {
    }

    public String getDetail() {
        return detail;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * The accessors are spelled send_to while the field is sendTo, so bean-style mapping sees the
     * property as send_to.
     */
    public String getSend_to() {
        return sendTo;
    }

    public String getTipe() {
        return tipe;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setSend_to(String send_to) {
        this.sendTo = send_to;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // send_to holds "key:value" pairs separated by ';'; the first pair's value
    public String getIncludeMessage() {
        // For sendTo "a:x;b:3" this returns "x". A first pair without ':' throws
        // ArrayIndexOutOfBoundsException.
        String[] split = this.sendTo.split(";");
        split = split[0].split(":");
        return split[1];
    }

    // value of the second "key:value" pair in send_to, defaulting to 1
    public int getBillInfo() {
        // For sendTo "a:x;b:3" this yields Var.toInt("3", 1). At least two ';'-separated pairs are
        // required, otherwise the indexing throws.
        String[] splitter = sendTo.split(";");
        splitter = splitter[1].split(":");
        return Var.toInt(splitter[1], 1);
    }
}
