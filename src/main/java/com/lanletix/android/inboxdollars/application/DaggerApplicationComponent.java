/*
 * Builds the application's dependency graph for Hilt. A builder creates the singleton component,
 * which creates builders for the activity-retained and service components; the activity-retained
 * component leads to activity components, and those lead to fragment, view and view-model
 * components. Each child keeps references to its ancestors. Every singleton binding is a
 * DoubleCheck-cached SwitchingProvider chosen by an integer id, so each API, Retrofit, client and
 * repository is created once, on its first get(), and pulls its own dependencies from sibling
 * providers at that moment. Repositories receive an ErrorMessages instance after construction
 * through inject methods. View models come from uncached providers looked up by class name, so
 * each lookup builds a fresh one.
 */
package com.lanletix.android.inboxdollars.application;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lanletix.android.inboxdollars.networking.teltelin.GamesApi;
import com.lanletix.android.inboxdollars.networking.teltelin.OffersApi;
import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi;
import com.lanletix.android.inboxdollars.networking.teltelin.StoresApi;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;
import com.lanletix.android.inboxdollars.ui.activities.WebViewActivity;
import com.lanletix.android.inboxdollars.ui.apps.AppsFragment;
import com.lanletix.android.inboxdollars.ui.mainHome.MainViewModel;
import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment;
import com.lanletix.android.inboxdollars.ui.offers.categoryOffers.CategoryOffersActivity;
import com.lanletix.android.inboxdollars.ui.offers.categoryOffers.CategoryOffersViewModel;
import com.lanletix.android.inboxdollars.ui.offers.myOffersList.MyOffersListActivity;
import com.lanletix.android.inboxdollars.ui.offers.myOffersList.MyOffersListViewModel;
import com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsActivity;
import com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsViewModel;
import com.lanletix.android.inboxdollars.ui.offers.popularOffers.PopularOffersActivity;
import com.lanletix.android.inboxdollars.ui.offers.popularOffers.PopularOffersViewModel;
import com.lanletix.android.inboxdollars.ui.receipts.ReceiptsHomeViewModel;
import com.lanletix.android.inboxdollars.ui.receipts.redeemPage.SelectToRedeemViewModel;
import com.lanletix.android.inboxdollars.ui.receipts.result.ReceiptResultViewModel;
import com.lanletix.android.inboxdollars.ui.receipts.scan.CameraScanningActivity;
import com.lanletix.android.inboxdollars.ui.receipts.scan.ScanViewModel;
import com.lanletix.android.inboxdollars.ui.stores.allStores.AllStoresViewModel;
import com.lanletix.android.inboxdollars.ui.stores.storeDetails.StoreDetailsActivity;
import com.lanletix.android.inboxdollars.ui.stores.storeDetails.StoreDetailsViewModel;
import com.lanletix.android.inboxdollars.ui.surveys.ProfileSurveyCompletedFragment;
import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationActivity;
import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationViewModel;
import com.lanletix.android.inboxdollars.viewmodel.GameViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import unnamed.AllStoresBottomSheet;
import unnamed.ViewModelKeyFactory2;
import unnamed.ViewModelKeySetFactory3;
import unnamed.DefaultPreferenceTracker;
import unnamed.GameDetailFragment_MembersInjector;
import unnamed.DispatcherProvider;
import unnamed.ErrorMessages;
import unnamed.GameDetailFragment;
import unnamed.GameDetailMapper;
import unnamed.GameFragment;
import unnamed.GameFragment2;
import unnamed.GameOffersRepository;
import unnamed.GameTabFragment;
import unnamed.HiltViewModelKeyFactory;
import unnamed.GamesApiFactory;
import unnamed.GamesRepositoryFactory;
import unnamed.GoalMapper;
import unnamed.GoalRepositoryFactory;
import unnamed.InStoreOffersRepository;
import unnamed.InStoreOffersRepository2;
import unnamed.InjectionTarget;
import unnamed.HiltViewModelKeySetFactory2;
import unnamed.ManualReviewRepository;
import unnamed.MerchantRepository;
import unnamed.ProvideKeySetFactory;
import unnamed.NetworkModule;
import unnamed.HiltViewModelKeyFactory2;
import unnamed.OfferVerificationRepository;
import unnamed.OffersApiFactory;
import unnamed.OffersCombiner;
import unnamed.OffersPresenterFactory;
import unnamed.OffersRepository;
import unnamed.OffersRepository2;
import unnamed.OffersRepositoryFactory;
import unnamed.OffersRepositoryFactory2;
import unnamed.OffersRepositoryFactory3;
import unnamed.OkHttpClientFactory;
import unnamed.ViewModelKeyFactory3;
import unnamed.PhoneVerificationRepository;
import unnamed.ViewModelKeySetFactory;
import unnamed.TeltelinFactory;
import unnamed.ProvidesSingletonFactory;
import unnamed.ReceiptResultSheet;
import unnamed.ViewModelKeySetFactory2;
import unnamed.ReceiptUploadRepository;
import unnamed.ReceiptUploadRepositoryFactory;
import unnamed.ReceiptsApiFactory;
import unnamed.ReceiptsFactory;
import unnamed.ViewModelKeySet_Factory;
import unnamed.ReceiptsRepository;
import unnamed.ReceiptsRepositoryFactory;
import unnamed.ReceiptsRepositoryFactory2;
import unnamed.ReceiptsRepositoryFactory3;
import unnamed.ReceiptsRepository_Factory;
import unnamed.ResourcesHandlerInjector;
import unnamed.RetrofitFactory;
import unnamed.RetrofitProvider_Factory;
import unnamed.HiltViewModelKeySetFactory;
import unnamed.SelectToRedeemBottomSheet;
import unnamed.ViewModelHiltModules;
import unnamed.SettingsRepository;
import unnamed.SharedPreferencesFactory;
import unnamed.ViewModelKeyFactory;
import unnamed.StoresApiFactory;
import unnamed.StoresRepositoryFactory;
import unnamed.UserOffersRepositoryFactory;

/**
 * Has only static members and nested types; builder() is the entry point, and all graph state
 * lives in the component instances it leads to.
 */
@DaggerGenerated
public final class DaggerApplicationComponent {
  /**
   * Each call returns a new, empty builder, so separate callers never share half-configured state.
   */
  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilder();
  }

  /** Builder for the singleton component. */
  public static final class ApplicationComponentBuilder {
    /**
     * The only module this builder keeps. It stays null until setApplicationContextModule is
     * called, and build() refuses to run without it.
     */
    public ApplicationContextModule applicationContextModule;

    public ApplicationComponentBuilder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public ApplicationComponentBuilder setNetworkModule(NetworkModule networkModule) {
      // Null is still rejected here, and the call returns this so it can sit in a setter chain.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    public ApplicationComponentBuilder setApplicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws on null and otherwise returns its argument, so the check
      // and the store happen in one step. A second call replaces the earlier module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public ApplicationComponentBuilder setFragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      // As with setNetworkModule, only the null check has an effect.
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * Each call creates a separate SingletonComponentImpl. Two builds from the same builder give
     * two graphs that share no singletons.
     */
    public InboxDollarsApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if setApplicationContextModule was never called. This stops a
      // SwitchingProvider from later reading a null module in cases 0, 4 and 6.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonComponentImpl(applicationContextModule);
    }
  }

  /**
   * Root of the graph. It owns every application-wide provider, and the SwitchingProvider and
   * child builders it hands out keep a reference back to it.
   */
  public static final class SingletonComponentImpl extends InboxDollarsApplication_HiltComponents.SingletonC {
    /**
     * Read lazily by SwitchingProvider cases 0, 4 and 6 to get the Application or Context, so it
     * must stay set for the component's lifetime.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Assigned in its field initializer, which runs before the constructor body. initialize() can
     * therefore pass a non-null self-reference to each SwitchingProvider it creates.
     */
    public final SingletonComponentImpl singletonCImpl = this;

    /**
     * Case 2. It needs retrofitProvider and is read by case 1 (InjectionTarget) and case 23
     * (MerchantRepository).
     */
    public Provider<StoresApi> storesApiProvider;

    /**
     * Case 3, built on the shared OkHttpClient. It backs StoresApi, OffersApi and ReceiptsApi but
     * not GamesApi.
     */
    public Provider<Retrofit> retrofitProvider;

    /**
     * Case 4. Both Retrofit providers draw on this one cached client, so they share its
     * configuration.
     */
    public Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Case 0. It is read in this file only by FragmentComponentImpl.inject(GameDetailFragment).
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Holds the OffersCombiner singleton from case 9. Several view models take it as their second
     * argument: category offers, my offers list, offer details, popular offers, receipts home and
     * store details.
     */
    public Provider<OffersCombiner> accountManagerProvider;

    /**
     * Case 10. It feeds more repositories than any other API here: cases 15, 18, 20, 21 and 22,
     * plus the ReceiptsRepository instances.
     */
    public Provider<ReceiptsApi> receiptsApiProvider;

    /**
     * Case 12. It is a separate Retrofit instance from retrofitProvider and feeds only case 11
     * (GamesApi).
     */
    public Provider<Retrofit> secondRetrofitProvider;

    public Provider<InStoreOffersRepository> offerRepositoryProvider;

    /**
     * Case 5. A no-argument DispatcherProvider shared by nearly every repository and view model in
     * the graph.
     */
    public Provider<DispatcherProvider> dispatcherProvider;

    /**
     * Case 6. Each repository inject method below reads it, so the first repository built also
     * creates ErrorMessages.
     */
    public Provider<ErrorMessages> errorMessagesProvider;

    public Provider<OffersApi> offersApiProvider;

    public Provider<InStoreOffersRepository2> offersRepositoryProvider;

    public Provider<OffersRepository2> offerDetailRepositoryProvider;

    /**
     * Case 1. AllStoresViewModel is its only reader here.
     */
    public Provider<InjectionTarget> storeRepositoryProvider;

    public Provider<ManualReviewRepository> receiptResultRepositoryProvider;

    public Provider<ReceiptUploadRepository> scanRepositoryProvider;

    /**
     * Case 15. It is built from ReceiptsApi and read only by MainViewModel.
     */
    public Provider<SettingsRepository> receiptRepositoryProvider;

    public Provider<OffersRepository> popularOffersRepositoryProvider;

    /**
     * Case 18. It is built from ReceiptsApi and read only by OtpVerificationViewModel.
     */
    public Provider<PhoneVerificationRepository> redeemRepositoryProvider;

    public Provider<GamesApi> gamesApiProvider;

    /**
     * Case 14. Its only reader is case 13 (gameRepositoryProvider).
     */
    public Provider<GoalMapper> gameHelperProvider;

    public Provider<OfferVerificationRepository> selectRedeemRepositoryProvider;

    public Provider<MerchantRepository> storeDetailsRepositoryProvider;

    /**
     * Case 13. It is built from the GoalMapper and consumed by the view-model component's
     * GameOffersRepository (view-model case 3).
     */
    public Provider<GameDetailMapper> gameRepositoryProvider;

    /**
     * The module must be stored before initialize() runs. initialize() itself builds no objects,
     * but every provider it wraps may read the module on first use.
     */
    public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * All repository inject methods below follow the same pattern. Each sets the shared
     * ErrorMessages on an already constructed instance and returns that same instance, so a
     * SwitchingProvider case can construct and inject in one expression. Here the target is case
     * 1's InjectionTarget.
     */
    @CanIgnoreReturnValue
    public InjectionTarget injectStoresRepository2(InjectionTarget instance) {
      // Safe to call during any provider's get(), because the constructor assigns
      // errorMessagesProvider before any get() can run. Reaching it for the first time creates
      // ErrorMessages through case 6.
      ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public InStoreOffersRepository injectOffersRepository2(InStoreOffersRepository instance) {
      // Used by case 7 (offerRepositoryProvider).
      ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public SettingsRepository injectSettingsRepository2(SettingsRepository instance) {
      // Used by case 15 (receiptRepositoryProvider).
      ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public InStoreOffersRepository2 injectInStoreOffersRepository2(InStoreOffersRepository2 instance) {
      // Used by case 16 (offersRepositoryProvider).
      ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public OffersRepository2 injectOffersRepository22(OffersRepository2 instance) {
      // Used by case 17 (offerDetailRepositoryProvider).
      ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public PhoneVerificationRepository injectPhoneVerificationRepository2(
        PhoneVerificationRepository instance) {
      // Used by case 18 (redeemRepositoryProvider).
      ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public OffersRepository injectOffersRepository3(OffersRepository instance) {
      // Used by case 19 (popularOffersRepositoryProvider).
      ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public ManualReviewRepository injectManualReviewRepository2(ManualReviewRepository instance) {
      // Used by case 20 (receiptResultRepositoryProvider).
      ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public ReceiptsRepository injectReceiptsRepository2(ReceiptsRepository instance) {
      // Used both by ReceiptsRepository() below and by view-model case 4. That gives two separate
      // construction paths, each of which ends with ErrorMessages set.
      ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public ReceiptUploadRepository injectReceiptUploadRepository2(
        ReceiptUploadRepository instance) {
      // Used by case 21 (scanRepositoryProvider).
      ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public OfferVerificationRepository injectOfferVerificationRepository2(
        OfferVerificationRepository instance) {
      // Used by case 22, the only repository here built from two APIs.
      ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public MerchantRepository injectMerchantRepository2(MerchantRepository instance) {
      // Used by case 23 (storeDetailsRepositoryProvider).
      ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
      return instance;
    }

    /**
     * The application declares no injected members, so this has no work to do.
     */
    @Override
    public void injectApplication(InboxDollarsApplication arg0) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No binding contributes to this set, so an empty immutable set is returned on every call.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a fresh builder. Each ActivityRetainedComponentImpl it builds gets its own
      // cached lifecycle but shares this component's singletons.
      return new ActivityRetainedComponentBuilderImpl(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilderImpl(singletonCImpl);
    }

    /**
     * Not cached. Each call constructs and injects a new ReceiptsRepository. Its only shown caller
     * is case 9, which sits behind a DoubleCheck, so through that path it runs at most once per
     * component.
     */
    public ReceiptsRepository ReceiptsRepository() {
      // The two API and dispatcher arguments are resolved first, the repository is constructed,
      // and only then is ErrorMessages set on it.
      return injectReceiptsRepository2(ReceiptsRepositoryFactory2.newInstance(receiptsApiProvider.get(), dispatcherProvider.get()));
    }

    /**
     * Assigns the providers only; nothing is created until a get(). The fields can be assigned in
     * any order, because no case body runs before all of them are set. The id, not the position,
     * ties a field to its case. Example of a first offerRepositoryProvider.get(): case 7 asks for
     * OffersApi (case 8), which asks for Retrofit (case 3), which asks for OkHttpClient (case 4),
     * which reads the module. Case 7 then resolves the dispatcher (case 5), and the inject step
     * resolves ErrorMessages (case 6).
     */
    public void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck.provider caches the first result with double-checked locking. Concurrent first
      // calls therefore still yield one StoresApi per component.
      this.storesApiProvider = DoubleCheck.provider(new SwitchingProvider<StoresApi>(singletonCImpl, 2));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 0));
      this.accountManagerProvider = DoubleCheck.provider(new SwitchingProvider<OffersCombiner>(singletonCImpl, 9));
      this.receiptsApiProvider = DoubleCheck.provider(new SwitchingProvider<ReceiptsApi>(singletonCImpl, 10));
      this.secondRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 12));
      this.offerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InStoreOffersRepository>(singletonCImpl, 7));
      this.dispatcherProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProvider>(singletonCImpl, 5));
      this.errorMessagesProvider = DoubleCheck.provider(new SwitchingProvider<ErrorMessages>(singletonCImpl, 6));
      this.offersApiProvider = DoubleCheck.provider(new SwitchingProvider<OffersApi>(singletonCImpl, 8));
      this.offersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InStoreOffersRepository2>(singletonCImpl, 16));
      this.offerDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OffersRepository2>(singletonCImpl, 17));
      this.storeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InjectionTarget>(singletonCImpl, 1));
      this.receiptResultRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ManualReviewRepository>(singletonCImpl, 20));
      this.scanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReceiptUploadRepository>(singletonCImpl, 21));
      this.receiptRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(singletonCImpl, 15));
      this.popularOffersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OffersRepository>(singletonCImpl, 19));
      this.redeemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PhoneVerificationRepository>(singletonCImpl, 18));
      this.gamesApiProvider = DoubleCheck.provider(new SwitchingProvider<GamesApi>(singletonCImpl, 11));
      this.gameHelperProvider = DoubleCheck.provider(new SwitchingProvider<GoalMapper>(singletonCImpl, 14));
      this.selectRedeemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OfferVerificationRepository>(singletonCImpl, 22));
      this.storeDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MerchantRepository>(singletonCImpl, 23));
      this.gameRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GameDetailMapper>(singletonCImpl, 13));
    }

    /**
     * One class serves every singleton binding and picks what to build by id, instead of having a
     * provider class per binding. The id-to-type pairing exists only in initialize().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The unchecked (T) casts hold only because initialize() gives each id a matching type
        // argument. A mismatch would surface as a ClassCastException at the caller, not here.
        switch (id) {
          case 0: // SharedPreferences
          // Built from the Application object, while cases 4 and 6 use the plain Context from the
          // same module.
          return (T) SharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 1: // InjectionTarget
          // Resolves StoresApi (case 2, which pulls Retrofit and OkHttpClient) and the dispatcher,
          // constructs the instance, then sets ErrorMessages on it.
          return (T) singletonCImpl.injectStoresRepository2(TeltelinFactory.newInstance(singletonCImpl.storesApiProvider.get(), singletonCImpl.dispatcherProvider.get()));

          case 2: // StoresApi
          return (T) StoresApiFactory.provideStoresApi(singletonCImpl.retrofitProvider.get());

          case 3: // Retrofit
          // Depends only on the cached OkHttpClient, so the first Retrofit request also creates
          // the client.
          return (T) RetrofitProvider_Factory.provideRetrofit(singletonCImpl.okHttpClientProvider.get());

          case 4: // OkHttpClient
          // The client is built from the application context. Every API in the graph inherits this
          // client through one of the two Retrofit instances.
          return (T) OkHttpClientFactory.provideOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // DispatcherProvider
          // No dependencies. Because of DoubleCheck, one instance serves all consumers in this
          // component.
          return (T) new DispatcherProvider();

          case 6: // ErrorMessages
          // Constructed from the application context. It is the value every repository inject
          // method sets.
          return (T) new ErrorMessages(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // InStoreOffersRepository
          // Case 7, the same construct-then-inject shape as case 1, here with OffersApi.
          return (T) singletonCImpl.injectOffersRepository2(OffersRepositoryFactory3.newInstance(singletonCImpl.offersApiProvider.get(), singletonCImpl.dispatcherProvider.get()));

          case 8: // OffersApi
          return (T) OffersApiFactory.provideOffersApi(singletonCImpl.retrofitProvider.get());

          case 9: // OffersCombiner
          // Wraps a fresh ReceiptsRepository from ReceiptsRepository() rather than a cached one,
          // so this repository is separate from the ones the view-model component creates in its
          // case 4.
          return (T) new OffersCombiner(singletonCImpl.ReceiptsRepository());

          case 10: // ReceiptsApi
          return (T) ReceiptsApiFactory.provideReceiptsApi(singletonCImpl.retrofitProvider.get());

          case 11: // GamesApi
          // The only consumer of the second Retrofit (case 12), so games requests do not share
          // case 3's Retrofit instance.
          return (T) GamesApiFactory.provideGamesApi(singletonCImpl.secondRetrofitProvider.get());

          case 12: // Retrofit
          // A different factory from case 3, fed the same OkHttpClient.
          return (T) RetrofitFactory.provideRetrofit(singletonCImpl.okHttpClientProvider.get());

          case 13: // GameDetailMapper
          // Resolving this also creates the GoalMapper singleton (case 14) on first use.
          return (T) GoalRepositoryFactory.provideGoalRepository(singletonCImpl.gameHelperProvider.get());

          case 14: // GoalMapper
          // No dependencies are passed; the value comes straight from the factory's
          // provideInstance().
          return (T) ProvidesSingletonFactory.provideInstance();

          case 15: // SettingsRepository
          // Case 15, built from ReceiptsApi and the dispatcher, then injected.
          return (T) singletonCImpl.injectSettingsRepository2(ReceiptsFactory.newInstance(singletonCImpl.receiptsApiProvider.get(), singletonCImpl.dispatcherProvider.get()));

          case 16: // InStoreOffersRepository2
          return (T) singletonCImpl.injectInStoreOffersRepository2(OffersPresenterFactory.newInstance(singletonCImpl.offersApiProvider.get(), singletonCImpl.dispatcherProvider.get()));

          case 17: // OffersRepository2
          return (T) singletonCImpl.injectOffersRepository22(UserOffersRepositoryFactory.newInstance(singletonCImpl.offersApiProvider.get(), singletonCImpl.dispatcherProvider.get()));

          case 18: // PhoneVerificationRepository
          // Case 18, built from ReceiptsApi even though it is typed as
          // PhoneVerificationRepository.
          return (T) singletonCImpl.injectPhoneVerificationRepository2(ReceiptsRepositoryFactory3.newInstance(singletonCImpl.receiptsApiProvider.get(), singletonCImpl.dispatcherProvider.get()));

          case 19: // OffersRepository
          // Case 19, built from OffersApi and the dispatcher.
          return (T) singletonCImpl.injectOffersRepository3(OffersRepositoryFactory2.newInstance(singletonCImpl.offersApiProvider.get(), singletonCImpl.dispatcherProvider.get()));

          case 20: // ManualReviewRepository
          return (T) singletonCImpl.injectManualReviewRepository2(ReceiptsRepositoryFactory.newInstance(singletonCImpl.receiptsApiProvider.get(), singletonCImpl.dispatcherProvider.get()));

          case 21: // ReceiptUploadRepository
          return (T) singletonCImpl.injectReceiptUploadRepository2(ReceiptUploadRepositoryFactory.newInstance(singletonCImpl.receiptsApiProvider.get(), singletonCImpl.dispatcherProvider.get()));

          case 22: // OfferVerificationRepository
          // Needs both OffersApi and ReceiptsApi. Its first get() can therefore trigger cases 8
          // and 10, and through them case 3 and case 4.
          return (T) singletonCImpl.injectOfferVerificationRepository2(OffersRepositoryFactory.newInstance(singletonCImpl.offersApiProvider.get(), singletonCImpl.receiptsApiProvider.get(), singletonCImpl.dispatcherProvider.get()));

          case 23: // MerchantRepository
          // Shares StoresApi (case 2) with case 1. Both repositories therefore sit on one cached
          // API instance.
          return (T) singletonCImpl.injectMerchantRepository2(StoresRepositoryFactory.newInstance(singletonCImpl.storesApiProvider.get(), singletonCImpl.dispatcherProvider.get()));

          // Reached only if a SwitchingProvider is created with an id outside 0 to 23. The error
          // carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs no input beyond the singleton component. Each build() creates a new activity-retained
   * component.
   */
  public static final class ActivityRetainedComponentBuilderImpl implements InboxDollarsApplication_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonComponentImpl singletonCImpl;

    public ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public InboxDollarsApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedComponentImpl(singletonCImpl);
    }
  }

  /**
   * Collects the required Activity, then builds an ActivityComponentImpl tied to the given
   * singleton and activity-retained components.
   */
  public static final class ActivityComponentBuilderImpl implements InboxDollarsApplication_HiltComponents.ActivityC.Builder {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityComponentBuilderImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      // Rejects null immediately, so a missing activity is reported at the setter rather than
      // inside build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public InboxDollarsApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was never called. The activity is still handed
      // on to the component constructor afterwards.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds the component for a view hosted in a fragment. It keeps all four ancestors so the child
   * can reach any of them.
   */
  public static final class ViewWithFragmentComponentBuilderImpl implements InboxDollarsApplication_HiltComponents.ViewWithFragmentC.Builder {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityComponentImpl activityCImpl;

    public final FragmentComponentImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentComponentBuilderImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public InboxDollarsApplication_HiltComponents.ViewWithFragmentC build() {
      // The view is required even though the component built here keeps no reference to it.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Like the view-with-fragment builder, but without a fragment ancestor. Used for views attached
   * directly to an activity.
   */
  public static final class ViewComponentBuilderImpl implements InboxDollarsApplication_HiltComponents.ViewC.Builder {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityComponentImpl activityCImpl;

    public View view;

    public ViewComponentBuilderImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl,
        ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public InboxDollarsApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view() was not called first.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Receives its ancestors from ActivityComponentImpl.fragmentComponentBuilder() and then needs
   * only the fragment.
   */
  public static final class FragmentComponentBuilderImpl implements InboxDollarsApplication_HiltComponents.FragmentC.Builder {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityComponentImpl activityCImpl;

    public Fragment fragment;

    public FragmentComponentBuilderImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl,
        ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public InboxDollarsApplication_HiltComponents.FragmentC build() {
      // A missing fragment fails here with IllegalStateException, not later during injection.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Holds references to its four ancestors and declares no bindings of its own.
   */
  public static final class ViewWithFragmentComponentImpl extends InboxDollarsApplication_HiltComponents.ViewWithFragmentC {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityComponentImpl activityCImpl;

    public final FragmentComponentImpl fragmentCImpl;

    public final ViewWithFragmentComponentImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Needs two inputs before build(). It is parented by the activity-retained component, not by an
   * activity, so anything it builds cannot reach an activity component.
   */
  public static final class ViewModelComponentBuilderImpl implements InboxDollarsApplication_HiltComponents.ViewModelC.Builder {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public InboxDollarsApplication_HiltComponents.ViewModelC build() {
      // The SavedStateHandle is checked first, so if both inputs are missing the reported failure
      // names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Per-view-model scope. Its view-model providers are uncached, while its two repository
   * providers are cached within this component instance.
   */
  public static final class ViewModelComponentImpl extends InboxDollarsApplication_HiltComponents.ViewModelC {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ViewModelComponentImpl viewModelCImpl = this;

    public Provider<StoreDetailsViewModel> storeDetailsViewModelProvider;

    public Provider<PopularOffersViewModel> popularOffersViewModelProvider;

    /**
     * Cached per ViewModelComponentImpl. It is the only path to GameOffersRepository shown here,
     * and GameViewModel is its only consumer.
     */
    public Provider<GameOffersRepository> gameOffersRepositoryProvider;

    /**
     * Cached per ViewModelComponentImpl. GameViewModel and ReceiptsHomeViewModel built from the
     * same component instance get the same repository; other component instances get their own.
     */
    public Provider<ReceiptsRepository> receiptsRepositoryProvider;

    public Provider<CategoryOffersViewModel> categoryOffersViewModelProvider;

    public Provider<OtpVerificationViewModel> otpVerificationViewModelProvider;

    public Provider<GameViewModel> gameViewModelProvider;

    public Provider<MyOffersListViewModel> myOffersListViewModelProvider;

    public Provider<ScanViewModel> scanViewModelProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<ReceiptResultViewModel> receiptResultViewModelProvider;

    public Provider<AllStoresViewModel> allStoresViewModelProvider;

    public Provider<OfferDetailsViewModel> offerDetailsViewModelProvider;

    public Provider<ReceiptsHomeViewModel> receiptsHomeViewModelProvider;

    public Provider<SelectToRedeemViewModel> selectToRedeemViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Hilt looks up a view-model provider by the view model's fully qualified class name. The map
     * is rebuilt on every call. It has 13 entries, matching the expected size given, and
     * ImmutableMap's build() throws if the same key is put twice.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider casts are needed because Provider<AllStoresViewModel> is not a subtype of
      // Provider<ViewModel> under Java generics.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(13)
          .put("com.lanletix.android.inboxdollars.ui.stores.allStores.AllStoresViewModel", ((Provider) allStoresViewModelProvider))
          .put("com.lanletix.android.inboxdollars.ui.offers.categoryOffers.CategoryOffersViewModel", ((Provider) categoryOffersViewModelProvider))
          .put("com.lanletix.android.inboxdollars.viewmodel.GameViewModel", ((Provider) gameViewModelProvider))
          .put("com.lanletix.android.inboxdollars.ui.mainHome.MainViewModel", ((Provider) mainViewModelProvider))
          .put("com.lanletix.android.inboxdollars.ui.offers.myOffersList.MyOffersListViewModel", ((Provider) myOffersListViewModelProvider))
          .put("com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsViewModel", ((Provider) offerDetailsViewModelProvider))
          .put("com.lanletix.android.inboxdollars.ui.verification.OtpVerificationViewModel", ((Provider) otpVerificationViewModelProvider))
          .put("com.lanletix.android.inboxdollars.ui.offers.popularOffers.PopularOffersViewModel", ((Provider) popularOffersViewModelProvider))
          .put("com.lanletix.android.inboxdollars.ui.receipts.result.ReceiptResultViewModel", ((Provider) receiptResultViewModelProvider))
          .put("com.lanletix.android.inboxdollars.ui.receipts.ReceiptsHomeViewModel", ((Provider) receiptsHomeViewModelProvider))
          .put("com.lanletix.android.inboxdollars.ui.receipts.scan.ScanViewModel", ((Provider) scanViewModelProvider))
          .put("com.lanletix.android.inboxdollars.ui.receipts.redeemPage.SelectToRedeemViewModel", ((Provider) selectToRedeemViewModelProvider))
          .put("com.lanletix.android.inboxdollars.ui.stores.storeDetails.StoreDetailsViewModel", ((Provider) storeDetailsViewModelProvider)).build();
    }

    /**
     * View-model providers are left unwrapped, so each get() constructs a new instance. Only ids 3
     * and 4, the repositories, are wrapped in DoubleCheck.
     */
    @SuppressWarnings("unchecked")
    public void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.storeDetailsViewModelProvider = new SwitchingProvider<StoreDetailsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.popularOffersViewModelProvider = new SwitchingProvider<PopularOffersViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.gameOffersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GameOffersRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3));
      this.receiptsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReceiptsRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4));
      this.categoryOffersViewModelProvider = new SwitchingProvider<CategoryOffersViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.otpVerificationViewModelProvider = new SwitchingProvider<OtpVerificationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.gameViewModelProvider = new SwitchingProvider<GameViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.myOffersListViewModelProvider = new SwitchingProvider<MyOffersListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.scanViewModelProvider = new SwitchingProvider<ScanViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.receiptResultViewModelProvider = new SwitchingProvider<ReceiptResultViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.allStoresViewModelProvider = new SwitchingProvider<AllStoresViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.offerDetailsViewModelProvider = new SwitchingProvider<OfferDetailsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.receiptsHomeViewModelProvider = new SwitchingProvider<ReceiptsHomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.selectToRedeemViewModelProvider = new SwitchingProvider<SelectToRedeemViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
    }

    /**
     * Dispatches ids 0 to 14 for this component. It holds all three references because its cases
     * read singletons, this component's cached repositories, or both.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonCImpl;

      public final ActivityRetainedComponentImpl activityRetainedCImpl;

      public final ViewModelComponentImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl,
          ViewModelComponentImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // As in the singleton provider, each (T) cast is valid only while initialize() pairs each
        // id with its matching type.
        switch (id) {
          case 0: // AllStoresViewModel
          // Both arguments are singletons: InjectionTarget (singleton case 1) and the dispatcher.
          return (T) new AllStoresViewModel(singletonCImpl.storeRepositoryProvider.get(), singletonCImpl.dispatcherProvider.get());

          case 1: // CategoryOffersViewModel
          // The first get() may pull offers through singleton case 7 and the OffersCombiner
          // through case 9, which in turn builds a ReceiptsRepository.
          return (T) new CategoryOffersViewModel(singletonCImpl.offerRepositoryProvider.get(), singletonCImpl.accountManagerProvider.get(), singletonCImpl.dispatcherProvider.get());

          case 2: // GameViewModel
          // Traced on first use: gameOffersRepositoryProvider (case 3) resolves GamesApi
          // (singleton case 11, second Retrofit, OkHttpClient) and GameDetailMapper (singleton
          // case 13, then GoalMapper case 14). receiptsRepositoryProvider (case 4) resolves
          // ReceiptsApi. All three resolved values are then passed to the constructor.
          return (T) new GameViewModel(viewModelCImpl.gameOffersRepositoryProvider.get(), viewModelCImpl.receiptsRepositoryProvider.get(), singletonCImpl.dispatcherProvider.get());

          case 3: // GameOffersRepository
          // Combines a singleton API, a singleton mapper and the dispatcher. The result is cached
          // only for this component instance.
          return (T) GamesRepositoryFactory.provideGamesRepository(singletonCImpl.gamesApiProvider.get(), singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.dispatcherProvider.get());

          case 4: // ReceiptsRepository
          // Passed through injectReceiptsRepository2. As with
          // SingletonComponentImpl.ReceiptsRepository(), ErrorMessages is set on this instance.
          return (T) singletonCImpl.injectReceiptsRepository2(ReceiptsRepository_Factory.newInstance(singletonCImpl.receiptsApiProvider.get(), singletonCImpl.dispatcherProvider.get()));

          case 5: // MainViewModel
          // Receives SettingsRepository (singleton case 15) as its first argument.
          return (T) new MainViewModel(singletonCImpl.receiptRepositoryProvider.get(), singletonCImpl.dispatcherProvider.get());

          case 6: // MyOffersListViewModel
          // Shares the singleton OffersCombiner with the other offer view models.
          return (T) new MyOffersListViewModel(singletonCImpl.offersRepositoryProvider.get(), singletonCImpl.accountManagerProvider.get(), singletonCImpl.dispatcherProvider.get());

          case 7: // OfferDetailsViewModel
          return (T) new OfferDetailsViewModel(singletonCImpl.offerDetailRepositoryProvider.get(), singletonCImpl.accountManagerProvider.get(), singletonCImpl.dispatcherProvider.get());

          case 8: // OtpVerificationViewModel
          // Built from PhoneVerificationRepository (singleton case 18).
          return (T) new OtpVerificationViewModel(singletonCImpl.redeemRepositoryProvider.get(), singletonCImpl.dispatcherProvider.get());

          case 9: // PopularOffersViewModel
          return (T) new PopularOffersViewModel(singletonCImpl.popularOffersRepositoryProvider.get(), singletonCImpl.accountManagerProvider.get(), singletonCImpl.dispatcherProvider.get());

          case 10: // ReceiptResultViewModel
          return (T) new ReceiptResultViewModel(singletonCImpl.receiptResultRepositoryProvider.get(), singletonCImpl.dispatcherProvider.get());

          case 11: // ReceiptsHomeViewModel
          // Uses this component's cached ReceiptsRepository (case 4), not the one wrapped by
          // OffersCombiner, which it receives as a separate argument.
          return (T) new ReceiptsHomeViewModel(viewModelCImpl.receiptsRepositoryProvider.get(), singletonCImpl.accountManagerProvider.get(), singletonCImpl.dispatcherProvider.get());

          case 12: // ScanViewModel
          return (T) new ScanViewModel(singletonCImpl.scanRepositoryProvider.get(), singletonCImpl.dispatcherProvider.get());

          case 13: // SelectToRedeemViewModel
          // Built from OfferVerificationRepository (singleton case 22).
          return (T) new SelectToRedeemViewModel(singletonCImpl.selectRedeemRepositoryProvider.get(), singletonCImpl.dispatcherProvider.get());

          case 14: // StoreDetailsViewModel
          // Built from MerchantRepository (singleton case 23) plus the shared OffersCombiner and
          // dispatcher.
          return (T) new StoreDetailsViewModel(singletonCImpl.storeDetailsRepositoryProvider.get(), singletonCImpl.accountManagerProvider.get(), singletonCImpl.dispatcherProvider.get());

          // Ids above 14 have no case and fail with the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Survives activity re-creation according to Hilt's activity-retained scope. It owns the
   * retained lifecycle and is the parent of activity and view-model builders.
   */
  public static final class ActivityRetainedComponentImpl extends InboxDollarsApplication_HiltComponents.ActivityRetainedC {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    public void initialize() {
      // Wrapped in DoubleCheck, so every caller of getActivityRetainedLifecycle() on this
      // component sees one lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built from here shares this retained component, and through it the
      // same view-model builder parent.
      return new ActivityComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has a single case. The same id-switching shape as the other providers keeps all bindings
     * uniform.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonCImpl;

      public final ActivityRetainedComponentImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires only the Service. The resulting component keeps no reference to it.
   */
  public static final class ServiceComponentBuilderImpl implements InboxDollarsApplication_HiltComponents.ServiceC.Builder {
    public final SingletonComponentImpl singletonCImpl;

    public Service service;

    public ServiceComponentBuilderImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public InboxDollarsApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was not called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds the singleton reference only; no service-scoped bindings exist.
   */
  public static final class ServiceComponentImpl extends InboxDollarsApplication_HiltComponents.ServiceC {
    public final SingletonComponentImpl singletonCImpl;

    public final ServiceComponentImpl serviceCImpl = this;

    public ServiceComponentImpl(SingletonComponentImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Declares no bindings of its own; it keeps its three ancestors for any child or lookup that
   * needs them.
   */
  public static final class ViewComponentImpl extends InboxDollarsApplication_HiltComponents.ViewC {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityComponentImpl activityCImpl;

    public final ViewComponentImpl viewCImpl = this;

    public ViewComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity scope. Its main job is handing out the view-model factory and child builders; every
   * activity inject method is empty.
   */
  public static final class ActivityComponentImpl extends InboxDollarsApplication_HiltComponents.ActivityC {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityComponentImpl activityCImpl = this;

    public ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs the key set with a new ViewModelComponentBuilderImpl parented by the
      // activity-retained component. View models therefore resolve against the retained scope, not
      // this activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Gathers 13 key strings, one per call. ImmutableSet.of keeps a single copy if two calls
      // return the same string instead of throwing.
      return ImmutableSet.<String>of(ViewModelKeyFactory2.providesKey(), ViewModelKeySetFactory3.provideInstance(), HiltViewModelKeyFactory.provideKeySet(), HiltViewModelKeySetFactory2.provideKeySet(), ProvideKeySetFactory.provideKeySet(), HiltViewModelKeyFactory2.provideKeySet(), ViewModelKeyFactory3.provideKey(), ViewModelKeySetFactory.provideKeySet(), ViewModelKeySetFactory2.provideKey(), ViewModelKeySet_Factory.provideKeySet(), HiltViewModelKeySetFactory.provideKeySet(), ViewModelHiltModules.KeyModule.provide(), ViewModelKeyFactory.provideKey());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new, unconfigured builder on each call. The caller must supply both a
      // SavedStateHandle and a ViewModelLifecycle before build().
      return new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * This and the other activity inject methods below are empty: none of these activities
     * declares an injected member in this graph.
     */
    @Override
    public void injectActivity(CameraScanningActivity arg0) {
    }

    @Override
    public void inject(MainActivity arg0) {
    }

    @Override
    public void inject(OtpVerificationActivity arg0) {
    }

    @Override
    public void inject(StoreDetailsActivity arg0) {
    }

    @Override
    public void inject(WebViewActivity arg0) {
    }

    @Override
    public void inject(OfferDetailsActivity arg0) {
    }

    @Override
    public void injectMyOffersListActivity(MyOffersListActivity arg0) {
    }

    @Override
    public void injectPopularOffersActivity(PopularOffersActivity arg0) {
    }

    @Override
    public void inject(CategoryOffersActivity arg0) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component on, so fragments reach singletons, the retained scope and
      // the activity through one chain.
      return new FragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Fragment scope. It forwards view-model creation to its activity, and only GameDetailFragment
   * receives a value.
   */
  public static final class FragmentComponentImpl extends InboxDollarsApplication_HiltComponents.FragmentC {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityComponentImpl activityCImpl;

    public final FragmentComponentImpl fragmentCImpl = this;

    public FragmentComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * The tracker has no member to fill; GameDetailFragment is the fragment-scoped type with one.
     */
    @CanIgnoreReturnValue
    public DefaultPreferenceTracker injectDefaultPreferenceTracker2(
        DefaultPreferenceTracker instance) {
      // The tracker declares no injected member: the SharedPreferences member belongs to
      // GameDetailFragment (see inject(GameDetailFragment)).
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory, so a fragment's Hilt view models come from the
      // same activity-retained parent as the activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes all four scopes, including this fragment component, so a view inside a fragment can
      // reach any of them.
      return new ViewWithFragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty, except GameDetailFragment: these fragments have nothing to inject from this graph.
     */
    @Override
    public void inject(GameDetailFragment arg0) {
      // Sets the singleton SharedPreferences, the same instance every other reader of
      // sharedPreferencesProvider in this component receives. The first call creates it through
      // singleton case 0.
      GameDetailFragment_MembersInjector.injectPrefManager(arg0, singletonCImpl.sharedPreferencesProvider.get());
    }

    /**
     * This and the following empty inject methods leave their fragment untouched.
     */
    @Override
    public void inject(SelectToRedeemBottomSheet arg0) {
    }

    @Override
    public void inject(AllStoresBottomSheet arg0) {
    }

    @Override
    public void inject(GameFragment arg0) {
    }

    @Override
    public void injectAppsFragment(AppsFragment arg0) {
    }

    @Override
    public void injectWalletFragment(GameTabFragment arg0) {
    }

    @Override
    public void injectInboxFragment(GameFragment2 arg0) {
    }

    @Override
    public void injectOfferDetailsFragment(OfferDetailsFragment arg0) {
    }

    @Override
    public void inject(ProfileSurveyCompletedFragment arg0) {
    }

    @Override
    public void injectFragment(ReceiptResultSheet arg0) {
    }

    @Override
    public void injectFragment(DefaultPreferenceTracker arg0) {
      // Delegates to the helper above, so the tracker is passed through and returned unchanged.
      injectDefaultPreferenceTracker2(arg0);
    }
  }
}
