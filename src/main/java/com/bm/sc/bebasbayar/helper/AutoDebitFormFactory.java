/*
 * Holds the form state for an auto-debit schedule. The identity fields are the fixed segment and
 * group ids, the product id and name, the group name, the scheduler id and the schedule types. The
 * event fields hold subject, bill info, nominal, schedule window, remark and a start-this-month
 * flag. toBundle and the Bundle constructor round-trip only the identity fields, under adff: keys.
 * Event fields and isStartThisMonth are not saved, so they come back at their defaults after a
 * round trip, and toString prints that Bundle.
 */
package com.bm.sc.bebasbayar.helper;

import android.os.Bundle;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class AutoDebitFormFactory {
    /**
     * Set once by a constructor; every other field can change afterwards.
     */
    public final String segmentId;
    public final String groupId;
    public String productId;
    /**
     * Names, scheduler id and schedule window start as empty strings rather than null.
     */
    public String groupName = "";
    public String productName = "";
    public String schedulerId = "";
    /**
     * Null until set; the Bundle constructor leaves it null when adff:scht is missing, and
     * toBundle then stores null.
     */
    public String[] scheduleType;
    public String eventSubject;
    public String eventBillinfo1;
    public String eventBillinfo2;
    public String eventBillinfo3;
    /**
     * Boxed, so null means no amount has been set yet.
     */
    public Double eventNominal;
    public String eventScheduleType;
    public String eventScheduleStart = "";
    public String eventScheduleEnd = "";
    public String eventRemark;
    /**
     * Int flag, 0 by default; it is not written by toBundle.
     */
    public int isStartThisMonth = 0;

    public AutoDebitFormFactory(String segmentId, String groupId, String productId) {
        this.segmentId = segmentId;
        this.groupId = groupId;
        this.productId = productId;
    }

    /**
     * Missing string keys fall back to empty strings, so a Bundle lacking them gives empty ids
     * rather than null.
     */
    public AutoDebitFormFactory(@NonNull Bundle bundle) {
        this(bundle.getString("adff:ksid", ""), bundle.getString("adff:kgid", ""), bundle.getString("adff:kpid", ""));
        setGroup_name(bundle.getString("adff:kgn", ""));
        setProduct_name(bundle.getString("adff:kpn", ""));
        setScheduler_id(bundle.getString("adff:schi", ""));
        // getStringArray returns null for a missing key, and that null is stored as the whole
        // array.
        setSchedule_type(bundle.getStringArray("adff:scht"));
    }

    public String getEventBillinfo1() {
        return eventBillinfo1;
    }

    public String getEventBillinfo2() {
        return eventBillinfo2;
    }

    public String getEventBillinfo3() {
        return eventBillinfo3;
    }

    public Double getEventNominal() {
        return eventNominal;
    }

    public String getEventRemark() {
        return eventRemark;
    }

    public String getEventScheduleEnd() {
        return eventScheduleEnd;
    }

    public String getEventScheduleStart() {
        return eventScheduleStart;
    }

    public String getEventScheduleType() {
        return eventScheduleType;
    }

    public String getEventSubject() {
        return eventSubject;
    }

    public String getGroup_id() {
        return groupId;
    }

    public String getGroup_name() {
        return groupName;
    }

    public int getIsStartThisMonth() {
        return isStartThisMonth;
    }

    public String getProduct_id() {
        return productId;
    }

    public String getProduct_name() {
        return productName;
    }

    public String[] getSchedule_type() {
        return scheduleType;
    }

    public String getScheduler_id() {
        return schedulerId;
    }

    public String getSegment_id() {
        return segmentId;
    }

    public void setEventBillinfo1(String eventBillinfo1) {
        this.eventBillinfo1 = eventBillinfo1;
    }

    public void setEventBillinfo2(String eventBillinfo2) {
        this.eventBillinfo2 = eventBillinfo2;
    }

    public void setEventBillinfo3(String eventBillinfo3) {
        this.eventBillinfo3 = eventBillinfo3;
    }

    public void setEventNominal(Double eventNominal) {
        this.eventNominal = eventNominal;
    }

    public void setEventRemark(String eventRemark) {
        this.eventRemark = eventRemark;
    }

    public void setEventScheduleEnd(String eventScheduleEnd) {
        this.eventScheduleEnd = eventScheduleEnd;
    }

    public void setEventScheduleStart(String eventScheduleStart) {
        this.eventScheduleStart = eventScheduleStart;
    }

    public void setEventScheduleType(String eventScheduleType) {
        this.eventScheduleType = eventScheduleType;
    }

    public void setEventSubject(String eventSubject) {
        this.eventSubject = eventSubject;
    }

    public void setGroup_name(String groupName) {
        this.groupName = groupName;
    }

    public void setIsStartThisMonth(int isStartThisMonth) {
        this.isStartThisMonth = isStartThisMonth;
    }

    public void setProduct_id(String productId) {
        this.productId = productId;
    }

    public void setProduct_name(String productName) {
        this.productName = productName;
    }

    /**
     * Varargs lets callers pass separate strings or one array; the array itself is kept, not a
     * copy of it.
     */
    public void setSchedule_type(String... scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setScheduler_id(String schedulerId) {
        this.schedulerId = schedulerId;
    }

    /**
     * Keys match those read by the Bundle constructor, so new AutoDebitFormFactory(f.toBundle())
     * restores segment, group, product, scheduler and schedule-type data.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();

        bundle.putString("adff:ksid", this.getSegment_id());
        bundle.putString("adff:kgid", this.getGroup_id());
        bundle.putString("adff:kpid", this.getProduct_id());

        bundle.putString("adff:kgn", this.getGroup_name());
        bundle.putString("adff:kpn", this.getProduct_name());

        bundle.putString("adff:schi", this.getScheduler_id());
        bundle.putStringArray("adff:scht", this.getSchedule_type());

        return bundle;
    }

    @NotNull
    @Override
    public String toString() {
        return this.toBundle().toString();
    }
}
