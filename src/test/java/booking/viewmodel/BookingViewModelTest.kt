/*
 * Checks the booking view model's fare fetching against the test backend. Rate packages are
 * fetched first to learn a package name, then fare details for that package are fetched. Each
 * answer is awaited by running the main looper until its live data is set.
 */
package booking.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import backend.TestBackend
import backend.TestBackend.idleUntil
import com.pelmerex.consumer.bookingpresenter.model.AddressInput
import com.pelmerex.consumer.bookingpresenter.model.FareInput
import com.pelmerex.consumer.bookingpresenter.model.PackageDetailsResponseModel
import com.pelmerex.consumer.data.PackageRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.SharedPrefs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookingViewModelTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
        @AfterClass @JvmStatic fun stopBackend() = TestBackend.stop()
    }

    private val pune = AddressInput(18.5204, 73.8567)

    /**
     * The test runs with a plain Application, so prefs are initialised by hand before each new
     * view model is built.
     */
    private fun viewModel(): BookingViewModel {
        val app = RuntimeEnvironment.getApplication()
        SharedPrefs.init(app)
        return BookingViewModel(app)
    }

    /**
     * Gives up after idleUntil's ten seconds, and the !! then fails the test if no value arrived.
     */
    private fun <T> await(data: LiveData<T>): T {
        idleUntil { data.value != null }
        return data.value!!
    }

    private fun fares(drop: AddressInput): List<PackageDetailsResponseModel> {
        val place = PackageRequest.Location.Destination("Shivajinagar", "18.5204", "73.8567", "p1", "411005")
        val packages = viewModel().also { it.fetchRatePackages(PackageRequest("TRANSFER", PackageRequest.Location(place, place))) }
        val name = await(packages.getRatePackagesLiveData()).packages[0].packages
        val vm = viewModel()
        // The pickup time is a fixed epoch-millisecond value, so both runs ask for the same time
        // and differ only in the drop point.
        vm.fetchPackageDetails("TRANSFER", name, "411005", "411038", FareInput("", pune, drop, 1_900_000_000_000, 0), false)
        return await(vm.getPackageDetailsLiveData())
    }

    /**
     * Drops 0.04° and 0.2° of latitude north of the pickup (roughly 4.4 km and 22 km) must return
     * the same packages in the same order, and each package must cost more for the farther drop.
     */
    @Test fun cityRideFaresGrowWithTheDistanceBetweenThePoints() {
        val near = fares(AddressInput(18.5604, 73.8567))
        val far = fares(AddressInput(18.7204, 73.8567))
        assertTrue(near.isNotEmpty())
        for (i in near.indices) {
            assertEquals(near[i].id, far[i].id)
            assertTrue(far[i].fareBreakup!!.total > near[i].fareBreakup!!.total)
        }
    }

    /**
     * The backend refuses a pickup at latitude and longitude zero with no drop and blank pincodes,
     * and its message text must reach the error live data unchanged.
     */
    @Test fun errorAnswerReachesErrorMessage() {
        val vm = viewModel()
        vm.fetchPackageDetails("TRANSFER", "City Ride | TRANSFER", "", "", FareInput("", AddressInput(0.0, 0.0), null, 1_900_000_000_000, 0), false)
        assertEquals("We do not serve this pickup location yet", await(vm.getErrorMessage()))
    }
}
