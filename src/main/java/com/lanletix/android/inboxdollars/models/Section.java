package com.lanletix.android.inboxdollars.models;

import androidx.annotation.NonNull;

/**
 * A header row in a sectioned list (the shop list groups merchants under the first letter of
 * their name). Two sections with the same title are equal.
 */
public class Section implements ListItem {

    @NonNull
    private final String title;

    public Section(@NonNull String title) {
        this.title = title;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Section)) return false;
        return title.equals(((Section) o).title);
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Section(" + title + ")";
    }
}
