package unnamed;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.lanletix.android.inboxdollars.tv.fragments.JWPlayerFragment;
import com.lanletix.android.inboxdollars.tv.models.VideoPlaylist;

import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a category's playlist (JSON {playlist:[...]}) and hands it to the player fragment.
 * A failed download hands over null, which the fragment treats as an empty playlist.
 */
public class PlaylistLoadTask extends AsyncTask<Void, Void, VideoPlaylist> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final WeakReference<JWPlayerFragment> fragmentRef;
    private final String url;

    public PlaylistLoadTask(JWPlayerFragment fragment, String url) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.url = url;
    }

    @Override
    protected VideoPlaylist doInBackground(Void... voids) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return new Gson().fromJson(response.body().charStream(), VideoPlaylist.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(VideoPlaylist playlist) {
        JWPlayerFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.setPlaylist(playlist);
        }
    }
}
