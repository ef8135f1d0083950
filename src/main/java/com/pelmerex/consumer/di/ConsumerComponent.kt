/*
 * Declares one member-injection method per screen type; Kotlin picks the overload by the
 * argument's static type, so each screen calls inject(this) as its own concrete class.
 * AppComponent extends this interface, and Dagger generates the implementations there.
 */
package com.pelmerex.consumer.di

import com.pelmerex.consumer.home.PlaceSearchActivity
import com.pelmerex.consumer.menu.MenuFragment
import com.pelmerex.consumer.profile.FavoriteAddressListActivity
import com.pelmerex.consumer.profile.ProfileActivity
import com.pelmerex.consumer.profile.SaveFavoriteAddressActivity
import com.pelmerex.consumer.sample.MainActivity

// The screens that get their members injected.
interface ConsumerComponent {
    fun inject(activity: PlaceSearchActivity)
    fun inject(fragment: MenuFragment)
    fun inject(activity: ProfileActivity)
    fun inject(activity: FavoriteAddressListActivity)
    fun inject(activity: SaveFavoriteAddressActivity)
    fun inject(activity: MainActivity)
}
