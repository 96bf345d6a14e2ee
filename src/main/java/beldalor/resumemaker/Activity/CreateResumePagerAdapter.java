/*
 * Builds the fragment for each of the eight resume editing pages shown in CreateResume's
 * ViewPager, choosing by position and creating a new instance each time the pager asks for one.
 * The number of pages is set by the caller rather than by the switch.
 */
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

public class CreateResumePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Passed in by CreateResume as its tab count; any position of eight or more falls to the
     * default case and gets null.
     */
    int pageCount;

    public CreateResumePagerAdapter(FragmentManager fm, int pageCount) {

        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions follow the tab order, from 0 for personal info through 7 for the declaration.
        switch (position) {
            case 0:
                return new PersonalInfoFragment();

            case 1:
                return new CareerObjectiveFragment();

            case 2:
                return new EducationQualification();

            case 3:
                return new WorkExperienceFragment();

            case 4:
                return new ProjectFragment();

            case 5:
                return new OthersFragment();

            case 6:
                return new ReferenceFragment();

            case 7:
                return new DeclarationFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
