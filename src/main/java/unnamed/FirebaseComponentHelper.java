/*
 * Static shortcuts over a Firebase ComponentContainer. The unqualified variants wrap the interface
 * class with Qualified.unqualified before asking the container for an instance, Deferred, Provider
 * or set, and the qualified ones take a ready Qualified key.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public final class FirebaseComponentHelper {
  public static Object getQualifiedProvided(
      ComponentContainer container, Qualified qualified) {
    Provider provider = container.getProvider(qualified);
    // A container with no provider for the key yields null here instead of a get call on a missing
    // provider.
    if (provider == null) {
      return null;
    }

    return provider.get();
  }
 
  public static Object getUnqualified(ComponentContainer container, Class anInterface) {
    return container.get(Qualified.unqualified(anInterface));
  }

  
  public static Deferred getDeferredUnqualified(ComponentContainer container, Class anInterface) {
    return container.getDeferred(Qualified.unqualified(anInterface));
  }

  public static Provider getProviderUnqualified(ComponentContainer container, Class anInterface) {
    return container.getProvider(Qualified.unqualified(anInterface));
  }
 
  public static Set getSetFromProvider(
      ComponentContainer container, Qualified qualified) {
    // Calls get on the set provider at once, so the caller receives the current set rather than a
    // provider.
    return (Set) container.setOfProvider(qualified).get();
  }

  public static Set getSetUnqualified(ComponentContainer container, Class anInterface) {
    return container.setOf(Qualified.unqualified(anInterface));
  }

  public static Provider getSetProviderUnqualified(ComponentContainer container, Class anInterface) {
    return container.setOfProvider(Qualified.unqualified(anInterface));
  }
}
