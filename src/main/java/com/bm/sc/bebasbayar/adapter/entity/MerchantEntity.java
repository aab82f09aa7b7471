/*
 * Holds one merchant record: an immutable id plus mutable name, contact, level, upline and
 * downline fields. Every mutable field starts with a non-null default (empty strings, "UNKNOWN"
 * level, zero downlines, active true), so readers get these values until the setters run.
 */
package com.bm.sc.bebasbayar.adapter.entity;

public class MerchantEntity {
  /**
   * Final and set only by the constructors; no setter exists, so a merchant's id never changes
   * after creation.
   */
  public final String id;
  public String name = "";
  public String phone = "";
  public String email = "";
  public String level = "UNKNOWN";
  public String uplineHierarchy = "";
  public int estimatedDownlineCount = 0;
  public boolean active = true;

  public MerchantEntity(String idIn) {
    this.id = idIn;
  }

  /**
   * Same as the id-only constructor, but also fills name; phone, email and the other fields keep
   * their defaults.
   */
  public MerchantEntity(String idIn, String nameIn) {
    this.id = idIn;
    this.name = nameIn;
  }

  public String getEmail() {
    return email;
  }

  public int getEstimated_downline_count() {
    return estimatedDownlineCount;
  }

  public String getId() {
    return id;
  }

  public String getLevel() {
    return level;
  }

  public String getNama() {
    return name;
  }

  public String getNotelp() {
    return phone;
  }

  public String getUpline_hierarchy() {
    return uplineHierarchy;
  }

  public boolean is_active() {
    return active;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setEstimated_downline_count(int estimated_downline_count) {
    this.estimatedDownlineCount = estimated_downline_count;
  }

  public void setIs_active(boolean is_active) {
    active = is_active;
  }

  public void setLevel(String level) {
    this.level = level;
  }

  public void setNama(String name) {
    this.name = name;
  }

  public void setNotelp(String phone) {
    this.phone = phone;
  }

  public void setUpline_hierarchy(String upline_hierarchy) {
    this.uplineHierarchy = upline_hierarchy;
  }
}
