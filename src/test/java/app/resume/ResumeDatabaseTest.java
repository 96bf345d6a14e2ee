/*
 * Exercises ResumeDatabase through the Robolectric application context. A profile is created by
 * inserting a contact record that holds only its resume name, and its id is then looked up by that
 * name; details are written later by updating the contact record with that id. Each resume section
 * is inserted under a profile id, loaded back as a list in insert order, then updated and deleted
 * by the row id that load returns. Other tests cover the single-value sections, an upgrade call
 * and CreateResume.isProfileComplete. The helper j joins fields with "|", so one assert compares
 * many fields and names the wrong one in its message.
 */
package app.resume;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.*;
import beldalor.resumemaker.Activity.CreateResume;

@RunWith(RobolectricTestRunner.class)
public class ResumeDatabaseTest {
    /**
     * Thirteen values passed in order as the record's first through thirteenth fields; indexes 1
     * and 2 are the email and phone that saveDetails may replace.
     */
    private static final String[] DETAILS = {"Asha Rao", "asha@example.com", "9876543210", "Single", "Female",
            "12 Hill Road", "Shivaji Nagar", "Pune", "Maharashtra", "411005", "01/02/1995", "/p.jpg", "/s.jpg"};
    private ResumeDatabase db;

    @Before
    public void setUp() {
        db = new ResumeDatabase(RuntimeEnvironment.getApplication());
    }

    // As MainActivity creates a profile and CreateResume finds its id.
    private String newProfile(String name) {
        // The constructor's first argument is the resume name; on load it comes back as the
        // fourteenth field and the row id as the fifteenth.
        db.insertContactInfo(new FifteenFieldRecord(name, "", "", "", "", "", "", "", "", "", "", "", "", ""));
        return db.loadContactIdByResumeName(name);
    }

    private void saveDetails(String id, String email, String phone) {
        // Cloned so that DETAILS keeps its values for the comparisons made after a save.
        String[] v = DETAILS.clone();
        v[1] = email;
        v[2] = phone;
        // The resume name slot is null here, yet the later load still returns the stored name, so
        // an update keeps it.
        FifteenFieldRecord c = new FifteenFieldRecord(null, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8],
                v[9], v[10], v[11], v[12]);
        // The fifteenth field selects which contact row the update rewrites.
        c.setFifteenth(id);
        db.updateContactInfo(c);
    }

    private static String j(String... s) {
        return String.join("|", s);
    }

    @Test
    public void profileFoundByNameListedAndItsDetailsSaved() {
        String asha = newProfile("Asha CV");
        String ravi = newProfile("Ravi CV");
        // Two profiles get different ids, and an unknown name yields null rather than an error.
        assertNotEquals(asha, ravi);
        assertNull(db.loadContactIdByResumeName("Nobody"));
        ArrayList<FifteenFieldRecord> list = db.loadContacts();
        assertEquals(2, list.size());
        // Profiles list in insert order; direct field reads and getters give the same values.
        assertEquals(j(asha, "Asha CV", ravi, "Ravi CV"),
                j(list.get(0).fifteenth, list.get(0).getFourteenth(), list.get(1).getFifteenth(), list.get(1).fourteenth));
        // An id with no row loads as null.
        assertNull(db.loadContactInfo("999"));

        // Details saved later come back field by field; the resume name stays.
        saveDetails(asha, DETAILS[1], DETAILS[2]);
        FifteenFieldRecord r = db.loadContactInfo(asha);
        // All thirteen details come back in the order given, followed by the resume name that was
        // set at creation.
        assertEquals(j(DETAILS) + "|Asha CV", j(r.getFirst(), r.getSecond(), r.getThird(), r.getFourth(),
                r.getFifth(), r.getSixth(), r.getSeventh(), r.getEighth(), r.getNinth(), r.getTenth(),
                r.getEleventh(), r.getTwelfth(), r.getThirteenth(), r.getFourteenth()));
    }

    @Test
    public void sectionsInsertLoadUpdateAndDeleteByRowId() {
        String p = newProfile("Asha CV");
        String other = newProfile("Ravi CV");

        db.insertEducation(new EightFieldRecord(p, "COEP", "B.E.", "PU", "72", "Passed", "2016"));
        db.insertEducation(new EightFieldRecord(p, "FC", "HSC", "SB", "80", "Passed", "2012"));
        // A row under a second profile checks that loads filter by profile id and that deletes
        // leave other profiles alone.
        db.insertEducation(new EightFieldRecord(other, "X", "Y", "Z", "1", "2", "3"));
        ArrayList<EightFieldRecord> edu = db.loadEducation(p);
        EightFieldRecord e = edu.get(0);
        assertEquals("COEP|B.E.|PU|72|Passed|2016",
                j(e.getSecond(), e.getThird(), e.getFourth(), e.getFifth(), e.getSixth(), e.getSeventh()));
        // Update constructors take the profile id, then the row id, then the values; on load the
        // row id sits last, here in the eighth field.
        db.updateEducation(new EightFieldRecord(p, edu.get(1).getEighth(), "FC", "HSC", "SB", "85", "Passed", "2013"));
        db.deleteEducation(e.getEighth());
        edu = db.loadEducation(p);
        assertEquals(1, edu.size());
        // The surviving row has the updated values; second is the institute and fifth the mark, so
        // 80 became 85.
        assertEquals("FC|85", j(edu.get(0).second, edu.get(0).fifth));
        // The other profile's row is untouched by the update and delete above.
        assertEquals(1, db.loadEducation(other).size());

        db.insertWorkExperience(new FiveFieldRecord(p, "Developer", "Acme", "Apps"));
        db.insertWorkExperience(new FiveFieldRecord(p, "Intern", "Beta", "Tests"));
        ArrayList<FiveFieldRecord> work = db.loadWorkExperiences(p);
        // For work experience the row id is the fifth field, so the update rewrites the first row
        // to Lead, Acme, Teams.
        db.updateWorkExperience(new FiveFieldRecord(p, work.get(0).getFifth(), "Lead", "Acme", "Teams"));
        db.deleteWorkExperience(work.get(1).getFifth());
        work = db.loadWorkExperiences(p);
        assertEquals(1, work.size());
        assertEquals("Lead|Acme|Teams", j(work.get(0).getSecond(), work.get(0).getThird(), work.get(0).getFourth()));

        db.insertProject(new EightFieldRow(p, "Shop", "Web shop", "Backend", "6m", "4", "Java"));
        db.insertProject(new EightFieldRow(p, "Chat", "Chat app", "UI", "2m", "2", "Kotlin"));
        ArrayList<EightFieldRow> proj = db.loadProjects(p);
        EightFieldRow r = proj.get(0);
        assertEquals("Shop|Web shop|Backend|6m|4|Java",
                j(r.getSecond(), r.getThird(), r.getFourth(), r.getFifth(), r.getSixth(), r.getSeventh()));
        db.updateProject(new EightFieldRow(p, proj.get(1).getEighth(), "Chat", "Chat app", "Lead", "3m", "2", "-"));
        db.deleteProject(r.getEighth());
        proj = db.loadProjects(p);
        assertEquals(1, proj.size());
        // The updated project row now holds Lead in its fourth field and 3m in its fifth.
        assertEquals("Lead|3m", j(proj.get(0).getFourth(), proj.get(0).getFifth()));

        db.insertSkill(new FourFieldRecord(p, "Java", "Expert"));
        db.insertSkill(new FourFieldRecord(p, "SQL", "Good"));
        ArrayList<FourFieldRecord> skills = db.loadSkills(p);
        // For skills the row id is the fourth field; the achievement, hobby and language rows
        // below carry it in getExtra or getNote.
        db.updateSkill(new FourFieldRecord(p, skills.get(1).getFourth(), "SQLite", "Expert"));
        db.deleteSkill(skills.get(0).getFourth());
        skills = db.loadSkills(p);
        assertEquals(1, skills.size());
        assertEquals("SQLite|Expert", j(skills.get(0).second, skills.get(0).third));

        db.insertAchievement(new ThreeFieldRecord(p, "Award", "Best intern"));
        db.insertAchievement(new ThreeFieldRecord(p, "Hackathon", "First"));
        ArrayList<ThreeFieldRecord> achv = db.loadAchievements(p);
        db.updateAchievement(new ThreeFieldRecord(p, achv.get(0).getExtra(), "Award", "Best employee"));
        db.deleteAchievement(achv.get(1).getExtra());
        achv = db.loadAchievements(p);
        assertEquals(1, achv.size());
        assertEquals("Award|Best employee", j(achv.get(0).second, achv.get(0).third));

        db.insertHobby(new KeyValueRecord(p, "Chess"));
        db.insertHobby(new KeyValueRecord(p, "Music"));
        ArrayList<KeyValueRecord> hobbies = db.loadHobbies(p);
        db.updateHobby(new KeyValueRecord(p, hobbies.get(1).getNote(), "Guitar"));
        db.deleteHobby(hobbies.get(0).getNote());
        hobbies = db.loadHobbies(p);
        assertEquals(1, hobbies.size());
        assertEquals("Guitar", hobbies.get(0).value);

        db.insertLanguage(new KeyValueNote(p, "English"));
        db.insertLanguage(new KeyValueNote(p, "Hindi"));
        ArrayList<KeyValueNote> langs = db.loadLanguages(p);
        db.updateLanguage(new KeyValueNote(p, langs.get(0).getNote(), "Marathi"));
        db.deleteLanguage(langs.get(1).getNote());
        langs = db.loadLanguages(p);
        assertEquals(1, langs.size());
        assertEquals("Marathi", langs.get(0).value);

        db.insertReference(new SevenFieldRow(p, "Shah", "Manager", "Acme", "shah@acme.com", "9000000001"));
        db.insertReference(new SevenFieldRow(p, "Iyer", "Lead", "Beta", "iyer@beta.com", "9000000002"));
        ArrayList<SevenFieldRow> refs = db.loadReferences(p);
        // Loaded references hold the phone in the fifth field and the email in the sixth, the
        // reverse of the insert order.
        assertEquals("9000000001|shah@acme.com", j(refs.get(0).getFifth(), refs.get(0).getSixth()));
        // ReferenceAdapter's order: profile id, row id, name, designation, organisation, email, phone.
        db.updateReference(new SevenFieldRow(p, refs.get(0).getSeventh(), "Shah", "Director", "Acme",
                "shah@new.com", "9111111111"));
        db.deleteReference(refs.get(1).getSeventh());
        refs = db.loadReferences(p);
        assertEquals(1, refs.size());
        // After the update the kept row shows the new designation, phone and email in that loaded
        // order.
        assertEquals("Director|9111111111|shah@new.com",
                j(refs.get(0).getThird(), refs.get(0).getFifth(), refs.get(0).getSixth()));
    }

    @Test
    public void careerObjectiveAndDeclarationInsertUpdateLoad() {
        String p = newProfile("Asha CV");
        // Before any insert, the load returns a record whose value is null rather than a null
        // record.
        assertNull(db.loadCareerObjective(p).getValue());
        assertNull(db.loadDeclaration(p).getValue());
        db.insertCareerObjective(new LabelValuePair(p, "To build apps"));
        db.insertDeclaration(new LabelValueEntry(p, "All true"));
        // getContent and getValue both return the stored text, as the asserts mix them.
        assertEquals("To build apps", db.loadCareerObjective(p).getContent());
        assertEquals("All true", db.loadDeclaration(p).getValue());

        db.updateCareerObjective(new LabelValuePair(p, "To lead teams"));
        db.updateDeclaration(new LabelValueEntry(p, "All correct"));
        assertEquals("To lead teams", db.loadCareerObjective(p).getValue());
        assertEquals("All correct", db.loadDeclaration(p).getContent());
    }

    @Test
    public void upgradeRebuildsEveryTable() {
        // After an upgrade from version 1 to 2, a profile and a project can still be written and
        // read back.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        String p = newProfile("Asha CV");
        db.insertProject(new EightFieldRow(p, "Site", "", "", "", "", ""));
        assertEquals(1, db.loadProjects(p).size());
    }

    @Test
    public void profileIsCompleteOnlyWithElevenFieldsAndValidEmailAndPhone() {
        String id = newProfile("Asha CV");
        // A profile holding only its name is incomplete; full details make it complete, and a bad
        // email or a bad phone makes it incomplete again.
        assertFalse(CreateResume.isProfileComplete(db.loadContactInfo(id)));
        saveDetails(id, DETAILS[1], DETAILS[2]);
        assertTrue(CreateResume.isProfileComplete(db.loadContactInfo(id)));
        saveDetails(id, "asha-at-example", DETAILS[2]);
        assertFalse(CreateResume.isProfileComplete(db.loadContactInfo(id)));
        saveDetails(id, DETAILS[1], "phone?");
        assertFalse(CreateResume.isProfileComplete(db.loadContactInfo(id)));
    }
}
