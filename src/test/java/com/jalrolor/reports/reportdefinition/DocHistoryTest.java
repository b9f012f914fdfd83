/*
 * Checks DocHistory saving, its last-print-engine lookup and its round trip through a record
 * archive. historyWithOtherEngine builds a history of two groups. The first comes from recordSave
 * and is refreshed by a second save, and the second is added by hand with only a print engine
 * value. writeToThenReadFrom writes that history into MemoryArchive, opens the record itself,
 * reads it into a fresh history and compares both through describe.
 */
package com.jalrolor.reports.reportdefinition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.jalrolor.reports.common.VersionInfo;
import com.jalrolor.reports.common.archive.ITslvInputRecordArchive;
import com.jalrolor.reports.common.archive.ITslvOutputRecordArchive;

import java.util.LinkedList;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;
import org.junit.Test;

public class DocHistoryTest
{
  /**
   * Item keys that describe looks up in every group.
   */
  private static final String[] NAMES = { "Saved Date", "Build Version", "Print Engine", "OS", "Architecture" };
  
  /**
   * The caller's archive: values in order, each record opened by its type.
   */
  private static class MemoryArchive
    implements ITslvOutputRecordArchive, ITslvInputRecordArchive
  {
    /**
     * Writes append at the tail and reads poll from the head, so values come back in write order;
     * polling an empty list yields null.
     */
    private LinkedList<Object> values = new LinkedList<Object>();
    
    public void startRecord(int paramInt1, int paramInt2, int paramInt3)
    {
      // Only the record type is stored; the other two arguments are not kept, and endRecord stores
      // nothing.
      this.values.add("record " + paramInt1);
    }
    
    public void writeInt(int paramInt)
    {
      this.values.add(paramInt);
    }
    
    public void writeString(String paramString)
    {
      this.values.add(paramString);
    }
    
    public void endRecord() {}
    
    public void readRecord(int paramInt1, int paramInt2, int paramInt3)
    {
      // Fails the test unless the next value is the marker for the same record type.
      assertEquals("record " + paramInt1, this.values.poll());
    }
    
    public int readInt()
    {
      // A value stored by writeString at this position throws ClassCastException.
      return (Integer)this.values.poll();
    }
    
    public String readString()
    {
      return (String)this.values.poll();
    }
  }
  
  private static String describe(DocHistory paramDocHistory)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    for (int i = 0; i < paramDocHistory.getGroups().size(); i++) {
      for (int j = 0; j < NAMES.length; j++)
      {
        DocHistoryItem localDocHistoryItem = ((DocHistoryGroup)paramDocHistory.getGroups().get(i)).getItem(NAMES[j]);
        // Missing items print as null, e.g. the hand-made group gives 1Saved Date=null; but 1Print
        // Engine=Other Engine;.
        localStringBuilder.append(i).append(NAMES[j]).append('=').append(localDocHistoryItem == null ? null : localDocHistoryItem.getValue()).append(';');
      }
    }
    return localStringBuilder.toString();
  }
  
  private static DocHistory historyWithOtherEngine()
    throws Exception
  {
    DocHistory localDocHistory = new DocHistory();
    localDocHistory.recordSave(new VersionInfo());
    DocHistoryGroup localDocHistoryGroup = (DocHistoryGroup)localDocHistory.getGroups().get(0);
    localDocHistoryGroup.getItem("Saved Date").setValue("2000.01.01 00:00:00 UTC");
    localDocHistory.recordSave(new VersionInfo());
    // A second save adds no group and overwrites the saved date set just before it.
    assertEquals(1, localDocHistory.getGroups().size());
    assertNotEquals("2000.01.01 00:00:00 UTC", localDocHistoryGroup.getItem("Saved Date").getValue());
    DocHistoryGroup localDocHistoryGroup2 = new DocHistoryGroup();
    localDocHistoryGroup2.addItem("Print Engine", "Other Engine");
    localDocHistory.addGroup(localDocHistoryGroup2);
    return localDocHistory;
  }
  
  @Test
  public void recordSaveAndLastPrintEngine()
    throws Exception
  {
    DocHistory localDocHistory = historyWithOtherEngine();
    assertEquals("Other Engine", localDocHistory.getLastPrintEngine());
    // Raising this logger to DEBUG makes logHistory produce output; the test asserts nothing about
    // that output.
    Configurator.setLevel(DocHistory.class.getName(), Level.DEBUG);
    localDocHistory.logHistory("test");
  }
  
  @Test
  public void writeToThenReadFrom()
    throws Exception
  {
    DocHistory localDocHistory1 = historyWithOtherEngine();
    MemoryArchive localMemoryArchive = new MemoryArchive();
    localDocHistory1.writeTo(localMemoryArchive);
    DocHistory localDocHistory2 = new DocHistory();
    // readFrom expects its record to be open already, so the test consumes the marker that writeTo
    // put first, using the same type.
    localMemoryArchive.readRecord(379, 1792, 101);
    localDocHistory2.readFrom(localMemoryArchive);
    assertEquals(describe(localDocHistory1), describe(localDocHistory2));
    // An empty list shows that readFrom consumed every value writeTo produced.
    assertTrue(localMemoryArchive.values.isEmpty());
  }
}
