/*
 * Holds the build version and print engine name stamped into each save history group.
 */
package com.jalrolor.reports.reportdefinition;

public final class BuildVersionHistory
{
  public static final String buildVersion = "12.2.228.4126";
  public static final String printEngineName = "JRC-CR12-Gemini";
}
