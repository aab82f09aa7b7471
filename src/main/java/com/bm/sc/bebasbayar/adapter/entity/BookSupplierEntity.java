package com.bm.sc.bebasbayar.adapter.entity;

/**
 * groupId is final and has no setter, so the constructor fixes it. Name, member and product count
 * can change later.
 */
public class BookSupplierEntity {
    public final String groupId;
    public String groupName;
    public String memberName;
    public int productCount;

    public BookSupplierEntity(String id) {
        this.groupId = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }
}
