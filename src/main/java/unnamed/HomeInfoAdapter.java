/*
 * Adapter for home info items that registers a view holder creator for HomeInfoWrapper entries and
 * listens for click-tracking results. toHomeInfoWrappers filters raw data into wrappers, which can
 * then be handed to the constructor as the item list.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.adapters.base.creators.HomeInfoVHCreator;
import com.lanletix.android.inboxdollars.models.HomeInfoWrapper;
import com.lanletix.android.inboxdollars.models.SecondHomeInfoData;
import com.lanletix.android.inboxdollars.networking.events.SecondHomeClickTrackingEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HomeInfoAdapter extends SelectionAdapter<HomeInfoWrapper> {

    /**
     * Activity used for the error string and the fragment manager when the error dialog is shown.
     */
    public BaseActivity activity;

    public HomeInfoAdapter(BaseActivity activity, List<HomeInfoWrapper> infoList) {
        this.activity = activity;
        setItems(infoList);
    }

    @Override
    public void initState() {
        super.initState();
        addDecoration(new HomeInfoVHCreator());
    }

    public static List<HomeInfoWrapper> toHomeInfoWrappers(List<SecondHomeInfoData> items) {
        List<HomeInfoWrapper> result = new ArrayList<>();
        // Keeps items whose type is in the supported set and drops unsupported types, while null
        // entries are wrapped as they are. For example, an input of [supported, unsupported, null]
        // yields two wrappers.
        for (SecondHomeInfoData item : items) {
            if (item == null || SecondHomeInfoData.getSupportedTypes().contains(item.getType())) {
                result.add(new HomeInfoWrapper(item));
            }
        }
        return result;
    }

    @Subscribe
    public void onSecondHomeClickTrackingEvent(SecondHomeClickTrackingEvent event) {
        // A null event is treated as a failed request and shows a server error dialog; otherwise
        // the response data is only logged.
        if (event != null) {
            Log.d("InstantActivity", "Click tracking was sent, response: " + event.getData());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("dialog_message", activity.getString(R.string.server_error));
            MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(bundle, null);
            messageDialogFragment.show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }
}
