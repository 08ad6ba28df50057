package com.talvato.android.quinoa.lib.events;

/**
 * Where a recorded event came from.
 */
public interface ISourceEventData {
    String getName();
}
