/*
 * Drives MainActivity's list of resume profiles under Robolectric. With no profiles it shows a
 * no-resume text; otherwise it lists rows by name in insert order. The plus button asks for a
 * name, creates the profile and starts CreateResume; an empty name brings a notice and a fresh
 * prompt instead. The row controls cover edit, delete, and a preview that opens only when the
 * profile has education and a language; otherwise a warning shows a tick per section and its
 * positive button opens the editor. Rows are built straight from the adapter, so clicks reach its
 * listeners without a layout pass.
 */
package beldalor.resumemaker.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.model.EightFieldRecord;
import app.model.FifteenFieldRecord;
import app.model.KeyValueNote;
import app.model.LabelValuePair;
import app.resume.ResumeDatabase;
import beldalor.resumemaker.R;
import beldalor.resumemaker.TestConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ResumeDatabase db;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestConfig.loadAds();
        db = new ResumeDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Creates a profile holding only its name and returns the id found under that name;
     * CreateResumeTest uses it too.
     */
    static String addProfile(ResumeDatabase db, String name) {
        db.insertContactInfo(new FifteenFieldRecord(name, "", "", "", "", "", "", "", "", "", "", "", "", ""));
        return db.loadContactIdByResumeName(name);
    }

    private void open() {
        // setup runs the activity through create, start and resume, so the list is already filled.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private ListView list() {
        return activity.findViewById(R.id.list_profile);
    }

    private View row(int i) {
        ListView list = list();
        // A null convertView makes the adapter build a fresh row bound to its click listeners.
        return list.getAdapter().getView(i, null, list);
    }

    private String rowName(int i) {
        return ((TextView) row(i).findViewById(R.id.user_name)).getText().toString();
    }

    private void clickDialog(Dialog d, int which) {
        ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsSavedResumesByNameOrNoResumeText() {
        open();
        // With no profiles, the text shows and the list is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvnoresume).getVisibility());
        assertEquals(View.GONE, list().getVisibility());

        addProfile(db, "Alpha");
        addProfile(db, "Beta");
        open();
        assertEquals(View.GONE, activity.findViewById(R.id.tvnoresume).getVisibility());
        assertEquals(View.VISIBLE, list().getVisibility());
        // The two rows appear in insert order.
        assertEquals(2, list().getAdapter().getCount());
        assertEquals("Alpha", rowName(0));
        assertEquals("Beta", rowName(1));
    }

    @Test
    public void plusButtonWithNameOpensEditorOnNewProfileAndListShowsItOnReturn() {
        open();
        activity.findViewById(R.id.fab).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) prompt.findViewById(R.id.editTextDialogUserInput)).setText("My CV");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateResume.class.getName(), started.getComponent().getClassName());
        // The intent carries only the name, under pro_name; the editor still ends up with the new
        // row's id, as the profileId check shows.
        assertEquals("My CV", started.getStringExtra("pro_name"));
        String id = db.loadContactIdByResumeName("My CV");
        assertNotNull(id);

        CreateResume editor = Robolectric.buildActivity(CreateResume.class, started).setup().get();
        assertEquals(id, CreateResume.profileId);
        assertEquals("My CV", ((TextView) editor.findViewById(R.id.resume_name)).getText().toString());
        editor.findViewById(R.id.ieback).performClick();
        assertTrue(editor.isFinishing());

        // Pausing and resuming reloads the list, so the profile created through the prompt now
        // appears.
        controller.pause().resume();
        assertEquals(1, list().getAdapter().getCount());
        assertEquals("My CV", rowName(0));
        // Each row also shows its profile id in a hidden-purpose text view that matches the stored
        // id.
        assertEquals(id, ((TextView) row(0).findViewById(R.id.user_id)).getText().toString());
    }

    @Test
    public void emptyNameAsksAgainAndShowsNotice() {
        open();
        activity.findViewById(R.id.fab).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // OK is pressed with the name field left empty.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The empty name gives a notice with an OK text, a new prompt, no started activity and no
        // saved profile.
        Dialog notice = ShadowDialog.getLatestDialog();
        TextView ok = notice.findViewById(R.id.txtok);
        assertNotNull(ok);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(prompt, again);
        assertTrue(again.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(db.loadContacts().isEmpty());

        // The notice's OK text dismisses it.
        ok.performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void rowEditOpensEditorAndDeleteRemovesProfile() {
        String a = addProfile(db, "Alpha");
        String b = addProfile(db, "Beta");
        open();
        // Edit on the second row passes that profile's id under profile_id.
        row(1).findViewById(R.id.lledit).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(b, started.getStringExtra("profile_id"));
        CreateResume editor = Robolectric.buildActivity(CreateResume.class, started).setup().get();
        assertEquals(b, CreateResume.profileId);
        assertEquals("Beta", ((TextView) editor.findViewById(R.id.resume_name)).getText().toString());

        // Delete removes the profile at once, with no confirmation, and the list refreshes to one
        // row.
        row(0).findViewById(R.id.lldelete).performClick();
        assertNull(db.loadContactInfo(a));
        assertEquals(1, list().getAdapter().getCount());
        assertEquals("Beta", rowName(0));

        // Deleting the last profile switches back to the no-resume text.
        row(0).findViewById(R.id.lldelete).performClick();
        assertTrue(db.loadContacts().isEmpty());
        assertEquals(View.GONE, list().getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvnoresume).getVisibility());
    }

    @Test
    public void selectingRowOpensPreviewOnlyWithEducationAndLanguages() {
        // The Done profile has education and a language; the Half profile has education and a
        // career objective but no language.
        String done = addProfile(db, "Done");
        db.insertEducation(new EightFieldRecord(done, "Inst", "BSc", "Uni", "80", "Passed", "2020"));
        db.insertLanguage(new KeyValueNote(done, "English"));
        String half = addProfile(db, "Half");
        db.insertEducation(new EightFieldRecord(half, "Inst", "BSc", "Uni", "80", "Passed", "2020"));
        db.insertCareerObjective(new LabelValuePair(half, "Build things"));
        open();

        // A complete row opens Resume_view with the profile id under user_id.
        row(0).findViewById(R.id.relativelayout).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Resume_view.class.getName(), preview.getComponent().getClassName());
        assertEquals(done, preview.getStringExtra("user_id"));

        // An incomplete row starts nothing and shows the warning instead.
        row(1).findViewById(R.id.ivcreateresume).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        int[] ids = {R.id.img_contact_info, R.id.img_career_objective, R.id.img_declaration,
                R.id.img_language, R.id.img_education_qualification};
        // Expected ticks: contact info, declaration and language not done; career objective and
        // education done, matching what Half holds.
        int[] want = {R.drawable.ic_not_done, R.mipmap.ic_right, R.drawable.ic_not_done,
                R.drawable.ic_not_done, R.mipmap.ic_right};
        for (int i = 0; i < ids.length; i++) {
            ImageView tick = warning.findViewById(ids[i]);
            assertEquals("tick " + i, want[i], shadowOf(tick.getDrawable()).getCreatedFromResId());
        }
        // The positive button opens the editor on the incomplete profile.
        clickDialog(warning, DialogInterface.BUTTON_POSITIVE);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateResume.class.getName(), editor.getComponent().getClassName());
        assertEquals(half, editor.getStringExtra("profile_id"));
    }
}
