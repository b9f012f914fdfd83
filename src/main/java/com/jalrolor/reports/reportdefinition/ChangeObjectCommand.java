/*
 * Keeps a reference to one report object rather than the object itself, and finds the live object
 * again on each use, first by section id and then by name. The constructor records where the
 * object stands, execute refreshes that record, and getReportObject, validate and subclasses all
 * reach the object through findObject.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.CrystalException;
import com.jalrolor.reports.common.InvalidArgumentException;

/**
 * Base command for a change to one report object, which is found again through objectReference.
 */
public abstract class ChangeObjectCommand
  extends ReportCommand
{
  protected ReportObjectReference objectReference;
  
  protected ChangeObjectCommand(ReportDocument paramReportDocument, String paramString, ReportObject paramReportObject)
  {
    super(paramReportDocument, paramString);
    this.objectReference = locate(paramReportObject);
  }
  
  /**
   * An object that is in no section gets a reference that finds nothing.
   */
  private ReportObjectReference locate(ReportObject paramReportObject)
  {
    // Sections are scanned in list order, and the first section whose object list contains the
    // object wins; the reference stores that section's id, its index in the list and the object's
    // position in it.
    SectionList localSectionList = getSectionList();
    for (int i = 0; i < localSectionList.getSectionCount(); i++)
    {
      Section localSection = localSectionList.getSection(i);
      int j = localSection.objects.indexOf(paramReportObject);
      if (j >= 0) {
        return new ReportObjectReference(localSection.getId(), i, j, paramReportObject.getName());
      }
    }
    return new ReportObjectReference(-1, -1, -1, paramReportObject.getName());
  }
  
  @Override
  protected void execute()
    throws CrystalException
  {
    // Re-locating the object found by name updates the section index and position, which may have
    // shifted since the reference was made.
    ReportObject localReportObject = findObject(this.objectReference);
    if (localReportObject != null) {
      this.objectReference = locate(localReportObject);
    }
  }
  
  public ReportObject getReportObject()
  {
    return findObject(this.objectReference);
  }
  
  public String getObjectName()
  {
    return this.objectReference.getObjectName();
  }
  
  public SectionList getSectionList()
  {
    return getDocument().getSectionList();
  }
  
  protected Section findSection(int paramInt)
  {
    SectionList localSectionList = getSectionList();
    for (int i = 0; i < localSectionList.getSectionCount(); i++) {
      if (localSectionList.getSection(i).getId() == paramInt) {
        return localSectionList.getSection(i);
      }
    }
    return null;
  }
  
  /**
   * Only the section whose id matches is searched, and the first object there with an equal name
   * is returned; the result is null if that section or name is absent.
   */
  protected ReportObject findObject(ReportObjectReference paramReportObjectReference)
  {
    Section localSection = findSection(paramReportObjectReference.sectionId);
    if (localSection != null) {
      for (int i = 0; i < localSection.getObjectCount(); i++) {
        if (localSection.getObject(i).getName().equals(paramReportObjectReference.getObjectName())) {
          return localSection.getObject(i);
        }
      }
    }
    return null;
  }
  
  protected void notifyObjectChanged(ReportObject paramReportObject)
  {
    getDocument().setModified(true);
  }
  
  public void validate()
    throws InvalidArgumentException
  {
    if (getReportObject() == null) {
      throw new InvalidArgumentException();
    }
  }
}
