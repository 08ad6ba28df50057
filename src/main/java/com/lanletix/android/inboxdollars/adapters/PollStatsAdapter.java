/*
 * Renders poll results as one row per answer, with a progress bar and the answer label sharing the
 * row's LinearLayout weight. onBindViewHolder turns each stat's fractional percent into a rounded
 * percentage label. It sizes the bar and the label by weight from that same fraction and gives the
 * correct answer its own progress drawable.
 */
package com.lanletix.android.inboxdollars.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.LearnAndEarnPollStat;

import java.util.List;

public class PollStatsAdapter extends RecyclerView.Adapter<PollStatsAdapter.StatsAdapterViewHolder> {

    public Context context;
    public List<LearnAndEarnPollStat> stats;

    public PollStatsAdapter(Context context, List<LearnAndEarnPollStat> stats) {
        this.context = context;
        this.stats = stats;
    }

    @NonNull
    @Override
    public StatsAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_le_stat, parent, false);
        return new StatsAdapterViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return stats.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StatsAdapterViewHolder holder, int position) {
        LearnAndEarnPollStat stat = stats.get(position);
        // getPercent is treated as a fraction, so 0.426 becomes Math.round(42.6) = 43, which fills
        // the le_stats_percent format string.
        holder.tvStatPercent.setText(String.format(
                context.getString(R.string.le_stats_percent),
                Math.round(stat.getPercent() * 100.0)));
        holder.tvAnswer.setText(stat.getAnswer());

        // The bar's weight follows the answer's share, scaled down so the label keeps some room
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.pbStat.getLayoutParams();
        // For a percent of 0.5 the bar weight is 0.475 and the label gets 0.525, so the pair sums
        // to 1.
        params.weight = (float) stat.getPercent() * 0.95f;
        // Setting the params back triggers a new layout with the changed weight, which editing the
        // field alone does not.
        holder.pbStat.setLayoutParams(params);

        LinearLayout.LayoutParams paramsTv = (LinearLayout.LayoutParams) holder.tvAnswer.getLayoutParams();
        // This reads params after its assignment, so the label's share follows the scaled bar
        // weight rather than the raw percent.
        paramsTv.weight = 1 - params.weight;
        holder.tvAnswer.setLayoutParams(paramsTv);

        // getIsCorrect is a string flag. Only the exact value "1" selects stat_progressbar_max,
        // and null or any other value falls back to stats_progressbar.
        if ("1".equals(stat.getIsCorrect())) {
            holder.pbStat.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stat_progressbar_max));
        } else {
            holder.pbStat.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stats_progressbar));
        }

    }

    public class StatsAdapterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_stat_percent) TextView tvStatPercent;
        @Bind(R.id.tv_answer_name) TextView tvAnswer;
        @Bind(R.id.pb_stat) ProgressBar pbStat;

        public StatsAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
