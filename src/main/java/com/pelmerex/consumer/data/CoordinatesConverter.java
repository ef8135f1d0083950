/*
 * Room type converter pair: null passes through in both directions, and otherwise a list such as
 * [77.6, 12.9] becomes the text "[77.6,12.9]" and reads back as a List<Double>.
 */
package com.pelmerex.consumer.data;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Stores ApiCompatibleAddress.coordinates ([longitude, latitude]) as a JSON text column.
public class CoordinatesConverter {
  private static final Gson GSON = new Gson();

  @TypeConverter
  public static String fromCoordinates(List<Double> coordinates) {
    return coordinates == null ? null : GSON.toJson(coordinates);
  }

  @TypeConverter
  public static List<Double> toCoordinates(String value) {
    return value == null ? null : GSON.fromJson(value, new TypeToken<List<Double>>() {}.getType());
  }
}
