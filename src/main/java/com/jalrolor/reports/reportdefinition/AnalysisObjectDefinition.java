/*
 * Holds the value grid definition of an analysis object and reports the grid's kind from the
 * definition's class.
 */
package com.jalrolor.reports.reportdefinition;

import java.io.Serializable;

public class AnalysisObjectDefinition
  implements Serializable
{
  private ValueGridDefinition valueGridDefinition;
  
  public AnalysisObjectDefinition(ValueGridDefinition paramValueGridDefinition)
  {
    this.valueGridDefinition = paramValueGridDefinition;
  }
  
  public ValueGridDefinition getValueGridDefinition()
  {
    return this.valueGridDefinition;
  }
  
  public ValueGridType getValueGridType()
  {
    // Anything but an OLAP definition, including null, counts as cross-tab.
    return (this.valueGridDefinition instanceof OlapValueGridDefinition) ? ValueGridType.olap : ValueGridType.crossTab;
  }
}
