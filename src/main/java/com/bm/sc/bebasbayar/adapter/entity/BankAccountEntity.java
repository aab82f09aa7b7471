/*
 * Holds one bank account: owner, account code, bank name and code, an optional product id and icon
 * URL, a bifast flag and an int status. The three constructors fill different subsets. The
 * four-argument one leaves productId and urlIcon null, the six-argument one sets them, and the
 * no-argument one leaves every string null. bifast and status start as false and 0 and change only
 * through their setters.
 */
package com.bm.sc.bebasbayar.adapter.entity;

public class BankAccountEntity {

    public boolean bifast;

    public int status;

    public String ownerName;
    public String accountCode;
    public String bankName;
    public String bankCode;
    public String urlIcon;
    public String productId;

    public BankAccountEntity(String ownerName,
                             String accountCode,
                             String bankName,
                             String bankCode) {
        super();

        this.ownerName = ownerName;
        this.accountCode = accountCode;
        this.bankName = bankName;
        this.bankCode = bankCode;
    }

    /**
     * The idProvider argument is stored in productId, which getIdProduk returns.
     */
    public BankAccountEntity(String ownerName,
                             String accountCode,
                             String bankName,
                             String bankCode,
                             String idProvider,
                             String urlIcon) {
        super();

        this.ownerName = ownerName;
        this.accountCode = accountCode;
        this.bankName = bankName;
        this.bankCode = bankCode;
        this.productId = idProvider;
        this.urlIcon = urlIcon;
    }

    public BankAccountEntity() {
        super();
    }

    public String getAccountCode() {
        return accountCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIdProduk() {
        return productId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl_icon() {
        return urlIcon;
    }

    public boolean isBifast() {
        return bifast;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBifast(boolean bifast) {
        this.bifast = bifast;
    }

    /**
     * The idProvider parameter writes productId, the same field the six-argument constructor
     * fills.
     */
    public void setIdProduk(String idProvider) {
        this.productId = idProvider;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl_icon(String urlIcon) {
        this.urlIcon = urlIcon;
    }
}
