/*
 * Checked base exception, with an optional message, that the document's other exceptions extend.
 */
package com.jalrolor.reports.common;

public class CrystalException
  extends Exception
{
  public CrystalException() {}
  
  public CrystalException(String paramString)
  {
    super(paramString);
  }
}
