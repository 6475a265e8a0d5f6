package com.base;

/**
 * A generated class to help in the binding between .xml files and its corresponding Java view-model class.
 */
public class BR {
  /**
   * Zero is the catch-all id; named ids count up from 1.
   */
  public static final int _all = 0;

  public static final int devices = 1;

  public static final int showMore = 2;

  public static final int success = 3;

  public static final int viewData = 4;
}
