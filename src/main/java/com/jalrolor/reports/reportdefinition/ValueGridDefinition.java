package com.jalrolor.reports.reportdefinition;

import java.io.Serializable;

/**
 * The grid object that an analysis object takes its values from.
 */
public abstract class ValueGridDefinition
  implements Serializable
{
  private GridObject gridObject;
  
  public GridObject getGridObject()
  {
    return this.gridObject;
  }
  
  public void setGridObject(GridObject paramGridObject)
  {
    this.gridObject = paramGridObject;
  }
}
