/*
 * Pager adapter for survey questions that makes one page per entry in the questions list. Each
 * page is a SurveyQuestionsSlidePageFragment that gets its question through a Bundle and shares
 * the same position callback.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanletix.android.inboxdollars.models.Question;
import com.lanletix.android.inboxdollars.ui.surveys.SurveyQuestionsSlidePageFragment;

import java.util.List;

public class SurveyQuestionsPagerAdapter2 extends FragmentStatePagerAdapter {
    public List<Question> questions;
    public OnPositionChangedListener callback;

    public SurveyQuestionsPagerAdapter2(FragmentManager fm,
                                        List<Question> questions,
                                        OnPositionChangedListener callback) {
        super(fm);

        this.questions = questions;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so the list must be non-null.
        return questions.size();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Stored with putSerializable under the key "question", so Question must implement
        // Serializable; the fragment reads it back from this key.
        args.putSerializable("question", questions.get(position));

        // Every page gets the same callback object.
        return SurveyQuestionsSlidePageFragment.newInstance(args, callback);
    }
}
