/*
 * Splits a change command's execute into beginChange, which refreshes the object reference, and
 * endChange, a hook that subclasses override to capture the object's state; beginChange must run
 * first.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.CrystalException;

/**
 * A change bracketed by beginChange and endChange, which may come in several steps.
 */
public abstract class AggregatableChangeObjectCommand
  extends ChangeObjectCommand
{
  protected AggregatableChangeObjectCommand(ReportDocument paramReportDocument, String paramString, ReportObject paramReportObject)
  {
    super(paramReportDocument, paramString, paramReportObject);
  }
  
  @Override
  protected void execute()
    throws CrystalException
  {
    beginChange();
    endChange();
  }
  
  void beginChange()
    throws CrystalException
  {
    super.execute();
  }
  
  /**
   * Empty here, so a plain execute only refreshes the reference.
   */
  void endChange()
    throws CrystalException
  {}
}
