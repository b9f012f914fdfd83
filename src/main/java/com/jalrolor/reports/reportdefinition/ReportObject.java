/*
 * Serializable base of report objects, made of a name, which command code uses to find the object,
 * and twip bounds that stay null until set. isFieldHeading returns false here, and field headings
 * override it.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.TwipRect;

import java.io.Serializable;

/**
 * An object of a report section, found by its name.
 */
public class ReportObject
  implements Serializable
{
  private String name;
  private TwipRect bounds;
  
  public ReportObject(String paramString)
  {
    this.name = paramString;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public TwipRect getBounds()
  {
    return this.bounds;
  }
  
  public void setBounds(TwipRect paramTwipRect)
  {
    this.bounds = paramTwipRect;
  }
  
  public boolean isFieldHeading()
  {
    return false;
  }
  
  @Override
  public String toString()
  {
    return this.name;
  }
}
