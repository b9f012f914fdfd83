/*
 * Keeps a document's sections in order and edits the objects inside them. insertObject sets an
 * object's bounds before placing it in a section. removeObject searches every section and, for a
 * subreport object, also drops that object's document from the owning document's subreports.
 * findFieldHeading scans sections and then objects in order and returns the first heading bound to
 * a given field name.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.TwipRect;

import java.util.ArrayList;

/**
 * The sections of a document, in order.
 */
public class SectionList
{
  private ReportDocument document;
  private ArrayList sections = new ArrayList();
  
  SectionList(ReportDocument paramReportDocument)
  {
    this.document = paramReportDocument;
  }
  
  public void addSection(Section paramSection)
  {
    this.sections.add(paramSection);
  }
  
  public int getSectionCount()
  {
    return this.sections.size();
  }
  
  public Section getSection(int paramInt)
  {
    return (Section)this.sections.get(paramInt);
  }
  
  /**
   * A position past the section's last object appends the object.
   */
  public void insertObject(ReportObject paramReportObject, Section paramSection, TwipRect paramTwipRect, int paramInt)
  {
    paramReportObject.setBounds(paramTwipRect);
    // The index is capped at the list size, e.g. position 5 in a section holding 2 objects inserts
    // at 2; a negative position is not capped, so add throws IndexOutOfBoundsException.
    paramSection.objects.add(Math.min(paramInt, paramSection.objects.size()), paramReportObject);
  }
  
  public void removeObject(ReportObject paramReportObject, boolean paramBoolean)
  {
    for (int i = 0; i < this.sections.size(); i++) {
      // ArrayList.remove drops only the first equal element of each section and does nothing where
      // the object is absent.
      getSection(i).objects.remove(paramReportObject);
    }
    if ((paramReportObject instanceof SubreportObject)) {
      this.document.subreports.remove(((SubreportObject)paramReportObject).getSubreportDocument());
    }
  }
  
  public FieldHeadingObject findFieldHeading(String paramString)
  {
    for (int i = 0; i < this.sections.size(); i++)
    {
      Section localSection = getSection(i);
      for (int j = 0; j < localSection.getObjectCount(); j++)
      {
        ReportObject localReportObject = localSection.getObject(j);
        // A null argument matches nothing, because it is passed to equals rather than called on.
        if ((localReportObject instanceof FieldHeadingObject) && (((FieldHeadingObject)localReportObject).getFieldObjectName().equals(paramString))) {
          return (FieldHeadingObject)localReportObject;
        }
      }
    }
    return null;
  }
}
