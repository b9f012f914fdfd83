/*
 * Builds its message by fetching the key from the bundle and filling its {0}, {1} placeholders
 * from the array with MessageFormat; a missing key throws MissingResourceException.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.CrystalException;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class ReportModificationException
  extends CrystalException
{
  public ReportModificationException(ResourceBundle paramResourceBundle, String paramString, String[] paramArrayOfString)
  {
    super(MessageFormat.format(paramResourceBundle.getString(paramString), (Object[])paramArrayOfString));
  }
}
