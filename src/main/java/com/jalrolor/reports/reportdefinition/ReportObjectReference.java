package com.jalrolor.reports.reportdefinition;

/**
 * Where an object stood when it was recorded. The object is found again by its name, since
 * positions shift as others are removed.
 */
public class ReportObjectReference
{
  final int sectionId;
  final int position;
  private int sectionIndex;
  private String objectName;
  
  ReportObjectReference(int paramInt1, int paramInt2, int paramInt3, String paramString)
  {
    this.sectionId = paramInt1;
    this.sectionIndex = paramInt2;
    this.position = paramInt3;
    this.objectName = paramString;
  }
  
  public int getSectionIndex()
  {
    return this.sectionIndex;
  }
  
  public int getObjectIndex()
  {
    return this.position;
  }
  
  public String getObjectName()
  {
    return this.objectName;
  }
}
