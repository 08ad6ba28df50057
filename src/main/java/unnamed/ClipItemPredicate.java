/*
 * Adapts a java.util.function.Predicate over ClipData items to the androidx Predicate interface.
 * test forwards each item to the wrapped delegate, and the and, negate and or combinators are
 * built by PredicateDefaults around this adapter.
 */
package unnamed;

import android.content.ClipData;

import androidx.core.util.Predicate;

/**
 * Wraps a {@link java.util.function.Predicate} for {@link ClipData.Item} as an androidx
 * {@link Predicate}.
 */
public final class ClipItemPredicate implements Predicate<ClipData.Item> {
  public final java.util.function.Predicate<ClipData.Item> delegate;

  public ClipItemPredicate(java.util.function.Predicate<ClipData.Item> predicate) {
    this.delegate = predicate;
  }

  @Override
  public final boolean test(ClipData.Item item) {
    return delegate.test(item);
  }

  @Override
  public Predicate<ClipData.Item> and(Predicate<? super ClipData.Item> other) {
    return PredicateDefaults.and(this, other);
  }

  @Override
  public Predicate<ClipData.Item> negate() {
    return PredicateDefaults.negate(this);
  }

  @Override
  public Predicate<ClipData.Item> or(Predicate<? super ClipData.Item> other) {
    return PredicateDefaults.or(this, other);
  }
}
