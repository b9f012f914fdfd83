package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.CrystalException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Clears an analysis object. When its grid was cleared with it and comes back as a new instance,
 * setGridObject names that instance, and redo points the restored object's value grid at it.
 */
public class ClearAnalysisObjectCommand
  extends ClearObjectCommand
{
  private static String commandName = "ClearAnalysisObjectCommand";
  private static Logger log;
  private GridObject gridObject = null;
  
  static
  {
    log = LogManager.getLogger("com.jalrolor.reports.reportdefinition.ReportCommand." + commandName);
  }
  
  protected ClearAnalysisObjectCommand(ReportDocument paramReportDocument, AnalysisObject paramAnalysisObject, boolean paramBoolean)
  {
    super(paramReportDocument, paramAnalysisObject, commandName, paramBoolean);
  }
  
  public void setGridObject(GridObject paramGridObject)
  {
    this.gridObject = paramGridObject;
  }
  
  @Override
  protected void redo()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRedo(log, logLevel, commandName, this, true, getDocument());
    }
    super.redo();
    if (this.gridObject != null) {
      ((AnalysisObject)getReportObject()).getDefinition().getValueGridDefinition().setGridObject(this.gridObject);
    }
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRedo(log, logLevel, commandName, this, false, getDocument());
    }
  }
}
