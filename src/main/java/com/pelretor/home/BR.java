package com.pelretor.home;

/**
 * The binding variable ids of this module's layouts, in the order of DataBinderMapperImpl's
 * BrIdHolder ("_all" is 0).
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int viewModel = 2;
}
