/*
 * Checks a question's first answer as a postal code for the user's saved country, throwing
 * AppException with this item's name when it fails; CREATOR rebuilds instances from a Parcel
 * through the superclass.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Question;

public class CountryQuestionValidator extends SortableParcelItem {
    public CountryQuestionValidator(String itemName) {
        super(itemName);
    }

    @Override
    public void process(Question value) throws AppException {
        // The country comes from pref_key_user_country_code, US when unset; the first answer is
        // cast to String, so any other type throws ClassCastException.
        if(!ZipCodeValidator.isValidPostalCode(InboxDollarsApplication.appContext.getPreferences().getString("pref_key_user_country_code", "US"), (String) value.getAnswer().get(0))) {
            throw new AppException(getName());
        }
    }

    public CountryQuestionValidator(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CountryQuestionValidator> CREATOR = new Parcelable.Creator<CountryQuestionValidator>() {
        @Override
        public CountryQuestionValidator createFromParcel(Parcel in) {
            return new CountryQuestionValidator(in);
        }

        @Override
        public CountryQuestionValidator[] newArray(int size) {
            return new CountryQuestionValidator[size];
        }
    };
}
