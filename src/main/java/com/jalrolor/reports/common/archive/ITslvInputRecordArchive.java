package com.jalrolor.reports.common.archive;

/**
 * A record archive that is read from; the document's load code hands it in.
 */
public interface ITslvInputRecordArchive
{
  void readRecord(int paramInt1, int paramInt2, int paramInt3)
    throws ArchiveException;
  
  int readInt()
    throws ArchiveException;
  
  String readString()
    throws ArchiveException;
  
  void endRecord()
    throws ArchiveException;
}
