/*
 * The static factory rejects a null document. Execute walks every section's objects, and for each
 * OLE object it creates a clear command, executes it at once and keeps it in order. Undo and
 * revert hand the recorded commands back in reverse order and redo in forward order, and dispose
 * releases them before the command drops its document.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.CrystalException;
import com.jalrolor.reports.common.InvalidArgumentException;

import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Clears every OLE object of a document, each with its own ClearObjectCommand.
 */
public class DeleteOleObjectsCommand
  extends ReportCommand
{
  private static String commandName = "DeleteOleObjectsCommand";
  private static Logger log;
  /**
   * Sub-commands in the order they were executed; undo, redo, revert and dispose all walk this
   * list.
   */
  private ArrayList subCommands = new ArrayList();
  
  static
  {
    log = LogManager.getLogger("com.jalrolor.reports.reportdefinition.ReportCommand." + commandName);
  }
  
  public static DeleteOleObjectsCommand createCommand(ReportDocument paramReportDocument)
    throws InvalidArgumentException
  {
    // The begin entry has no command yet, so it logs command=null.
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logCreate(log, logLevel, commandName, null, true, paramReportDocument, null);
    }
    if (paramReportDocument == null) {
      throw new InvalidArgumentException();
    }
    // The constructor is private, so this factory is the only way to build the command.
    DeleteOleObjectsCommand localDeleteOleObjectsCommand = new DeleteOleObjectsCommand(paramReportDocument);
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logCreate(log, logLevel, commandName, localDeleteOleObjectsCommand, false, paramReportDocument, null);
    }
    return localDeleteOleObjectsCommand;
  }
  
  private DeleteOleObjectsCommand(ReportDocument paramReportDocument)
  {
    super(paramReportDocument, commandName);
  }
  
  @Override
  protected void execute()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logExecute(log, logLevel, commandName, this, true, getDocument());
    }
    SectionList localSectionList = getDocument().getSectionList();
    for (int i = 0; i < localSectionList.getSectionCount(); i++)
    {
      Section localSection = localSectionList.getSection(i);
      for (int j = 0; j < localSection.getObjectCount(); j++) {
        // Instances of OleObject, including subclasses, are cleared; other objects are not touched
        // here.
        if ((localSection.getObject(j) instanceof OleObject))
        {
          ReportCommand localReportCommand = ClearObjectCommand.createCommand(getDocument(), localSection.getObject(j));
          // Each sub-command is executed before it is recorded, so a failing one is not added and
          // its exception leaves this execute.
          localReportCommand.execute();
          this.subCommands.add(localReportCommand);
        }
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
    // Reverse order takes back the last clear first, so each sub-command sees the document as it
    // left it.
    for (int i = this.subCommands.size() - 1; i > -1; i--) {
      ((ReportCommand)this.subCommands.get(i)).undo();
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
    // Forward order replays the clears in the order execute first did them.
    for (int i = 0; i < this.subCommands.size(); i++) {
      ((ReportCommand)this.subCommands.get(i)).redo();
    }
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRedo(log, logLevel, commandName, this, false, getDocument());
    }
  }
  
  @Override
  protected void revert()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRevert(log, logLevel, commandName, this, true, getDocument());
    }
    for (int i = this.subCommands.size() - 1; i > -1; i--) {
      ((ReportCommand)this.subCommands.get(i)).revert();
    }
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRevert(log, logLevel, commandName, this, false, getDocument());
    }
  }
  
  @Override
  protected void dispose()
  {
    for (int i = 0; i < this.subCommands.size(); i++) {
      ((ReportCommand)this.subCommands.get(i)).dispose();
    }
    // The list is emptied after disposal, before the base dispose drops the document.
    this.subCommands.clear();
    super.dispose();
  }
}
