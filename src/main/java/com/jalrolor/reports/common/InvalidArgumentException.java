/*
 * Signals a rejected argument or state through its type alone, with no message.
 */
package com.jalrolor.reports.common;

public class InvalidArgumentException
  extends CrystalException
{}
