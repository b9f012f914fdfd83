/*
 * Clears a subreport object together with the subreport's OLE objects and its parameter links, as
 * one command. Both helper commands are built in the constructor from the subreport document and
 * run after the base clear in execute. undo runs them before the base undo removes the object.
 * redo reverses that order: it reinserts the object, adds the subreport document back, then redoes
 * the links and OLE commands.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.CrystalException;
import com.jalrolor.reports.common.InvalidArgumentException;
import com.jalrolor.reports.common.asserts.CrystalAssert;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClearSubreportObjectCommand
  extends ClearObjectCommand
{
  private static String commandName = "ClearSubreportObjectCommand";
  private static Logger log;
  /**
   * Subreport document taken from the object at construction; redo adds it back to the main
   * document.
   */
  private ReportDocument subreportDocument;
  /**
   * Both helper commands are created in the constructor, so dispose releases them without null
   * checks.
   */
  private DeleteSubreportLinksCommand deleteLinksCommand;
  private DeleteOleObjectsCommand deleteOleCommand;
  
  static
  {
    log = LogManager.getLogger("com.jalrolor.reports.reportdefinition.ReportCommand." + commandName);
  }
  
  protected ClearSubreportObjectCommand(ReportDocument paramReportDocument, SubreportObject paramSubreportObject, boolean paramBoolean)
    throws InvalidArgumentException
  {
    super(paramReportDocument, paramSubreportObject, commandName, paramBoolean);
    this.subreportDocument = paramSubreportObject.getSubreportDocument();
    this.deleteOleCommand = DeleteOleObjectsCommand.createCommand(this.subreportDocument);
    this.deleteLinksCommand = createDeleteLinksCommand();
  }
  
  /**
   * Collects the link id of every parameter link item of the subreport, in link order, and builds
   * one command that deletes those links between the main document and the subreport document.
   */
  private DeleteSubreportLinksCommand createDeleteLinksCommand()
    throws InvalidArgumentException
  {
    SubreportObject localSubreportObject = (SubreportObject)getReportObject();
    CrystalAssert.assertTrue(localSubreportObject != null);
    SubreportParameterLinkObject localSubreportParameterLinkObject = localSubreportObject.getParameterLinkObject();
    CrystalAssert.assertTrue(localSubreportParameterLinkObject != null);
    ArrayList localArrayList = new ArrayList();
    int i = localSubreportParameterLinkObject.getLinkCount();
    for (int j = 0; j < i; j++)
    {
      ParameterLinkItem localParameterLinkItem = localSubreportParameterLinkObject.getLinkItem(j);
      CrystalAssert.assertTrue(localParameterLinkItem != null);
      localArrayList.add(localParameterLinkItem.getLinkId());
    }
    return (DeleteSubreportLinksCommand)DeleteSubreportLinksCommand.createCommand(getDocument(), localArrayList, this.subreportDocument);
  }
  
  @Override
  protected void execute()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logExecute(log, logLevel, commandName, this, true, getDocument());
    }
    // The base execute runs first, so the object and its field heading are handled before the OLE
    // objects and links.
    super.execute();
    this.deleteOleCommand.execute();
    this.deleteLinksCommand.execute();
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logExecute(log, logLevel, commandName, this, false, getDocument());
    }
  }
  
  @Override
  protected void dispose()
  {
    this.deleteOleCommand.dispose();
    this.deleteOleCommand = null;
    this.deleteLinksCommand.dispose();
    this.deleteLinksCommand = null;
    super.dispose();
  }
  
  @Override
  protected void undo()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logUndo(log, logLevel, commandName, this, true, getDocument());
    }
    // The helpers go first, then the base undo saves and removes the subreport object.
    this.deleteOleCommand.undo();
    this.deleteLinksCommand.undo();
    super.undo();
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
    super.redo();
    try
    {
      // Adding the subreport can fail with an IOException, which is reported as
      // ReportModificationError2 with the object's name and the subreport's report name.
      getDocument().addSubreport(this.subreportDocument);
    }
    catch (IOException localIOException)
    {
      String[] arrayOfString = { getObjectName(), this.subreportDocument.getReportName() };
      throw new ReportModificationException(ReportDefinitionResources.getFactory(), "ReportModificationError2", arrayOfString);
    }
    // Links and OLE objects are redone in the reverse of their undo order.
    this.deleteLinksCommand.redo();
    this.deleteOleCommand.redo();
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRedo(log, logLevel, commandName, this, false, getDocument());
    }
  }
  
  /**
   * Reverts the helpers, then finishes with the base undo, which saves the object's stream and
   * removes it from its section.
   */
  @Override
  protected void revert()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRevert(log, logLevel, commandName, this, true, getDocument());
    }
    this.deleteOleCommand.revert();
    this.deleteLinksCommand.revert();
    super.undo();
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRevert(log, logLevel, commandName, this, false, getDocument());
    }
  }
}
