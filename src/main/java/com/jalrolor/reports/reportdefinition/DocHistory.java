/*
 * Keeps the document's save history as a list of groups, each recording a saved date, build
 * version, print engine, OS and architecture. recordSave either refreshes the date of the newest
 * group whose build, engine, OS and architecture all match the current ones, or appends a new
 * group, so repeated saves from the same build and platform do not grow the list. writeTo and
 * readFrom stream the list as a count record, the groups in order, and a closing record.
 * getLastPrintEngine reads the newest group.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.VersionInfo;
import com.jalrolor.reports.common.archive.ArchiveException;
import com.jalrolor.reports.common.archive.ITslvInputRecordArchive;
import com.jalrolor.reports.common.archive.ITslvOutputRecordArchive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DocHistory
{
  private static Logger log = LogManager.getLogger(DocHistory.class.getName());
  /**
   * DocHistoryGroup entries, oldest first; recordSave, addGroup and readFrom only ever append.
   */
  private ArrayList groups = new ArrayList();
  
  /**
   * Searches from the end so the newest matching group wins; the saved date is not compared, and
   * null comes back when no group matches.
   */
  private DocHistoryGroup findMatchingGroup(DocHistoryGroup paramDocHistoryGroup)
  {
    ListIterator localListIterator = this.groups.listIterator(this.groups.size());
    while (localListIterator.hasPrevious())
    {
      DocHistoryGroup localDocHistoryGroup = (DocHistoryGroup)localListIterator.previous();
      if ((localDocHistoryGroup.getItem("Build Version").getValue().equals(paramDocHistoryGroup.getItem("Build Version").getValue())) && (localDocHistoryGroup.getItem("Print Engine").getValue().equals(paramDocHistoryGroup.getItem("Print Engine").getValue())) && (localDocHistoryGroup.getItem("OS").getValue().equals(paramDocHistoryGroup.getItem("OS").getValue())) && (localDocHistoryGroup.getItem("Architecture").getValue().equals(paramDocHistoryGroup.getItem("Architecture").getValue()))) {
        return localDocHistoryGroup;
      }
    }
    return null;
  }
  
  private void updateSavedDate(DocHistoryGroup paramDocHistoryGroup, String paramString)
  {
    paramDocHistoryGroup.getItem("Saved Date").setValue(paramString);
  }
  
  public boolean recordSave(VersionInfo paramVersionInfo)
    throws ArchiveException
  {
    DocHistoryGroup localDocHistoryGroup1 = new DocHistoryGroup();
    java.util.Date localDate = new java.util.Date();
    // Formats the current time with the local time zone name appended.
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss z");
    localDocHistoryGroup1.addItem("Saved Date", localSimpleDateFormat.format(localDate));
    localDocHistoryGroup1.addItem("Build Version", BuildVersionHistory.buildVersion);
    localDocHistoryGroup1.addItem("Print Engine", BuildVersionHistory.printEngineName);
    
    // OS and architecture come from the system properties of the running JVM.
    localDocHistoryGroup1.addItem("OS", System.getProperty("os.name"));
    localDocHistoryGroup1.addItem("Architecture", System.getProperty("os.arch"));
    boolean bool = true;
    
    // a save with the same build and platform only refreshes the date of its group
    DocHistoryGroup localDocHistoryGroup2 = findMatchingGroup(localDocHistoryGroup1);
    if (localDocHistoryGroup2 != null) {
      updateSavedDate(localDocHistoryGroup2, localDocHistoryGroup1.getItem("Saved Date").getValue());
    } else {
      // ArrayList.add always returns true, so recordSave returns true on both paths.
      bool = this.groups.add(localDocHistoryGroup1);
    }
    return bool;
  }
  
  /**
   * A read-only view; groups added later still show through it.
   */
  public List getGroups()
  {
    return Collections.unmodifiableList(this.groups);
  }
  
  /**
   * Appends without the duplicate check that recordSave applies.
   */
  public boolean addGroup(DocHistoryGroup paramDocHistoryGroup)
  {
    return this.groups.add(paramDocHistoryGroup);
  }
  
  /**
   * Writes one record holding the group count, then each group's own records in list order, then
   * an empty closing record; readFrom expects the same sequence.
   */
  public void writeTo(ITslvOutputRecordArchive paramITslvOutputRecordArchive)
    throws ArchiveException
  {
    paramITslvOutputRecordArchive.startRecord(379, 1792, 1);
    paramITslvOutputRecordArchive.writeInt(this.groups.size());
    paramITslvOutputRecordArchive.endRecord();
    ListIterator localListIterator = this.groups.listIterator();
    while (localListIterator.hasNext())
    {
      DocHistoryGroup localDocHistoryGroup = (DocHistoryGroup)localListIterator.next();
      localDocHistoryGroup.writeTo(paramITslvOutputRecordArchive);
    }
    paramITslvOutputRecordArchive.startRecord(380, 1792, 0);
    paramITslvOutputRecordArchive.endRecord();
  }
  
  /**
   * The caller must already have opened the count record, since its value is read straight away.
   * The groups read are appended to any already held, and a count of zero or less reads none
   * before the closing record.
   */
  public void readFrom(ITslvInputRecordArchive paramITslvInputRecordArchive)
    throws ArchiveException
  {
    int i = paramITslvInputRecordArchive.readInt();
    paramITslvInputRecordArchive.endRecord();
    while (i > 0)
    {
      DocHistoryGroup localDocHistoryGroup = new DocHistoryGroup();
      localDocHistoryGroup.readFrom(paramITslvInputRecordArchive);
      this.groups.add(localDocHistoryGroup);
      i--;
    }
    paramITslvInputRecordArchive.readRecord(380, 1792, 101);
    paramITslvInputRecordArchive.endRecord();
  }
  
  /**
   * Group indexes are logged only at debug level; each group's items are passed to the same
   * logger.
   */
  public void logHistory(String paramString)
  {
    if (log.isDebugEnabled()) {
      log.debug("Document Save History: " + paramString);
    }
    ListIterator localListIterator = this.groups.listIterator();
    while (localListIterator.hasNext())
    {
      if (log.isDebugEnabled()) {
        log.debug("\tHistory Group: " + localListIterator.nextIndex());
      }
      DocHistoryGroup localDocHistoryGroup = (DocHistoryGroup)localListIterator.next();
      localDocHistoryGroup.logItems(log);
    }
  }
  
  /**
   * Print engine of the newest group, or null when there are no groups or that group lacks the
   * item.
   */
  String getLastPrintEngine()
  {
    if ((this.groups == null) || (this.groups.size() == 0)) {
      return null;
    }
    DocHistoryGroup localDocHistoryGroup = (DocHistoryGroup)this.groups.get(this.groups.size() - 1);
    DocHistoryItem localDocHistoryItem = localDocHistoryGroup.getItem("Print Engine");
    if (localDocHistoryItem == null) {
      return null;
    }
    return localDocHistoryItem.getValue();
  }
}
