package com.jalrolor.reports.reportdefinition;

/**
 * The heading of the field object of the given name.
 */
public class FieldHeadingObject
  extends ReportObject
{
  private String fieldObjectName;
  
  public FieldHeadingObject(String paramString1, String paramString2)
  {
    super(paramString1);
    this.fieldObjectName = paramString2;
  }
  
  public String getFieldObjectName()
  {
    return this.fieldObjectName;
  }
  
  @Override
  public boolean isFieldHeading()
  {
    return true;
  }
}
