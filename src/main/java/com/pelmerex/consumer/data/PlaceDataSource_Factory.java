package com.pelmerex.consumer.data;

import m9.a_2;

public final class PlaceDataSource_Factory implements a_2<PlaceDataSource> {
  private final a_2<PlaceDAO> placeDaoProvider;

  public PlaceDataSource_Factory(a_2<PlaceDAO> placeDaoProvider) {
    this.placeDaoProvider = placeDaoProvider;
  }

  @Override
  public PlaceDataSource get() {
    return new PlaceDataSource(placeDaoProvider.get());
  }

  public static PlaceDataSource_Factory create(a_2<PlaceDAO> placeDaoProvider) {
    return new PlaceDataSource_Factory(placeDaoProvider);
  }
}
