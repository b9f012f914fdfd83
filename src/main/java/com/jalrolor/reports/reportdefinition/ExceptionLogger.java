/*
 * Logs any throwable at error level, with its message as the text and its stack trace attached.
 */
package com.jalrolor.reports.reportdefinition;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ExceptionLogger
{
  private static Logger log = LogManager.getLogger(ExceptionLogger.class.getName());
  
  public static void log(Throwable paramThrowable)
  {
    log.error(paramThrowable.getMessage(), paramThrowable);
  }
}
