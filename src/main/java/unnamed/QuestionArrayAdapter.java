/*
 * Lists answered questions in a list view, reusing row views through a ViewHolder kept in each
 * row's tag. Each row shows a numbered question and an answer built by question type: a date in
 * ISO form for profile questions, the first answer for text questions, and the selected options
 * one per line for the rest. The answer string is rendered as HTML.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.Question;
import com.lanletix.android.inboxdollars.models.QuestionAnswer;
import com.lanletix.android.inboxdollars.models.QuestionType;

import java.util.List;

import org.joda.time.DateTime;

public class QuestionArrayAdapter extends ArrayAdapter<Question> {

    /**
     * Holds the same list passed to ArrayAdapter; getView reads rows from this reference directly.
     */
    public final List<Question> questions;
    public int layoutResId;
    public final LayoutInflater inflater;

    public QuestionArrayAdapter(Context context, int layoutResourceId, List<Question> objects) {
        super(context, layoutResourceId, objects);
        this.layoutResId = layoutResourceId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.questions = objects;
    }


    /**
     * Holds the row's views so they are not looked up
     * every time 'getView' is called
     */
    public class ViewHolder {
        public TextView questionName;
        public TextView answersText;
    }

    /**
     * Tries the first answer in ISO format, then in US format; if both fail, the minimum-age date
     * from AgeRestrictionRule is printed instead. The output is always in ISO form. getView calls
     * this only when the answer list is not empty.
     */
    public String formatProfileDate(Question question) {
        String strDate = question.getAnswer().get(0);
        DateTime date = AgeRestrictionRule.getMinimumAgeDate();

        try {
            date = DateFormatUtils.isoDateFormatter.parseDateTime(strDate);
        } catch (Exception e) {
            try {
                date = DateFormatUtils.usDateFormatter.parseDateTime(strDate);
            } catch (Exception ex) {
                // Invalid date format
            }
        }
        return DateFormatUtils.isoDateFormatter.print(date);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final Question currQuestion = questions.get(position);
        // A recycled row already carries its ViewHolder in the tag, so the findViewById lookups
        // run only when a new row is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
            holder = new ViewHolder();
            holder.questionName = convertView.findViewById(R.id.tv_question_name);
            holder.answersText = convertView.findViewById(R.id.tv_question_answers);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Numbering is 1-based: position 0 shows as "1. " followed by the question text.
        HeapInternal.suppress_android_widget_TextView_setText(holder.questionName, position + 1 + ". " + currQuestion.getQuestion());

        StringBuilder answersTextBuilder = new StringBuilder();
        if (currQuestion.getQuestionType() == QuestionType.PROFILE) {
            if (!CollectionUtils.isEmpty(currQuestion.getAnswer())) {
                answersTextBuilder.append(formatProfileDate(currQuestion));
            }
        } else if (currQuestion.getQuestionType() == QuestionType.TEXT) {
            answersTextBuilder.append(CollectionUtils.isEmpty(currQuestion.getAnswer())? null:currQuestion.getAnswer().get(0));
            } else {
            for (QuestionAnswer answer : currQuestion.getOptions()) {
                if (answer.isSelected()) {
                    // Each selected option adds its text followed by a br tag, so the HTML
                    // rendering puts one option on each line; with none selected, the answer is
                    // empty.
                    answersTextBuilder.append(answer.getDisplay() + "<br>");
                }
            }
        }

        // fromHtml interprets the br separators and also any markup contained in the answer text
        // itself.
        HeapInternal.suppress_android_widget_TextView_setText(holder.answersText, Html.fromHtml(answersTextBuilder.toString()));

        return convertView;
    }

}
