/*
 * Report object with a name only; DeleteOleObjectsCommand clears each one found in a section.
 */
package com.jalrolor.reports.reportdefinition;

public class OleObject
  extends ReportObject
{
  public OleObject(String paramString)
  {
    super(paramString);
  }
}
