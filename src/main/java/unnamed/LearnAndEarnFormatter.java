/*
 * Formats prize strings, tests amount strings for zero, and reads the progress-gained text from
 * resources.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionAnswer;

public class LearnAndEarnFormatter {

    public static String addDollarSign(String prize) {
        String prizeWithDollar = prize;
        // Any '$' anywhere leaves the text as it is: "5.00" becomes "$5.00", but "5$" is
        // unchanged. A null prize throws NullPointerException.
        if (!prize.contains("$")) {
            prizeWithDollar = '$' + prize;
        }
        return prizeWithDollar;
    }

    public static boolean isNonZeroAmount(String amount) {
        // Compares text, not numbers: only these four spellings count as zero, so "0.0" returns
        // true.
        return !TextUtils.isEmpty(amount) && !(amount.equals("0.00") || amount.equals("$0.00") || amount.equals("$0") || amount.equals("0"));
    }

    public static boolean isNonZeroValue(String received) {
        return !TextUtils.isEmpty(received) && !(received.equals("0"));
    }

    public static String getGainedProgressText(FragmentActivity context, LearnAndEarnQuestionAnswer questionAnswer) {
        String you_gained_a_progress;

        you_gained_a_progress = context.getString(R.string.le_you_have_gained_progress);

        return you_gained_a_progress;
    }
}
