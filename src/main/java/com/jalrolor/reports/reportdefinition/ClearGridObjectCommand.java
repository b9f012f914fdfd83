/*
 * Clears a grid object together with every analysis object whose crosstab or OLAP value grid
 * points at that same grid instance. execute scans all sections and builds one child clear command
 * per such object, kept in subCommands in section-then-object order. undo runs those children last
 * to first before saving and removing the grid. redo restores the grid from its saved stream and
 * replays the children section by section, so the grid lands back at its former place among them.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.CrystalException;
import com.jalrolor.reports.common.asserts.CrystalAssert;

import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClearGridObjectCommand
  extends ClearObjectCommand
{
  /**
   * Also serves as the logger name suffix and as the command name passed to the base class.
   */
  private static String commandName = "ClearGridObjectCommand";
  private static Logger log;
  /**
   * Clear commands for the analysis objects bound to this grid, in the order execute found them;
   * it stays null when none were found, which undo, redo and revert treat as a count of zero.
   */
  protected ArrayList subCommands;
  
  static
  {
    log = LogManager.getLogger("com.jalrolor.reports.reportdefinition.ReportCommand." + commandName);
  }
  
  protected ClearGridObjectCommand(ReportDocument paramReportDocument, GridObject paramGridObject, boolean paramBoolean)
  {
    super(paramReportDocument, paramGridObject, commandName, paramBoolean);
  }
  
  /**
   * Disposes every child command before dropping the list, then lets the base release its field
   * heading command.
   */
  @Override
  protected void dispose()
  {
    if (this.subCommands != null)
    {
      int i = this.subCommands.size();
      for (int j = 0; j < i; j++) {
        ((ReportCommand)this.subCommands.get(j)).dispose();
      }
      this.subCommands.clear();
      this.subCommands = null;
    }
    super.dispose();
  }
  
  /**
   * Does not call the base execute, so no field heading lookup happens and the base childCommand
   * stays null; it records the grid's bounds and creates the stream wrapper, which must not exist
   * yet.
   */
  @Override
  protected void execute()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logExecute(log, logLevel, commandName, this, true, getDocument());
    }
    GridObject localGridObject = (GridObject)getReportObject();
    SectionList localSectionList = getSectionList();
    initStreamWrapper();
    this.bounds = localGridObject.getBounds();
    ReportDocument localReportDocument = getDocument();
    int i = localSectionList.getSectionCount();
    for (int j = 0; j < i; j++)
    {
      Section localSection = localSectionList.getSection(j);
      CrystalAssert.assertTrue(localSection != null);
      int k = localSection.getObjectCount();
      for (int m = 0; m < k; m++)
      {
        ReportObject localReportObject = localSection.getObject(m);
        // Each match is cleared through the two-argument factory, which for an analysis object
        // yields a ClearAnalysisObjectCommand with adjustObjectsAfter false; the command is
        // executed at once.
        if (isValueGridOf(localGridObject, localReportObject))
        {
          CrystalAssert.assertTrue(localReportObject instanceof AnalysisObject);
          ReportCommand localReportCommand = ClearObjectCommand.createCommand(localReportDocument, localReportObject);
          CrystalAssert.assertTrue(localReportCommand instanceof ClearAnalysisObjectCommand);
          localReportCommand.execute();
          // The list is created only on the first match, so a grid with no bound analysis objects
          // keeps subCommands null.
          if (this.subCommands == null) {
            this.subCommands = new ArrayList(1);
          }
          this.subCommands.add(localReportCommand);
        }
      }
    }
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logExecute(log, logLevel, commandName, this, false, getDocument());
    }
  }
  
  /**
   * True only for an analysis object whose value grid type is crossTab or olap and whose grid
   * definition refers to this exact GridObject by identity, not by equality; any other report
   * object gives false.
   */
  private boolean isValueGridOf(GridObject paramGridObject, ReportObject paramReportObject)
  {
    boolean bool = false;
    if ((paramReportObject instanceof AnalysisObject))
    {
      AnalysisObjectDefinition localAnalysisObjectDefinition = ((AnalysisObject)paramReportObject).getDefinition();
      CrystalAssert.assertTrue(localAnalysisObjectDefinition != null);
      ValueGridDefinition localValueGridDefinition = localAnalysisObjectDefinition.getValueGridDefinition();
      CrystalAssert.assertTrue(localValueGridDefinition != null);
      ValueGridType localValueGridType = localAnalysisObjectDefinition.getValueGridType();
      if (localValueGridType == ValueGridType.crossTab)
      {
        if (((CrossTabValueGridDefinition)localValueGridDefinition).getGridObject() == paramGridObject) {
          bool = true;
        }
      }
      else if ((localValueGridType == ValueGridType.olap) && 
        (((OlapValueGridDefinition)localValueGridDefinition).getGridObject() == paramGridObject)) {
        bool = true;
      }
    }
    return bool;
  }
  
  /**
   * Removes the bound analysis objects first, running their commands from last to first, then
   * saves the grid into the stream wrapper before removing it, so redo has a copy to restore.
   */
  @Override
  protected void undo()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logUndo(log, logLevel, commandName, this, true, getDocument());
    }
    GridObject localGridObject = (GridObject)getReportObject();
    int i = this.subCommands == null ? 0 : this.subCommands.size();
    for (int j = i - 1; j > -1; j--) {
      ((ReportCommand)this.subCommands.get(j)).undo();
    }
    saveObject(localGridObject);
    getSectionList().removeObject(localGridObject, false);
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
    // A missing section is reported as ReportModificationError3 carrying the grid's name.
    Section localSection = findSection(this.objectReference.sectionId);
    if (localSection == null)
    {
      String[] arrayOfString = { getObjectName() };
      throw new ReportModificationException(ReportDefinitionResources.getFactory(), "ReportModificationError3", arrayOfString);
    }
    // The grid comes back as the object rebuilt from the saved stream, so undo must have saved it
    // first.
    GridObject localGridObject = (GridObject)findObjectIn(localSection);
    int i = this.subCommands == null ? 0 : this.subCommands.size();
    SectionList localSectionList = getSectionList();
    // With no bound analysis objects, the grid simply goes back at its recorded bounds and
    // position.
    if (i == 0)
    {
      localSectionList.insertObject(localGridObject, localSection, this.bounds, this.objectReference.position);
    }
    else
    {
      // count the cleared analysis objects that lay before the grid in its own section
      int j = 0;
      // j ends as the number of children in the grid's own section that stood before the grid; for
      // a grid at object index 3 with bound objects at indexes 1 and 5 of that section, j is 1.
      for (int k = 0; k < i; k++)
      {
        ReportObjectReference localReportObjectReference = ((ChangeObjectCommand)this.subCommands.get(k)).objectReference;
        if ((localReportObjectReference.getSectionIndex() == this.objectReference.getSectionIndex()) && 
          (this.objectReference.getObjectIndex() > localReportObjectReference.getObjectIndex())) {
          j++;
        }
      }
      // restore the analysis objects section by section, putting the grid back at its former place
      int k = localSectionList.getSectionCount();
      int m = 0;
      // Children are replayed in list order, which follows section order, so m counts those
      // already replayed and each pass starts from there; every child is first pointed at the
      // restored grid instance.
      for (int n = 0; n < k; n++)
      {
        if ((this.objectReference.getSectionIndex() != n) && 
          (m < i)) {
          for (int i2 = m; i2 < i; i2++)
          {
            ClearAnalysisObjectCommand localClearAnalysisObjectCommand = (ClearAnalysisObjectCommand)this.subCommands.get(i2);
            if (localClearAnalysisObjectCommand.objectReference.getSectionIndex() == n)
            {
              localClearAnalysisObjectCommand.setGridObject(localGridObject);
              localClearAnalysisObjectCommand.redo();
              m++;
            }
          }
        }
        if (this.objectReference.getSectionIndex() == n)
        {
          // The grid goes in ahead of its section's remaining children when none of them preceded
          // it or none are left, otherwise right after the j-th child replayed here; in the
          // example above, the child at index 1 is replayed, then the grid is inserted, then the
          // child at index 5.
          if ((m == i) || (j == 0)) {
            localSectionList.insertObject(localGridObject, localSection, this.bounds, this.objectReference.position);
          }
          int i1 = 0;
          for (int i2 = m; i2 < i; i2++)
          {
            ClearAnalysisObjectCommand localClearAnalysisObjectCommand1 = (ClearAnalysisObjectCommand)this.subCommands.get(i2);
            if (localClearAnalysisObjectCommand1.objectReference.getSectionIndex() == n)
            {
              localClearAnalysisObjectCommand1.setGridObject(localGridObject);
              localClearAnalysisObjectCommand1.redo();
              m++;
              i1++;
              if ((j > 0) && (i1 == j)) {
                localSectionList.insertObject(localGridObject, localSection, this.bounds, this.objectReference.position);
              }
            }
          }
        }
      }
    }
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRedo(log, logLevel, commandName, this, false, getDocument());
    }
  }
  
  /**
   * Works like undo but without saving: the grid must still be present, the children revert last
   * to first with null entries skipped, and the grid is then removed.
   */
  @Override
  protected void revert()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRevert(log, logLevel, commandName, this, true, getDocument());
    }
    GridObject localGridObject = (GridObject)getReportObject();
    if (localGridObject == null)
    {
      String[] arrayOfString = { getObjectName() };
      throw new ReportModificationException(ReportDefinitionResources.getFactory(), "ReportModificationError3", arrayOfString);
    }
    int i = this.subCommands == null ? 0 : this.subCommands.size();
    if (i > 0) {
      for (int j = i - 1; j > -1; j--)
      {
        ReportCommand localReportCommand = (ReportCommand)this.subCommands.get(j);
        if (localReportCommand != null) {
          localReportCommand.revert();
        }
      }
    }
    getSectionList().removeObject(localGridObject, false);
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRevert(log, logLevel, commandName, this, false, getDocument());
    }
  }
}
