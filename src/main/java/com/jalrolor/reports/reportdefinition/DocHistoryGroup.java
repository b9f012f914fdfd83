/*
 * readFrom adds the archive's pairs to the items already present rather than replacing them.
 * logItems prints each pair at debug level.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.archive.ArchiveException;
import com.jalrolor.reports.common.archive.ITslvInputRecordArchive;
import com.jalrolor.reports.common.archive.ITslvOutputRecordArchive;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.logging.log4j.Logger;

/**
 * Named items of one save history group, in the order they were added. In the archive a group is
 * one record: the item count, then each item's name and value.
 */
public class DocHistoryGroup
{
  /**
   * Insertion order is kept; adding an existing name replaces its value but keeps its first
   * position.
   */
  private LinkedHashMap items = new LinkedHashMap();
  
  public void addItem(String paramString1, String paramString2)
  {
    this.items.put(paramString1, new DocHistoryItem(paramString2));
  }
  
  /**
   * Returns null for a name that was never added.
   */
  public DocHistoryItem getItem(String paramString)
  {
    return (DocHistoryItem)this.items.get(paramString);
  }
  
  public void writeTo(ITslvOutputRecordArchive paramITslvOutputRecordArchive)
    throws ArchiveException
  {
    paramITslvOutputRecordArchive.startRecord(381, 1792, 1);
    // The count comes first so that the reader knows how many pairs follow.
    paramITslvOutputRecordArchive.writeInt(this.items.size());
    Iterator localIterator = this.items.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      paramITslvOutputRecordArchive.writeString((String)localEntry.getKey());
      paramITslvOutputRecordArchive.writeString(((DocHistoryItem)localEntry.getValue()).getValue());
    }
    paramITslvOutputRecordArchive.endRecord();
  }
  
  public void readFrom(ITslvInputRecordArchive paramITslvInputRecordArchive)
    throws ArchiveException
  {
    paramITslvInputRecordArchive.readRecord(381, 1792, 101);
    // Java evaluates arguments left to right, so the first string read is the name and the second
    // is the value. A count of zero or less reads no pairs, and a repeated name keeps its last
    // value.
    for (int i = paramITslvInputRecordArchive.readInt(); i > 0; i--) {
      addItem(paramITslvInputRecordArchive.readString(), paramITslvInputRecordArchive.readString());
    }
    paramITslvInputRecordArchive.endRecord();
  }
  
  public void logItems(Logger paramLogger)
  {
    Iterator localIterator = this.items.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      // The level check sits inside the loop, so with debug off nothing is concatenated.
      if (paramLogger.isDebugEnabled()) {
        paramLogger.debug("\t\t" + localEntry.getKey() + ": " + ((DocHistoryItem)localEntry.getValue()).getValue());
      }
    }
  }
}
