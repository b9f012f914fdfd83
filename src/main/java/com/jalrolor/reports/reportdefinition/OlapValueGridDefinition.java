/*
 * Marks a value grid definition that AnalysisObjectDefinition reports as olap.
 */
package com.jalrolor.reports.reportdefinition;

public class OlapValueGridDefinition
  extends ValueGridDefinition
{}
