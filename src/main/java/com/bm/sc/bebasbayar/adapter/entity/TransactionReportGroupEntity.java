/*
 * Pairs one Date with the report entities listed under it; the constructor and setter keep the
 * list reference they are given, not a copy, so changes made through that list show here. Unlike
 * its elements, this class is not Serializable.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.util.ArrayList;
import java.util.Date;

public class TransactionReportGroupEntity {
    public Date date;
    public ArrayList<TransactionReportEntity> transactionReportEntity;

    public TransactionReportGroupEntity(Date date, ArrayList<TransactionReportEntity> transactionReportEntity) {
        this.date = date;
        this.transactionReportEntity = transactionReportEntity;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public ArrayList<TransactionReportEntity> getTransactionReportEntity() {
        return transactionReportEntity;
    }

    public void setTransactionReportEntity(ArrayList<TransactionReportEntity> transactionReportEntity) {
        this.transactionReportEntity = transactionReportEntity;
    }
}
