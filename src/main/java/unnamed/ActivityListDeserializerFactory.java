/*
 * Dagger factory for ActivityListDeserializer objects. get and newInstance each build a new
 * deserializer with no arguments. create returns one shared factory that is kept in a nested
 * holder class.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.ActivityListDeserializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityListDeserializerFactory implements Factory<ActivityListDeserializer> {
  @Override
  public ActivityListDeserializer get() {
    return newInstance();
  }

  public static ActivityListDeserializerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ActivityListDeserializer newInstance() {
    return new ActivityListDeserializer();
  }

  /**
   * The holder's static field is set when the holder class is first used, so create returns that
   * same factory on every call.
   */
  public static final class InstanceHolder {
    public static final ActivityListDeserializerFactory INSTANCE = new ActivityListDeserializerFactory();

    public static ActivityListDeserializerFactory getInstance() {
      return INSTANCE;
    }
  }
}
