/*
 * Holds a member's personal details as twelve strings: name, street lines, city, zip, phone,
 * email, state, country, birth date and gender. It can be built empty and filled through setters,
 * or filled at once through the full constructor.
 */
package com.lanletix.android.inboxdollars.models;

import java.io.Serializable;

public class Profile extends BaseModel implements Serializable{

    /**
     * Java serialization matches stored data by field name under this fixed version id, so
     * renaming a field such as first_name silently drops its value from data stored under the old
     * name.
     */
    private static final long serialVersionUID = -1698722633119321720L;

    /**
     * The field names first_name, last_name and birth_date keep underscores, while their accessors
     * use camel case, such as getFirstName.
     */
    private String first_name;
    private String last_name;
    private String street1;
    private String street2;
    private String city;
    private String zip;
    private String phone;
    private String email;
    private String state;
    private String country;
    private String birth_date;
    private String gender;

    /**
     * Leaves every field null until a setter is called.
     */
    public Profile() {
    }

    public String getStreet1() {
        return street1;
    }

    public String getStreet2() {
        return street2;
    }

    public String getZip() {
        return zip;
    }

    public void setBirthDate(String birth_date) {
        this.birth_date = birth_date;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getBirthDate() {
        return birth_date;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return first_name;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return last_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getState() {
        return state;
    }

    /**
     * All twelve parameters are Strings, so passing two of them in the wrong order, for example
     * zip before city, still compiles and quietly stores each value in the wrong field.
     */
    public Profile(String first_name, String last_name, String street1, String street2,
                   String city, String zip, String phone, String email, String state, String country, String birth_date, String gender) {
        this.first_name = first_name;
        this.last_name = last_name;
        this.street1 = street1;
        this.street2 = street2;
        this.city = city;
        this.zip = zip;
        this.phone = phone;
        this.email = email;
        this.state = state;
        this.country = country;
        this.birth_date = birth_date;
        this.gender = gender;
    }
}
