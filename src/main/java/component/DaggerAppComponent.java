/*
 * Builds the app's object graph from a chain of providers: the Application, then the Room
 * database, the place DAO, the data source and finally the place repository. DoubleCheck makes
 * each link create its object once, on first use, and hand back that same object afterwards. Each
 * inject call gives its target a new LocalAddressViewModel over that one repository, except
 * MainActivity, which gets a view model factory from AppModule. Builder requires an AppModule and
 * makes a default RoomModule when none was given.
 */
package component;

import android.app.Application;

import com.melvozo.githubbrowser.repo.SavedPlacesDatabase;
import com.pelmerex.consumer.data.LocalAddressViewModel;
import com.pelmerex.consumer.data.PlaceDAO;
import com.pelmerex.consumer.data.PlaceDataSource;
import com.pelmerex.consumer.data.PlaceDataSource_Factory;
import com.pelmerex.consumer.data.PlaceItemRepository;
import com.pelmerex.consumer.home.PlaceSearchActivity;
import com.pelmerex.consumer.menu.MenuFragment;
import com.pelmerex.consumer.profile.FavoriteAddressListActivity;
import com.pelmerex.consumer.profile.ProfileActivity;
import com.pelmerex.consumer.profile.SaveFavoriteAddressActivity;
import com.pelmerex.consumer.sample.MainActivity;

import core.AppModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import database.RoomModule;
import javax.inject.Provider;

// Written by hand in the form Dagger generates for AppComponent (this build runs no annotation processor).
public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;
  private final RoomModule roomModule;
  private final Provider<Application> provideApplicationProvider;
  private final Provider<SavedPlacesDatabase> provideDatabaseProvider;
  private final Provider<PlaceDAO> providePlaceDaoProvider;
  private final Provider<PlaceDataSource> placeDataSourceProvider;
  private final Provider<PlaceItemRepository> providePlaceItemRepositoryProvider;

  private DaggerAppComponent(AppModule appModule, RoomModule roomModule) {
    this.appModule = appModule;
    this.roomModule = roomModule;
    this.provideApplicationProvider = DoubleCheck.provider((Provider<Application>) appModule::provideApplication);
    // Each lambda only captures the earlier provider, so nothing is built here; the database is
    // created on the first get() down the chain.
    this.provideDatabaseProvider = DoubleCheck.provider((Provider<SavedPlacesDatabase>) () -> roomModule.provideDatabase(provideApplicationProvider.get()));
    this.providePlaceDaoProvider = DoubleCheck.provider((Provider<PlaceDAO>) () -> roomModule.providePlaceDao(provideDatabaseProvider.get()));
    // Not wrapped in DoubleCheck, but its only get() is inside the repository provider's
    // DoubleCheck lambda, so one data source is made per component.
    this.placeDataSourceProvider = PlaceDataSource_Factory.create(providePlaceDaoProvider);
    this.providePlaceItemRepositoryProvider = DoubleCheck.provider((Provider<PlaceItemRepository>) () -> roomModule.providePlaceItemRepository(placeDataSourceProvider.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: every injection gets its own view model, while all of them share the single
   * repository.
   */
  private LocalAddressViewModel localAddressViewModel() {
    return roomModule.provideLocalAddressViewModel(providePlaceItemRepositoryProvider.get());
  }

  @Override
  public void inject(PlaceSearchActivity activity) {
    activity.setViewModel(localAddressViewModel());
  }

  @Override
  public void inject(MenuFragment fragment) {
    fragment.setViewModel(localAddressViewModel());
  }

  @Override
  public void inject(ProfileActivity activity) {
    activity.setViewModel(localAddressViewModel());
  }

  @Override
  public void inject(FavoriteAddressListActivity activity) {
    activity.setViewModel(localAddressViewModel());
  }

  @Override
  public void inject(SaveFavoriteAddressActivity activity) {
    activity.setViewModel(localAddressViewModel());
  }

  @Override
  public void inject(MainActivity activity) {
    // The factory is requested from AppModule on each call, with no caching in this class.
    activity.setViewModelFactory(appModule.provideViewModelFactory());
  }

  public static final class Builder {
    private AppModule appModule;
    private RoomModule roomModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when appModule was never set, while a missing roomModule is
      // filled in below.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      return new DaggerAppComponent(appModule, roomModule);
    }
  }
}
