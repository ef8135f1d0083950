/*
 * Declares the storage operations for saved addresses: favorite and recent lookups, single and
 * batch inserts that return a long per row, update, delete, bulk clears, listings keyed by a
 * cached flag, and a lookup by name plus coordinates.
 */
package com.pelmerex.consumer.data;

import java.util.List;

public interface PlaceDAO {
  abstract List<ApiCompatibleAddress> getFavoritesList();
  
  abstract List<ApiCompatibleAddress> getRecentPlaces();
  
  /**
   * PlaceDataSource takes the first element of this list as the place for a type, so result order
   * matters.
   */
  abstract List<ApiCompatibleAddress> getRecentPlaces(
      String type);
  
  abstract long insertPlace(ApiCompatibleAddress place);
  
  abstract long[] insertPlace(List<ApiCompatibleAddress> place);
  
  abstract void updatePlace(ApiCompatibleAddress place);
  
  abstract void deletePlace(ApiCompatibleAddress place);
  
  abstract void deleteAll(List<ApiCompatibleAddress> place);
  
  abstract void nukeTable();
  
  abstract void deleteAllReadySyncData();
  
  abstract List<ApiCompatibleAddress> onlineData(boolean is_it_cached);
  
  abstract List<ApiCompatibleAddress> offlineData(boolean is_it_cached);
  
  /**
   * PlaceDataSource calls this only for places named "recent", to find earlier rows at the same
   * latitude and longitude.
   */
  abstract List<ApiCompatibleAddress> findPlaces(String address_name,
      String latitude, String longitude);
}
