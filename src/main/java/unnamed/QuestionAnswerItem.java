/*
 * Parcelable item that checks whether a survey question has been answered and throws AppException
 * carrying the item's name when it has not. Single- and multi-choice questions need at least one
 * selected option. Every other question type needs a non-blank first answer. The item reports the
 * lowest possible priority.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lanletix.android.inboxdollars.models.Question;
import com.lanletix.android.inboxdollars.models.QuestionAnswer;
import com.lanletix.android.inboxdollars.models.QuestionType;

import java8.util.stream.StreamSupport;

public class QuestionAnswerItem extends SortableParcelItem {
	
	public QuestionAnswerItem(String itemId) {
		super(itemId);
	}
	
	@Override
	public void process(Question question) throws AppException {
		// A null question passes the check without error.
		if(question == null)
			return;
		if (QuestionType.SINGLE_CHOICE == question.getQuestionType()
				|| QuestionType.MULTI_CHOICE == question.getQuestionType()) {
			// Counts the selected options. Zero fails, including when the option list is empty.
			if (0 ==
					StreamSupport.stream(question.getOptions())
							.filter(QuestionAnswer::isSelected)
							.count()) {
				throw new AppException(getName());
			}
		} else if (question.getAnswer() == null
				|| 0 == question.getAnswer().size()
				|| question.getAnswer().get(0) == null
				|| TextUtils.isEmpty(question.getAnswer().get(0).trim())) {
			throw new AppException(getName());
		}
	}
	
	public QuestionAnswerItem(Parcel in) {
		super(in);
	}
	
	@Override
	public int getPriority() {
		// Integer.MIN_VALUE is the smallest int, so no other priority can sort below it.
		return Integer.MIN_VALUE;
	}
	
	/**
	 * Lets Android rebuild the item from a Parcel; createFromParcel delegates to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<QuestionAnswerItem> CREATOR
			= new Parcelable.Creator<QuestionAnswerItem>() {
		
		@Override
		public QuestionAnswerItem createFromParcel(Parcel source) {
			return new QuestionAnswerItem(source);
		}
		
		@Override
		public QuestionAnswerItem[] newArray(int size) {
			return new QuestionAnswerItem[size];
		}
	};
}
