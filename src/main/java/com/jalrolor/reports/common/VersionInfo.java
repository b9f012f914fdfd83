/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalrolor.reports.common;

public class VersionInfo {}
