/*
 * Adds nothing to its parent; AnalysisObjectDefinition reports any non-OLAP grid as crossTab.
 */
package com.jalrolor.reports.reportdefinition;

public class CrossTabValueGridDefinition
  extends ValueGridDefinition
{}
