/*
 * Mutable holder of one history value, stored by name in DocHistoryGroup.
 */
package com.jalrolor.reports.reportdefinition;

public class DocHistoryItem
{
  private String value;
  
  public DocHistoryItem(String paramString)
  {
    this.value = paramString;
  }
  
  public String getValue()
  {
    return this.value;
  }
  
  public void setValue(String paramString)
  {
    this.value = paramString;
  }
}
