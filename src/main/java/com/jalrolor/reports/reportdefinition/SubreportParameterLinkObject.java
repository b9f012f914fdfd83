/*
 * Holds the link items in insertion order, read by index and added or removed one at a time.
 */
package com.jalrolor.reports.reportdefinition;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The links between a subreport's parameters and the main report's fields.
 */
public class SubreportParameterLinkObject
  implements Serializable
{
  private ArrayList linkItems = new ArrayList();
  
  public int getLinkCount()
  {
    return this.linkItems.size();
  }
  
  public ParameterLinkItem getLinkItem(int paramInt)
  {
    return (ParameterLinkItem)this.linkItems.get(paramInt);
  }
  
  public void addLinkItem(ParameterLinkItem paramParameterLinkItem)
  {
    this.linkItems.add(paramParameterLinkItem);
  }
  
  public void removeLinkItem(ParameterLinkItem paramParameterLinkItem)
  {
    // Only the first item equal to the argument is removed; an item not in the list leaves it
    // unchanged.
    this.linkItems.remove(paramParameterLinkItem);
  }
}
