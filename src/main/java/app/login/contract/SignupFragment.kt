/*
 * Shows a sign-up form, checks its name, optional email and mobile fields, and sends them as a
 * profile map to register on LoginViewModel. The view model is fetched in onActivityCreated, and
 * the click listeners are attached only after presenter is set, so submit never reads the lateinit
 * presenter too early. Results come back as strings on getStatus: "registered" swaps in an
 * OtpFragment carrying the number, and "allready_registered" opens an alert dialog. The name,
 * email and mobile fields are filled by validateInput and read later by submit and by the status
 * observer.
 */
package app.login.contract

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.booking.dialogs.AlertDialogFragment
import app.ids.LayoutIds
import app.ids.ViewIdTable
import app.login.presenter.LoginViewModel
import com.pelmerex.consumer.utils.ValidationUtils
import ui.CardViewStyler
import login.otp.LoginFragment
import login.otp.OtpFragment
import java.util.HashMap

class SignupFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onActivityCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: LoginPresenter
    /**
     * Set only when validateInput accepts the matching field; email stays null while its box has
     * always been blank.
     */
    private var name: String? = null
    private var email: String?=null
    private var mobile: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.signupFragment, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CardViewStyler.style(
            requireView().findViewById(
                ViewIdTable.scrollView
            )
        )
        // Prefills the mobile box from the "mobile" argument, falling back to an empty string when
        // that key is absent.
        if (getArguments() != null) {
            val mobileView =
                requireView().findViewById<EditText>(ViewIdTable.edMobile)
            mobileView
                .setText(
                    Editable.Factory.getInstance().newEditable(
                        getArguments()?.getString("mobile", "")
                    )
                )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Scoped to this fragment, so the same view model and its pending calls survive a
        // configuration change.
        val viewModel = ViewModelProviders.of(this).get(
            LoginViewModel::class.java
        )

        presenter = viewModel
        requireView().findViewById<View>(ViewIdTable.btnSignup).setOnClickListener(this)
        requireView().findViewById<View>(ViewIdTable.loginLink).setOnClickListener(this)

        // Every status, including "non_defined" and any unlisted server message, first hides the
        // progress bar and re-enables the button; only the two cases below do more.
        presenter.getStatus().observe(this,
            Observer<String> { s: String? ->
                requireView().findViewById<View>(ViewIdTable.progressbar).visibility = View.GONE
                requireView().findViewById<View>(ViewIdTable.btnSignup).isEnabled = true
                when (s) {
                    "non_defined" -> {
                    }
                    "registered" -> {
                        val otpFragment = OtpFragment()
                        val bundle = Bundle()
                        // This is the number stored by the last successful validateInput, which is
                        // the one just sent to register.
                        bundle.putString("phoneNumber", mobile)
                        bundle.putString("screen_type", "register")
                        otpFragment.setArguments(bundle)
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.replace(
                                ViewIdTable.fragmentContainer,
                                otpFragment
                            )?.commit()
                    }
                    "allready_registered" -> {
                        val messageDialog = AlertDialogFragment()
                        val args = Bundle()
                        args.putString("message", "Phone number already registered!!")
                        messageDialog.setArguments(args)
                        messageDialog.show(
                            childFragmentManager,
                            "fragment_edit_name"
                        )
                    }
                }
            })
    }

    // Returns an error message, or "perfect" when every field is valid.
    private fun validateInput(): String {
        // Checks run as name, email, then mobile, returning the first failure; fields that passed
        // before a failure are still stored.
        val nameView = requireView().findViewById<EditText>(ViewIdTable.edName)
        if (nameView.text.length == 0) {
            return "Please enter your name"
        } else {
            name = nameView.text.toString()
        }
        val emailView = requireView().findViewById<EditText>(ViewIdTable.edEmail)
        // Email is optional, so an empty box skips the check instead of failing.
        if (emailView.text.length > 0) {
            if (ValidationUtils.isValidEmail(emailView.text)) {
                email = emailView.text.toString()
            } else {
                return "Please enter a valid email address"
            }
        }
        val mobileView = requireView().findViewById<EditText>(ViewIdTable.edMobile)
        if (mobileView.text.length == 0) {
            return "Please enter mobile number"
        } else if (mobileView.text.length != 10) {
            return "Please enter a valid mobile number"
        } else {
            mobile = mobileView.text.toString()
        }
        return "perfect"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        if (v?.id == ViewIdTable.btnSignup) {
            submit()
        } else if (v?.id == ViewIdTable.loginLink) {
            openDefaultFragment()
        }
    }

    private fun submit() {
        val status = validateInput()
        // "perfect" is the sentinel validateInput returns when nothing failed; any other string is
        // the message to show.
        if (status == "perfect") {
            // The spinner stays up and the button stays disabled until the status observer
            // receives a reply.
            requireView().findViewById<View>(ViewIdTable.progressbar).visibility = View.VISIBLE;
            requireView().findViewById<View>(ViewIdTable.btnSignup)
                .isEnabled = false

            val profile = HashMap<String, String>()
            profile["name"] = name.toString()
            // The "email" key is left out of the map entirely when no email was accepted.
            if (email != null) {
                profile["email"] = email!!
            }
            profile["phoneNumber"] = mobile.toString()
            // Sign-ups from this screen are always sent with the fixed user type "CUSTOMER".
            profile["userType"] = "CUSTOMER"
            presenter.register(profile)
        } else {
            Toast.makeText(context, status, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns the last validated number, or null if validation has not yet passed the mobile
     * check.
     */
    fun getMobile(): String? {
        return mobile
    }

    /**
     * Replaces the container with a fresh LoginFragment; no back-stack entry is added, so back
     * does not return here.
     */
    fun openDefaultFragment() {
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(
                ViewIdTable.fragmentContainer,
                LoginFragment()
            )?.commit()
    }
}
