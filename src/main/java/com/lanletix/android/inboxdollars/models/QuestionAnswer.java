/*
 * Represents one answer option with an id, display text and a selection flag that the UI can
 * toggle. The selection state is part of the serialized form.
 */
package com.lanletix.android.inboxdollars.models;

import java.io.Serializable;

public class QuestionAnswer implements Serializable{


    private static final long serialVersionUID = 4508145254197822658L;

    private int id;
    private String display;
    private boolean isSelected;

    /**
     * Starts unselected; the three-argument constructor sets the initial selection instead.
     */
    public QuestionAnswer(int id, String display) {
        this.id=id;
        this.display=display;
        isSelected=false;
    }

    public QuestionAnswer(int id, String display, boolean isSelected) {
        this.id=id;
        this.display=display;
        this.isSelected=isSelected;
    }

    /**
     * Leaves id at 0, display at null and isSelected at false.
     */
    public QuestionAnswer() {

    }

    public String getDisplay() {
        return display;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }


    public void setDisplay(String display) {
        this.display = display;
    }

    public void setId(int id) {
        this.id = id;
    }

}
