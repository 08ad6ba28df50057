/*
 * Shows one of several tutorial overlays as a dialog, chosen by an index passed through the
 * arguments. newInstance stores the index, and onCreate reads it back and sets a transparent
 * style. onCreateView inflates the layout, lifts the window by an offset based on screen size,
 * binds the views, wires the close button, and fills the text and size for the index. Closing
 * records the index in preferences before dismissing. The bound TextView fields are shared state
 * that bindViews must fill before either text setter runs.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

public class TutorialDialogFragment extends DialogFragment {
   public static final String TAG = "tb2";
   /**
    * Indexes 1, 2, 3, 4 and 7 select content in configureContent; any other value leaves the
    * layout's own texts in place.
    */
   public int tutorialIndex;
   public TextView titleTextView;
   public TextView firstMainOptionText;
   public TextView firstMinorOptionText;
   public TextView secondMainOptionText;
   public TextView secondMinorOptionText;
   public TextView thirdMainOptionText;
   public TextView thirdMinorOptionText;
   public ImageView closeButton;

   public static TutorialDialogFragment newInstance(int number) {
      TutorialDialogFragment f = new TutorialDialogFragment();
      Bundle args = new Bundle();
      // The index is kept in the arguments rather than a field, so it survives the framework
      // recreating the fragment.
      args.putInt("num", number);
      f.setArguments(args);
      return f;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Throws a NullPointerException if the fragment was built without arguments, so it must come
      // from newInstance. A Bundle lacking the key gives 0, which configureContent treats as no
      // content.
      this.tutorialIndex = this.getArguments().getInt("num");
      this.setStyle(2, R.style.transparent_dialog);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.dialog_tutorial, container, false);
      // Requires the fragment to be shown as a dialog; otherwise getDialog is null and this line
      // throws.
      Window window = this.getDialog().getWindow();
      window.setGravity(81);
      // Keeps the low four bits of screenLayout. For example, a value of 0x12 gives 2, so y
      // becomes 30. A result of 0 or above 3 leaves y as it was.
      int currentScreenSize = this.getResources().getConfiguration().screenLayout & 15;
      WindowManager.LayoutParams wlp = window.getAttributes();
      switch (currentScreenSize) {
         case 0:
         default:
            break;
         case 1:
            wlp.y = 10;
            break;
         case 2:
            wlp.y = 30;
            break;
         case 3:
            wlp.y = 60;
      }

      // The modified attributes take effect only once they are written back to the window.
      window.setAttributes(wlp);
      // Order matters: the close button setup and the text setters below use the fields that
      // bindViews fills.
      this.bindViews(v);
      this.setupCloseButton();
      this.configureContent();
      return v;
   }

   public void setupCloseButton() {
      this.closeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // Reports the click to the analytics library before the app's own handling runs.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            InboxDollarsApplication appContext = InboxDollarsApplication.appContext;
            String login = AppUtils.getConfigValue();
            // Records this index in the application's preferences, together with the value from
            // getConfigValue, before the dialog is dismissed.
            TutorialPrefs.addTutorialValue(TutorialDialogFragment.this.tutorialIndex, appContext.getPreferences(), login);
            TutorialDialogFragment.this.getDialog().dismiss();
         }
      });
   }

   /**
    * Resolves a string resource id; getResources throws if the fragment is not attached.
    */
   public String getTutorialString(int field) {
      return this.getResources().getString(field);
   }

   public void bindViews(View v) {
      // findViewById returns null for an id missing from the layout, and that surfaces only later,
      // when a setter or the click listener uses the field.
      this.titleTextView = (TextView)v.findViewById(R.id.tv_tutorial_title);
      this.firstMainOptionText = (TextView)v.findViewById(R.id.tv_tutorial_first_main_opt);
      this.firstMinorOptionText = (TextView)v.findViewById(R.id.tv_tutorial_first_minor_opt);
      this.secondMainOptionText = (TextView)v.findViewById(R.id.tv_tutorial_second_main_opt);
      this.secondMinorOptionText = (TextView)v.findViewById(R.id.tv_tutorial_second_minor_opt);
      this.thirdMainOptionText = (TextView)v.findViewById(R.id.tv_tutorial_third_main_opt);
      this.thirdMinorOptionText = (TextView)v.findViewById(R.id.tv_tutorial_third_minor_opt);
      this.closeButton = (ImageView)v.findViewById(R.id.iv_tutorial_close);
   }

   /**
    * Sets the title and main texts only; the minor TextViews keep whatever the layout or an
    * earlier call put there.
    */
   public void setShortTexts(String title, String firstMainOpt, String secondMainOpt, String thirdMainOpt) {
      HeapInternal.suppress_android_widget_TextView_setText(this.titleTextView, title);
      HeapInternal.suppress_android_widget_TextView_setText(this.firstMainOptionText, firstMainOpt);
      HeapInternal.suppress_android_widget_TextView_setText(this.secondMainOptionText, secondMainOpt);
      HeapInternal.suppress_android_widget_TextView_setText(this.thirdMainOptionText, thirdMainOpt);
   }

   public void setAllTexts(String title, String firstMainOpt, String firstMinorOpt, String secondMainOpt, String secondMinorOpt, String thirdMainOpt, String thirdMinorOpt) {
      HeapInternal.suppress_android_widget_TextView_setText(this.titleTextView, title);
      HeapInternal.suppress_android_widget_TextView_setText(this.firstMainOptionText, firstMainOpt);
      HeapInternal.suppress_android_widget_TextView_setText(this.firstMinorOptionText, firstMinorOpt);
      HeapInternal.suppress_android_widget_TextView_setText(this.secondMainOptionText, secondMainOpt);
      HeapInternal.suppress_android_widget_TextView_setText(this.secondMinorOptionText, secondMinorOpt);
      HeapInternal.suppress_android_widget_TextView_setText(this.thirdMainOptionText, thirdMainOpt);
      HeapInternal.suppress_android_widget_TextView_setText(this.thirdMinorOptionText, thirdMinorOpt);
   }

   public void configureContent() {
      // These are the defaults for every index; cases 1, 2 and 7 replace the height with the large
      // one.
      int width = this.getResources().getDimensionPixelSize(R.dimen.tutorial_dialog_width);
      int height = this.getResources().getDimensionPixelSize(R.dimen.tutorial_dialog_height);
      String title;
      // Each content case loads seven strings and fills all seven TextViews. For example, index 3
      // sets the email texts and keeps the default height, while index 2 sets the search texts and
      // switches to the large height.
      switch (this.tutorialIndex) {
         case 1:
            title = this.getTutorialString(R.string.tutdialog_offers_title);
            String fMain = this.getTutorialString(R.string.tutdialog_offers_fmain);
            String fMinor = this.getTutorialString(R.string.tutdialog_offers_fminor);
            String sMain = this.getTutorialString(R.string.tutdialog_offers_smain);
            String sMinor = this.getTutorialString(R.string.tutdialog_offers_sminor);
            String tMain = this.getTutorialString(R.string.tutdialog_offers_tmain);
            String tMinor = this.getTutorialString(R.string.tutdialog_offers_tminor);
            this.setAllTexts(title, fMain, fMinor, sMain, sMinor, tMain, tMinor);
            height = this.getResources().getDimensionPixelSize(R.dimen.tutorial_dialog_height_large);
            break;
         case 2:
            title = this.getTutorialString(R.string.tutdialog_search_title);
            String fMain1 = this.getTutorialString(R.string.tutdialog_search_fmain);
            String fMinor1 = this.getTutorialString(R.string.tutdialog_search_fminor);
            String sMain1 = this.getTutorialString(R.string.tutdialog_search_smain);
            String sMinor1 = this.getTutorialString(R.string.tutdialog_search_sminor_xp);
            String tMain1 = this.getTutorialString(R.string.tutdialog_search_tmain);
            String tMinor1 = this.getTutorialString(R.string.tutdialog_search_tminor);
            this.setAllTexts(title, fMain1, fMinor1, sMain1, sMinor1, tMain1, tMinor1);
            height = this.getResources().getDimensionPixelSize(R.dimen.tutorial_dialog_height_large);
            break;
         case 3:
            title = this.getTutorialString(R.string.tutdialog_emails_title);
            String fMain2 = this.getTutorialString(R.string.tutdialog_emails_fmain);
            String fMinor2 = this.getTutorialString(R.string.tutdialog_emails_fminor);
            String sMain2 = this.getTutorialString(R.string.tutdialog_emails_smain);
            String sMinor2 = this.getTutorialString(R.string.tutdialog_emails_sminor);
            String tMain2 = this.getTutorialString(R.string.tutdialog_emails_tmain);
            String tMinor2 = this.getTutorialString(R.string.tutdialog_emails_tminor);
            this.setAllTexts(title, fMain2, fMinor2, sMain2, sMinor2, tMain2, tMinor2);
            break;
         case 4:
            title = this.getTutorialString(R.string.tutdialog_missions_title);
            String fMain3 = this.getTutorialString(R.string.tutdialog_missions_fmain);
            String fMinor3 = this.getTutorialString(R.string.tutdialog_missions_fminor);
            String sMain3 = this.getTutorialString(R.string.tutdialog_missions_smain);
            String sMinor3 = this.getTutorialString(R.string.tutdialog_missions_sminor);
            String tMain3 = this.getTutorialString(R.string.tutdialog_missions_tmain);
            String tMinor3 = this.getTutorialString(R.string.tutdialog_missions_tminor);
            this.setAllTexts(title, fMain3, fMinor3, sMain3, sMinor3, tMain3, tMinor3);
            break;
         case 5:
         // Indexes 5, 6 and any unknown value set no text and keep the default size, so the dialog
         // shows the layout's own texts.
         case 6:
         default:
            break;
         case 7:
            title = this.getTutorialString(R.string.tutdialog_games_title);
            String fMain4 = this.getTutorialString(R.string.tutdialog_games_fmain);
            String fMinor4 = this.getTutorialString(R.string.tutdialog_games_fminor);
            String sMain4 = this.getTutorialString(R.string.tutdialog_games_smain);
            String sMinor4 = this.getTutorialString(R.string.tutdialog_games_sminor);
            String tMain4 = this.getTutorialString(R.string.tutdialog_games_tmain);
            String tMinor4 = this.getTutorialString(R.string.tutdialog_games_tminor);
            this.setAllTexts(title, fMain4, fMinor4, sMain4, sMinor4, tMain4, tMinor4);
            height = this.getResources().getDimensionPixelSize(R.dimen.tutorial_dialog_height_large);
      }

      // Applied last so that the height chosen in the switch is used; the width is the same for
      // every index.
      this.getDialog().getWindow().setLayout(width, height);
   }
}
