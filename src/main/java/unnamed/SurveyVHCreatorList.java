/*
 * Selection adapter for survey items. After the base setup it registers a receipt delegate, then
 * native and then web survey view-holder creators.
 */
package unnamed;

import com.lanletix.android.inboxdollars.adapters.base.creators.NativeSurveyVHCreator;
import com.lanletix.android.inboxdollars.adapters.base.creators.WebSurveyVHCreator;
import com.lanletix.android.inboxdollars.models.SurveyWrapper;

public class SurveyVHCreatorList extends SelectionAdapter<SurveyWrapper> {

    @Override
    public void initState() {
        super.initState();
        addDecoration(new SurveyReceiptDelegate());
        addDecoration(new NativeSurveyVHCreator());
        addDecoration(new WebSurveyVHCreator());
    }
}
