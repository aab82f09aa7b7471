package com.bm.sc.bebasbayar.adapter.list.viewmodel;

import com.bm.sc.bebasbayar.adapter.entity.asap.AsapItemDashboardEntity;

import java.util.ArrayList;

/**
 * A row of AsapExpandAdapter. Type 0 is the header holding the whole list, 1 one item, 2 the
 * menu row.
 */
public class AsapExpandModel {
    public final int type;
    public String title;
    public ArrayList<AsapItemDashboardEntity> asapItem;
    public AsapItemDashboardEntity asapItemEntity;
    public boolean expand;

    public AsapExpandModel(int type) {
        this.type = type;
    }

    public AsapExpandModel(int type, String title, ArrayList<AsapItemDashboardEntity> asapItem) {
        this.type = type;
        this.title = title;
        this.asapItem = asapItem;
    }

    public AsapExpandModel(int type, AsapItemDashboardEntity asapItemEntity) {
        this.type = type;
        this.asapItemEntity = asapItemEntity;
    }

    public int getType() {
        return type;
    }

    public ArrayList<AsapItemDashboardEntity> getAsapItem() {
        return asapItem;
    }

    public AsapItemDashboardEntity getAsapItemEntity() {
        return asapItemEntity;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
