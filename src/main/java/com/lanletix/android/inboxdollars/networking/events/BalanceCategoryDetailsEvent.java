package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.CategoryDetailsList;

/**
 * The earnings of one category.
 */
public class BalanceCategoryDetailsEvent {
    private final CategoryDetailsList categoryDetailsList;

    public BalanceCategoryDetailsEvent(CategoryDetailsList categoryDetailsList) {
        this.categoryDetailsList = categoryDetailsList;
    }

    public CategoryDetailsList getCategoryDetailsList() {
        return categoryDetailsList;
    }
}
