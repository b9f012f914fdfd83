/*
 * The factory rejects only a null main document; the id list and subreport document are kept as
 * given. Execute collects the link items whose id is in the list from the subreport object's link
 * object. Undo removes those items from the link object found at that moment, and redo adds them
 * back in collected order. Each step needs a subreport object for subreportDocument in some
 * section, because the link object found is used directly.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.CrystalException;
import com.jalrolor.reports.common.InvalidArgumentException;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Clears the parameter links of the given ids from the subreport object whose document is
 * subreportDocument. That object is looked up at each step, since redo may have restored it as a
 * new instance.
 */
public class DeleteSubreportLinksCommand
  extends ReportCommand
{
  private static String commandName = "DeleteSubreportLinksCommand";
  private static Logger log;
  private List linkIds;
  private ReportDocument subreportDocument;
  /**
   * Link items captured by the last execute and shared by undo and redo.
   */
  private ArrayList linkItems = new ArrayList();
  
  static
  {
    log = LogManager.getLogger("com.jalrolor.reports.reportdefinition.ReportCommand." + commandName);
  }
  
  public static ReportCommand createCommand(ReportDocument paramReportDocument1, List paramList, ReportDocument paramReportDocument2)
    throws InvalidArgumentException
  {
    if (log.isEnabled(logLevel))
    {
      // The create entry logs both arguments, with the subreport shown by report name or as null.
      Object[] arrayOfObject = { "linkIds=" + paramList, "subreportDocument=" + (paramReportDocument2 == null ? null : paramReportDocument2.getReportName()) };
      CommandLogHelper.logCreate(log, logLevel, commandName, null, true, paramReportDocument1, arrayOfObject);
    }
    // A null subreport document or id list is not rejected here.
    if (paramReportDocument1 == null) {
      throw new InvalidArgumentException();
    }
    DeleteSubreportLinksCommand localDeleteSubreportLinksCommand = new DeleteSubreportLinksCommand(paramReportDocument1, paramList, paramReportDocument2);
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logCreate(log, logLevel, commandName, localDeleteSubreportLinksCommand, false, paramReportDocument1, null);
    }
    return localDeleteSubreportLinksCommand;
  }
  
  private DeleteSubreportLinksCommand(ReportDocument paramReportDocument1, List paramList, ReportDocument paramReportDocument2)
  {
    super(paramReportDocument1, commandName);
    this.linkIds = paramList;
    this.subreportDocument = paramReportDocument2;
  }
  
  /**
   * Scans every section and object in order, and returns null when no subreport object holds
   * subreportDocument.
   */
  private SubreportParameterLinkObject findLinkObject()
  {
    SectionList localSectionList = getDocument().getSectionList();
    for (int i = 0; i < localSectionList.getSectionCount(); i++)
    {
      Section localSection = localSectionList.getSection(i);
      for (int j = 0; j < localSection.getObjectCount(); j++)
      {
        ReportObject localReportObject = localSection.getObject(j);
        // Documents match by identity, not equality, and the first matching subreport object in
        // section and object order wins.
        if (((localReportObject instanceof SubreportObject)) && (((SubreportObject)localReportObject).getSubreportDocument() == this.subreportDocument)) {
          return ((SubreportObject)localReportObject).getParameterLinkObject();
        }
      }
    }
    return null;
  }
  
  @Override
  protected void execute()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logExecute(log, logLevel, commandName, this, true, getDocument());
    }
    SubreportParameterLinkObject localSubreportParameterLinkObject = findLinkObject();
    // The list is cleared first, so executing again does not add the same items twice.
    this.linkItems.clear();
    for (int i = 0; i < localSubreportParameterLinkObject.getLinkCount(); i++)
    {
      ParameterLinkItem localParameterLinkItem = localSubreportParameterLinkObject.getLinkItem(i);
      // Ids match with equals: ids A and C against links A, B, C capture A and C, in link order.
      if (this.linkIds.contains(localParameterLinkItem.getLinkId())) {
        this.linkItems.add(localParameterLinkItem);
      }
    }
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logExecute(log, logLevel, commandName, this, false, getDocument());
    }
  }
  
  @Override
  protected void undo()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logUndo(log, logLevel, commandName, this, true, getDocument());
    }
    SubreportParameterLinkObject localSubreportParameterLinkObject = findLinkObject();
    for (int i = 0; i < this.linkItems.size(); i++) {
      // Each captured item is handed to the link object found now, which may be a restored
      // instance rather than the one execute read.
      localSubreportParameterLinkObject.removeLinkItem((ParameterLinkItem)this.linkItems.get(i));
    }
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logUndo(log, logLevel, commandName, this, false, getDocument());
    }
  }
  
  @Override
  protected void redo()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRedo(log, logLevel, commandName, this, true, getDocument());
    }
    SubreportParameterLinkObject localSubreportParameterLinkObject = findLinkObject();
    for (int i = 0; i < this.linkItems.size(); i++) {
      // Items go back in the order execute captured them.
      localSubreportParameterLinkObject.addLinkItem((ParameterLinkItem)this.linkItems.get(i));
    }
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRedo(log, logLevel, commandName, this, false, getDocument());
    }
  }
}
