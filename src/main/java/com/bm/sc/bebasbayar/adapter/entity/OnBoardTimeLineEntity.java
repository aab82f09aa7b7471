/*
 * One step of an onboarding timeline: heading and subheading text, a cooldown date, and four
 * status flags (complete, in progress, show loading, failed). The only constructor sets every
 * field, and setters can change each one later. The flags are stored independently, so any
 * combination, even complete and failed together, is kept as given. Serializable, so a step can be
 * passed in a Bundle or Intent as a whole.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import java.io.Serializable;
import java.util.Date;

public class OnBoardTimeLineEntity implements Serializable {
  public String heading;
  public String subheading;
  /**
   * Stored as given; nothing in this class checks it for null or compares it with the current
   * time.
   */
  public Date cooldown;
  public boolean complete;
  public boolean progress;
  public boolean showLoading;
  public boolean failed;

  public OnBoardTimeLineEntity(String heading, String subheading, Date cooldown, boolean complete, boolean progress, boolean showLoading, boolean failed) {
    this.heading = heading;
    this.subheading = subheading;
    this.cooldown = cooldown;
    this.complete = complete;
    this.progress = progress;
    this.showLoading = showLoading;
    this.failed = failed;
  }

  public Date getCooldown() {
    return cooldown;
  }

  public String getHeading() {
    return heading;
  }

  public String getSubheading() {
    return subheading;
  }

  public boolean is_complete() {
    return complete;
  }

  public boolean is_failed() {
    return failed;
  }

  public boolean is_progress() {
    return progress;
  }

  public boolean is_show_loading() {
    return showLoading;
  }

  public void setCooldown(Date cooldown) {
    this.cooldown = cooldown;
  }

  public void setHeading(String heading) {
    this.heading = heading;
  }

  public void setIs_complete(boolean is_complete) {
    this.complete = is_complete;
  }

  public void setIs_failed(boolean is_failed) {
    this.failed = is_failed;
  }

  public void setIs_progress(boolean is_progress) {
    this.progress = is_progress;
  }

  public void setIs_show_loading(boolean is_show_loading) {
    this.showLoading = is_show_loading;
  }

  public void setSubheading(String subheading) {
    this.subheading = subheading;
  }
}
