/*
 * Checked exception thrown by the record archive read and write methods; it takes no message.
 */
package com.jalrolor.reports.common.archive;

import com.jalrolor.reports.common.CrystalException;

public class ArchiveException
  extends CrystalException
{}
