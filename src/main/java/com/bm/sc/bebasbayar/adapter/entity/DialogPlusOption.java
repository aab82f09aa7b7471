/*
 * Holds one option for a dialog list: a fixed label text and drawable resource id, plus an
 * optional subtext and a payload object. Callers can attach both after construction and read them
 * back, and both start null.
 */
package com.bm.sc.bebasbayar.adapter.entity;

public class DialogPlusOption {
    public Object object = null;
    public final String text;
    public final int resId;
    public String subtext;

    public DialogPlusOption(String text, int resId) {
        this.text = text;
        this.resId = resId;
    }

    public Object getObject() {
        return object;
    }

    public int getRes_id() {
        return resId;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getText() {
        return text;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }
}
