/*
 * Concrete binding for activity_ncrave_screen. The constructor maps the root LinearLayout to slot
 * 0 and the six views with ids to slots 1 to 6, then marks itself dirty. setVariable routes BR.mAd
 * to setMAd, which only stores the ad. executeBindings clears the dirty flags without touching any
 * view, so this class never pushes a new ad into the layout.
 */
package com.teltelin.adsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.adsdk.BR;
import com.teltelin.adsdk.R;
import com.teltelin.adsdk.vo.NCraveAd;

public class ActivityNcraveScreenBindingImpl extends ActivityNcraveScreenBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.left_icon, 1);
    sViewsWithIds.put(R.id.ncrave_timer, 2);
    sViewsWithIds.put(R.id.play_pause_btn, 3);
    sViewsWithIds.put(R.id.web_view_container, 4);
    sViewsWithIds.put(R.id.nCrave_WebView, 5);
    sViewsWithIds.put(R.id.web_view_progress_bar, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityNcraveScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array needs 7 slots: the root plus the six ids registered in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityNcraveScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass parameter order, so nCraveWebView takes slot 5 while
    // ncraveTimer takes slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.webkit.WebView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ProgressBar) bindings[6]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is set here, but no code in this class tests either bit; it checks only whether
      // the flags are nonzero.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.mAd == variableId) {
      setMAd((NCraveAd) variable);
    }
    else {
      // An unknown id returns false, so the caller can tell that the variable was not set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMAd(@Nullable NCraveAd mAd) {
    this.mMAd = mAd;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
