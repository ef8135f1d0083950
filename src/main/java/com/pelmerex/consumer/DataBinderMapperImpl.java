/*
 * Turns a layout resource id and an inflated view into the matching data-binding object, and turns
 * layout tags and binding ids back into ids and names. A static table, filled once when the class
 * loads, maps each supported layout id to a small local index from 1 to 41. getDataBinder looks up
 * that index, picks a case with it, checks that the root view's tag names the expected layout, and
 * then builds the binding for that view. getLayoutId works the other way, from a tag string to a
 * layout id, by reflection on LayoutIds, and it accepts only ids found in the table.
 * convertBrIdToString scans the public fields of BindingIds for a matching value, and
 * collectDependencies hands the data-binding framework two more mappers to try.
 */
package com.pelmerex.consumer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.BindingIds;
import app.ids.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityAboutBinding;
import app.databinding.ActivityTripScheduleBookingBinding;
import app.databinding.BookDetailBinding;
import app.databinding.ButtonListBinding;
import app.databinding.CardBinding;
import app.databinding.CardDetailBinding;
import app.databinding.CardImageBinding;
import app.databinding.CardTextBinding;
import app.databinding.CategoryCardBinding;
import app.databinding.CheckCardBinding;
import app.databinding.ComplexBinding;
import app.databinding.ConstraintRecyclerBinding;
import app.databinding.ConstraintTextBinding;
import app.databinding.EditFormBinding;
import app.databinding.FareSummaryBinding;
import app.databinding.FrameListBinding;
import app.databinding.HeaderBinding;
import app.databinding.ImageTextBinding;
import app.databinding.InputFormBinding;
import app.databinding.ItemListBookingCustomizeBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.ListBinding;
import app.databinding.LoadingListBinding;
import app.databinding.LoginFormBinding;
import app.databinding.NavDrawerBinding;
import app.databinding.OtpFormBinding;
import app.databinding.PaymentFormBinding;
import app.databinding.ProfileHeaderBinding;
import app.databinding.RelativeBinding;
import app.databinding.ScrollDetailBinding;
import app.databinding.ScrollFormBinding;
import app.databinding.SearchBinding;
import app.databinding.SignInFormBinding;
import app.databinding.SingleTextBinding;
import app.databinding.TitleBinding;
import app.databinding.TravellerBookingActivityBinding;
import app.databinding.TripSummaryBinding;
import app.databinding.ActionCardBinding;
import app.databinding.ActionsBinding;
import app.databinding.BreakupItemBinding;

/**
 * Each layout this mapper knows needs three parts kept in step: one table entry, one switch case
 * with the same index in getDataBinder, and one expected tag of the form "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local index used by getDataBinder
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(40);

  static {
    // Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
    // stay free to mean "not handled here". Each layout id may appear only once, because a later
    // put with the same key would replace the earlier index.
    layoutIdLookup.put(LayoutIds.activity_about, 1);
    layoutIdLookup.put(LayoutIds.activity_contact, 2);
    layoutIdLookup.put(LayoutIds.activity_edit_profile, 3);
    layoutIdLookup.put(LayoutIds.activity_events_receipt, 4);
    layoutIdLookup.put(LayoutIds.activity_login, 5);
    layoutIdLookup.put(LayoutIds.activity_maps, 6);
    layoutIdLookup.put(LayoutIds.activity_notification_list, 7);
    layoutIdLookup.put(LayoutIds.activity_notification_list2, 8);
    layoutIdLookup.put(LayoutIds.activity_otp, 9);
    layoutIdLookup.put(LayoutIds.activity_profile, 10);
    layoutIdLookup.put(LayoutIds.activity_rental_screen, 11);
    layoutIdLookup.put(LayoutIds.activity_signup, 12);
    layoutIdLookup.put(LayoutIds.activity_track_vehicle, 13);
    layoutIdLookup.put(LayoutIds.activity_trip_schedule_booking, 14);
    layoutIdLookup.put(LayoutIds.activity_vehicle_photos, 15);
    layoutIdLookup.put(LayoutIds.activity_vehicle_types, 16);
    layoutIdLookup.put(LayoutIds.car_category_layout_expandable, 17);
    layoutIdLookup.put(LayoutIds.customize_layout_activity, 18);
    layoutIdLookup.put(LayoutIds.customize_layout_confirm, 19);
    layoutIdLookup.put(LayoutIds.dialog_layout_fare_2, 20);
    layoutIdLookup.put(LayoutIds.dialog_layout_fare_2_breakup_item, 21);
    layoutIdLookup.put(LayoutIds.dialog_layout_fare_2_rules_item, 22);
    layoutIdLookup.put(LayoutIds.dialog_simple, 23);
    layoutIdLookup.put(LayoutIds.fragment_booking_details, 24);
    layoutIdLookup.put(LayoutIds.fragment_traveller, 25);
    layoutIdLookup.put(LayoutIds.item_facility_data, 26);
    layoutIdLookup.put(LayoutIds.item_list_booking_customize, 27);
    layoutIdLookup.put(LayoutIds.item_list_service_city, 28);
    layoutIdLookup.put(LayoutIds.layout_car_category_common, 29);
    layoutIdLookup.put(LayoutIds.left_navigation_menu, 30);
    layoutIdLookup.put(LayoutIds.list_item_booking, 31);
    layoutIdLookup.put(LayoutIds.list_item_event_reciept, 32);
    layoutIdLookup.put(LayoutIds.list_item_my_booking_event, 33);
    layoutIdLookup.put(LayoutIds.list_item_notification2, 34);
    layoutIdLookup.put(LayoutIds.list_item_profile_item, 35);
    layoutIdLookup.put(LayoutIds.list_item_travel_type, 36);
    layoutIdLookup.put(LayoutIds.list_item_vehicle_type, 37);
    layoutIdLookup.put(LayoutIds.local_confirm_booking, 38);
    layoutIdLookup.put(LayoutIds.nav_header_temp_main, 39);
    layoutIdLookup.put(LayoutIds.traveller_booking_activity, 40);
    // This entry is the 41st, one more than the capacity of 40 given above. That capacity only
    // sizes the array at the start, and SparseIntArray grows when more entries are added.
    layoutIdLookup.put(LayoutIds.base_map_layout, 41);
  }

  /**
   * Builds a new two-element list on each call. The two mappers in it cover layouts and binding
   * ids that belong to other modules, which this table does not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melvozo.helpers.DataBinderMapperImpl());
    return result;
  }

  /**
   * A layout id that is not in the table gives null rather than an exception. A known id whose
   * view has no tag throws RuntimeException, and a known id whose view has any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown layout ids come back as 0, the default value of SparseIntArray. For example, an id
    // that was never put in the table gives 0, the check below fails, and the method returns null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout id is known to be in the table, so views from
      // layouts this mapper does not handle are never asked for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares against one exact tag string. The trailing "_0" has to match, so a tag
      // such as "layout/activity_about_1" is rejected even though the layout name is the same.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the string literal keeps the comparison working whatever type the
          // tag object has. A tag that is not a String is simply unequal, so it reaches the throw
          // below.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBinding(bindingComponent, view);
          }
          // The message includes the tag that was received, so a mismatch can be traced to the
          // view that carried it.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // The binding class built in a case does not have to share a name with the layout. Which
        // class is built depends only on the case index and tag, as shown here.
        case  2: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new LoginFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new SignInFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_events_receipt_0".equals(tag)) {
            return new ScrollDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_events_receipt is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_login_0".equals(tag)) {
            return new PaymentFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_maps_0".equals(tag)) {
            return new SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_notification_list_0".equals(tag)) {
            return new FrameListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_notification_list2_0".equals(tag)) {
            return new ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list2 is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new OtpFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ComplexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_rental_screen_0".equals(tag)) {
            return new EditFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rental_screen is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ScrollFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_track_vehicle_0".equals(tag)) {
            return new RelativeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_vehicle is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_trip_schedule_booking_0".equals(tag)) {
            return new ActivityTripScheduleBookingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_trip_schedule_booking is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_vehicle_photos_0".equals(tag)) {
            return new ConstraintRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_photos is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_vehicle_types_0".equals(tag)) {
            return new LoadingListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_types is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/car_category_layout_expandable_0".equals(tag)) {
            return new ProfileHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_category_layout_expandable is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/customize_layout_activity_0".equals(tag)) {
            return new ActionCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for customize_layout_activity is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/customize_layout_confirm_0".equals(tag)) {
            return new FareSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for customize_layout_confirm is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/dialog_layout_fare_2_0".equals(tag)) {
            return new ActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_fare_2 is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/dialog_layout_fare_2_breakup_item_0".equals(tag)) {
            return new BreakupItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_fare_2_breakup_item is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/dialog_layout_fare_2_rules_item_0".equals(tag)) {
            return new SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_fare_2_rules_item is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/dialog_simple_0".equals(tag)) {
            return new LinearContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_booking_details_0".equals(tag)) {
            return new ButtonListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_details is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_traveller_0".equals(tag)) {
            return new InputFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_traveller is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_facility_data_0".equals(tag)) {
            return new CardImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_facility_data is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_list_booking_customize_0".equals(tag)) {
            return new ItemListBookingCustomizeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_booking_customize is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_list_service_city_0".equals(tag)) {
            return new CardTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_service_city is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/layout_car_category_common_0".equals(tag)) {
            return new BookDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_car_category_common is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/left_navigation_menu_0".equals(tag)) {
            return new NavDrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for left_navigation_menu is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/list_item_booking_0".equals(tag)) {
            return new TripSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_booking is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/list_item_event_reciept_0".equals(tag)) {
            return new TitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_event_reciept is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/list_item_my_booking_event_0".equals(tag)) {
            return new CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_booking_event is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/list_item_notification2_0".equals(tag)) {
            return new HeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification2 is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/list_item_profile_item_0".equals(tag)) {
            return new CardDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_profile_item is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/list_item_travel_type_0".equals(tag)) {
            return new ImageTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_travel_type is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/list_item_vehicle_type_0".equals(tag)) {
            return new CheckCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_vehicle_type is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/local_confirm_booking_0".equals(tag)) {
            return new CategoryCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for local_confirm_booking is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/nav_header_temp_main_0".equals(tag)) {
            return new ConstraintTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_temp_main is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/traveller_booking_activity_0".equals(tag)) {
            return new TravellerBookingActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for traveller_booking_activity is invalid. Received: " + tag);
        }
        // The same binding class is built here as in case 13, so two different layouts give
        // bindings of one type.
        case  41: {
          if ("layout/base_map_layout_0".equals(tag)) {
            return new RelativeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_map_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in the table. Every known index has a case that
    // either returns a binding or throws, so none of them gets here.
    return null;
  }

  /**
   * This overload, for layouts given as several root views, never returns a binding. A null or
   * empty array, or an unknown layout id, gives null quietly. A known layout id with an untagged
   * first view throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is read. Any later views in the array are not inspected at all.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that does not throw, including known layouts whose first view is
    // tagged.
    return null;
  }

  /**
   * Returns 0 for anything that cannot be resolved. That includes a null tag, a missing "layout/"
   * prefix, a name with no matching field, and a layout id that is not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Using startsWith on the "layout/" prefix means tags for other kinds of resources return 0
    // before any reflection is attempted.
    if (tag == null || !tag.startsWith("layout/")) {
      return 0;
    }
    try {
      // The code cuts off the 7-character "layout/" prefix and the suffix after the last
      // underscore. For example, "layout/activity_notification_list2_0" gives
      // "activity_notification_list2", because only the final underscore is used. The tag needs an
      // underscore after the prefix; with none, lastIndexOf gives -1 and substring throws
      // StringIndexOutOfBoundsException, which the catch below does not handle. getInt(null) reads
      // the field as a static int.
      int layoutId = LayoutIds.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
      // A layout that has a field in LayoutIds but no entry in the table is still reported as 0,
      // so the result is never a layout this mapper cannot build.
      return layoutIdLookup.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * Finds the name by a linear scan with reflection, so each call costs time in proportion to the
   * number of public fields in BindingIds. The result is null when no field has the given value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // getFields returns only public fields and gives no fixed order. If two fields hold the same
    // value, the one returned is whichever the scan meets first.
    for (java.lang.reflect.Field field : BindingIds.class.getFields()) {
      try {
        // getInt(null) reads the field as a static int. A field whose type cannot be widened to
        // int would throw IllegalArgumentException, which is not caught here.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An access failure on any field ends the whole search with null. Fields later in the
        // array are not checked.
        return null;
      }
    }
    // Null here means every public field was read and none held localId.
    return null;
  }
}
