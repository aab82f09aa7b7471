/*
 * Holds one passenger's form data for a booking. Type and position are fixed when the object is
 * made; name, contact, identity, birth date and a Bundle with two status flags are filled in later
 * through setters. The birth date is kept both as text and as a Date, each with its own setter, so
 * nothing keeps the two in step.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Bundle;

import java.util.Date;

public class PassengerEntity {
  public String title;
  public String name;
  public String phone;
  public String email;
  public String cardId;
  public String passengerId;
  /**
   * Birth date as text, set separately from birthdate below; updating one does not change the
   * other.
   */
  public String birthDateText;
  public Date birthdate;
  /**
   * Fixed at construction; ADULT_SUFFIX, CHILD_SUFFIX and INFANT_SUFFIX are the type codes
   * declared alongside it.
   */
  public final String type;
  /**
   * Fixed at construction, so each entity keeps the index it was created with even if the
   * passenger list is reordered.
   */
  public final int position;
  public Bundle bundle;
  /**
   * Both flags start false and change only through their setters; nothing here ties them to
   * changes in bundle.
   */
  public boolean bundleUpdated = false;
  public boolean bundleChecked = false;

  public static final String ADULT_SUFFIX = "ADT";
  public static final String CHILD_SUFFIX = "CHD";
  public static final String INFANT_SUFFIX = "INF";

  public PassengerEntity(String typeIn, int position) {
    this.type = typeIn;
    this.position = position;
  }

  public Date getBirthdate() {
    return birthdate;
  }

  public Bundle getBundle() {
    return bundle;
  }

  public String getCardId() {
    return cardId;
  }

  public String getEmail() {
    return email;
  }

  public String getIdPenumpang() {
    return passengerId;
  }

  public String getName() {
    return name;
  }

  public int getPosition() {
    return position;
  }

  public String getPhone() {
    return phone;
  }

  public String getStrBirthDate() {
    return birthDateText;
  }

  public String getTittle() {
    return title;
  }

  public String getType() {
    return type;
  }

  public boolean isBundle_checked() {
    return bundleChecked;
  }

  public boolean isBundle_updated() {
    return bundleUpdated;
  }

  public void setBirthdate(Date birthdate) {
    this.birthdate = birthdate;
  }

  public void setBundle(Bundle bundle) {
    this.bundle = bundle;
  }

  public void setBundle_checked(boolean bundle_checked) {
    this.bundleChecked = bundle_checked;
  }

  public void setBundle_updated(boolean bundle_updated) {
    this.bundleUpdated = bundle_updated;
  }

  public void setCardId(String cardId) {
    this.cardId = cardId;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setIdPenumpang(String idPenumpang) {
    this.passengerId = idPenumpang;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setStrBirthDate(String strBirthDate) {
    this.birthDateText = strBirthDate;
  }

  public void setTittle(String tittle) {
    this.title = tittle;
  }
}
