/*
 * Two value grid kinds, crossTab and olap, with no extra data.
 */
package com.jalrolor.reports.reportdefinition;

public enum ValueGridType
{
  crossTab,  olap;
}
