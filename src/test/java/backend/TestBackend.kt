package backend

import android.os.Looper
import com.melvozo.helpers.ui.Constants
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import prefs.SharedPrefs
import java.time.Duration
import java.time.Instant

// Shared steps of the tests that talk to the backend stand-in: starting and stopping it, a signed-in user, waiting on the main looper.
object TestBackend {
    /**
     * Set by start(). Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var server: BackendServer
        private set

    // starts the stand-in and points the app's API host at it
    fun start() {
        server = BackendServer.start()
        System.setProperty(Constants.CONFIG_API_HOST, server.url())
    }

    fun stop() {
        server.stop()
        // Cleared so a later test class does not reach a stopped server.
        System.clearProperty(Constants.CONFIG_API_HOST)
    }

    // adds the user to the stand-in and stores its session token and phone number in the prefs, as signing in does
    fun signIn(phone: String, name: String, email: String): SharedPrefs {
        // getPrefs() returns null unless SharedPrefs was initialised beforehand.
        val prefs = SharedPrefs.getPrefs()
        prefs.putString("apiToken", server.addUser(phone, name, email))
        prefs.putString("phoneNumber", phone)
        return prefs
    }

    // Runs the main looper until the condition holds, sleeping 10 ms a round. Each round runs the tasks that are due,
    // or moves the clock on by `advance` when given. Gives up after ten seconds, or after `rounds` rounds when given.
    fun idleUntil(advance: Duration? = null, rounds: Int? = null, condition: () -> Boolean) {
        val end = Instant.now().plusSeconds(10) // wall-clock time: Robolectric's System clock only moves with the looper
        var round = 0
        // When rounds is given, the wall-clock limit is ignored. With rounds = 3 there are at most
        // three rounds, and then the loop ends without failing.
        while (!condition() && (if (rounds == null) Instant.now() < end else round++ < rounds)) {
            if (advance == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(advance)
            // The pause lets work on other threads finish between rounds.
            Thread.sleep(10)
        }
    }

    // idleUntil, then fails the test when the condition still does not hold
    fun waitFor(advance: Duration? = null, rounds: Int? = null, condition: () -> Boolean) {
        idleUntil(advance, rounds, condition)
        // idleUntil never fails by itself, so the condition is checked once more here.
        assertTrue("timed out", condition())
    }
}
