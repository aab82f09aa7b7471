/*
 * Groups vouchers under one type with a caption and a size count. The constructor fills those
 * three through the setters, and data stays null until setData is called.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.util.ArrayList;

public class VoucherTypeEntity {
    public String type;
    public String caption;
    /**
     * size is stored as given and is not tied to the length of data.
     */
    public int size;
    public ArrayList<VoucherEntity> data;

    public VoucherTypeEntity(String type, String caption, int size) {
        this.setType(type);
        this.setName(caption);
        this.setSize(size);
    }

    public ArrayList<VoucherEntity> getData() {
        return data;
    }

    public String getName() {
        return caption;
    }

    public int getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public void setData(ArrayList<VoucherEntity> data) {
        this.data = data;
    }

    public void setName(String caption) {
        this.caption = caption;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }
}
