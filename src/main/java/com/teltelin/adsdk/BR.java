/*
 * Integer ids for binding variables; DataBinderMapperImpl turns them back into names.
 */
package com.teltelin.adsdk;

public class BR {
  public static final int _all = 0;

  public static final int mAd = 1;
}
