/*
 * Immutable rectangle of four int edges in twips, serializable so it can travel inside saved
 * report objects.
 */
package com.jalrolor.reports.common;

import java.io.Serializable;

/**
 * A rectangle in twips.
 */
public class TwipRect
  implements Serializable
{
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;
  
  /**
   * Argument order is left, top, right, bottom.
   */
  public TwipRect(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    this.left = paramInt1;
    this.top = paramInt2;
    this.right = paramInt3;
    this.bottom = paramInt4;
  }
}
