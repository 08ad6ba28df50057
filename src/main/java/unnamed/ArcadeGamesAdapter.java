package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanletix.android.inboxdollars.models.ArcadeGame;

import java.util.ArrayList;
import java.util.List;

/**
 * The arcade grid: one card per game with its thumbnail, title and the member's high score. The
 * card and its play button open the game; the high-score row opens the game's leaderboard. A game
 * without a high score (0) hides that row.
 */
public class ArcadeGamesAdapter extends RecyclerView.Adapter<ArcadeGamesAdapter.GameViewHolder> {

    /** Receives the taps on a game card. */
    public interface ArcadeGameListener {
        void onGameClicked(ArcadeGame arcadeGame);

        void onLeaderboardClicked(ArcadeGame arcadeGame);
    }

    private final Context context;
    private final List<ArcadeGame> games;
    private final ArcadeGameListener listener;

    public ArcadeGamesAdapter(Context context, List<ArcadeGame> games, ArcadeGameListener listener) {
        this.context = context;
        this.games = games != null ? games : new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameViewHolder(CardArcadeGameBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
        final ArcadeGame game = games.get(position);
        CardArcadeGameBinding binding = holder.binding;
        binding.tvGameTitle.setText(game.getTitle());
        if (game.getHighScore() > 0) {
            binding.grpHighscore.setVisibility(View.VISIBLE);
            binding.tvGameHighscore.setText(String.valueOf(game.getHighScore()));
        } else {
            binding.grpHighscore.setVisibility(View.GONE);
        }
        if (game.getThumbnail() != null && !game.getThumbnail().isEmpty()) {
            Glide.with(context).load(game.getThumbnail()).into(binding.ivGameThumbnail);
        }
        View.OnClickListener play = v -> {
            if (listener != null) {
                listener.onGameClicked(game);
            }
        };
        binding.cardView.setOnClickListener(play);
        binding.tvGameAction.setOnClickListener(play);
        binding.grpHighscore.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeaderboardClicked(game);
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public static class GameViewHolder extends RecyclerView.ViewHolder {
        final CardArcadeGameBinding binding;

        GameViewHolder(CardArcadeGameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
