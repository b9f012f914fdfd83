package com.jalrolor.reports.reportdefinition;

/**
 * A chart or map whose values come from a value grid.
 */
public class AnalysisObject
  extends ReportObject
{
  private AnalysisObjectDefinition definition;
  
  public AnalysisObject(String paramString, AnalysisObjectDefinition paramAnalysisObjectDefinition)
  {
    super(paramString);
    this.definition = paramAnalysisObjectDefinition;
  }
  
  public AnalysisObjectDefinition getDefinition()
  {
    return this.definition;
  }
}
