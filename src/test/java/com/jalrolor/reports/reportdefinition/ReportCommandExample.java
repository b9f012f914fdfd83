/*
 * Builds a two-section document with a field object in the second section and its heading in the
 * first, then prints the layout after each step of a ClearObjectCommand. It ends by recording one
 * save in a new DocHistory and printing five named items of every group.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.TwipRect;
import com.jalrolor.reports.common.VersionInfo;

/**
 * Clears a field object with its heading, runs the command's steps, then records a save.
 */
public class ReportCommandExample
{
  public static void main(String[] paramArrayOfString)
    throws Exception
  {
    ReportDocument localReportDocument = new ReportDocument("Customers");
    SectionList localSectionList = localReportDocument.getSectionList();
    localSectionList.addSection(new Section(1));
    localSectionList.addSection(new Section(2));
    ReportObject localReportObject = new ReportObject("CustomerName");
    // Position 0 in an empty section is the only valid index, so each object becomes the first in
    // its section.
    localSectionList.insertObject(new FieldHeadingObject("CustomerNameHeading", "CustomerName"), localSectionList.getSection(0), new TwipRect(0, 0, 1440, 240), 0);
    localSectionList.insertObject(localReportObject, localSectionList.getSection(1), new TwipRect(0, 0, 1440, 240), 0);
    printSections("before", localSectionList);
    
    ReportCommand localReportCommand = ClearObjectCommand.createCommand(localReportDocument, localReportObject);
    localReportCommand.execute();
    printSections("execute", localSectionList);
    localReportCommand.undo();
    printSections("undo", localSectionList);
    localReportCommand.redo();
    printSections("redo", localSectionList);
    
    DocHistory localDocHistory = new DocHistory();
    localDocHistory.recordSave(new VersionInfo());
    // Each group that recordSave produces is read through these keys.
    String[] arrayOfString = { "Saved Date", "Build Version", "Print Engine", "OS", "Architecture" };
    for (int i = 0; i < localDocHistory.getGroups().size(); i++)
    {
      System.out.println("history group " + i + ":");
      for (int j = 0; j < arrayOfString.length; j++) {
        System.out.println("  " + arrayOfString[j] + ": " + ((DocHistoryGroup)localDocHistory.getGroups().get(i)).getItem(arrayOfString[j]).getValue());
      }
    }
  }
  
  private static void printSections(String paramString, SectionList paramSectionList)
  {
    // Builds one line such as label: section 1 [a] section 2 [b, c] from each section id and each
    // object's string form.
    StringBuilder localStringBuilder = new StringBuilder(paramString + ":");
    for (int i = 0; i < paramSectionList.getSectionCount(); i++)
    {
      Section localSection = paramSectionList.getSection(i);
      localStringBuilder.append(" section ").append(localSection.getId()).append(" [");
      for (int j = 0; j < localSection.getObjectCount(); j++) {
        localStringBuilder.append(j > 0 ? ", " : "").append(localSection.getObject(j));
      }
      localStringBuilder.append("]");
    }
    System.out.println(localStringBuilder);
  }
}
