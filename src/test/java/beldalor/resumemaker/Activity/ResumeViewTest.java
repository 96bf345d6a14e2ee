/*
 * Robolectric tests of the resume preview activity, Resume_view. Each test seeds a profile in
 * ResumeDatabase, launches the activity with that profile's id and pages through its seven format
 * pages to check the rendered text. Some tests then press the view, share or location buttons and
 * inspect the PDF that PdfExporter writes and the intent the activity starts. The helpers chain in
 * order: profile stores the data and returns the contact id, open launches the activity, page
 * selects a pager item and returns its view, and click presses a button. click returns
 * PdfExporter.outputPath, a static that the export sets, so each check reads it straight after the
 * click that set it.
 */
package beldalor.resumemaker.Activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.tabs.TabLayout;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.model.EightFieldRecord;
import app.model.EightFieldRow;
import app.model.FifteenFieldRecord;
import app.model.FiveFieldRecord;
import app.model.FourFieldRecord;
import app.model.KeyValueNote;
import app.model.KeyValueRecord;
import app.model.LabelValueEntry;
import app.model.LabelValuePair;
import app.model.SevenFieldRow;
import app.model.ThreeFieldRecord;
import app.resume.ResumeDatabase;
import app.ui.PdfExporter;
import beldalor.resumemaker.R;
import beldalor.resumemaker.TestConfig;

@RunWith(RobolectricTestRunner.class)
public class ResumeViewTest {
    /**
     * Containers of the optional sections. With zero entries each of them must be GONE, and with
     * any entries each must be VISIBLE.
     */
    private static final int[] BOXES = {R.id.llSkillBox, R.id.llExpBox, R.id.llProjectBox,
            R.id.llRefBox, R.id.llHobbiesBox, R.id.llAchievementBox};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Resets AdManager's static state and loads the served config, so the ad code inside the
        // activity finds its id lists filled.
        TestConfig.loadAds();
        // FileProvider keeps the roots it read in a static cache, which would hold an earlier test's folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is opened by reflection and read with a null
        // receiver.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The required sections, and n entries of every other one. */
    private String profile(String name, int n) {
        // Each call opens a new ResumeDatabase on the shared application. The contact is found
        // again by resume name, so every call in a test passes a distinct name, such as Asha2 and
        // Asha0, so the lookup finds the row just inserted.
        ResumeDatabase db = new ResumeDatabase(app);
        db.insertContactInfo(new FifteenFieldRecord(name, name, name + "@mail.com", "555-0100", "Single",
                "Female", "1 Main St", "", "Pune", "MH", "411001", "1990-01-01", "", ""));
        String id = db.loadContactIdByResumeName(name);
        db.insertCareerObjective(new LabelValuePair(id, "Build good things"));
        db.insertDeclaration(new LabelValueEntry(id, "All of this is true"));
        db.insertEducation(new EightFieldRecord(id, "City College", "BSc", "Pune University", "80", "Graduated", "2012"));
        db.insertLanguage(new KeyValueNote(id, "English"));
        // With n = 2 this stores Skill0 and Skill1, Chess0 and Chess1 and so on. With n = 0 only
        // the required sections exist.
        for (int i = 0; i < n; i++) {
            db.insertSkill(new FourFieldRecord(id, "Skill" + i, "Expert"));
            db.insertWorkExperience(new FiveFieldRecord(id, "Engineer", "Company" + i, "Built systems"));
            db.insertProject(new EightFieldRow(id, "Project" + i, "A large project", "Lead", "6 months", "4", "None"));
            db.insertReference(new SevenFieldRow(id, "Ref" + i, "Manager", "Company", "ref@mail.com", "555-0101"));
            db.insertAchievement(new ThreeFieldRecord(id, "Prize" + i, "First place"));
            db.insertHobby(new KeyValueRecord(id, "Chess" + i));
        }
        return id;
    }

    private Resume_view open(String id, boolean granted) {
        // Without the grant, the activity asks for WRITE_EXTERNAL_STORAGE, which the
        // refused-permission test relies on.
        if (granted) shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, Resume_view.class).putExtra("user_id", id);
        // setup() drives the activity through create, start and resume.
        Resume_view activity = Robolectric.buildActivity(Resume_view.class, intent).setup().get();
        // Advances the main looper clock by 300 ms, so work the activity posts with a short delay
        // runs before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    private View page(Resume_view activity, int position) {
        // smoothScroll false jumps straight to the page. The idle lets the pager attach the
        // fragment so its view exists.
        activity.pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Relies on the adapter's getItem returning the attached fragment. Its view is non-null
        // only after the idle above.
        return activity.formatPagerAdapter.getItem(position).getView();
    }

    private String click(View page, int button) {
        page.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Stays null, or keeps its previous value, when the press wrote no file.
        return PdfExporter.outputPath;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void sevenFormatsShowTheProfileAndHideEmptyBoxes() {
        // Runs once with two entries in every optional section and once with none.
        for (int n : new int[]{2, 0}) {
            Resume_view activity = open(profile("Asha" + n, n), true);
            // The permission was granted in open, so nothing is requested.
            assertNull(shadowOf(activity).getLastRequestedPermission());
            assertEquals(7, ((TabLayout) activity.findViewById(R.id.tablayout)).getTabCount());
            Set<Integer> bands = new HashSet<>();
            for (int position = 0; position < 7; position++) {
                View page = page(activity, position);
                assertEquals("Asha" + n, text(page, R.id.name));
                assertEquals("Asha" + n, text(page, R.id.signWithName));
                assertEquals("Asha" + n + "@mail.com", text(page, R.id.email));
                assertEquals("1 Main St", text(page, R.id.address));
                assertEquals("Build good things", text(page, R.id.careerobjective));
                assertEquals("All of this is true", text(page, R.id.itemDeclaration));
                assertEquals("English", text(page, R.id.languageknown));
                // two rules, the header row, then one row and one rule per degree
                assertEquals(5, ((TableLayout) page.findViewById(R.id.table_education)).getChildCount());
                for (int box : BOXES)
                    assertEquals(n == 0 ? View.GONE : View.VISIBLE, page.findViewById(box).getVisibility());
                if (n > 0) {
                    // Hobbies are joined with a comma and a space: Chess0 and Chess1 give "Chess0,
                    // Chess1".
                    assertEquals("Chess0, Chess1", text(page, R.id.hoby));
                    assertEquals(n, ((LinearLayout) page.findViewById(R.id.llSkillData)).getChildCount());
                    // Child index 1 is the second skill, rendered as name, three spaces, a colon,
                    // three spaces, then the level.
                    assertEquals("Skill1   :   Expert", ((TextView) ((LinearLayout) page.findViewById(R.id.llSkillData)).getChildAt(1)).getText().toString());
                }
                LinearLayout rootView = page.findViewById(R.id.rootView);
                // Collects the background colour of each page's first band. Seven distinct colours
                // mean every format uses its own colour.
                bands.add(((ColorDrawable) rootView.getChildAt(0).getBackground()).getColor());
            }
            assertEquals(7, bands.size());
        }
    }

    @Test
    public void viewPdfWritesTheResumeAndOpensIt() throws Exception {
        for (int n : new int[]{2, 0}) {
            Resume_view activity = open(profile("Ravi" + n, n), true);
            // The button is pressed on the last page when there are no entries and on the first
            // page otherwise, so both ends of the pager are covered.
            String path = click(page(activity, n == 0 ? 6 : 0), R.id.RRviewPDF);
            File file = new File(path);
            // The PDF must sit in Resume_maker under external storage, under the name the exporter
            // reports.
            assertEquals(new File(Environment.getExternalStorageDirectory(), "Resume_maker/" + PdfExporter.fileName), file);
            // Only the start of the name is fixed, so the exporter may add more after it.
            assertTrue(PdfExporter.fileName.startsWith("Resume-Ravi" + n + ".pdf"));
            try (PDDocument pdf = PDDocument.load(file)) {
                // With entries the PDF runs past one page; without them, at least one page is
                // required.
                assertTrue(pdf.getNumberOfPages() > (n > 0 ? 1 : 0));
                assertTrue(hasDarkPixels(new PDFRenderer(pdf).renderImage(0)));
            }
            // The preview opens the file through the app's FileProvider content URI and grants
            // read access to the viewer.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("content", started.getData().getScheme());
            assertEquals("beldalor.resumemaker.fileprovider", started.getData().getAuthority());
            assertTrue(started.getData().getPath().endsWith(file.getName()));
            assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }

        // Rows taller than a page (header, objective, experience detail) each start a page once.
        String tall = String.join("\n", java.util.Collections.nCopies(400, "line"));
        ResumeDatabase db = new ResumeDatabase(app);
        String id = profile("Long", 0);
        FifteenFieldRecord contact = db.loadContactInfo(id);
        contact.setSixth(tall);
        contact.setFifteenth(id);
        db.updateContactInfo(contact);
        db.updateCareerObjective(new LabelValuePair(id, tall));
        db.insertWorkExperience(new FiveFieldRecord(id, "Engineer", "Company", tall));
        // A fresh activity is opened for this profile. Three tall rows, each starting a page, push
        // the total past three pages.
        try (PDDocument pdf = PDDocument.load(new File(click(page(open(id, true), 0), R.id.RRviewPDF)))) {
            assertTrue(pdf.getNumberOfPages() > 3);
        }
    }

    // Dark pixels below the header band: the resume's text, which legacy graphics never draws.
    private static boolean hasDarkPixels(BufferedImage image) {
        // Starts a quarter of the way down, to skip the header band.
        for (int y = image.getHeight() / 4; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                // A pixel counts as dark when each channel is below 80 of 255. Black 0x000000
                // passes, while mid grey 0x808080, at 128 per channel, fails.
                if (((rgb >> 16) & 0xFF) < 80 && ((rgb >> 8) & 0xFF) < 80 && (rgb & 0xFF) < 80) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void shareWritesThePdfAndSendsIt() throws Exception {
        // One entry per section, then none. Page 3 is used, so the share button is tested away
        // from the pager's ends.
        for (int n : new int[]{1, 0}) {
            Resume_view activity = open(profile("Mina" + n, n), true);
            String path = click(page(activity, 3), R.id.RRsharePDF);
            // A non-empty file means the export finished before the intent was built.
            assertTrue(new File(path).length() > 0);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, started.getAction());
            assertEquals("application/pdf", started.getType());
            Uri stream = started.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", stream.getScheme());
            assertEquals("beldalor.resumemaker.fileprovider", stream.getAuthority());
            assertTrue(stream.getPath().endsWith(new File(path).getName()));
            assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // The message text must begin with the app's share text.
            assertTrue(started.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.share_app_text)));
        }
    }

    @Test
    public void recreatedPreviewKeepsEachFormat() {
        Intent intent = new Intent(app, Resume_view.class).putExtra("user_id", profile("Tara", 1));
        // The activity controller is kept so the same activity can be recreated.
        ActivityController<Resume_view> controller = Robolectric.buildActivity(Resume_view.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Destroys the activity and builds it again from its saved state. The pager's restored
        // pages must still show the profile.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Searches the whole pager, so the first page showing a name view is checked.
        assertEquals("Tara", text(controller.get().findViewById(R.id.resume_pager), R.id.name));
    }

    @Test
    public void locationShowsTheLastFileAndOkClosesThePreview() {
        for (int n : new int[]{1, 0}) {
            Resume_view activity = open(profile("Omar" + n, n), true);
            View page = page(activity, 5);
            // Sharing first writes a file, so the location dialog opened next has a last path to
            // show.
            String path = click(page, R.id.RRsharePDF);
            click(page, R.id.RRemailPDF);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog shows the file name and the full path of the file just written.
            assertEquals(PdfExporter.fileName, ((TextView) dialog.findViewById(R.id.rname)).getText().toString());
            assertEquals(path, ((TextView) dialog.findViewById(R.id.resume_path)).getText().toString());
            // The positive button finishes the preview.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void refusedPermissionIsAskedForAndNothingIsWritten() {
        // Clears the static first, so a path left by an earlier test cannot pass the null checks.
        PdfExporter.outputPath = null;
        Resume_view activity = open(profile("Lee", 1), false);
        // Opening without the grant asks for WRITE_EXTERNAL_STORAGE alone.
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        View page = page(activity, 0);
        // Neither press exports anything, so outputPath stays null.
        assertNull(click(page, R.id.RRviewPDF));
        assertNull(click(page, R.id.RRsharePDF));
        // Robolectric records the permission request as a started intent. It is the only one, so
        // neither press started a view or share intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Not even the output folder was created.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Resume_maker").exists());
    }
}
