/*
 * Clears one report object as an undoable command, with a factory that picks the specialised clear
 * command for grids, analysis objects and subreports. execute only locates the object, records its
 * bounds, prepares a stream wrapper and clears the object's field heading through a child command.
 * undo saves the object into the wrapper and removes it from its section. redo rebuilds it from
 * the wrapper and reinserts it at the saved bounds and position. The child command is undone and
 * redone inside those same calls.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.CrystalException;
import com.jalrolor.reports.common.InvalidArgumentException;
import com.jalrolor.reports.common.NotImplementedException;
import com.jalrolor.reports.common.TwipRect;
import com.jalrolor.reports.common.asserts.CrystalAssert;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClearObjectCommand
  extends ChangeObjectCommand
{
  private static String commandName = "ClearObjectCommand";
  private static Logger log;
  
  static
  {
    log = LogManager.getLogger("com.jalrolor.reports.reportdefinition.ReportCommand." + commandName);
  }
  
  /**
   * Bounds captured in execute and reused by redo to reinsert the object where it was.
   */
  protected TwipRect bounds;
  /**
   * Passed on to the field heading's clear command when one is created.
   */
  protected boolean adjustObjectsAfter = false;
  private boolean pending = false;
  /**
   * Becomes false when the object cannot be streamed; isSupported reports it.
   */
  private boolean supported = true;
  /**
   * Clear command for the object's field heading, or null when it has none.
   */
  private ReportCommand childCommand = null;
  /**
   * Holds the saved copy of the object; it is created once by initStreamWrapper and filled on the
   * first save.
   */
  private ReportObjectStreamWrapper streamWrapper = null;
  
  /**
   * Same as the three-argument factory with adjustObjectsAfter false.
   */
  public static ReportCommand createCommand(ReportDocument paramReportDocument, ReportObject paramReportObject)
    throws InvalidArgumentException
  {
    if (log.isEnabled(logLevel))
    {
      Object[] arrayOfObject = { "reportObject=" + paramReportObject };
      CommandLogHelper.logCreate(log, logLevel, commandName, null, true, paramReportDocument, arrayOfObject);
    }
    ReportCommand localReportCommand = createCommand(paramReportDocument, paramReportObject, false);
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logCreate(log, logLevel, commandName, localReportCommand, false, paramReportDocument, null);
    }
    return localReportCommand;
  }
  
  public static ReportCommand createCommand(ReportDocument paramReportDocument, ReportObject paramReportObject, boolean paramBoolean)
    throws InvalidArgumentException
  {
    if (log.isEnabled(logLevel))
    {
      Object[] arrayOfObject = { "reportObject=" + paramReportObject, "adjustObjectsAfter=" + paramBoolean };
      CommandLogHelper.logCreate(log, logLevel, commandName, null, true, paramReportDocument, arrayOfObject);
    }
    // A null document or object fails the assertion and, with assertions off, still throws
    // InvalidArgumentException.
    CrystalAssert.assertTrue((paramReportDocument != null) && (paramReportObject != null));
    if ((paramReportDocument == null) || (paramReportObject == null)) {
      throw new InvalidArgumentException();
    }
    ClearObjectCommand localClearObjectCommand;
    // The runtime type decides the command class, checked in this order; any other object gets the
    // plain clear command.
    if ((paramReportObject instanceof GridObject)) {
      localClearObjectCommand = new ClearGridObjectCommand(paramReportDocument, (GridObject)paramReportObject, paramBoolean);
    } else if ((paramReportObject instanceof AnalysisObject)) {
      localClearObjectCommand = new ClearAnalysisObjectCommand(paramReportDocument, (AnalysisObject)paramReportObject, paramBoolean);
    } else if ((paramReportObject instanceof SubreportObject)) {
      localClearObjectCommand = new ClearSubreportObjectCommand(paramReportDocument, (SubreportObject)paramReportObject, paramBoolean);
    } else {
      localClearObjectCommand = new ClearObjectCommand(paramReportDocument, paramReportObject, paramBoolean);
    }
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logCreate(log, logLevel, commandName, localClearObjectCommand, false, paramReportDocument, null);
    }
    return localClearObjectCommand;
  }
  
  /**
   * Private, so a plain clear command comes only from the factory; subclasses use the protected
   * constructor with their own command name.
   */
  private ClearObjectCommand(ReportDocument paramReportDocument, ReportObject paramReportObject, boolean paramBoolean)
  {
    this(paramReportDocument, paramReportObject, commandName, paramBoolean);
  }
  
  protected ClearObjectCommand(ReportDocument paramReportDocument, ReportObject paramReportObject, String paramString, boolean paramBoolean)
  {
    super(paramReportDocument, paramString, paramReportObject);
    this.adjustObjectsAfter = paramBoolean;
  }
  
  @Override
  protected void dispose()
  {
    if (this.childCommand != null) {
      this.childCommand.dispose();
    }
    this.childCommand = null;
    super.dispose();
  }
  
  @Override
  protected void execute()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logExecute(log, logLevel, commandName, this, true, getDocument());
    }
    super.execute();
    ReportObject localReportObject = findObject(this.objectReference);
    CrystalAssert.assertTrue(localReportObject != null);
    // With assertions off, a missing object still ends here as ReportModificationError3 carrying
    // the object's name.
    if (localReportObject == null)
    {
      String[] arrayOfString = { getObjectName() };
      throw new ReportModificationException(ReportDefinitionResources.getFactory(), "ReportModificationError3", arrayOfString);
    }
    initStreamWrapper();
    // Skipped for an object that is itself a field heading; otherwise the heading is found by the
    // object's name, and its clear command gets the same adjustObjectsAfter and is executed at
    // once.
    if (!localReportObject.isFieldHeading())
    {
      // the object's field heading is cleared together with it
      FieldHeadingObject localFieldHeadingObject = getSectionList().findFieldHeading(localReportObject.getName());
      if (localFieldHeadingObject != null)
      {
        this.childCommand = createCommand(getDocument(), localFieldHeadingObject, this.adjustObjectsAfter);
        CrystalAssert.assertTrue(this.childCommand != null);
      }
      if (this.childCommand != null) {
        this.childCommand.execute();
      }
    }
    this.bounds = localReportObject.getBounds();
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logExecute(log, logLevel, commandName, this, false, getDocument());
    }
  }
  
  /**
   * Meant to run once per command: a second call fails the assertion and, with assertions off,
   * keeps the first wrapper. saveObject and findObjectIn dereference the wrapper, so this must run
   * before undo or redo.
   */
  protected void initStreamWrapper()
  {
    CrystalAssert.assertTrue(this.streamWrapper == null);
    if (this.streamWrapper == null) {
      this.streamWrapper = ReportObjectStreamWrapper.create(getObjectName());
    }
  }
  
  @Override
  protected void undo()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logUndo(log, logLevel, commandName, this, true, getDocument());
    }
    ReportObject localReportObject = findObject(this.objectReference);
    if (localReportObject == null)
    {
      String[] arrayOfString = { getObjectName() };
      throw new ReportModificationException(ReportDefinitionResources.getFactory(), "ReportModificationError3", arrayOfString);
    }
    // The object is saved before anything is removed so redo can restore it; the field heading is
    // removed by the child's undo before the object itself.
    saveObject(localReportObject);
    if (this.childCommand != null) {
      this.childCommand.undo();
    }
    notifyObjectChanged(localReportObject);
    getSectionList().removeObject(localReportObject, false);
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logUndo(log, logLevel, commandName, this, false, getDocument());
    }
  }
  
  /**
   * Only the first call writes the stream, so repeated undo calls keep that first copy; the
   * NotImplementedException is logged rather than thrown.
   */
  protected void saveObject(ReportObject paramReportObject)
    throws CrystalException
  {
    // objects that cannot be streamed mark the command as unsupported
    if (!this.streamWrapper.isSaved()) {
      try
      {
        this.streamWrapper.save(paramReportObject);
      }
      catch (NotImplementedException localNotImplementedException)
      {
        ExceptionLogger.log(localNotImplementedException);
        this.supported = false;
      }
    }
  }
  
  @Override
  public boolean isSupported()
  {
    return this.supported;
  }
  
  @Override
  protected void redo()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRedo(log, logLevel, commandName, this, true, getDocument());
    }
    CrystalAssert.assertTrue(this.supported);
    // The object is rebuilt into the section found by its recorded id and inserted at the saved
    // bounds and position, and only then is its field heading reinserted by the child's redo.
    Section localSection = findSection(this.objectReference.sectionId);
    ReportObject localReportObject = findObjectIn(localSection);
    getSectionList().insertObject(localReportObject, localSection, this.bounds, this.objectReference.position);
    CrystalAssert.assertTrue(localReportObject == getReportObject());
    if (this.childCommand != null) {
      this.childCommand.redo();
    }
    notifyObjectChanged(localReportObject);
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logRedo(log, logLevel, commandName, this, false, getDocument());
    }
  }
  
  /**
   * Requires an earlier save; returns the object the wrapper rebuilds inside the given section.
   */
  protected ReportObject findObjectIn(Section paramSection)
    throws CrystalException
  {
    CrystalAssert.assertTrue(this.streamWrapper.isSaved());
    return this.streamWrapper.restore(paramSection);
  }
}
