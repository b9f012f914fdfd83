/*
 * Each public method appends its step name to the command name, as in
 * DeleteOleObjectsCommand.execute, and hands everything to one formatting method that writes a
 * single log4j entry at the given level. The boolean picks begin or end. Callers test isEnabled
 * first, so no arguments are formatted when the level is off.
 */
package com.jalrolor.reports.reportdefinition;

import java.util.Arrays;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;

/**
 * Logs the begin and end of each step of a command, one line each.
 */
public final class CommandLogHelper
{
  /**
   * Only create takes extra arguments; the other steps pass null.
   */
  public static void logCreate(Logger paramLogger, Level paramLevel, String paramString, ReportCommand paramReportCommand, boolean paramBoolean, ReportDocument paramReportDocument, Object[] paramArrayOfObject)
  {
    log(paramLogger, paramLevel, paramString + ".create", paramReportCommand, paramBoolean, paramReportDocument, paramArrayOfObject);
  }
  
  public static void logExecute(Logger paramLogger, Level paramLevel, String paramString, ReportCommand paramReportCommand, boolean paramBoolean, ReportDocument paramReportDocument)
  {
    log(paramLogger, paramLevel, paramString + ".execute", paramReportCommand, paramBoolean, paramReportDocument, null);
  }
  
  public static void logUndo(Logger paramLogger, Level paramLevel, String paramString, ReportCommand paramReportCommand, boolean paramBoolean, ReportDocument paramReportDocument)
  {
    log(paramLogger, paramLevel, paramString + ".undo", paramReportCommand, paramBoolean, paramReportDocument, null);
  }
  
  public static void logRedo(Logger paramLogger, Level paramLevel, String paramString, ReportCommand paramReportCommand, boolean paramBoolean, ReportDocument paramReportDocument)
  {
    log(paramLogger, paramLevel, paramString + ".redo", paramReportCommand, paramBoolean, paramReportDocument, null);
  }
  
  public static void logRevert(Logger paramLogger, Level paramLevel, String paramString, ReportCommand paramReportCommand, boolean paramBoolean, ReportDocument paramReportDocument)
  {
    log(paramLogger, paramLevel, paramString + ".revert", paramReportCommand, paramBoolean, paramReportDocument, null);
  }
  
  /**
   * Example: step DeleteOleObjectsCommand.redo, begin, document Sales and args [a, b] give
   * "DeleteOleObjectsCommand.redo begin: command=DeleteOleObjectsCommand, document=Sales, [a, b]".
   * A null document prints null, and null args add nothing.
   */
  private static void log(Logger paramLogger, Level paramLevel, String paramString, ReportCommand paramReportCommand, boolean paramBoolean, ReportDocument paramReportDocument, Object[] paramArrayOfObject)
  {
    paramLogger.log(paramLevel, "{} {}: command={}, document={}{}", paramString, paramBoolean ? "begin" : "end", paramReportCommand, paramReportDocument == null ? null : paramReportDocument.getReportName(), paramArrayOfObject == null ? "" : ", " + Arrays.toString(paramArrayOfObject));
  }
}
