/*
 * Holds one pending mission as four strings kept exactly as received, with no parsing of the
 * amount or the date. Gson maps the keys date_completed and project_code onto camel-case fields.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PendingMissionsData implements Serializable {


    private static final long serialVersionUID = -3821313338431786271L;

    /**
     * The fields are package-private, so other classes in this package can read them without the
     * getters.
     */
    String amount;
    @SerializedName("date_completed")
    String dateCompleted;
    @SerializedName("project_code")
    String projectCode;
    String status;

    public String getAmount() {
        return amount;
    }

    public String getDateCompleted() {
        return dateCompleted;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDateCompleted(String dateCompleted) {
        this.dateCompleted = dateCompleted;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
