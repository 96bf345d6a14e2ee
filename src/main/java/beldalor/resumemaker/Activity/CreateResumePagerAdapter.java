package beldalor.resumemaker.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import beldalor.resumemaker.Fragment.CareerObjectiveFragment;
import beldalor.resumemaker.Fragment.DeclarationFragment;
import beldalor.resumemaker.Fragment.EducationQualification;
import beldalor.resumemaker.Fragment.OthersFragment;
import beldalor.resumemaker.Fragment.PersonalInfoFragment;
import beldalor.resumemaker.Fragment.ProjectFragment;
import beldalor.resumemaker.Fragment.ReferenceFragment;
import beldalor.resumemaker.Fragment.WorkExperienceFragment;

/**
 * Builds the eight editor pages in the same order as the tab labels set in CreateResume.
 */
public class CreateResumePagerAdapter extends FragmentStatePagerAdapter {

    int pageCount;

    public CreateResumePagerAdapter(FragmentManager fm, int pageCount) {

        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Every call returns a new fragment; an index outside 0 to 7 returns null, so pageCount
        // must not be more than 8.
        switch (position) {
            case 0:
                PersonalInfoFragment tab1 = new PersonalInfoFragment();
                return tab1;

            case 1:
                CareerObjectiveFragment tab2 = new CareerObjectiveFragment();
                return tab2;

            case 2:
                EducationQualification tab3 = new EducationQualification();
                return tab3;

            case 3:
                WorkExperienceFragment tab4 = new WorkExperienceFragment();
                return tab4;

            case 4:
                ProjectFragment tab5 = new ProjectFragment();
                return tab5;

            case 5:
                OthersFragment tab6 = new OthersFragment();
                return tab6;

            case 6:
                ReferenceFragment tab7 = new ReferenceFragment();
                return tab7;

            case 7:
                DeclarationFragment tab8 = new DeclarationFragment();
                return tab8;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Count comes from the caller's tab count rather than the number of cases above.
        return pageCount;
    }
}
