package com.talvato.android.quinoa.lib.events;

/**
 * The data of one recorded event.
 */
public interface IHaveEventData {
}
