/*
 * A mutable holder for one airline's settings: its code, name, a second code named ariaCode, an
 * image URL, and thirty requirement strings for passenger fields, split into adult, child and
 * infant groups of ten. Every instance field is public and also has a plain getter and setter, so
 * both routes read and write the same state, with no validation. getMapFlag joins the two codes
 * into one key. buildJSONObject serializes only the four identity fields, so the requirement
 * strings never appear in its output.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import com.bm.sc.util.common.Var;

import org.json.JSONException;
import org.json.JSONObject;

public class ScAirlineConfig {

    /**
     * Named requirement values. The requirement fields are plain Strings, so nothing in this class
     * restricts them to these three.
     */
    public static final String FLAG_MANDATORY = "mandatory";
    public static final String FLAG_OPTIONAL = "optional";
    public static final String FLAG_UNUSED = "unused";
    /**
     * A fixed string constant kept beside the flags; no method in this class reads it.
     */
    public static final String FLAG_AIRlINE = "airlines:session";

    /**
     * Adult requirement strings, one per passenger form field. Each stays null until a setter or a
     * direct assignment fills it.
     */
    public String adultNameRequired;
    public String adultTitleRequired;
    public String adultPhoneRequired;
    public String adultMobilePhoneRequired;
    public String adultBirthDayRequired;
    public String adultIdentityNumberRequired;
    public String adultNationalityRequired;
    public String adultAddressRequired;
    public String adultEmailRequired;
    public String adultPostalCodeRequired;

    /**
     * Child requirement strings, matching the adult group field for field.
     */
    public String childNameRequired;
    public String childTitleRequired;
    public String childPhoneRequired;
    public String childMobilePhoneRequired;
    public String childBirthDayRequired;
    public String childIdentityNumberRequired;
    public String childNationalityRequired;
    public String childAddressRequired;
    public String childEmailRequired;
    public String childPostalCodeRequired;

    /**
     * Infant requirement strings, with the same ten fields as the adult and child groups.
     */
    public String infantNameRequired;
    public String infantTitleRequired;
    public String infantPhoneRequired;
    public String infantMobilePhoneRequired;
    public String infantBirthDayRequired;
    public String infantIdentityNumberRequired;
    public String infantNationalityRequired;
    public String infantAddressRequired;
    public String infantEmailRequired;
    public String infantPostalCodeRequired;
    /**
     * Identity fields; these four are the only fields buildJSONObject writes.
     */
    public String code;
    public String airlineName;
    public String ariaCode;
    public String imgUrl;

    public String getMapFlag(){
        // Concatenates with no separator: code "AB" with ariaCode "C1" gives "ABC1", and "A" with
        // "BC1" gives the same key. A null part is appended as the text "null".
        return code + ariaCode;
    }

    /**
     * The getters below return the public fields unchanged and are ordered alphabetically, not by
     * passenger type.
     */
    public String getAdultAddressRequired() {
        return adultAddressRequired;
    }

    public String getAdultBirthDayRequired() {
        return adultBirthDayRequired;
    }

    public String getAdultEmailRequired() {
        return adultEmailRequired;
    }

    public String getAdultIdentityNumberRequired() {
        return adultIdentityNumberRequired;
    }

    public String getAdultMobilePhoneRequired() {
        return adultMobilePhoneRequired;
    }

    public String getAdultNameRequired() {
        return adultNameRequired;
    }

    public String getAdultNationalityRequired() {
        return adultNationalityRequired;
    }

    public String getAdultPhoneRequired() {
        return adultPhoneRequired;
    }

    public String getAdultPostalCodeRequired() {
        return adultPostalCodeRequired;
    }

    public String getAdultTitleRequired() {
        return adultTitleRequired;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getAriaCode() {
        return ariaCode;
    }

    public String getChildAddressRequired() {
        return childAddressRequired;
    }

    public String getChildBirthDayRequired() {
        return childBirthDayRequired;
    }

    public String getChildEmailRequired() {
        return childEmailRequired;
    }

    public String getChildIdentityNumberRequired() {
        return childIdentityNumberRequired;
    }

    public String getChildMobilePhoneRequired() {
        return childMobilePhoneRequired;
    }

    public String getChildNameRequired() {
        return childNameRequired;
    }

    public String getChildNationalityRequired() {
        return childNationalityRequired;
    }

    public String getChildPhoneRequired() {
        return childPhoneRequired;
    }

    public String getChildPostalCodeRequired() {
        return childPostalCodeRequired;
    }

    public String getChildTitleRequired() {
        return childTitleRequired;
    }

    public String getCode() {
        return code;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInfantAddressRequired() {
        return infantAddressRequired;
    }

    public String getInfantBirthDayRequired() {
        return infantBirthDayRequired;
    }

    public String getInfantEmailRequired() {
        return infantEmailRequired;
    }

    public String getInfantIdentityNumberRequired() {
        return infantIdentityNumberRequired;
    }

    public String getInfantMobilePhoneRequired() {
        return infantMobilePhoneRequired;
    }

    public String getInfantNameRequired() {
        return infantNameRequired;
    }

    public String getInfantNationalityRequired() {
        return infantNationalityRequired;
    }

    public String getInfantPhoneRequired() {
        return infantPhoneRequired;
    }

    public String getInfantPostalCodeRequired() {
        return infantPostalCodeRequired;
    }

    public String getInfantTitleRequired() {
        return infantTitleRequired;
    }

    /**
     * The setters store the argument as is; null and empty strings are accepted.
     */
    public void setAdultAddressRequired(String adultAddressRequired) {
        this.adultAddressRequired = adultAddressRequired;
    }

    public void setAdultBirthDayRequired(String adultBirthDayRequired) {
        this.adultBirthDayRequired = adultBirthDayRequired;
    }

    public void setAdultEmailRequired(String adultEmailRequired) {
        this.adultEmailRequired = adultEmailRequired;
    }

    public void setAdultIdentityNumberRequired(String adultIdentityNumberRequired) {
        this.adultIdentityNumberRequired = adultIdentityNumberRequired;
    }

    public void setAdultMobilePhoneRequired(String adultMobilePhoneRequired) {
        this.adultMobilePhoneRequired = adultMobilePhoneRequired;
    }

    public void setAdultNameRequired(String adultNameRequired) {
        this.adultNameRequired = adultNameRequired;
    }

    public void setAdultNationalityRequired(String adultNationalityRequired) {
        this.adultNationalityRequired = adultNationalityRequired;
    }

    public void setAdultPhoneRequired(String adultPhoneRequired) {
        this.adultPhoneRequired = adultPhoneRequired;
    }

    public void setAdultPostalCodeRequired(String adultPostalCodeRequired) {
        this.adultPostalCodeRequired = adultPostalCodeRequired;
    }

    public void setAdultTitleRequired(String adultTitleRequired) {
        this.adultTitleRequired = adultTitleRequired;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setAriaCode(String ariaCode) {
        this.ariaCode = ariaCode;
    }

    public void setChildAddressRequired(String childAddressRequired) {
        this.childAddressRequired = childAddressRequired;
    }

    public void setChildBirthDayRequired(String childBirthDayRequired) {
        this.childBirthDayRequired = childBirthDayRequired;
    }

    public void setChildEmailRequired(String childEmailRequired) {
        this.childEmailRequired = childEmailRequired;
    }

    public void setChildIdentityNumberRequired(String childIdentityNumberRequired) {
        this.childIdentityNumberRequired = childIdentityNumberRequired;
    }

    public void setChildMobilePhoneRequired(String childMobilePhoneRequired) {
        this.childMobilePhoneRequired = childMobilePhoneRequired;
    }

    public void setChildNameRequired(String childNameRequired) {
        this.childNameRequired = childNameRequired;
    }

    public void setChildNationalityRequired(String childNationalityRequired) {
        this.childNationalityRequired = childNationalityRequired;
    }

    public void setChildPhoneRequired(String childPhoneRequired) {
        this.childPhoneRequired = childPhoneRequired;
    }

    public void setChildPostalCodeRequired(String childPostalCodeRequired) {
        this.childPostalCodeRequired = childPostalCodeRequired;
    }

    public void setChildTitleRequired(String childTitleRequired) {
        this.childTitleRequired = childTitleRequired;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInfantAddressRequired(String infantAddressRequired) {
        this.infantAddressRequired = infantAddressRequired;
    }

    public void setInfantBirthDayRequired(String infantBirthDayRequired) {
        this.infantBirthDayRequired = infantBirthDayRequired;
    }

    public void setInfantEmailRequired(String infantEmailRequired) {
        this.infantEmailRequired = infantEmailRequired;
    }

    public void setInfantIdentityNumberRequired(String infantIdentityNumberRequired) {
        this.infantIdentityNumberRequired = infantIdentityNumberRequired;
    }

    public void setInfantMobilePhoneRequired(String infantMobilePhoneRequired) {
        this.infantMobilePhoneRequired = infantMobilePhoneRequired;
    }

    public void setInfantNameRequired(String infantNameRequired) {
        this.infantNameRequired = infantNameRequired;
    }

    public void setInfantNationalityRequired(String infantNationalityRequired) {
        this.infantNationalityRequired = infantNationalityRequired;
    }

    public void setInfantPhoneRequired(String infantPhoneRequired) {
        this.infantPhoneRequired = infantPhoneRequired;
    }

    public void setInfantPostalCodeRequired(String infantPostalCodeRequired) {
        this.infantPostalCodeRequired = infantPostalCodeRequired;
    }

    public void setInfantTitleRequired(String infantTitleRequired) {
        this.infantTitleRequired = infantTitleRequired;
    }

    public JSONObject buildJSONObject(){
        JSONObject json = new JSONObject();
        try {
            // Each value passes through Var.toString with an empty-string default before it is put
            // under a key named after the field.
            json.put("code",Var.toString(code, ""));
            json.put("airlineName",Var.toString(airlineName, ""));
            json.put("ariaCode",Var.toString(ariaCode, ""));
            json.put("imgUrl",Var.toString(imgUrl, ""));
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSONException the partly filled object is dropped and null is returned, so
            // callers must check for null.
            return null;
        }
        return json;
    }

}
