/*
 * Drives CreateResume under Robolectric against the same database the activity opens. Opening it
 * with profile_name and profile_id extras sets the static CreateResume.profileId and builds eight
 * tabs over eight fragment pages that stay in step whichever side is changed. The done button and
 * the back key show a warning dialog until the profile has both education and a language; the
 * positive button keeps the editor open and the negative one closes it. The top-left back control
 * closes the editor with no warning. Each test creates its own profile named Mine through
 * MainActivityTest's helper.
 */
package beldalor.resumemaker.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.model.EightFieldRecord;
import app.model.KeyValueNote;
import app.resume.ResumeDatabase;
import beldalor.resumemaker.Fragment.*;
import beldalor.resumemaker.R;
import beldalor.resumemaker.TestConfig;

@RunWith(RobolectricTestRunner.class)
public class CreateResumeTest {

    private ResumeDatabase db;
    private String id;

    @Before
    public void setUp() throws Exception {
        TestConfig.loadAds();
        db = new ResumeDatabase(RuntimeEnvironment.getApplication());
        id = MainActivityTest.addProfile(db, "Mine");
    }

    private CreateResume open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateResume.class)
                .putExtra("profile_name", "Mine").putExtra("profile_id", id);
        return Robolectric.buildActivity(CreateResume.class, intent).setup().get();
    }

    private AlertDialog warning() {
        // The latest dialog must be a showing appcompat AlertDialog, which is the type the warning
        // uses.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AlertDialog && d.isShowing());
        return (AlertDialog) d;
    }

    private static void click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        // Idling lets any work the button posts run before the test checks whether the editor is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eightTabsPageTheEightFragmentsInOrder() {
        CreateResume editor = open();
        assertEquals(id, CreateResume.profileId);
        TabLayout tabs = editor.findViewById(R.id.tab_layout);
        ViewPager pager = editor.findViewById(R.id.pager);
        String[] titles = {"Personal Detail", "Career Object", "Education Detail", "Work Experience",
                "Project Detail", "Others ", "Reference ", "Declaration "};
        Class<?>[] pages = {PersonalInfoFragment.class, CareerObjectiveFragment.class, EducationQualification.class,
                WorkExperienceFragment.class, ProjectFragment.class, OthersFragment.class,
                ReferenceFragment.class, DeclarationFragment.class};
        assertEquals(8, tabs.getTabCount());
        CreateResumePagerAdapter adapter = (CreateResumePagerAdapter) pager.getAdapter();
        assertEquals(8, adapter.getCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertEquals(pages[i], adapter.getItem(i).getClass());
        }
        // Selecting a tab moves the pager, and moving the pager selects the matching tab.
        tabs.getTabAt(7).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, pager.getCurrentItem());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    @Test
    public void doneAndBackWarnUntilEducationAndLanguagesExist() {
        CreateResume editor = open();
        // With neither education nor a language, done warns; the positive button keeps the editor
        // open.
        editor.findViewById(R.id.iedone).performClick();
        click(warning(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(editor.isFinishing());

        // Education alone is not enough; back still warns, and the negative button closes the
        // editor.
        db.insertEducation(new EightFieldRecord(id, "Inst", "BSc", "Uni", "80", "Passed", "2020"));
        editor.onBackPressed();
        click(warning(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(editor.isFinishing());

        // With both sections present, done closes at once and no new dialog appears, since the
        // latest dialog is the same one as before.
        db.insertLanguage(new KeyValueNote(id, "English"));
        editor = open();
        Dialog before = ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.iedone).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertTrue(editor.isFinishing());

        editor = open();
        // Back also closes without warning once both sections exist.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());

        // without its contact row the profile is not complete, and the warning still opens
        db.deleteContactInfo(id);
        db.deleteLanguage(db.loadLanguages(id).get(0).getNote());
        editor = open();
        editor.onBackPressed();
        // The positive button again keeps the editor open.
        click(warning(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(editor.isFinishing());
    }

    @Test
    public void topLeftBackClosesWithoutWarning() {
        CreateResume editor = open();
        editor.findViewById(R.id.ieback).performClick();
        // No dialog was shown at all before the editor finished.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(editor.isFinishing());
    }
}
