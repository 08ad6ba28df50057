/*
 * Static helpers for surveys: a linear id search over a SurveysList and two checks for the profile
 * survey, both of which recognise it by the id 308894.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.models.SecondHomeInfoData;
import com.lanletix.android.inboxdollars.models.Survey;
import com.lanletix.android.inboxdollars.models.SurveysList;

import java.util.ArrayList;
import java.util.List;

public class SurveyUtils {

    @Nullable
    public static Survey findSurveyById(SurveysList surveysList, int id) {
        // Wraps the single id in a list and scans the surveys in order, returning the first match;
        // a null list, empty surveys or no match gives null.
        List<Integer> surveyIds = new ArrayList<>();
        surveyIds.add(id);
        if (surveysList != null && !CollectionUtils.isEmpty(surveysList.getSurveys())) {
            for (Survey surveyItem : surveysList.getSurveys()) {
                if (surveyIds.contains(surveyItem.getId())) {
                    return surveyItem;
                }
            }
        }
        return null;
    }

    public static boolean isSecondHomeOffer(SecondHomeInfoData offer) {
        if (offer == null) {
            return false;
        }
        // Offer ids are compared as strings, so 308894 is turned into its decimal text first.
        return Integer.toString(308894).equals(offer.getId());
    }

    public static boolean isProfileSurvey(Survey survey) {
        if (survey == null) {
            return false;
        }
        // Either the id or the teltelin_profile type is enough to count as a profile survey.
        return 308894 == survey.getId() || "teltelin_profile".equals(survey.getType());
    }
}
