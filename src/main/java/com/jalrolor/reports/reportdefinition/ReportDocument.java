/*
 * Represents a report with a name, its sections, its subreport documents and a modified flag. The
 * flag setter is package-private, so only code in this package, such as change commands, can set
 * it. getSubreports returns a read-only view that reflects later additions.
 */
package com.jalrolor.reports.reportdefinition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportDocument
{
  private String reportName;
  private SectionList sectionList = new SectionList(this);
  ArrayList subreports = new ArrayList();
  private boolean modified = false;
  
  public ReportDocument(String paramString)
  {
    this.reportName = paramString;
  }
  
  public String getReportName()
  {
    return this.reportName;
  }
  
  public SectionList getSectionList()
  {
    return this.sectionList;
  }
  
  public void addSubreport(ReportDocument paramReportDocument)
    throws IOException
  {
    this.subreports.add(paramReportDocument);
  }
  
  public List getSubreports()
  {
    return Collections.unmodifiableList(this.subreports);
  }
  
  public boolean isModified()
  {
    return this.modified;
  }
  
  void setModified(boolean paramBoolean)
  {
    this.modified = paramBoolean;
  }
}
