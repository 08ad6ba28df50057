/*
 * Data-binding class for the OTP verification layout that declares no variables and binds no
 * expressions. The constructor maps the root's views into a 14-slot array through viewIdMap,
 * passes them typed to the superclass, then marks everything dirty. executeBindings only clears
 * that mark. dirtyFlags is read and written under the instance lock, so hasPendingBindings and
 * executeBindings see the same value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;
import com.mukesh.OtpView;

public class PhoneOtpBinding extends ActivityOtpVerificationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each child view ID to its slot in the bindings array. Slot 0 is the root, which the
     * constructor casts to ConstraintLayout, so 13 entries plus the root give the array length of
     * 14.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.closeBtn,1);
        viewIdMap.put(coil.base.R.id.title,2);
        viewIdMap.put(R.id.desc,3);
        viewIdMap.put(R.id.otp,4);
        viewIdMap.put(R.id.checkedImage, 5);
        viewIdMap.put(R.id.llPhone,6);
        viewIdMap.put(R.id.tvCountryCode,7);
        viewIdMap.put(R.id.etPhone,8);
        viewIdMap.put(R.id.errorTitle,9);
        viewIdMap.put(R.id.errorDesc,10);
        viewIdMap.put(R.id.continueBtn, 11);
        viewIdMap.put(R.id.resendCode,12);
        viewIdMap.put(R.id.incorrectPhone,13);
    }

    /**
     * Bit mask of pending changes, where 0x1 means a full rebind. It starts at -1, all bits set,
     * until the constructor's invalidateAll narrows it.
     */
    public long dirtyFlags = -1L;



    public PhoneOtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills each array slot with the view whose
        // ID viewIdMap maps to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    public PhoneOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, consistent with onFieldChange always
        // returning false. Array indexes follow viewIdMap; for example bindings[4] is the view
        // registered under R.id.otp, cast to OtpView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (Button) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (EditText) bindings[8]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[6]
                , (OtpView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
        );


        // Clears the tag the container carried in the inflated layout; setRootTag then links this
        // binding to root.
        container.setTag(null);
        setRootTag(root);

        // Sets the full-rebind bit and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable ID without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, binding reduces to clearing the mask.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
