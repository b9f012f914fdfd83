/*
 * Thrown where an operation cannot be done; it always carries a message.
 */
package com.jalrolor.reports.common;

public class NotImplementedException
  extends CrystalException
{
  public NotImplementedException(String paramString)
  {
    super(paramString);
  }
}
