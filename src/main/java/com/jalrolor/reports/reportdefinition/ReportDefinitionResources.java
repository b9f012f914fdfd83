/*
 * Loads this package's messages from a properties file only, never from a bundle class, for the
 * root locale; ResourceBundle caches the loaded bundle across calls.
 */
package com.jalrolor.reports.reportdefinition;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The messages of this package, from ReportDefinitionResources.properties.
 */
public final class ReportDefinitionResources
{
  public static ResourceBundle getFactory()
  {
    return ResourceBundle.getBundle(ReportDefinitionResources.class.getName(), Locale.ROOT, ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES));
  }
}
