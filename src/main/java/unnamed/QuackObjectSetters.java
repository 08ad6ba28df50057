/*
 * Static helpers for property writes on a QuackReadonlyObject. An int index is boxed to Integer
 * and a name is passed as an Object key, and both go through the object's set. rejectSetProperty
 * refuses any write by throwing UnsupportedOperationException.
 */
package unnamed;

import com.koushikdutta.quack.QuackReadonlyObject;

public final class QuackObjectSetters {
  public static boolean setByIndex(QuackReadonlyObject quackReadonlyObject, int index, Object value) {
    return quackReadonlyObject.set(Integer.valueOf(index), value);
  }

  public static boolean rejectSetProperty(QuackReadonlyObject quackReadonlyObject, Object key, Object value) {
    throw new UnsupportedOperationException("can not set property on a JavaObject");
  }


  public static boolean setByName(QuackReadonlyObject quackReadonlyObject, String name, Object value) {
    return quackReadonlyObject.set((Object) name, value);
  }
}
