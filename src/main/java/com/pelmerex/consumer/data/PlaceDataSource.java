/*
 * Adapts PlaceDAO to PlaceItemRepository, passing most calls straight through; the injected DAO is
 * its only state. savePlace adds replace-on-save: before inserting, it deletes the earlier rows
 * the DAO returns as duplicates of the new place.
 */
package com.pelmerex.consumer.data;

import android.util.Log;

import java.util.List;

import javax.inject.Inject;

public class PlaceDataSource implements PlaceItemRepository {
  private PlaceDAO placeDao;
  
  @Inject public PlaceDataSource(PlaceDAO placeDao) {
    super();
    this.placeDao = placeDao;
  }
  
  @Override public void deleteAll() {
    placeDao.nukeTable();
  }
  
  @Override public void deleteAllSync() {
    placeDao.deleteAllReadySyncData();
  }
  
  @Override public void deletePlace(ApiCompatibleAddress place) {
    placeDao.deletePlace(place);
  }
  
  @Override public List<ApiCompatibleAddress> getFavortiesList() {
    return placeDao.getFavoritesList();
  }
  
  /**
   * Offline and online listings differ only in the is_it_cached flag: false here, true in
   * getOnlineData.
   */
  @Override public List<ApiCompatibleAddress> getOfflineData() {
    return placeDao.offlineData(false);
  }
  
  @Override public List<ApiCompatibleAddress> getOnlineData() {
    return placeDao.onlineData(true);
  }
  
  /**
   * Returns the first row for the type, or null when the DAO gives null or an empty list, so
   * callers must handle null.
   */
  @Override public ApiCompatibleAddress getPlaceByType(String type) {
    List<ApiCompatibleAddress> places = placeDao.getRecentPlaces(type);
    if (places == null || places.isEmpty()) return null;
    return places.get(0);
  }
  
  @Override public List<ApiCompatibleAddress> getRecentList() {
    return placeDao.getRecentPlaces();
  }
  
  @Override public void insertAllPlace(List<ApiCompatibleAddress> place) {
    long[] time = placeDao.insertPlace(place);
    Log.e("wren", "savePlace: " + time + " - address:" + place.toString());
  }
  
  @Override public void savePlace(ApiCompatibleAddress place) {
    List<ApiCompatibleAddress> oldPlaces = null;
    // getAddressName() must not be null, or equals throws. Recent entries are matched by name and
    // coordinates, so recents at different points all stay. Any other name is treated as a type
    // and all its earlier rows go; saving a new place named home replaces the previous home.
    if (place.getAddressName().equals("recent")) {
      oldPlaces = placeDao.findPlaces(place.getAddressName(), place.getLatitude(), place.getLongitude());
      if (!(oldPlaces == null || oldPlaces.isEmpty())) placeDao.deleteAll(oldPlaces);
    } else {
      oldPlaces = placeDao.getRecentPlaces(place.getAddressName());
      if (!(oldPlaces == null || oldPlaces.isEmpty())) placeDao.deleteAll(oldPlaces);
    }
    // The insert follows the delete so the new row is not itself found and removed.
    long time = placeDao.insertPlace(place);
    Log.e("wren", "savePlace: " + time + " - address:" + place.toString());
  }
  
  @Override public void updatePlace(ApiCompatibleAddress place) {
    placeDao.updatePlace(place);
  }
}
