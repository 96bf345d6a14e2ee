/*
 * Robolectric tests of the CreateResume editor's tabs. setUp stores a contact row named "Mine" and
 * keeps its id. open launches the editor with that name and id, and tab pages the ViewPager and
 * finds the attached fragment of the given class. Tests type into a tab's fields or dialogs, press
 * its buttons and then read ResumeDatabase to see what was stored. views walks a view tree to
 * collect views of a class: fillDialog uses it to find a dialog's inputs in layout order, and
 * firstText uses it to read a row's first label. addEditDelete runs the same add, edit and delete
 * cycle for every list tab, given a supplier that reads the stored list and a getter for its
 * title.
 */
package beldalor.resumemaker.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import app.model.*;
import app.resume.ResumeDatabase;
import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;
import beldalor.resumemaker.TestConfig;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * The database shared by setUp, the tests and their suppliers.
     */
    private ResumeDatabase db;
    private String id;
    /**
     * Replaced on each open, so after a reopen the helpers act on the new activity.
     */
    private ActivityController<CreateResume> controller;

    @Before
    public void setUp() throws Exception {
        TestConfig.loadAds();
        db = new ResumeDatabase(RuntimeEnvironment.getApplication());
        // Only the resume name is set; every other field is empty.
        db.insertContactInfo(new FifteenFieldRecord("Mine", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        id = db.loadContactIdByResumeName("Mine");
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateResume.class)
                .putExtra("profile_name", "Mine").putExtra("profile_id", id);
        controller = Robolectric.buildActivity(CreateResume.class, intent).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pages to the tab and returns its fragment's view. */
    private View tab(int index, Class<? extends Fragment> cls) {
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(index);
        // Lets the pager create and attach the tab's fragment.
        idle();
        // The fragment is looked up by class rather than by position. An AssertionError naming the
        // class is thrown when no such fragment is attached.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return f.getView();
        throw new AssertionError(cls.getSimpleName());
    }

    private static void views(View v, Class<?> cls, List<View> out) {
        // EditText extends TextView, so edit fields are kept out when TextViews are collected but
        // included when EditTexts are. The pre-order walk keeps the views in layout order.
        if (cls.isInstance(v) && !(cls == TextView.class && v instanceof EditText)) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), cls, out);
    }

    private static String firstText(View row) {
        List<View> out = new ArrayList<>();
        views(row, TextView.class, out);
        // Fails with an index error when the row has no label.
        return ((TextView) out.get(0)).getText().toString();
    }

    /** Checks the open dialog's first input holds {@code shown}, types the values in order, presses OK. */
    private static void fillDialog(String shown, String... values) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        List<View> inputs = new ArrayList<>();
        views(dialog.getWindow().getDecorView(), EditText.class, inputs);
        // The dialog must have exactly as many inputs as values are given, so each dialog's field
        // count is checked too.
        assertEquals(values.length, inputs.size());
        // Empty when adding; when editing, the old title, which proves the dialog was prefilled.
        assertEquals(shown, ((EditText) inputs.get(0)).getText().toString());
        for (int i = 0; i < values.length; i++) ((EditText) inputs.get(i)).setText(values[i]);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Adds an entry through the tab's dialog, then edits and deletes it through its row. */
    private <T> void addEditDelete(View page, int add, int list, int edit, int delete,
                                   Supplier<List<T>> stored, Function<T, String> title, String... values) {
        page.findViewById(add).performClick();
        fillDialog("", values);
        ListView listView = page.findViewById(list);
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals(values[0], title.apply(stored.get().get(0)));
        // A null convertView makes the adapter build a fresh row from the current data.
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals(values[0], firstText(row));

        row.findViewById(edit).performClick();
        String before = values[0];
        // Changes the caller's array in place. For example, "City College" becomes "City College
        // (edited)", and the old title is what the edit dialog must show.
        values[0] = before + " (edited)";
        fillDialog(before, values);
        assertEquals(values[0], firstText(listView.getAdapter().getView(0, null, listView)));
        // Still one entry, so an edit updates the stored row instead of inserting another.
        assertEquals(1, stored.get().size());
        assertEquals(values[0], title.apply(stored.get().get(0)));

        // The row is fetched again because the adapter's data changed. The delete is checked
        // straight after the click, with no dialog and no idle.
        listView.getAdapter().getView(0, null, listView).findViewById(delete).performClick();
        assertEquals(0, listView.getAdapter().getCount());
        assertTrue(stored.get().isEmpty());
    }

    @Test
    public void personalDetailsSavedWithPhotoAndSignatureAndShownOnReopen() {
        open();
        View page = tab(0, PersonalInfoFragment.class);
        int[] ids = {R.id.et_pi_name, R.id.et_pi_email, R.id.et_pi_phone, R.id.et_pi_marital_status, R.id.et_pi_gender,
                R.id.et_pi_address, R.id.et_pi_area, R.id.et_pi_city, R.id.et_pi_state, R.id.et_pi_pincode, R.id.et_pi_dob};
        String[] values = {"Asha Rao", "asha@example.com", "9876543210", "Single", "Female",
                "12 Lake Road", "Indiranagar", "Bengaluru", "Karnataka", "560038", "01/02/1995"};
        // The ids and values line up by index, so values[7] is the city.
        for (int i = 0; i < ids.length; i++) ((EditText) page.findViewById(ids[i])).setText(values[i]);
        page.findViewById(R.id.btnsave).performClick();
        FifteenFieldRecord saved = db.loadContactInfo(id);
        assertEquals("Asha Rao", saved.getName());
        assertEquals("01/02/1995", saved.getDateOfBirth());
        // The resume name passed at open remains on the saved row.
        assertEquals("Mine", saved.getFourteenth());
        assertTrue(CreateResume.isProfileComplete(saved));

        // photo and signature: the system picker, its URI stored at once
        int[] buttons = {R.id.btn_photo, R.id.btn_signature};
        // Each button starts the image picker. The result URI ends in the button's id, so the
        // stored photo and signature values differ.
        for (int b : buttons) {
            page.findViewById(b).performClick();
            Intent pick = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());
            shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/media/" + b)));
        }
        saved = db.loadContactInfo(id);
        assertEquals("content://media/external/images/media/" + R.id.btn_photo, saved.getPhoto());
        assertEquals("content://media/external/images/media/" + R.id.btn_signature, saved.getSignature());

        // leaving the editor saves the last edit; reopening shows everything again
        ((EditText) page.findViewById(R.id.et_pi_city)).setText("Mysuru");
        // No save button is pressed here, so the city must be written by the activity's teardown.
        controller.pause().stop().destroy();
        assertEquals("Mysuru", db.loadContactInfo(id).getEighth());
        open();
        page = tab(0, PersonalInfoFragment.class);
        // The expected city now reflects the edit made before leaving.
        values[7] = "Mysuru";
        for (int i = 0; i < ids.length; i++)
            assertEquals(values[i], ((EditText) page.findViewById(ids[i])).getText().toString());
    }

    /**
     * The shared flow for the two text tabs: save typed text, overwrite it, pick stock text from a
     * dialog, let pause save it, and check that an emptied field keeps the stored text.
     */
    private void stockTextSaved(int tabIndex, Class<? extends Fragment> cls, int input, int pick, int pickList,
                                int array, Supplier<String> stored) {
        open();
        View page = tab(tabIndex, cls);
        ((EditText) page.findViewById(input)).setText("My own words");
        page.findViewById(R.id.btnsave).performClick();
        assertEquals("My own words", stored.get());
        ((EditText) page.findViewById(input)).setText("Other words");
        page.findViewById(R.id.btnsave).performClick();
        assertEquals("Other words", stored.get());

        page.findViewById(pick).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView stock = dialog.findViewById(pickList);
        // Clicks the second stock item, at position 1.
        stock.performItemClick(stock.getAdapter().getView(1, null, stock), 1, 1);
        // The text expected at index 1 of the tab's string array.
        String picked = RuntimeEnvironment.getApplication().getResources().getStringArray(array)[1];
        assertEquals(picked, firstText(stock.getAdapter().getView(1, null, stock)));
        // Picking an item closes the dialog and copies its text into the field.
        assertFalse(dialog.isShowing());
        assertEquals(picked, ((EditText) page.findViewById(input)).getText().toString());
        // Pausing alone stores the picked text.
        controller.pause();
        assertEquals(picked, stored.get());

        // an emptied input never wipes the stored text
        ((EditText) page.findViewById(input)).setText("");
        // Resumes and pauses again with the field empty.
        controller.resume().pause().stop();
        assertEquals(picked, stored.get());
    }

    @Test
    public void careerObjectiveTypedOrPickedIsSaved() {
        stockTextSaved(1, CareerObjectiveFragment.class, R.id.et_career, R.id.creerobj, R.id.careerobj_list,
                R.array.obj_array, () -> db.loadCareerObjective(id).getObjective());
    }

    @Test
    public void declarationTypedOrPickedIsSaved() {
        stockTextSaved(7, DeclarationFragment.class, R.id.et_declaration, R.id.declarationadd, R.id.declaration_list,
                R.array.array, () -> db.loadDeclaration(id).getDeclaration());
    }

    @Test
    public void educationAddedEditedDeleted() {
        open();
        addEditDelete(tab(2, EducationQualification.class), R.id.edu_add, R.id.list_edu, R.id.edu_edit, R.id.edu_delete,
                () -> db.loadEducation(id), EightFieldRecord::getInstitute,
                "City College", "B.Sc", "State University", "8.1", "Graduated", "2016");
    }

    @Test
    public void workExperienceAddedEditedDeleted() {
        open();
        // The work-experience row's edit button has the id exp_add.
        addEditDelete(tab(3, WorkExperienceFragment.class), R.id.workexp_add, R.id.list_workexp, R.id.exp_add,
                R.id.exp_del, () -> db.loadWorkExperiences(id), FiveFieldRecord::getJobTitle,
                "Developer", "Acme", "Built things");
    }

    @Test
    public void projectAddedEditedDeleted() {
        open();
        addEditDelete(tab(4, ProjectFragment.class), R.id.project_add, R.id.list_projects, R.id.project_edit,
                R.id.project_delete, () -> db.loadProjects(id), EightFieldRow::getProjectName,
                "Resume Maker", "An app", "Lead", "3 months", "4", "None");
    }

    @Test
    public void othersSkillsAchievementsHobbiesLanguagesAddedEditedDeleted() {
        open();
        View page = tab(5, OthersFragment.class);
        // All four lists live on one page and are driven one after another.
        addEditDelete(page, R.id.skilladd, R.id.listskills, R.id.skill_edit, R.id.skill_delete,
                () -> db.loadSkills(id), FourFieldRecord::getSkillName, "Java", "Expert");
        addEditDelete(page, R.id.achvadd, R.id.listachv, R.id.achv_edit, R.id.achv_delete,
                () -> db.loadAchievements(id), ThreeFieldRecord::getAchievementName, "Award", "Best intern");
        addEditDelete(page, R.id.hobbyadd, R.id.listhobby, R.id.hobby_edit, R.id.hobby_delete,
                () -> db.loadHobbies(id), KeyValueRecord::getHobby, "Chess");
        addEditDelete(page, R.id.lanadd, R.id.listlan, R.id.lan_edit, R.id.lan_delete,
                () -> db.loadLanguages(id), KeyValueNote::getLanguage, "Kannada");
    }

    @Test
    public void referenceAddedEditedDeleted() {
        open();
        View page = tab(6, ReferenceFragment.class);
        addEditDelete(page, R.id.reference_add, R.id.list_references, R.id.ref_add, R.id.ref_delete,
                () -> db.loadReferences(id), SevenFieldRow::getSecond,
                "R. Iyer", "Manager", "Acme", "iyer@example.com", "12345");
    }

    @Test
    public void listsReloadWhenTheirTabResumes() {
        // Rows are stored before the editor opens, so each list must load them when its tab shows.
        db.insertWorkExperience(new FiveFieldRecord(id, "Tester", "Beta", ""));
        db.insertProject(new EightFieldRow(id, "Site", "", "", "", "", ""));
        db.insertReference(new SevenFieldRow(id, "R. Iyer", "Manager", "Acme", "iyer@example.com", "12345"));
        open();
        assertEquals(1, ((ListView) tab(3, WorkExperienceFragment.class).findViewById(R.id.list_workexp)).getCount());
        assertEquals(1, ((ListView) tab(4, ProjectFragment.class).findViewById(R.id.list_projects)).getCount());
        ListView refs = tab(6, ReferenceFragment.class).findViewById(R.id.list_references);
        View row = refs.getAdapter().getView(0, null, refs);
        assertEquals("iyer@example.com", ((TextView) row.findViewById(R.id.ref_email)).getText().toString());
    }
}
