/*
 * Extends BusMessage with a set of transaction detail strings: fund source, fee, amount, status,
 * merchant and customer PANs, acquirer, issuer and terminal ids, merchant name, terminal location,
 * a bill info, date, time and reference number. The event type passes through to BusMessage and
 * stays fixed. Each added field starts null and is filled by its setter or by a direct write,
 * since all are public. Amounts and fees stay as strings, so nothing here parses or formats them.
 */
package com.bm.sc.bebasbayar.message;

public class QRDetailBusMessage extends BusMessage {

    /**
     * All fifteen are plain strings with no validation; a getter returns null for any field never
     * set.
     */
    public String sourceFund,trxFee,trxAmount,trxStatus,merchantPan,customerPan,acquirerId,issuerId,terminalId,
                    merchantName,terminalLoc,billInfo1,transactionDate,transactionTime,reffNumber;


    /**
     * Only the event type is taken; the inherited BusMessage fields, such as balance and struk,
     * also start unset.
     */
    public QRDetailBusMessage(int eventType) {
        super(eventType);
    }

    public String getAcquirerId() {
        return acquirerId;
    }

    public String getBillInfo1() {
        return billInfo1;
    }

    public String getCustomerPan() {
        return customerPan;
    }

    public String getIssuerId() {
        return issuerId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPan() {
        return merchantPan;
    }

    public String getReffNumber() {
        return reffNumber;
    }

    public String getSourceFund() {
        return sourceFund;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTerminalLoc() {
        return terminalLoc;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public String getTrxAmount() {
        return trxAmount;
    }

    public String getTrxFee() {
        return trxFee;
    }

    public String getTrxStatus() {
        return trxStatus;
    }

    public void setAcquirerId(String acquirerId) {
        this.acquirerId = acquirerId;
    }

    public void setBillInfo1(String billInfo1) {
        this.billInfo1 = billInfo1;
    }

    public void setCustomerPan(String customerPan) {
        this.customerPan = customerPan;
    }

    public void setIssuerId(String issuerId) {
        this.issuerId = issuerId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantPan(String merchantPan) {
        this.merchantPan = merchantPan;
    }

    public void setReffNumber(String reffNumber) {
        this.reffNumber = reffNumber;
    }

    public void setSourceFund(String sourceFund) {
        this.sourceFund = sourceFund;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalLoc(String terminalLoc) {
        this.terminalLoc = terminalLoc;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public void setTrxAmount(String trxAmount) {
        this.trxAmount = trxAmount;
    }

    public void setTrxFee(String trxFee) {
        this.trxFee = trxFee;
    }

    public void setTrxStatus(String trxStatus) {
        this.trxStatus = trxStatus;
    }

}
