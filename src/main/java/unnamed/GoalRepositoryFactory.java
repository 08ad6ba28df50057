package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for the GameDetailMapper (NetworkModule.providegoalRepository).
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GoalRepositoryFactory implements Factory<GameDetailMapper> {
  public final Provider<GoalMapper> goalMapperProvider;

  public GoalRepositoryFactory(Provider<GoalMapper> goalMapperProvider) {
    this.goalMapperProvider = goalMapperProvider;
  }

  @Override
  public GameDetailMapper get() {
    return provideGoalRepository(goalMapperProvider.get());
  }

  public static GoalRepositoryFactory create(Provider<GoalMapper> goalMapperProvider) {
    return new GoalRepositoryFactory(goalMapperProvider);
  }

  public static GameDetailMapper provideGoalRepository(GoalMapper goalMapper) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providegoalRepository(goalMapper));
  }
}
