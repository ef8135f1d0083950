/*
 * Contract for saved-address storage, implemented by PlaceDataSource on top of PlaceDAO.
 */
package com.pelmerex.consumer.data;

import java.util.List;

public interface PlaceItemRepository {
  List<ApiCompatibleAddress> getFavortiesList();

  List<ApiCompatibleAddress> getRecentList();

  void insertAllPlace(List<ApiCompatibleAddress> place);

  void savePlace(ApiCompatibleAddress place);

  void updatePlace(ApiCompatibleAddress place);

  void deletePlace(ApiCompatibleAddress place);

  void deleteAll();

  /**
   * Returns one place for the type; PlaceDataSource returns null when none is stored.
   */
  ApiCompatibleAddress getPlaceByType(String type);

  List<ApiCompatibleAddress> getOnlineData();

  List<ApiCompatibleAddress> getOfflineData();

  void deleteAllSync();
}
