/*
 * Dagger factory for PlaceDataSource; each get() fetches a PlaceDAO from the provider and returns
 * a new PlaceDataSource.
 */
package com.pelmerex.consumer.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaceDataSource_Factory implements Factory<PlaceDataSource> {
  private final Provider<PlaceDAO> placeDaoProvider;

  public PlaceDataSource_Factory(Provider<PlaceDAO> placeDaoProvider) {
    this.placeDaoProvider = placeDaoProvider;
  }

  @Override
  public PlaceDataSource get() {
    return new PlaceDataSource(placeDaoProvider.get());
  }

  public static PlaceDataSource_Factory create(Provider<PlaceDAO> placeDaoProvider) {
    return new PlaceDataSource_Factory(placeDaoProvider);
  }
}
