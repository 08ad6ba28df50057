package com.lanletix.android.inboxdollars.models;

/**
 * One active split test of the member: its id, name, description and whether the member is in
 * the split ("1") or not (member_in_split). The flag is read under several names by its callers.
 */
public class SplitTestData {

    private Integer id;
    private String name;
    private String description;
    private String memberInSplit;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTestName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMemberInSplit() {
        return memberInSplit;
    }

    public void setMemberInSplit(String memberInSplit) {
        this.memberInSplit = memberInSplit;
    }

    public String getValue() {
        return memberInSplit;
    }

    public String getVariationId() {
        return memberInSplit;
    }

    public String getEnabled() {
        return memberInSplit;
    }

    public void setEnabled(String enabled) {
        this.memberInSplit = enabled;
    }
}
