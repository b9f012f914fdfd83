package com.jalrolor.reports.common.archive;

/**
 * A record archive that is written to; the document's save code hands it in.
 */
public interface ITslvOutputRecordArchive
{
  void startRecord(int paramInt1, int paramInt2, int paramInt3)
    throws ArchiveException;
  
  void writeInt(int paramInt)
    throws ArchiveException;
  
  void writeString(String paramString)
    throws ArchiveException;
  
  void endRecord()
    throws ArchiveException;
}
