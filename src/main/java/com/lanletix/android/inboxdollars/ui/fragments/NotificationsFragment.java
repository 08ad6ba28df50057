/*
 * Lets the user view and change which push notification types are enabled. initViews reads the
 * session, attaches an adapter over the notifications list and requests the preferences. The
 * GetPushPreferencesEvent reply fills that list and caches the whole response as JSON under
 * "PUSH_PREFERENCES_KEY". Choosing the save item compares the current enabled flags with that
 * cached copy and, only if one differs, sends a type-to-flag map. A successful
 * EditPushPreferencesEvent reply closes the screen through the back action.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.adapters.NotificationsAdapter;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Notification;
import com.lanletix.android.inboxdollars.models.NotificationsList;
import com.lanletix.android.inboxdollars.networking.events.EditPushPreferencesEvent;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.networking.events.GetPushPreferencesEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit.mime.FormUrlEncodedTypedOutput;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.GsonProvider;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;
import unnamed.BaseFragment;
import unnamed.MessageDialogFragment;

public class NotificationsFragment extends BaseFragment {

    public static final String TAG = NotificationsFragment.class.getSimpleName();

    @Bind(R.id.notifications_list)
    RecyclerView notificationsList;

    /**
     * Read in initViews, so it stays null until the views are set up; both requests use it.
     */
    private String session;
    private NotificationsAdapter adapter;
    /**
     * The adapter is given this exact list, so updates must change it in place with clear and
     * addAll rather than replace it, or the adapter would keep showing the old list.
     */
    private List<Notification> notifications = new LinkedList<>();

    public static NotificationsFragment newInstance(Bundle args) {
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notifications;
    }

    @Override
    public void initViews() {
        session = ViewModelRegistry.get(AccountStore.class).getSession();
        adapter = new NotificationsAdapter(notifications, getActivity());

        notificationsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        notificationsList.setAdapter(adapter);

        loadPreferences();
    }

    @Override
    public void setupListeners() {

    }

    /**
     * Shows the spinner that onGetPushPreferencesEvent or onErrorEvent hides.
     */
    private void loadPreferences() {
        showLoading();
        ProviderModule.providePrimaryService().getPushPreferences(getScreenId(), (BaseActivity) getActivity(), session);
    }

    @Override
    public String getAnalyticsPageName() {
        return getString(R.string.notifications_analytics_page);
    }

    @Override
    public int getScreenId() {
        return 31;
    }

    @Subscribe
    public void onGetPushPreferencesEvent(GetPushPreferencesEvent event) {
        Bundle data = new Bundle();

        hideLoading();

        // After the spinner is hidden, an expired session ends the handler with no dialog.
        if (event.getNotificationsList() != null && event.getNotificationsList().isSessionExpired()) {
            return;
        }

        if (event.getNotificationsList() != null) {
            if (event.getNotificationsList().isSuccess()) {
                notifications.clear();
                notifications.addAll(event.getNotificationsList().getPreferences());

                // An empty list redraws nothing and leaves the cache as it was. Otherwise each type
                // shows as the server has it.
                if (notifications.size() > 0) {
                    adapter.notifyDataSetChanged();

                    SharedPreferences.Editor editor = getSharedPreferences().edit();
                    // The JSON written here is the baseline that hasPreferenceChanges compares
                    // against.
                    String preferences = GsonProvider.getGson().toJson(event.getNotificationsList(), NotificationsList.class);
                    editor.putString("PUSH_PREFERENCES_KEY", preferences);
                    editor.commit();
                }
            } else {
                // A failed reply shows the server's message in a dialog; a missing reply shows the
                // generic server error.
                data.putString("dialog_message", event.getNotificationsList().getErrorMessage());
                MessageDialogFragment.newInstance(data, null).show(
                        getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);
            }
        } else {
            data.putString("dialog_message", getString(R.string.server_error));
            MessageDialogFragment.newInstance(data, null).show(getActivity().getSupportFragmentManager(),
                    MessageDialogFragment.TAG);
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Only the spinner is hidden; the list keeps whatever it held.
        hideLoading();
    }

    private void selectAllNotifications() {
        for (Notification notification : notifications) {
            notification.setEnabled(true);
        }
    }

    @Subscribe
    public void onEditPushPreferencesEvent(EditPushPreferencesEvent event) {
        Bundle data = new Bundle();

        hideLoading();

        // Same order as the load handler: an expired session returns quietly once the spinner is
        // off.
        if (event.getResponse() != null && event.getResponse().isSessionExpired()) {
            return;
        }

        if (event.getResponse() != null) {
            if (event.getResponse().isSuccess()) {
                // Success leaves the screen rather than redrawing, so the cached baseline is not
                // refreshed here.
                getActivity().onBackPressed();
            } else {
                data.putString("dialog_message", event.getResponse().getErrorMessage());
                MessageDialogFragment.newInstance(data, null).show(
                        getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);
            }
        } else {
            data.putString("dialog_message", getString(R.string.server_error));
            MessageDialogFragment.newInstance(data, null).show(getActivity().getSupportFragmentManager(),
                    MessageDialogFragment.TAG);
        }
    }

    @Override
    public String getTitle() {
        return InboxDollarsApplication.getInstance().getString(R.string.notifications);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_profile;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Reuses the first item of menu_profile as the save action, with a save icon and title,
        // always shown in the bar.
        MenuItem editItem = menu.getItem(0);
        editItem.setIcon(R.drawable.ic_action_save);
        editItem.setTitle(R.string.save);
        MenuItemCompat.setShowAsAction(editItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Only menu_edit, relabelled as save above, is handled; any other item returns false for
        // the host to process.
        if (item.getItemId() != R.id.menu_edit) {
            return false;
        }

        savePreferences();

        return true;
    }

    /**
     * Returns false when nothing is cached or the cache cannot be parsed, so saving does nothing
     * until a successful load has written the baseline.
     */
    private boolean hasPreferenceChanges() {
        String initialPreferences = getSharedPreferences().getString("PUSH_PREFERENCES_KEY", "");

        NotificationsList cachedPreferences = null;

        if (!TextUtils.isEmpty(initialPreferences)) {
            try {
                cachedPreferences = GsonProvider.getGson().fromJson(initialPreferences, NotificationsList.class);
            } catch (Exception e) {
                // No problems, we have null check later in the method.
            }
        }

        if (cachedPreferences == null) {
            return false;
        }

        List<Notification> fromCachedNotifications = cachedPreferences.getPreferences();
        int listSize = fromCachedNotifications.size();

        // Compares flags index by index, relying on the cached list and the current list holding
        // the same types in the same order, as they do when both come from one load. For cached [A
        // on, B off] and current [A on, B on] it returns true at index 1.
        for (int i = 0; i < listSize; i++) {
            if (fromCachedNotifications.get(i).isEnabled() != notifications.get(i).isEnabled()) {
                return true;
            }
        }

        return false;
    }

    private void savePreferences() {
        // Does nothing if no flag changed. Otherwise each type maps to "1" when enabled and "0"
        // when not; a type listed twice keeps its last value, because the map is keyed by type.
        if (hasPreferenceChanges()) {
            FormUrlEncodedTypedOutput out = new FormUrlEncodedTypedOutput();
            out.addField("session", session);

            int notificationSize = notifications.size();
            Map<String, String> params = new HashMap<>();

            for (int i = 0; i < notificationSize; i++) {
                Notification notification = notifications.get(i);
                int value = notification.isEnabled() ? 1 : 0;
                params.put(notification.getType(), Integer.toString(value));
            }

            adapter.notifyDataSetChanged();

            // onEditPushPreferencesEvent or onErrorEvent hides this spinner. The menu is then
            // invalidated so that onPrepareOptionsMenu runs again.
            showLoading();
            ProviderModule.providePrimaryService().editPushPreferences(getScreenId(), (BaseActivity) getActivity(), session, params);
            getActivity().supportInvalidateOptionsMenu();
        }
    }
}
