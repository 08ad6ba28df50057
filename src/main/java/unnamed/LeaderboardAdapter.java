package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.android.inboxdollars.models.GameScore;

import java.util.ArrayList;
import java.util.List;

/**
 * High-score rows of a game's leaderboard (all time or today): rank, name and score, with a
 * marker on the member's own score.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.ScoreViewHolder> {

    private final Context context;
    private final List<GameScore> scores;

    public LeaderboardAdapter(Context context, List<GameScore> scores) {
        this.context = context;
        this.scores = scores != null ? scores : new ArrayList<>();
    }

    @NonNull
    @Override
    public ScoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScoreViewHolder(ItemHighscoreBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreViewHolder holder, int position) {
        GameScore score = scores.get(position);
        holder.binding.rankText.setText(String.valueOf(score.getRank()));
        holder.binding.nameText.setText(score.getName());
        holder.binding.scoreText.setText(String.valueOf(score.getScore()));
        holder.binding.userScoreImage.setVisibility(score.isUserScore() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }

    public static class ScoreViewHolder extends RecyclerView.ViewHolder {
        final ItemHighscoreBinding binding;

        ScoreViewHolder(ItemHighscoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
