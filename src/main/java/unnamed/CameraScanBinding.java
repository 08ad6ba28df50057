/*
 * Data-binding class for a camera scan layout: a root FrameLayout that includes camera_overlay as
 * a nested binding, plus a recognizer view, a note text and four controls. It observes one local
 * field, the included overlay binding, and forwards invalidation, the lifecycle owner, pending
 * checks and execution to it so both stay in step. Dirty state is kept in mDirtyFlags, with bit
 * 0x1 for an overlay change and bit 0x2 for a full invalidation.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;

public class CameraScanBinding extends CameraBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the included overlay, and 2 to 7 are the views with the
        // ids below; setIncludes places camera_overlay under the root at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"camera_overlay"},
            new int[] {1},
            new int[] {R.layout.camera_overlay});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recognizerView, 2);
        sViewsWithIds.put(R.id.extra_pic_note, 3);
        sViewsWithIds.put(R.id.btn_camera, 4);
        sViewsWithIds.put(R.id.addMore, 5);
        sViewsWithIds.put(R.id.retake, 6);
        sViewsWithIds.put(R.id.finish, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public CameraScanBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CameraScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the overlay binding, which is
        // routed through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (CameraOverlayBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.microblink.RecognizerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Links the overlay to this binding as its parent, so the overlay is handled through the
        // calls forwarded below.
        setContainedBinding(this.cameraOverlay);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The overlay must be invalidated as well, or its own views would not be rebound together
        // with this one.
        cameraOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a clean parent with a
        // dirty overlay still returns true.
        if (cameraOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cameraOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOverlay((CameraOverlayBinding) object, fieldId);
        }
        return false;
    }
    public boolean onChangeOverlay(CameraOverlayBinding binding, int fieldId) {
        // fieldId 0 signals that the whole overlay binding changed; any other field id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the overlay once this binding's own flags have been
        // cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(cameraOverlay);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
