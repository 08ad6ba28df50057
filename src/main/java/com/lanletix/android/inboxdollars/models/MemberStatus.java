/*
 * Passes success and errormessage to the BaseModel constructor and keeps a boxed active flag. Both
 * the constructor and setActive assign that flag from a primitive boolean.
 */
package com.lanletix.android.inboxdollars.models;

public class MemberStatus extends BaseModel {

    Boolean active;

    public MemberStatus(boolean success, String errormessage, boolean active){
        super(success, errormessage);
        this.active = active;
    }

    public Boolean getActive(){return this.active;}

    public void setActive(boolean active){this.active =active;}
}
