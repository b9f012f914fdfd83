/*
 * Holds the document and a command name. Subclasses supply execute, undo and redo, and they may
 * override revert, which by default just undoes. dispose drops the document, so getDocument
 * returns null afterwards. logLevel is shared by every subclass's logging and is DEBUG unless
 * changed.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.CrystalException;

import org.apache.logging.log4j.Level;

/**
 * Base of the commands that change a report document and can take the change back.
 */
public abstract class ReportCommand
{
  protected static Level logLevel = Level.DEBUG;
  private ReportDocument document;
  private String commandName;
  
  protected ReportCommand(ReportDocument paramReportDocument, String paramString)
  {
    this.document = paramReportDocument;
    this.commandName = paramString;
  }
  
  public ReportDocument getDocument()
  {
    return this.document;
  }
  
  protected abstract void execute()
    throws CrystalException;
  
  protected abstract void undo()
    throws CrystalException;
  
  protected abstract void redo()
    throws CrystalException;
  
  protected void revert()
    throws CrystalException
  {
    undo();
  }
  
  protected void dispose()
  {
    this.document = null;
  }
  
  public boolean isSupported()
  {
    return true;
  }
  
  @Override
  public String toString()
  {
    // The name is what CommandLogHelper prints as command=.
    return this.commandName;
  }
}
