/*
 * Logging channel that filters records by tag level and an enabled flag, then hands them to
 * Timber. The constructor plants a single AndroidLogTimberTree shared by all instances. isLoggable
 * compares the level against Log.tagLogLevel. Only e, and i for the M2M tag, bypass the enabled
 * flag. log splits long text in a loop and prefixes every record with a fixed marker before
 * Timber.log.
 */
package com.nortafen.m2m.internal.log;

import timber.log.Timber;

/**
 * Class for simplifying logging messages. Log entries can be discarded/allowed on a per-log tag
 * basis.
 */
public class LogI {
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

  private boolean enabled;

  public LogI(boolean enabled) {
    this.enabled = true;

    // Locking on the class keeps two constructors running at the same time from both seeing no
    // tree and planting two. isAssignableFrom also counts subclasses as already planted.
    synchronized (LogI.class) {
      boolean timberTreePlanted = false;
      for (Timber.Tree tree : Timber.forest()) {
        if (AndroidLogTimberTree.class.isAssignableFrom(tree.getClass())) {
          timberTreePlanted = true;
          break;
        }
      }

      if (!timberTreePlanted) {
        Timber.plant(new AndroidLogTimberTree());
      }
    }

    this.enabled = false;
  }

  /**
   * Only the message is used: the result is "[M2M] " followed by it. The type string and tag are
   * ignored.
   */
  public static String _mod(String tagStringType, String tag, String mesg) {
    return "[M2M] " + mesg;
  }

  /**
   * A tag missing from the map, or a null tag, falls back to VERBOSE, so every level passes. With
   * Android's values (VERBOSE 2, DEBUG 3), DEBUG on a VERBOSE tag gives 3 >= 2, which is logged.
   */
  public static boolean isLoggable(String tag, int level) {
    Integer allowedLevelForTag = Log.tagLogLevel.get(tag);
    allowedLevelForTag = allowedLevelForTag == null ? android.util.Log.VERBOSE : allowedLevelForTag;
    return level >= allowedLevelForTag;
  }

  public void d(String tag, String mesg, Throwable tr) {
    if (isEnabled() && isLoggable(tag, DEBUG)) {
      log(DEBUG_STR, DEBUG, tag, mesg, tr);
    }
  }

  /**
   * Errors ignore isEnabled, so they appear whenever the tag's threshold allows ERROR.
   */
  public void e(String tag, String mesg, Throwable tr) {
    if (isLoggable(tag, ERROR)) {
      log(ERROR_STR, ERROR, tag, mesg, tr);
    }
  }

  public void i(String tag, String mesg, Throwable tr) {
    if (isEnabled() && isLoggable(tag, INFO)) {
      log(INFO_STR, INFO, tag, mesg, tr);
    }
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void log(String tagStringType, int ll, String tag, String mesg, Throwable tr) {
    while (mesg.length() > 3000) {
      Timber.tag(tag);
      Timber.log(ll, tr, _mod(tagStringType, tag, mesg));

      mesg = mesg.substring(3000);
    }
    // Timber.tag applies only to the next log call, so it is set again right before each
    // Timber.log.
    Timber.tag(tag);
    Timber.log(ll, tr, _mod(tagStringType, tag, mesg));
  }

  public void setEnabled(boolean enabled_) {
    enabled = enabled_;
  }

  public void v(String tag, String mesg, Throwable tr) {
    if (isEnabled() && isLoggable(tag, VERBOSE)) {
      log(VERBOSE_STR, VERBOSE, tag, mesg, tr);
    }
  }

  public void w(String tag, String mesg, Throwable tr) {
    if (isEnabled() && isLoggable(tag, WARN)) {
      log(WARN_STR, WARN, tag, mesg, tr);
    }
  }

  public void d(String tag, String mesg) {
    if (isEnabled() && isLoggable(tag, DEBUG)) {
      log(DEBUG_STR, DEBUG, tag, mesg);
    }
  }

  public void e(String tag, String mesg) {
    if (isLoggable(tag, ERROR)) {
      log(ERROR_STR, ERROR, tag, mesg);
    }
  }

  /**
   * The match ignores case, so "m2m"-style variants of the tag also bypass the enabled and level
   * checks.
   */
  public void i(String tag, String mesg) {
    // the inmarket.M2M tag is always logged at info level
    if (tag.equalsIgnoreCase("inmarket.M2M") || (isEnabled() && isLoggable(tag, INFO))) {
      log(INFO_STR, INFO, tag, mesg);
    }
  }

  public void v(String tag, String mesg) {
    if (isEnabled() && isLoggable(tag, VERBOSE)) {
      log(VERBOSE_STR, VERBOSE, tag, mesg);
    }
  }

  public void w(String tag, String mesg) {
    if (isEnabled() && isLoggable(tag, WARN)) {
      log(WARN_STR, WARN, tag, mesg);
    }
  }

  public void log(String tagStringType, int ll, String tag, String mesg) {
    while (mesg.length() > 3000) {
      Timber.tag(tag);
      Timber.log(ll, _mod(tagStringType, tag, mesg));

      mesg = mesg.substring(3000);
    }
    Timber.tag(tag);
    Timber.log(ll, _mod(tagStringType, tag, mesg));
  }
}
