/*
 * Holds a numeric id and an ordered list of report objects; the list is package-visible so
 * SectionList can insert and remove objects in it directly.
 */
package com.jalrolor.reports.reportdefinition;

import java.util.ArrayList;

public class Section
{
  private int id;
  ArrayList objects = new ArrayList();
  
  public Section(int paramInt)
  {
    this.id = paramInt;
  }
  
  public int getId()
  {
    return this.id;
  }
  
  public int getObjectCount()
  {
    return this.objects.size();
  }
  
  public ReportObject getObject(int paramInt)
  {
    return (ReportObject)this.objects.get(paramInt);
  }
}
