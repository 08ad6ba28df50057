/*
 * Connects Android data binding to this module's two layouts. A layout resource id is first mapped
 * to a local constant. The root view's tag is then checked against the expected tag string before
 * the matching binding class is built. The reverse lookups turn a tag into a layout id and a
 * variable id into its name, and dependencies are listed so the base adapters mapper is also
 * consulted.
 */
package com.teltelin.adsdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.adsdk.databinding.ActivityMainScreenBindingImpl;
import com.teltelin.adsdk.databinding.ActivityNcraveScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAINSCREEN = 1;

  private static final int LAYOUT_ACTIVITYNCRAVESCREEN = 2;

  /**
   * Maps R.layout ids to the local constants 1 and 2; any other id reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_screen, LAYOUT_ACTIVITYMAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ncrave_screen, LAYOUT_ACTIVITYNCRAVESCREEN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // SparseArray returns null for ids other than 0 and 1.
    return InnerBrLookup.sKeys.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout does not belong to this module, so the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINSCREEN: {
          // The tag must name the layout and the _0 suffix exactly; a tag for another layout
          // throws instead of building the wrong binding.
          if ("layout/activity_main_screen_0".equals(tag)) {
            return new ActivityMainScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNCRAVESCREEN: {
          if ("layout/activity_ncrave_screen_0".equals(tag)) {
            return new ActivityNcraveScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ncrave_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags, like a null tag, give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case here handles either layout, so a known layout with a tagged first view still
      // reaches null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "mAd");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_main_screen_0", com.teltelin.adsdk.R.layout.activity_main_screen);
      sKeys.put("layout/activity_ncrave_screen_0", com.teltelin.adsdk.R.layout.activity_ncrave_screen);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
