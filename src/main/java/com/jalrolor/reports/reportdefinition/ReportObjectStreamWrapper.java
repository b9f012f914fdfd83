/*
 * save serializes the object into a byte array, while a replaceObject hook swaps every other
 * ReportObject or ReportDocument it reaches for a Reference holding an index into the references
 * list. restore reads the bytes back with a resolveObject hook that turns each Reference into the
 * stored instance. save must come before restore, and isSaved tells whether bytes exist.
 */
package com.jalrolor.reports.reportdefinition;

import com.jalrolor.reports.common.CrystalException;
import com.jalrolor.reports.common.NotImplementedException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds one report object saved to an in-memory stream. Documents and other report objects that
 * the saved object refers to are not copied: the restored object refers to the same instances.
 */
public class ReportObjectStreamWrapper
{
  private String objectName;
  private byte[] data = null;
  private ArrayList references = new ArrayList();
  
  private ReportObjectStreamWrapper(String paramString)
  {
    this.objectName = paramString;
  }
  
  public static ReportObjectStreamWrapper create(String paramString)
  {
    return new ReportObjectStreamWrapper(paramString);
  }
  
  public boolean isSaved()
  {
    return this.data != null;
  }
  
  public void save(final ReportObject paramReportObject)
    throws NotImplementedException
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    try
    {
      ObjectOutputStream localObjectOutputStream = new ObjectOutputStream(localByteArrayOutputStream)
      {
        {
          // Replacement is off by default in ObjectOutputStream; without this call, replaceObject
          // is never called.
          enableReplaceObject(true);
        }
        
        @Override
        protected Object replaceObject(Object paramObject)
        {
          // The object being saved passes through so that its own fields are written; strings,
          // TwipRect and any other type also pass through.
          if ((paramObject == paramReportObject) || (!(paramObject instanceof ReportObject) && !(paramObject instanceof ReportDocument))) {
            return paramObject;
          }
          ReportObjectStreamWrapper.this.references.add(paramObject);
          // The index is the entry's position: the first replaced object gets 0 and the second
          // gets 1.
          return new Reference(ReportObjectStreamWrapper.this.references.size() - 1);
        }
      };
      localObjectOutputStream.writeObject(paramReportObject);
      // Closing flushes the stream's buffer into the byte array before the array is copied.
      localObjectOutputStream.close();
    }
    catch (IOException localIOException)
    {
      // A field of a type that cannot be serialized raises an IOException, which is reported with
      // the object's name.
      throw new NotImplementedException("Object " + this.objectName + " cannot be streamed: " + localIOException);
    }
    this.data = localByteArrayOutputStream.toByteArray();
  }
  
  /**
   * Each call returns a new instance.
   */
  public ReportObject restore(Section paramSection)
    throws CrystalException
  {
    try
    {
      ObjectInputStream localObjectInputStream = new ObjectInputStream(new ByteArrayInputStream(this.data))
      {
        {
          enableResolveObject(true);
        }
        
        @Override
        protected Object resolveObject(Object paramObject)
        {
          // A Reference with index 0 resolves to the first object that save replaced.
          return (paramObject instanceof Reference) ? ReportObjectStreamWrapper.this.references.get(((Reference)paramObject).index) : paramObject;
        }
      };
      return (ReportObject)localObjectInputStream.readObject();
    }
    catch (IOException | ClassNotFoundException localException)
    {
      throw new CrystalException("Object " + this.objectName + " cannot be restored: " + localException);
    }
  }
  
  private static class Reference
    implements Serializable
  {
    private int index;
    
    Reference(int paramInt)
    {
      this.index = paramInt;
    }
  }
}
