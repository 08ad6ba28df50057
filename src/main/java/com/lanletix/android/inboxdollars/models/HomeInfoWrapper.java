package com.lanletix.android.inboxdollars.models;

import androidx.core.util.Pair;

public class HomeInfoWrapper {

    public enum Types {
        IMAGE,
        NORMAL,
        TODO;

        /**
         * Builds a new array on each call, in declaration order.
         */
        public static Types[] all() {
            return new Types[]{IMAGE, NORMAL, TODO};
        }
    }

    private ChecklistWrapper checklist;

    private Pair<SecondHomeInfoData, SecondHomeInfoData> imagesPair;

    private SecondHomeInfoData info;

    private Types type;

    public HomeInfoWrapper(ChecklistWrapper checklist) {
        this.checklist = checklist;
        this.type = Types.TODO;
    }

    public ChecklistWrapper getChecklist() {
        return checklist;
    }

    public Pair<SecondHomeInfoData, SecondHomeInfoData> getImagesPair() {
        return imagesPair;
    }

    public SecondHomeInfoData getInfo() {
        return info;
    }

    public Types getType() {
        return type;
    }

    public HomeInfoWrapper(SecondHomeInfoData info) {
        this.type = Types.NORMAL;
        this.info = info;
    }

    public HomeInfoWrapper(Pair<SecondHomeInfoData, SecondHomeInfoData> imagesPair) {
        this.type = Types.IMAGE;
        this.imagesPair = imagesPair;
    }
}
