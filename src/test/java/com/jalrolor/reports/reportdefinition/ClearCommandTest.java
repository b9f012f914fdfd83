/*
 * Builds small documents through SectionList, clears objects with ClearObjectCommand or
 * ClearParagraphTextCommand, and checks each command's execute, undo, redo and revert against the
 * layout that names prints. Every test runs execute and then undo and expects the cleared objects
 * to be absent afterwards, then expects redo to return them to their old sections and positions.
 * The tests also check which restored objects are new instances and which references they share
 * with the originals, and they check the factories' argument validation.
 */
package com.jalrolor.reports.reportdefinition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.jalrolor.reports.common.InvalidArgumentException;
import com.jalrolor.reports.common.TwipRect;

import org.junit.Test;

public class ClearCommandTest
{
  /**
   * Section ids start at 10 and rise by one, so two sections get ids 10 and 11.
   */
  private static ReportDocument document(String paramString, int paramInt)
  {
    ReportDocument localReportDocument = new ReportDocument(paramString);
    for (int i = 0; i < paramInt; i++) {
      localReportDocument.getSectionList().addSection(new Section(10 + i));
    }
    return localReportDocument;
  }
  
  /**
   * Appends the object at the end of the section, because position getObjectCount is one past the
   * last index, and returns it with its own type so tests can keep it.
   */
  private static <T extends ReportObject> T add(ReportDocument paramReportDocument, int paramInt, T paramT)
  {
    Section localSection = paramReportDocument.getSectionList().getSection(paramInt);
    paramReportDocument.getSectionList().insertObject(paramT, localSection, new TwipRect(paramInt, 0, 1440, 240), localSection.getObjectCount());
    return paramT;
  }
  
  /**
   * The grid is set before the analysis object is built, so the definition already points at it.
   */
  private static AnalysisObject analysis(String paramString, GridObject paramGridObject, ValueGridDefinition paramValueGridDefinition)
  {
    paramValueGridDefinition.setGridObject(paramGridObject);
    return new AnalysisObject(paramString, new AnalysisObjectDefinition(paramValueGridDefinition));
  }
  
  /**
   * Renders each section as bracketed names separated by spaces, e.g. an empty first section and a
   * second holding Id and Name give [][Id Name].
   */
  private static String names(ReportDocument paramReportDocument)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    for (int i = 0; i < paramReportDocument.getSectionList().getSectionCount(); i++)
    {
      Section localSection = paramReportDocument.getSectionList().getSection(i);
      localStringBuilder.append("[");
      for (int j = 0; j < localSection.getObjectCount(); j++) {
        localStringBuilder.append(j > 0 ? " " : "").append(localSection.getObject(j));
      }
      localStringBuilder.append("]");
    }
    return localStringBuilder.toString();
  }
  
  @Test
  public void clearObjectWithFieldHeading()
    throws Exception
  {
    ReportDocument localReportDocument = document("Main", 2);
    // The heading in section 0 refers to field Name, so clearing the Name object in section 1 is
    // expected to clear the heading with it.
    add(localReportDocument, 0, new FieldHeadingObject("NameHeading", "Name"));
    add(localReportDocument, 1, new ReportObject("Id"));
    ReportObject localReportObject = add(localReportDocument, 1, new ReportObject("Name"));
    TwipRect localTwipRect = localReportObject.getBounds();
    ReportCommand localReportCommand = ClearObjectCommand.createCommand(localReportDocument, localReportObject);
    localReportCommand.execute();
    localReportCommand.undo();
    // After undo the heading and Name are both gone while Id stays, and the document counts as
    // modified.
    assertEquals("[][Id]", names(localReportDocument));
    assertTrue(localReportDocument.isModified());
    localReportCommand.redo();
    assertEquals("[NameHeading][Id Name]", names(localReportDocument));
    // Redo restores a new object in the old slot, but it shares the original bounds instance.
    ReportObject localReportObject2 = localReportDocument.getSectionList().getSection(1).getObject(1);
    assertNotSame(localReportObject, localReportObject2);
    assertSame(localTwipRect, localReportObject2.getBounds());
  }
  
  @Test
  public void clearGridWithDependentAnalysisObjects()
    throws Exception
  {
    ReportDocument localReportDocument = document("Main", 2);
    // One grid feeds three analysis objects across two sections, using both definition kinds, so
    // clearing the grid must take all of them along.
    GridObject localGridObject = new GridObject("Grid");
    add(localReportDocument, 0, analysis("Chart1", localGridObject, new CrossTabValueGridDefinition()));
    add(localReportDocument, 0, analysis("Chart2", localGridObject, new OlapValueGridDefinition()));
    add(localReportDocument, 0, localGridObject);
    add(localReportDocument, 1, analysis("Map", localGridObject, new CrossTabValueGridDefinition()));
    ReportCommand localReportCommand = ClearObjectCommand.createCommand(localReportDocument, localGridObject);
    localReportCommand.execute();
    localReportCommand.undo();
    assertEquals("[][]", names(localReportDocument));
    localReportCommand.redo();
    assertEquals("[Chart1 Chart2 Grid][Map]", names(localReportDocument));
    Section localSection = localReportDocument.getSectionList().getSection(0);
    GridObject localGridObject2 = (GridObject)localSection.getObject(2);
    assertNotSame(localGridObject, localGridObject2);
    // Each restored analysis object must refer to the restored grid, not to the instance captured
    // before clearing.
    ReportObject[] arrayOfReportObject = { localSection.getObject(0), localSection.getObject(1), localReportDocument.getSectionList().getSection(1).getObject(0) };
    for (int i = 0; i < arrayOfReportObject.length; i++) {
      assertSame(localGridObject2, ((AnalysisObject)arrayOfReportObject[i]).getDefinition().getValueGridDefinition().getGridObject());
    }
    // Revert after redo empties both sections again.
    localReportCommand.revert();
    assertEquals("[][]", names(localReportDocument));
  }
  
  @Test
  public void clearAnalysisObjectAlone()
    throws Exception
  {
    ReportDocument localReportDocument = document("Main", 1);
    GridObject localGridObject = add(localReportDocument, 0, new GridObject("Grid"));
    AnalysisObject localAnalysisObject = add(localReportDocument, 0, analysis("Chart", localGridObject, new CrossTabValueGridDefinition()));
    ReportCommand localReportCommand = ClearObjectCommand.createCommand(localReportDocument, localAnalysisObject);
    // For an analysis object the factory returns ClearAnalysisObjectCommand, which leaves the grid
    // in place.
    assertTrue(localReportCommand instanceof ClearAnalysisObjectCommand);
    localReportCommand.execute();
    localReportCommand.undo();
    assertEquals("[Grid]", names(localReportDocument));
    localReportCommand.redo();
    assertEquals("[Grid Chart]", names(localReportDocument));
    // The restored chart still refers to the original grid instance, because the grid itself was
    // never cleared.
    assertSame(localGridObject, ((AnalysisObject)localReportDocument.getSectionList().getSection(0).getObject(1)).getDefinition().getValueGridDefinition().getGridObject());
  }
  
  @Test
  public void clearSubreportWithOleObjectsAndLinks()
    throws Exception
  {
    // The subreport document holds two OleObjects around a plain object; only the OLE objects are
    // expected to disappear with the subreport.
    ReportDocument localReportDocument1 = document("Orders", 1);
    add(localReportDocument1, 0, new OleObject("Logo"));
    add(localReportDocument1, 0, new ReportObject("OrderId"));
    add(localReportDocument1, 0, new OleObject("Photo"));
    ReportDocument localReportDocument2 = document("Main", 1);
    SubreportObject localSubreportObject = add(localReportDocument2, 0, new SubreportObject("OrdersSubreport", localReportDocument1));
    localSubreportObject.getParameterLinkObject().addLinkItem(new ParameterLinkItem("CustomerId"));
    // Registering the subreport document lets the test check that undo removes it from
    // getSubreports and that redo puts the same instance back.
    localReportDocument2.addSubreport(localReportDocument1);
    ReportCommand localReportCommand = ClearObjectCommand.createCommand(localReportDocument2, localSubreportObject);
    localReportCommand.execute();
    localReportCommand.undo();
    assertEquals("[]", names(localReportDocument2));
    assertEquals("[OrderId]", names(localReportDocument1));
    // Undo also empties the link list of the original subreport object.
    assertEquals(0, localSubreportObject.getParameterLinkObject().getLinkCount());
    assertTrue(localReportDocument2.getSubreports().isEmpty());
    localReportCommand.redo();
    assertEquals("[OrdersSubreport]", names(localReportDocument2));
    assertEquals("[Logo OrderId Photo]", names(localReportDocument1));
    assertSame(localReportDocument1, localReportDocument2.getSubreports().get(0));
    // The restored subreport object is a new instance, yet it points at the same document and
    // carries the CustomerId link.
    SubreportObject localSubreportObject2 = (SubreportObject)localReportDocument2.getSectionList().getSection(0).getObject(0);
    assertSame(localReportDocument1, localSubreportObject2.getSubreportDocument());
    assertEquals("CustomerId", localSubreportObject2.getParameterLinkObject().getLinkItem(0).getLinkId());
  }
  
  @Test
  public void clearParagraph()
    throws Exception
  {
    ReportDocument localReportDocument = document("Main", 1);
    TextObject localTextObject = add(localReportDocument, 0, new TextObject("Title", "first", "second"));
    AggregatableChangeObjectCommand localAggregatableChangeObjectCommand = ClearParagraphTextCommand.createCommand(localReportDocument, localTextObject, 1, false);
    localAggregatableChangeObjectCommand.execute();
    localAggregatableChangeObjectCommand.undo();
    assertEquals("first", localTextObject.getParagraph(0));
    // The cleared paragraph stays in the list as an empty string, so the count remains two.
    assertEquals("", localTextObject.getParagraph(1));
    localAggregatableChangeObjectCommand.redo();
    assertEquals("second", localTextObject.getParagraph(1));
    // Index 2 equals the paragraph count, so the factory rejects it before any command exists.
    assertThrows(InvalidArgumentException.class, () -> ClearParagraphTextCommand.createCommand(localReportDocument, localTextObject, 2, false));
  }
  
  @Test
  public void errorPaths()
    throws Exception
  {
    ReportDocument localReportDocument = document("Main", 1);
    // Both null arguments are rejected when the command is created, not when it runs.
    assertThrows(InvalidArgumentException.class, () -> ClearObjectCommand.createCommand(null, new ReportObject("Id")));
    assertThrows(InvalidArgumentException.class, () -> ClearObjectCommand.createCommand(localReportDocument, null));
    
    ReportObject localReportObject1 = add(localReportDocument, 0, new ReportObject("Gone"));
    ReportCommand localReportCommand1 = ClearObjectCommand.createCommand(localReportDocument, localReportObject1);
    localReportCommand1.execute();
    // The object is removed directly, outside the command, so undo no longer finds it and fails
    // with a message naming the object.
    localReportDocument.getSectionList().removeObject(localReportObject1, false);
    ReportModificationException localReportModificationException = assertThrows(ReportModificationException.class, localReportCommand1::undo);
    assertEquals("The object Gone is not in the report.", localReportModificationException.getMessage());
    
    // The anonymous subclass carries a field of type Object, which does not implement
    // Serializable; the test expects the command to report itself unsupported once undo has run.
    ReportObject localReportObject2 = add(localReportDocument, 0, new ReportObject("Unstreamable")
    {
      private Object lock = new Object();
    });
    ReportCommand localReportCommand2 = ClearObjectCommand.createCommand(localReportDocument, localReportObject2);
    localReportCommand2.execute();
    localReportCommand2.undo();
    assertFalse(localReportCommand2.isSupported());
  }
}
