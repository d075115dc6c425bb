/*
 * Pairs CLOSE and VIEW with the codes 0 and 1; findByValue turns a code back into a constant and
 * returns null for anything else.
 */
package com.belnevia.scc.api.center.open.qa;

public enum TMessageDealType
{
  CLOSE(0), 

  VIEW(1);

  private final int value;

  private TMessageDealType(int value) { this.value = value;
  }

  public final int getValue()
  {
    return this.value;
  }

  public static TMessageDealType findByValue(int value) {
    switch (value) {
    case 0:
      return CLOSE;
    case 1:
      return VIEW;
    }
    return null;
  }
}
