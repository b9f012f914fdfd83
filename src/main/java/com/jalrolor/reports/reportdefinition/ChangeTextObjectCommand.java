/*
 * Subclasses apply their text change between beginChange and endChange, and the inherited execute
 * calls both in turn. The snapshot list stays null until endChange runs, so redo needs endChange
 * to have run first.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.CrystalException;
import com.jalrolor.reports.common.InvalidArgumentException;

import java.util.ArrayList;

/**
 * Base command for a change to the paragraphs of a text object; redo puts back the paragraphs as
 * they stood at endChange.
 */
public abstract class ChangeTextObjectCommand
  extends AggregatableChangeObjectCommand
{
  protected boolean adjustObjectsAfter = false;
  private ArrayList paragraphs = null;
  
  protected ChangeTextObjectCommand(ReportDocument paramReportDocument, String paramString, TextObject paramTextObject, boolean paramBoolean)
  {
    super(paramReportDocument, paramString, paramTextObject);
    this.adjustObjectsAfter = paramBoolean;
  }
  
  @Override
  void endChange()
    throws CrystalException
  {
    super.endChange();
    TextObject localTextObject = (TextObject)getReportObject();
    this.paragraphs = new ArrayList();
    for (int i = 0; i < localTextObject.getParagraphCount(); i++) {
      this.paragraphs.add(localTextObject.getParagraph(i));
    }
  }
  
  @Override
  protected void redo()
    throws CrystalException
  {
    TextObject localTextObject = (TextObject)getReportObject();
    // Only indices 0 to size-1 are set; paragraphs past the snapshot's length keep their current
    // text.
    for (int i = 0; i < this.paragraphs.size(); i++) {
      localTextObject.setParagraph(i, (String)this.paragraphs.get(i));
    }
  }
  
  static class Validator
  {
    static void checkParagraphIndex(int paramInt, TextObject paramTextObject)
      throws InvalidArgumentException
    {
      // With 3 paragraphs, index 3 or more throws, and index 2 passes.
      if (paramInt >= paramTextObject.getParagraphCount()) {
        throw new InvalidArgumentException();
      }
    }
  }
}
