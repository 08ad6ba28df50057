package com.lanletix.android.inboxdollars.models;

/**
 * Declares no methods, so implementing it adds no members to a class.
 */
public interface ListItem {
    // marker interface
}
