package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanletix.android.inboxdollars.models.Question;

import org.joda.time.DateTime;

public class AgeRestrictionRule extends SortableParcelItem {

    public static final Parcelable.Creator<AgeRestrictionRule> CREATOR = new Parcelable.Creator<AgeRestrictionRule>() {

        @Override
        // android.os.Parcelable.Creator
        public AgeRestrictionRule createFromParcel(Parcel parcel) {
            return new AgeRestrictionRule(parcel);
        }

        @Override
        // android.os.Parcelable.Creator
        public AgeRestrictionRule[] newArray(int i) {
            return new AgeRestrictionRule[i];
        }
    };

    public static final int MIN_AGE = 18;


    // Latest birth date that still counts as being at least MIN_AGE years old.
    public static DateTime getMinimumAgeDate() {
        return DateTime.now().minusYears(MIN_AGE);
    }

    // This constructor is used to create a new AgeRestrictionRule with a given name.
    public AgeRestrictionRule(String str) {
        super(str);
    }

    // This constructor is used to create an AgeRestrictionRule from a Parcel object.
    public AgeRestrictionRule(Parcel parcel) {
        super(parcel);
    }

    /**
     * Rejects an answer whose birth date is later than MIN_AGE years ago, throwing AppException
     * named after this rule. Someone born exactly on that day passes, because isAfter is strict;
     * one day later fails.
     */
    @Override
    public void process(Question question) throws AppException {
        DateTime.now();
        DateTime dateTimeParseDateTime;
        try {
            // ISO format is tried first, with the US format as fallback; a parse failure in the
            // fallback propagates.
            dateTimeParseDateTime = DateFormatUtils.isoDateFormatter.parseDateTime((String) question.getAnswer().get(0));
        } catch (Exception ignored) {
            dateTimeParseDateTime = DateFormatUtils.usDateFormatter.parseDateTime((String) question.getAnswer().get(0));
        }
        if (dateTimeParseDateTime.isAfter(getMinimumAgeDate())) {
            throw new AppException(getName());
        }
    }
}
