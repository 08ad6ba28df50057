/*
 * Feeds a RecyclerView of video thumbnails for the player fragment and tracks which entry is
 * current. onBindViewHolder loads each video's image over HTTPS and tints the row whose position
 * equals selectedPosition. Tapping a row reaches the fragment through a weak reference. The
 * fragment's progress tracker is stopped and reset, its current index and its playlist adapter's
 * selection move to the tapped position, and playback is paused and then resumed. The video list
 * is held by reference, not copied, so getItemCount follows the caller's list.
 */
package com.lanletix.android.inboxdollars.tv.adapters;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.tv.fragments.JWPlayerFragment;
import com.lanletix.android.inboxdollars.tv.models.Video;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.PicassoLoader;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Video> videos;
    /**
     * Index into videos of the highlighted row; it starts at 0 because the constructor never sets
     * it. Changing it does not repaint anything, so rows are only re-tinted when they are next
     * bound.
     */
    private int selectedPosition;
    private Context mContext;
    /**
     * Weak so that the adapter does not keep the fragment reachable; once the fragment is gone,
     * startVideo does nothing.
     */
    private WeakReference<JWPlayerFragment> fragmentRef;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public Video getSelectedVideo() {
        // Returns null for any index outside the list, e.g. -1, or 3 when the list holds 3 videos.
        if (-1 < selectedPosition && selectedPosition < videos.size()) {
            return videos.get(selectedPosition);
        }
        return null;
    }

    public PlaylistAdapter(Context context, JWPlayerFragment fragment, List<Video> videos) {
        this.fragmentRef = new WeakReference<>(fragment);
        mContext = context;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaylistViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_playlist_video_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistViewHolder vh = (PlaylistViewHolder) holder;
        String videoUrl = videos.get(position).getImage();
        Uri uri = Uri.parse(videoUrl);
        // Thumbnails are always loaded over HTTPS
        uri = uri.buildUpon().scheme("https").build();
        PicassoLoader.loadWithPlaceholder(vh.ivThumbnail,uri.toString(), android.R.color.black);
        // Compares the holder's current adapter position with the selection. Unselected rows are
        // explicitly given the transparent colour, so a recycled holder drops an earlier
        // highlight.
        if (holder.getAdapterPosition() == getSelectedPosition()) {
            vh.rlPlaylistItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.current_video_magenta));
        } else {
            vh.rlPlaylistItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_transparent));
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class PlaylistViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_video_thumbnail)
        ImageView ivThumbnail;

        @Bind(R.id.rl_playlist_item)
        RelativeLayout rlPlaylistItem;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_playlist_item)
        public void startVideo() {
            JWPlayerFragment fragment = fragmentRef.get();
            // Only react while the player fragment is visible to the user
            if (null != fragment && fragment.getUserVisibleHint()) {
                int position = getAdapterPosition();
                fragment.progressTracker.stop();
                fragment.progressTracker.reset();
                fragment.setCurrentIndex(position);
                // The selection is written through fragment.playlistAdapter, not through this
                // adapter directly.
                fragment.playlistAdapter.setSelectedPosition(position);
                fragment.mPlayerView.pause();
                fragment.resumePlayback();
            }
        }
    }
}
