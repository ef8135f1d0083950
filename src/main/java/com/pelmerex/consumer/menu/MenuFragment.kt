/*
 * Drawer menu for the home screen that routes taps on its rows to other activities and keeps the
 * header and rows in step with the stored sign-in state. onResume reads the stored name, profile
 * image and API token to fill the header and show either the signed-in or the signed-out rows.
 * loadAddresses fetches addresses for the stored phone number and pushes them into the injected
 * LocalAddressViewModel, which sign-out clears. That view model is only injected in
 * onActivityCreated, so code that touches it relies on injection having run first.
 */
package com.pelmerex.consumer.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelmerex.consumer.about.AboutActivity
import com.pelmerex.consumer.data.LocalAddressViewModel
import com.pelmerex.consumer.home.HomeActivity
import com.pelmerex.consumer.login.AuthActivity
import com.pelmerex.consumer.mybooking.MyBookingsActivity
import com.pelmerex.consumer.profile.ProfileActivity
import com.pelmerex.consumer.utils.ImageUrlHelper
import app.ids.ActivityRoutes
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.ViewIdTable
import base.BaseFragment
import booking.viewmodel.BookingViewModel
import com.pelmerex.consumer.di.ConsumerComponent
import helpers.InjectorProvider
import prefs.SharedPrefs
import javax.inject.Inject
import formatting.formatName

/**
 * Ties the sign-in launch in onClick to the address reload in onActivityResult; it only needs to
 * be unique among this fragment's request codes.
 */
private const val REQUEST_CODE_LOGIN = 1897

class MenuFragment : BaseFragment(), View.OnClickListener {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAddresses()
    }

    /**
     * Set by the inject call in onActivityCreated; the address observer and the sign-out branch
     * both use it.
     */
    @Inject
    lateinit var viewModel: LocalAddressViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ((activity?.application as InjectorProvider).appComponent() as ConsumerComponent).inject(this)
        // Every row uses this fragment as its listener, and onClick dispatches on the view id, so
        // a new row also needs a matching branch there.
        requireView().findViewById<LinearLayout>(ViewIdTable.layout_your_trips).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIdTable.layout_about).setOnClickListener(this)
        requireView().findViewById<View>(ViewIdTable.menu_header).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIdTable.layout_share).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIdTable.ll_signout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIdTable.ll_signin).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(ViewIdTable.cl_profile).setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Addresses are refetched whatever resultCode is, so a cancelled login also triggers a
        // fetch.
        if (requestCode == REQUEST_CODE_LOGIN) {
            loadAddresses()
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch and does nothing.
        when (v?.id) {
            // Each navigation branch casts the host to HomeActivity to close the drawer, which
            // throws if the fragment sits in any other activity.
            ViewIdTable.layout_your_trips -> {
                val intent = Intent(activity, MyBookingsActivity::class.java)
                startActivity(intent)
                (activity as HomeActivity).closeDrawer()
            }
            ViewIdTable.menu_header -> {
                val intent = Intent(activity, ProfileActivity::class.java)
                startActivity(intent)
                (activity as HomeActivity).closeDrawer()
            }
            // Opens the same screen as the header tap.
            ViewIdTable.cl_profile -> {
                val intent = Intent(activity, ProfileActivity::class.java)
                startActivity(intent)
                (activity as HomeActivity).closeDrawer()
            }
            ViewIdTable.layout_about -> {
                val intent = Intent(activity, AboutActivity::class.java)
                startActivity(intent)
                (activity as HomeActivity).closeDrawer()
            }
            ViewIdTable.ll_signin -> {
                val loginIntent = Intent(activity, AuthActivity::class.java)
                loginIntent.putExtra("type", "login")
                // Started for a result so that returning from the login screen reaches
                // onActivityResult with REQUEST_CODE_LOGIN.
                startActivityForResult(loginIntent, REQUEST_CODE_LOGIN)
                (activity as HomeActivity).closeDrawer()
            }
            ViewIdTable.layout_share -> {
                // Shares a store listing link built from the app's package name; unlike the other
                // branches it leaves the drawer open.
                ShareCompat.IntentBuilder
                    .from(activity as Activity)
                    .setType("text/plain")
                    .setChooserTitle("Chooser title")
                    .setText("http://play.google.com/store/apps/details?id=" + activity?.packageName)
                    .startChooser()
            }
            ViewIdTable.ll_signout -> {
                // Signs out by writing empty strings over the stored session fields and resetting
                // the business flag, then empties the address view model.
                SharedPrefs.getPrefs().putString("apiToken", "")
                SharedPrefs.getPrefs().putString("phoneNumber", "")
                SharedPrefs.getPrefs().putString("email", "")
                SharedPrefs.getPrefs().putString("name", "")
                SharedPrefs.getPrefs().putString("profile_image", "")
                SharedPrefs.getPrefs().putBoolean("business_user", false)
                viewModel.clearAll()
                // The token is read back through a new SharedPrefs instance, and only an empty or
                // missing token sends the user to the Auth screen and closes this host.
                if (SharedPrefs(getActivity()).getString("apiToken").isNullOrEmpty()) {
                    startActivity(Intent(activity, ActivityRoutes.Auth.activityClass()))
                    activity?.finish()
                }
            }
        }

    }

    /**
     * Runs on every return to the screen, so a name, photo or login change made in another
     * activity shows up here.
     */
    override fun onResume() {
        super.onResume()
        val sharedPrefs = SharedPrefs(context)
        requireView().findViewById<TextView>(ViewIdTable.tv_name).text =
            sharedPrefs.getString("name").formatName()
        val profile_image = SharedPrefs.getPrefs(context).getString("profile_image")
        val imageUrl = ImageUrlHelper.toFullImageUrl(profile_image)
        val placeholder = DrawableIds.placeholder_image

        Glide.with(this)
            .load(imageUrl)
            .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
            .into(requireView().findViewById<ImageView>(ViewIdTable.iv_profile))
        // Sign-in state rests only on the API token. After sign-out the token is "", so the
        // header, sign-out and trips rows are hidden and only sign-in is shown.
        if (SharedPrefs.getPrefs(activity).getString("apiToken").isNullOrEmpty()) {
            requireView().findViewById<View>(ViewIdTable.menu_header).visibility = View.GONE
            requireView().findViewById<View>(ViewIdTable.ll_signin).visibility = View.VISIBLE
            requireView().findViewById<View>(ViewIdTable.ll_signout).visibility = View.GONE
            requireView().findViewById<View>(ViewIdTable.layout_your_trips).visibility = View.GONE
        } else {
            requireView().findViewById<View>(ViewIdTable.ll_signin).visibility = View.GONE
            requireView().findViewById<View>(ViewIdTable.menu_header).visibility = View.VISIBLE
            requireView().findViewById<View>(ViewIdTable.ll_signout).visibility = View.VISIBLE
            requireView().findViewById<View>(ViewIdTable.layout_your_trips).visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.fragmentMenu, container, false)
    }

    fun loadAddresses() {
        // A new BookingViewModel is built on each call, and observeForever is not tied to the
        // fragment's lifecycle, so each call adds another observer that keeps running.
        val model = BookingViewModel(requireActivity().application)
        val phone = SharedPrefs.getPrefs(activity).getString("phoneNumber")
        model.fetchAddresses(phone)
        model.getAddressesLiveData().observeForever { list ->
            if (list != null) {
                for (address in list) {
                    address.isStatus = true
                }
                viewModel.updatePrevData(list)
            }
        }
    }
}
