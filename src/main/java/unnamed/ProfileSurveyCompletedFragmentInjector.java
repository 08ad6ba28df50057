/*
 * Hilt entry point installed in the fragment component, whose inject method lets that component
 * fill the @Inject members of a ProfileSurveyCompletedFragment.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.surveys.ProfileSurveyCompletedFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ProfileSurveyCompletedFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ProfileSurveyCompletedFragmentInjector {
    void inject(ProfileSurveyCompletedFragment fragment);
}
