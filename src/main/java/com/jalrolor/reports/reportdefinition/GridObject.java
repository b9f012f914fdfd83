/*
 * Report object with a name only; value grid definitions are handed one through setGridObject.
 */
package com.jalrolor.reports.reportdefinition;

public class GridObject
  extends ReportObject
{
  public GridObject(String paramString)
  {
    super(paramString);
  }
}
