/*
 * A Serializable record of a title, a subtitle and an integer resource, with getters, setters and
 * a toString that lists all three fields.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class TextListEntity implements Serializable {

    public String title, subtitle;
    public int res;

    /**
     * Leaves title and subtitle null and res at 0. The two-argument constructor also leaves
     * subtitle null, which toString prints as null.
     */
    public TextListEntity() {

    }

    @NotNull
    @Override
    public String toString() {
        return "TextListEntity{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", res=" + res +
                '}';
    }

    public TextListEntity(String title, int res) {
        this.title = title;
        this.res = res;
    }

    public int getRes() {
        return this.res;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
