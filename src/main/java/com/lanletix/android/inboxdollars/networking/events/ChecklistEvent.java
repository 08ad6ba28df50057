package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.ChecklistWrapper;

/**
 * Result of the checklist request; null when it failed.
 */
public class ChecklistEvent {
    private final ChecklistWrapper checklistWrapper;

    public ChecklistEvent(ChecklistWrapper checklistWrapper) {
        this.checklistWrapper = checklistWrapper;
    }

    public ChecklistWrapper getChecklistWrapper() {
        return checklistWrapper;
    }
}
