package com.nortafen.m2mss;

/**
 * This is a helper class to let activities and views easily interact with M2mSS
 */
public class M2MScanSenseUI {
    /**
     * Empty body. Neither argument is read.
     */
    public static void showScanSense(String publisherId, M2MScanListenerInterface m2mSSListener){}
}
