package com.jalrolor.reports.common.asserts;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A failed assertion is logged with the caller's stack, and execution goes on.
 */
public final class CrystalAssert
{
  private static Logger log = LogManager.getLogger(CrystalAssert.class.getName());
  
  public static void assertTrue(boolean paramBoolean)
  {
    if (!paramBoolean) {
      log.error("Assertion failed", new Throwable());
    }
  }
}
