/*
 * Builds an ordered map from four FAQ question strings to their answers. All eight strings are
 * read from resources through the application context on each call.
 */
package unnamed;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class FaqProvider {

    public static HashMap<String, List<String>> createFaqMap() {

        // The LinkedHashMap keeps questions in insertion order, 1 to 4, behind the HashMap return
        // type.
        HashMap<String, List<String>> faqList = new LinkedHashMap<>();

        /* Answers to the questions */
        List<String> option1 = new ArrayList<>();
        // Each answer list holds exactly one string.
        option1.add(InboxDollarsApplication.appContext.getString(R.string.winit_faq_answer_1));

        List<String> option2 = new ArrayList<>();
        option2.add(InboxDollarsApplication.appContext.getString(R.string.winit_faq_answer_2));

        List<String> option3 = new ArrayList<>();
        option3.add(InboxDollarsApplication.appContext.getString(R.string.winit_faq_answer_3));

        List<String> option4 = new ArrayList<>();
        option4.add(InboxDollarsApplication.appContext.getString(R.string.winit_faq_answer_4));

        // If two question strings resolve to the same text, the later put replaces the earlier
        // entry, and the map holds fewer than four items.
        faqList.put(InboxDollarsApplication.appContext.getString(R.string.winit_faq_question_1), option1);
        faqList.put(InboxDollarsApplication.appContext.getString(R.string.winit_faq_question_2), option2);
        faqList.put(InboxDollarsApplication.appContext.getString(R.string.winit_faq_question_3), option3);
        faqList.put(InboxDollarsApplication.appContext.getString(R.string.winit_faq_question_4), option4);
        
        return faqList;
    }
}
