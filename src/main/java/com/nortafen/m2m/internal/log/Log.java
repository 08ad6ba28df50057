/*
 * Holds the per-tag level thresholds that LogI.isLoggable reads, plus a set of shared LogI
 * channels. The static d, e, i, v and w methods forward to the M channel. Creating those channels
 * during class initialisation runs LogI's tree check, so the first use of this class plants the
 * logcat tree.
 */
package com.nortafen.m2m.internal.log;

import com.nortafen.m2m.internal.network.OkNetworkTask;

import java.util.HashMap;

/**
 * Class for simplifying logging M2M messages. Log entries can be discarded/allowed on a per-log
 * tag basis.
 *
 * <p>NOTE: See tagLogLevel below to set logging levels!
 */
public class Log {
  public static final int ERROR = android.util.Log.ERROR;
  public static final String ERROR_STR = "ERROR";
  public static final int WARN = android.util.Log.WARN;
  public static final String WARN_STR = "WARN";
  public static final int INFO = android.util.Log.INFO;
  public static final String INFO_STR = "INFO";
  public static final int DEBUG = android.util.Log.DEBUG;
  public static final String DEBUG_STR = "DEBUG";
  public static final int VERBOSE = android.util.Log.VERBOSE;
  public static final String VERBOSE_STR = "VERBOSE";

  /** Log tags and their allowed level entry. */
  public static final HashMap<String, Integer> tagLogLevel =
      new HashMap<String, Integer>() {
        {
          // Every tag listed here is set to VERBOSE, the lowest Android level, so isLoggable
          // passes all levels for them. Changing an entry to WARN would drop VERBOSE, DEBUG and
          // INFO for that tag.
          put("inmarket.BLESTATE", VERBOSE);
          put("inmarket.M2M", VERBOSE);
          put("SOWRITEST", VERBOSE);
          put("M2M-Network", VERBOSE);
          // This key is built from OkNetworkTask's simple name, so renaming that class changes the
          // key.
          put("inmarket." + OkNetworkTask.class.getSimpleName(), VERBOSE);
          put("inmarket.MONITORING", VERBOSE);
          put("inmarket.RANGING", VERBOSE);
          put("inmarket.FERALBEACON", VERBOSE);
        }
      };

  public static final HashMap<String, Boolean> deviceEntryLogTags = new HashMap<String, Boolean>();

  private static StringBuilder pendingLogEntries = new StringBuilder();

  private static long pendingLogEntriesSize = 32 * 1024L;
  private static boolean skipPendingLogEntries = true;

  /**
   * Each of these five fields runs LogI's constructor during class initialisation. Only the first
   * of them finds no AndroidLogTimberTree and plants one.
   */
  public static final LogI M = new LogI(false);
  public static final LogI NETWORK = new LogI(false);
  public static final LogI BT = new LogI(false);
  public static final LogI GEO = new LogI(false);
  public static final LogI PUB_INFO = new LogI(true);

  private boolean enabled;

  public Log(boolean enabled_) {
    this.enabled = enabled_;
  }

  /**
   * All static wrappers route to M, so M's enabled flag decides whether they log. The e methods
   * skip that flag and check only the tag level.
   */
  public static void d(String tag, String mesg, Throwable tr) {
    M.d(tag, mesg, tr);
  }

  public static void e(String tag, String mesg, Throwable tr) {
    M.e(tag, mesg, tr);
  }

  public static void i(String tag, String mesg, Throwable tr) {
    M.i(tag, mesg, tr);
  }

  private boolean isEnabled() {
    return false;
  }

  public static void v(String tag, String mesg, Throwable tr) {
    M.v(tag, mesg, tr);
  }

  public static void w(String tag, String mesg, Throwable tr) {
    M.w(tag, mesg, tr);
  }

  public static void d(String tag, String mesg) {
    M.d(tag, mesg);
  }

  public static void e(String tag, String mesg) {
    M.e(tag, mesg);
  }

  public static void i(String tag, String mesg) {
    M.i(tag, mesg);
  }

  public static void v(String tag, String mesg) {
    M.v(tag, mesg);
  }

  public static void w(String tag, String mesg) {
    M.w(tag, mesg);
  }
}
