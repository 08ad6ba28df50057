package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

/**
 * Abstract data binding for R.layout.activity_camera_scanning; CameraScanBinding is the implementation DataBinderMapperImpl
 * creates. The views are named after their ids and come in the order CameraScanBinding passes them.
 */
public abstract class CameraBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView addMore;
    @NonNull
    public final android.widget.ImageView btnCamera;
    @NonNull
    public final CameraOverlayBinding cameraOverlay;
    @NonNull
    public final android.widget.TextView extraPicNote;
    @NonNull
    public final android.widget.TextView finish;
    @NonNull
    public final com.microblink.RecognizerView recognizerView;
    @NonNull
    public final android.widget.TextView retake;

    public CameraBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView addMore, android.widget.ImageView btnCamera, CameraOverlayBinding cameraOverlay, android.widget.TextView extraPicNote, android.widget.TextView finish, com.microblink.RecognizerView recognizerView, android.widget.TextView retake) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMore = addMore;
        this.btnCamera = btnCamera;
        this.cameraOverlay = cameraOverlay;
        this.extraPicNote = extraPicNote;
        this.finish = finish;
        this.recognizerView = recognizerView;
        this.retake = retake;
    }

    @NonNull
    public static CameraBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_scanning, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CameraBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CameraBaseBinding bind(@NonNull View view) {
        return (CameraBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_camera_scanning);
    }
}
