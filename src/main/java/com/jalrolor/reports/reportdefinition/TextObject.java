/*
 * Keeps paragraph strings in an index-addressed list filled from the constructor's arguments.
 */
package com.jalrolor.reports.reportdefinition;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A text object made of paragraphs.
 */
public class TextObject
  extends ReportObject
{
  private ArrayList paragraphs;
  
  public TextObject(String paramString, String... paramArrayOfString)
  {
    super(paramString);
    // The copy lets the list change apart from the caller's array, since Arrays.asList alone would
    // write through to it.
    this.paragraphs = new ArrayList(Arrays.asList(paramArrayOfString));
  }
  
  public int getParagraphCount()
  {
    return this.paragraphs.size();
  }
  
  public String getParagraph(int paramInt)
  {
    return (String)this.paragraphs.get(paramInt);
  }
  
  public void setParagraph(int paramInt, String paramString)
  {
    // An index outside 0 to count minus 1 throws IndexOutOfBoundsException; set never adds a
    // paragraph.
    this.paragraphs.set(paramInt, paramString);
  }
  
  /**
   * The paragraph stays, with no text.
   */
  public void clearParagraph(int paramInt)
  {
    setParagraph(paramInt, "");
  }
}
