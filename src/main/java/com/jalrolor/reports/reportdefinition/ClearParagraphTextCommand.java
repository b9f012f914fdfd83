/*
 * Clears the text of one paragraph in a text object as an undoable change. The factory rejects a
 * null document or text object and a negative index, then validates the index against the object.
 * beginChange and undo validate again against the object as it stands, and undo performs the clear
 * itself through clearParagraph.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.CrystalException;
import com.jalrolor.reports.common.InvalidArgumentException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClearParagraphTextCommand
  extends ChangeTextObjectCommand
{
  private static String commandName = "ClearParagraphTextCommand";
  private static Logger log;
  /**
   * Index of the paragraph to clear; it is checked against the text object on every validate call.
   */
  private int paragraphIndex;
  
  static
  {
    log = LogManager.getLogger("com.jalrolor.reports.reportdefinition.ReportCommand." + commandName);
  }
  
  /**
   * Returned as an AggregatableChangeObjectCommand; throws InvalidArgumentException for bad
   * arguments or for an index the text object does not accept.
   */
  public static AggregatableChangeObjectCommand createCommand(ReportDocument paramReportDocument, TextObject paramTextObject, int paramInt, boolean paramBoolean)
    throws CrystalException
  {
    if (log.isEnabled(logLevel))
    {
      Object[] arrayOfObject = { "textObject=" + paramTextObject, "paragraphIndex=" + paramInt };
      CommandLogHelper.logCreate(log, logLevel, commandName, null, true, paramReportDocument, arrayOfObject);
    }
    if ((paramReportDocument == null) || (paramTextObject == null) || (paramInt < 0)) {
      throw new InvalidArgumentException();
    }
    ClearParagraphTextCommand localClearParagraphTextCommand = new ClearParagraphTextCommand(paramReportDocument, paramTextObject, paramInt, paramBoolean);
    localClearParagraphTextCommand.validate();
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logCreate(log, logLevel, commandName, localClearParagraphTextCommand, false, paramReportDocument, null);
    }
    return localClearParagraphTextCommand;
  }
  
  private ClearParagraphTextCommand(ReportDocument paramReportDocument, TextObject paramTextObject, int paramInt, boolean paramBoolean)
  {
    super(paramReportDocument, commandName, paramTextObject, paramBoolean);
    this.paragraphIndex = paramInt;
  }
  
  /**
   * Runs the base checks first, then the paragraph index check against the current text object.
   */
  @Override
  public void validate()
    throws InvalidArgumentException
  {
    super.validate();
    ChangeTextObjectCommand.Validator.checkParagraphIndex(this.paragraphIndex, (TextObject)getReportObject());
  }
  
  /**
   * Logs the start of execution and revalidates before the base change begins; endChange logs the
   * matching end after the base has finished.
   */
  @Override
  void beginChange()
    throws CrystalException
  {
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logExecute(log, logLevel, commandName, this, true, getDocument());
    }
    validate();
    super.beginChange();
  }
  
  @Override
  void endChange()
    throws CrystalException
  {
    super.endChange();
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
    // Validation runs again here, so an index that no longer fits the text object fails before
    // clearParagraph is called.
    validate();
    ((TextObject)getReportObject()).clearParagraph(this.paragraphIndex);
    if (log.isEnabled(logLevel)) {
      CommandLogHelper.logUndo(log, logLevel, commandName, this, false, getDocument());
    }
  }
}
