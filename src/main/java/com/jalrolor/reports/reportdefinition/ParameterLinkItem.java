/*
 * Serializable link whose string id DeleteSubreportLinksCommand matches against its list of ids.
 */
package com.jalrolor.reports.reportdefinition;

import java.io.Serializable;

public class ParameterLinkItem
  implements Serializable
{
  private String linkId;
  
  public ParameterLinkItem(String paramString)
  {
    this.linkId = paramString;
  }
  
  public String getLinkId()
  {
    return this.linkId;
  }
}
