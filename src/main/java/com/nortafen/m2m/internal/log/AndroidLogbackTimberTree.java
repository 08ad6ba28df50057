/*
 * Timber tree that writes records to a file through Logback. The constructor resets the Logback
 * context, builds a pattern encoder and a file appender in the app's private files directory, then
 * attaches the appender to the root logger. Each log call goes to an SLF4J logger named by the
 * tag, so records reach the file through the root logger. The cast on the factory needs Logback to
 * be the SLF4J binding, or construction throws ClassCastException.
 */
package com.nortafen.m2m.internal.log;

import android.content.Context;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.FileAppender;

import org.slf4j.LoggerFactory;

import timber.log.Timber;

public class AndroidLogbackTimberTree extends Timber.Tree {

  public AndroidLogbackTimberTree(Context context) {
    super();
    configureLogbackFileAppender(context);
  }

  private void configureLogbackFileAppender(Context context) {
    LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();

    // Resetting clears earlier configuration and appenders, so a second construction replaces the
    // file appender instead of adding a duplicate.
    lc.reset();

    PatternLayoutEncoder encoder = new PatternLayoutEncoder();
    encoder.setContext(lc);
    encoder.setPattern("%date{ISO8601} %logger{36} %-5level [%thread] - %msg%n");
    // The encoder is started before the appender takes it, and the appender is started before the
    // root logger gets it, so no record meets an unstarted component.
    encoder.start();

    FileAppender<ILoggingEvent> fileAppender = new FileAppender<ILoggingEvent>();
    fileAppender.setContext(lc);
    // getFileStreamPath resolves the fixed name inside the app's private files directory.
    fileAppender.setFile(context.getFileStreamPath("inmarket-m2m.log").getAbsolutePath());
    fileAppender.setEncoder(encoder);

    fileAppender.start();

    ch.qos.logback.classic.Logger root =
        (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
    root.addAppender(fileAppender);
  }

  @Override
  public void log(int priority, String tag, String message, Throwable t) {
    org.slf4j.Logger logVar = LoggerFactory.getLogger(tag);
    switch (priority) {
      case Log.ERROR:
        logVar.error(message, t);
        break;
      case Log.WARN:
        logVar.warn(message, t);
        break;
      case Log.INFO:
        logVar.info(message, t);
        break;
      case Log.DEBUG:
        logVar.debug(message, t);
        break;
      case Log.VERBOSE:
        // SLF4J has no verbose level, so VERBOSE maps to trace, the lowest level it has.
        logVar.trace(message, t);
        break;
      default:
        break;
    }
  }
}
