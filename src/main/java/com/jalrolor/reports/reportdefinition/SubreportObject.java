/*
 * A report object that points at the document it embeds and owns a parameter link list, created
 * empty with each object.
 */
package com.jalrolor.reports.reportdefinition;

public class SubreportObject
  extends ReportObject
{
  private ReportDocument subreportDocument;
  private SubreportParameterLinkObject parameterLinkObject = new SubreportParameterLinkObject();
  
  public SubreportObject(String paramString, ReportDocument paramReportDocument)
  {
    super(paramString);
    this.subreportDocument = paramReportDocument;
  }
  
  public ReportDocument getSubreportDocument()
  {
    return this.subreportDocument;
  }
  
  public SubreportParameterLinkObject getParameterLinkObject()
  {
    return this.parameterLinkObject;
  }
}
