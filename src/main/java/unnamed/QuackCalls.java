/*
 * Static helpers over a QuackObject: hasMember is true when get returns non-null for the key,
 * containsValue always returns false, getMember always returns null, and both invoke helpers throw
 * UnsupportedOperationException.
 */
package unnamed;

import com.koushikdutta.quack.QuackObject;

public final class QuackCalls {
  public static boolean hasMember(QuackObject quackObj, Object o) {
    return quackObj.get(o) != null;
  }

  public static boolean containsValue(QuackObject quackObj, Object o, Object o2) {
    return false;
  }

  public static Object getMember(QuackObject quackObj, Object o) {
    return null;
  }

  public static Object invokeFunction(QuackObject quackObj, Object... args) {
    throw new UnsupportedOperationException();
  }

  public static Object invokeMethod(QuackObject quackObj, Object key, Object... args) {
    throw new UnsupportedOperationException();
  }
}
