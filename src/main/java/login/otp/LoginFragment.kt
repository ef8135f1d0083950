/*
 * onViewCreated gets a LoginPresenter from LoginViewModel, observes its status and wires the login
 * button; onClick validates the number, shows progress, disables the button and calls checkMobile.
 * Each status first hides progress and re-enables the button, then replaces this fragment in the
 * shared container and passes on the number that was sent.
 */
package login.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.ids.LayoutIds
import app.ids.ViewIdTable
import app.login.contract.LoginPresenter
import app.login.contract.SignupFragment
import app.login.presenter.LoginViewModel
import com.pelmerex.consumer.R
import com.pelmerex.consumer.login.AuthActivity

// Sign-in: a registered mobile number gets an OTP (OtpFragment, screen_type "login"); an unknown one goes to sign-up.
class LoginFragment : Fragment(), View.OnClickListener {

    lateinit var presenter: LoginPresenter
    /**
     * Set only after validation, so the status observer forwards the number that was actually
     * checked.
     */
    private var mobile = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.fragmentLogin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        view.findViewById<View>(ViewIdTable.btnLogin).setOnClickListener(this)
        // Observed through viewLifecycleOwner so it ends with the view; any status other than the
        // two known strings, null included, is shown as a server error.
        presenter.getStatus().observe(viewLifecycleOwner, Observer { status ->
            view.findViewById<View>(ViewIdTable.progressbar).visibility = View.GONE
            view.findViewById<View>(ViewIdTable.btnLogin).isEnabled = true
            when (status) {
                "registered" -> open(OtpFragment(), Bundle().apply { putString("phoneNumber", mobile); putString("screen_type", "login") })
                "not_registered" -> open(SignupFragment(), Bundle().apply { putString("mobile", mobile) })
                else -> (activity as AuthActivity).showMessage(getString(R.string.server_error))
            }
        })
    }

    override fun onClick(v: View?) {
        val mobileView = requireView().findViewById<EditText>(ViewIdTable.edMobile)
        // Length must be exactly 10; e.g. 9 or 11 characters stop here with a message.
        if (mobileView.text.length != 10) {
            (activity as AuthActivity).showMessage("Please enter a valid mobile number")
            return
        }
        mobile = mobileView.text.toString()
        requireView().findViewById<View>(ViewIdTable.progressbar).visibility = View.VISIBLE
        // Stays disabled until a status arrives, so no second request starts while one is pending.
        v?.isEnabled = false
        presenter.checkMobile(mobile)
    }

    private fun open(fragment: Fragment, args: Bundle) {
        fragment.arguments = args
        // Replaces without a back-stack entry, so back leaves the auth screen rather than
        // returning to login.
        parentFragmentManager.beginTransaction().replace(ViewIdTable.fragmentContainer, fragment).commit()
    }
}
