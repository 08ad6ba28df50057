/*
 * Hilt module for the ViewModel component that builds the games and receipts repositories from
 * their API, mapper and dispatcher dependencies. Because of ViewModelScoped, each ViewModel gets
 * one instance of each repository, shared by everything injected into it, and the next ViewModel
 * gets new instances.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.GamesApi
import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
object ViewModelModule {
    @Provides
    @ViewModelScoped
    fun provideGamesRepository(
        gamesApi: GamesApi,
        offerMapper: GameDetailMapper,
        contextProviders: DispatcherProvider
    ): GameOffersRepository = GameOffersRepository(gamesApi, offerMapper, contextProviders)

    @Provides
    @ViewModelScoped
    fun provideReceiptsRepository(
        receiptsApi: ReceiptsApi,
        contextProviders: DispatcherProvider
    ): ReceiptsRepository = ReceiptsRepository(receiptsApi, contextProviders)
}
