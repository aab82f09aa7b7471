/*
 * Describes one bank or deposit option. Several constructors fill different subsets of the fields,
 * and setters fill the rest. webUrl starts as an empty string, while the other strings start null
 * and va starts false. The class is Serializable.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class BankRegisterEntity implements Serializable {

    public String name;
    public String adminFee;
    public String bankName;
    public String depName;
    /**
     * This is the only string with a non-null default, so getWebUrl returns "" until a URL is set.
     */
    public String webUrl = "";
    public String imgUrl;
    public String vaNumber;
    public String bankCodeToParam;

    public boolean va = false;

    public int resId;

    public String bankVaTitle;

    public BankRegisterEntity() {
        super();
    }

    /**
     * Two four-argument constructors are told apart by the first parameter's type. An int resId
     * lands here and sets adminFee, while a String image URL goes to the other one and sets
     * bankCodeToParam.
     */
    public BankRegisterEntity(int resId,
                              String depName,
                              String bankName,
                              String adminFee) {
        super();

        this.resId = resId;
        this.depName = depName;
        this.bankName = bankName;
        this.adminFee = adminFee;
    }

    /**
     * adminFee, imgUrl and bankCodeToParam stay null here.
     */
    public BankRegisterEntity(int resId,
                              String depName,
                              String bankName) {
        super();

        this.resId = resId;
        this.depName = depName;
        this.bankName = bankName;
    }

    /**
     * Sets both the resource id and an image URL, so the row carries two image sources.
     */
    public BankRegisterEntity(int resId,
                              String depName,
                              String bankName,
                              String imgUrl,
                              String adminFee) {
        super();

        this.resId = resId;
        this.depName = depName;
        this.bankName = bankName;
        this.imgUrl = imgUrl;
        this.adminFee = adminFee;
    }

    /**
     * resId stays 0 and adminFee stays null.
     */
    public BankRegisterEntity(String imgUrl,
                              String depName,
                              String bankName,
                              String bankCodeToParam) {
        super();

        this.imgUrl = imgUrl;
        this.depName = depName;
        this.bankName = bankName;
        this.bankCodeToParam = bankCodeToParam;
    }

    @NonNull
    @Override
    public String toString() {
        // toString prints va under the key isVa and bankVaTitle under bankVATitle. It leaves out
        // vaNumber and bankCodeToParam.
        return "BankRegisterEntity{" +
                "name='" + name + '\'' +
                ", resId=" + resId +
                ", bankName='" + bankName + '\'' +
                ", depName='" + depName + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", adminFee='" + adminFee + '\'' +
                ", isVa=" + va +
                ", imgUrl='" + imgUrl + '\'' +
                ", bankVATitle='" + bankVaTitle + '\'' +
                '}';
    }

    public String getAdminFee() {
        return adminFee;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankVATitle() {
        return bankVaTitle;
    }

    public String getDepName() {
        return depName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public String getVaNumber() {
        return vaNumber;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isVa() {
        return va;
    }

    public void setAdminFee(String adminFee) {
        this.adminFee = adminFee;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankVATitle(String bankVATitle) {
        this.bankVaTitle = bankVATitle;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setVa(boolean va) {
        this.va = va;
    }

    public void setVaNumber(String vaNumber) {
        this.vaNumber = vaNumber;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * There is no setter. The value comes only from the four-argument constructor that takes an
     * image URL first, or from assigning the public field.
     */
    public String getBankCodeToParam() {
        return bankCodeToParam;
    }
}
