/*
 * Stores resumes in a local SQLite database. Each resume has one contactinformation row, and ten
 * section tables (career objective, education, references, declaration, work experience, projects,
 * skills, achievements, hobbies, languages) point back to that row through contact_id. A caller
 * inserts the contact row, gets its generated id from loadContactIdByResumeName, and passes that
 * id as a string to the section methods. Each section method opens the database through
 * SQLiteOpenHelper and maps columns to numbered slots of a small model object. For list sections,
 * load puts each row's primary key into the same slot that update reads as its WHERE value, so a
 * loaded object can be edited and passed straight to update.
 */
package app.resume;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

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

/**
 * Every method asks SQLiteOpenHelper for the database on each call. The helper keeps the
 * connection open after the first call, so later calls reuse it instead of reopening the file.
 */
public class ResumeDatabase extends SQLiteOpenHelper {
    /**
     * The version passed here is 1. Raising it makes SQLiteOpenHelper call onUpgrade on the next
     * open, and onUpgrade wipes every table.
     */
    public ResumeDatabase(Context context) {
        // Name of the database
        super(context, "resume.db", null, 1);
    }

    /**
     * Runs once, when resume.db does not exist yet, and again from onUpgrade after the drops.
     * Every id column uses AUTOINCREMENT, so SQLite never hands out a deleted row's id again.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creating Table via SQLQUERIES
        db.execSQL("CREATE TABLE contactinformation(contact_id INTEGER PRIMARY KEY AUTOINCREMENT,resume_name TEXT,name TEXT,email TEXT,phone TEXT," +
                "maritalstatus INTEGER,gender TEXT,dob DATETIME,address TEXT,addr_nagar TEXT,city TEXT,state TEXT,pincode TEXT,profile_path TEXT,signature_path TEXT)");
        // contact_id is declared int in some tables and TEXT in others, and every query binds the
        // id as a string. An int column converts the bound text to a number before comparing,
        // while a TEXT column compares text, so "5" matches in both kinds but "05" matches only
        // the int ones.
        db.execSQL("CREATE TABLE careerobjective(career_id INTEGER PRIMARY KEY AUTOINCREMENT,contact_id int,careerobjinfo TEXT," +
                "FOREIGN KEY(contact_id) REFERENCES contactinformation(contact_id))");
        // The FOREIGN KEY clauses set no ON DELETE action, and this class never turns on foreign
        // key enforcement. So SQLite neither blocks nor cascades deletes between these tables and
        // contactinformation.
        db.execSQL("CREATE TABLE education(edu_id INTEGER PRIMARY KEY AUTOINCREMENT,contact_id TEXT  ,institute TEXT," +
                "course TEXT,university TEXT,percentage TEXT,graduation TEXT,year_passing TEXT, FOREIGN KEY(contact_id) REFERENCES contactinformation(contact_id))");
        db.execSQL("CREATE TABLE reference(ref_id INTEGER PRIMARY KEY AUTOINCREMENT,contact_id TEXT ,refer_name TEXT," +
                "refer_designation TEXT,refer_organization TEXT,refer_phone TEXT,refer_email TEXT, FOREIGN KEY(contact_id) REFERENCES contactinformation(contact_id))");
        db.execSQL("CREATE TABLE declaration(declaration_id INTEGER PRIMARY KEY AUTOINCREMENT,contact_id int," +
                "declaration TEXT, FOREIGN KEY(contact_id) REFERENCES contactinformation(contact_id))");
        db.execSQL("CREATE TABLE workexperience(exp_id INTEGER PRIMARY KEY AUTOINCREMENT,contact_id int ," +
                "jobtitle TEXT,cmpnyname TEXT,jobdescription TEXT, FOREIGN KEY(contact_id) REFERENCES contactinformation(contact_id))");
        db.execSQL("CREATE TABLE projects(project_id INTEGER PRIMARY KEY AUTOINCREMENT,contact_id int ," +
                "projectname TEXT,projectdetails TEXT,role TEXT,duration TEXT,totalmember TEXT,pro_other TEXT, FOREIGN KEY(contact_id) REFERENCES contactinformation(contact_id))");
        db.execSQL("CREATE TABLE skills(skill_id INTEGER PRIMARY KEY AUTOINCREMENT,contact_id TEXT ," +
                "skilltitle TEXT,skilldetails TEXT, FOREIGN KEY(contact_id) REFERENCES contactinformation(contact_id))");
        db.execSQL("CREATE TABLE achievements(achv_id INTEGER PRIMARY KEY AUTOINCREMENT,contact_id TEXT ," +
                "achivementtitle TEXT,achivementdetails TEXT, FOREIGN KEY(contact_id) REFERENCES contactinformation(contact_id))");
        db.execSQL("CREATE TABLE hobby(hobby_id INTEGER PRIMARY KEY AUTOINCREMENT,contact_id TEXT ," +
                "hobby TEXT, FOREIGN KEY(contact_id) REFERENCES contactinformation(contact_id))");
        db.execSQL("CREATE TABLE languages(lan_id INTEGER PRIMARY KEY AUTOINCREMENT,contact_id TEXT ," +
                "languages TEXT, FOREIGN KEY(contact_id) REFERENCES contactinformation(contact_id))");


    }

    /**
     * Discards every stored resume: all eleven tables are dropped and rebuilt empty, whatever
     * oldVersion and newVersion are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Dropping the parent table before its child tables works because foreign key enforcement
        // is not on.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS contactinformation");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS education");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS reference");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS declaration");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS workexperience");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS skills");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS achievements");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS hobby");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS languages");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS careerobjective");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS projects");
        // Rebuilds the schema through onCreate, so an upgraded database ends up with the same
        // empty tables as a fresh install.
        onCreate(sqLiteDatabase);
    }

    /**
     * Removes one language by its lan_id, the value loadLanguages puts in the note slot. An id
     * that matches no row deletes nothing.
     */
    public void deleteLanguage(String id) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("languages", "lan_id = ?", new String[]{String.valueOf(id)});

    }

    /**
     * contact_id is taken from the key slot. loadLanguages never fills that slot, so a loaded
     * object has no contact id until one is set.
     */
    public void insertLanguage(KeyValueNote languages) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contact_id", languages.getKey());
        values.put("languages", languages.getValue());
        database.insert("languages", null, values);
    }

    /**
     * Finds the row by the lan_id in the note slot and rewrites only its text. The contact_id
     * column is not in the values, so it stays as it was.
     */
    public void updateLanguage(KeyValueNote languages) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put("languages", languages.getValue());
        value.put("lan_id", languages.getNote());
        database.update("languages", value, "lan_id = ?", new String[]{String.valueOf(languages.getNote())});

    }

    /**
     * Returns every language of a contact in query order, with lan_id in note and the text in
     * value. The list is empty when the contact has none.
     */
    public ArrayList<KeyValueNote> loadLanguages(String id) {
        ArrayList<KeyValueNote> lang = new KeyValueNote();
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM languages WHERE contact_id = ?", new String[]{id});
        // moveToFirst returns false on an empty result, which skips the do-while. Without this
        // check the loop body would read from a cursor that has no current row.
        if (cursor.moveToFirst()) {
            do {
                KeyValueNote languages = new KeyValueNote();
                languages.setNote(cursor.getString(cursor.getColumnIndex("lan_id")));
                languages.setValue(cursor.getString(cursor.getColumnIndex("languages")));
                lang.add(languages);
            } while (cursor.moveToNext());
        }
        // Closing the cursor releases its window. The returned list holds only values already read
        // out of it.
        cursor.close();
        return lang;
    }
    /**
     * Deletes one hobby by hobby_id, which loadHobbies keeps in the note slot.
     */
    public void deleteHobby(String id) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("hobby", "hobby_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * contact_id comes from the key slot and the hobby text from the value slot; SQLite generates
     * hobby_id.
     */
    public void insertHobby(KeyValueRecord hobby) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contact_id", hobby.getKey());
        values.put("hobby", hobby.getValue());
        database.insert("hobby", null, values);
    }

    /**
     * Same pattern as updateLanguage: the row is found by the id in the note slot, and only the
     * hobby text changes.
     */
    public void updateHobby( KeyValueRecord hobby) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put("hobby_id",hobby.getNote());
        value.put("hobby", hobby.getValue());
        database.update("hobby", value, "hobby_id = ?", new String[]{String.valueOf(hobby.getNote())});
    }

    /**
     * Each entry carries hobby_id in note and the text in value. The key slot is left unset.
     */
    public ArrayList<KeyValueRecord> loadHobbies(String id) {
        ArrayList<KeyValueRecord> hobby = new KeyValueRecord();
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM hobby WHERE contact_id = ?", new String[]{id});
        if (cursor.moveToFirst()) {
            do {
                KeyValueRecord hobbies = new KeyValueRecord();
                hobbies.setNote(cursor.getString(cursor.getColumnIndex("hobby_id")));
                hobbies.setValue(cursor.getString(cursor.getColumnIndex("hobby")));
                hobby.add(hobbies);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return hobby;
    }

    /**
     * Deletes by achv_id, the id loadAchievements stores in the extra slot.
     */
    public void deleteAchievement(String  id) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("achievements", "achv_id = ?", new String[]{String.valueOf(id)});

    }

//ADDING ACHIVEMENT TO DATABASE
    public void insertAchievement(ThreeFieldRecord achievement) {
        // contact_id goes in from the first slot, and title and details from the second and third.
        // The extra slot is not read, because SQLite generates achv_id.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contact_id", achievement.getFirst());
        values.put("achivementtitle", achievement.getSecond());
        values.put("achivementdetails", achievement.getThird());
        db.insert("achievements", null, values);
    }
// UPDATING ACHIVEMENT TO DATABASE
    public void updateAchievement(ThreeFieldRecord achievement) {
        // The row is found by achv_id from the extra slot, so the object must come from
        // loadAchievements or have that slot set. An id that matches no row leaves the table
        // unchanged.
        SQLiteDatabase database = getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put("achv_id", achievement.getExtra());
        value.put("achivementtitle", achievement.getSecond());
        value.put("achivementdetails", achievement.getThird());
        database.update("achievements", value, "achv_id = ?", new String[]{String.valueOf(achievement.getExtra())});
    }

    //READING ALL ACHIVEMENTS FROM DATABASE
    public ArrayList<ThreeFieldRecord> loadAchievements(String id) {
        // Each row maps to the title in second, the details in third and achv_id in extra. The
        // first slot (contact_id) stays unset.
        ArrayList<ThreeFieldRecord> achievement = new ThreeFieldRecord();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM achievements WHERE contact_id = ?", new String[]{id});
        if (cursor.moveToFirst()) {
            do {
                ThreeFieldRecord achievements = new ThreeFieldRecord();
                achievements.setExtra(cursor.getString(cursor.getColumnIndex("achv_id")));
                achievements.setSecond(cursor.getString(cursor.getColumnIndex("achivementtitle")));
                achievements.setThird(cursor.getString(cursor.getColumnIndex("achivementdetails")));
                achievement.add(achievements);
            } while (cursor.moveToNext());
        }


        cursor.close();
        return achievement;
    }
//DELETING SKILL FROM DATABASE
    public void deleteSkill(String id) {
        // Deletes by skill_id, which loadSkills keeps in the fourth slot.
        SQLiteDatabase database = getWritableDatabase();
        database.delete("skills", "skill_id = ?", new String[]{String.valueOf(id)});
    }
//ADDING SKILL TO DATABASE
    public void insertSkill(FourFieldRecord skills) {
        // Only the first three slots are written (contact id, title, details). The fourth slot,
        // where loads keep skill_id, is ignored because the id is generated.
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contact_id", skills.getFirst());
        values.put("skilltitle", skills.getSecond());
        values.put("skilldetails", skills.getThird());
        database.insert("skills", null, values);
    }
//UPDATING SKILL IN DATABASE
    public void updateSkill( FourFieldRecord skills) {
        // The WHERE value is the skill_id in the fourth slot. contact_id is not in the values, so
        // the skill stays with its resume.
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("skill_id", skills.getFourth());
        values.put("skilltitle", skills.getSecond());
        values.put("skilldetails", skills.getThird());
        database.update("skills", values, "skill_id = ?", new String[]{String.valueOf(skills.getFourth())});
      }
    /**
     * Fills second, third and fourth (id) for each row, and returns an empty list when the contact
     * has no skills.
     */
    public ArrayList<FourFieldRecord> loadSkills(String id) {
        ArrayList<FourFieldRecord> skill = new FourFieldRecord();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM skills WHERE contact_id = ?", new String[]{id});
        if (cursor.moveToFirst()) {
            do {
                FourFieldRecord skills = new FourFieldRecord();
                skills.setFourth(cursor.getString(cursor.getColumnIndex("skill_id")));
                skills.setSecond(cursor.getString(cursor.getColumnIndex("skilltitle")));
                skills.setThird(cursor.getString(cursor.getColumnIndex("skilldetails")));
                skill.add(skills);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return skill;
    }
    /**
     * Deletes by project_id, the id loadProjects stores in the eighth slot.
     */
    public void deleteProject( String id) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("projects", "project_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The seven columns come from slots first through seventh. The eighth slot, where loadProjects
     * keeps project_id, is not used here.
     */
    public void insertProject(EightFieldRow project) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contact_id", project.getFirst());
        values.put("projectname", project.getSecond());
        values.put("projectdetails", project.getThird());
        values.put("role", project.getFourth());
        values.put("duration", project.getFifth());
        values.put("totalmember", project.getSixth());
        values.put("pro_other", project.getSeventh());
        db.insert("projects", null, values);
    }

    /**
     * Finds the row by the eighth slot and rewrites the six descriptive columns; contact_id is not
     * touched.
     */
    public void updateProject(EightFieldRow project) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("project_id",project.getEighth());
        values.put("projectname", project.getSecond());
        values.put("projectdetails", project.getThird());
        values.put("role",  project.getFourth());
        values.put("duration",  project.getFifth());
        values.put("totalmember",  project.getSixth());
        values.put("pro_other", project.getSeventh());
        db.update("projects", values, "project_id = ?", new String[]{String.valueOf(project.getEighth())});


    }

    /**
     * project_id is read as an int and turned into text (12 becomes "12"). updateProject and
     * deleteProject then bind that text as their WHERE value.
     */
    public ArrayList<EightFieldRow> loadProjects(String id) {
        ArrayList<EightFieldRow> projects = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM projects WHERE contact_id = ?", new String[]{id});
        if (cursor.moveToFirst()) {
            do {
                EightFieldRow project = new EightFieldRow();
                project.setEighth(String.valueOf(cursor.getInt(cursor.getColumnIndex("project_id"))));
                project.setSecond(cursor.getString(cursor.getColumnIndex("projectname")));
                project.setThird(cursor.getString(cursor.getColumnIndex("projectdetails")));
                project.setFourth(cursor.getString(cursor.getColumnIndex("role")));
                project.setFifth(cursor.getString(cursor.getColumnIndex("duration")));
                project.setSixth(cursor.getString(cursor.getColumnIndex("totalmember")));
                project.setSeventh(cursor.getString(cursor.getColumnIndex("pro_other")));
                projects.add(project);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return projects;

    }

    /**
     * Deletes by exp_id, which loadWorkExperiences keeps in the fifth slot.
     */
    public void deleteWorkExperience(String  id) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("workexperience", "exp_id = ?", new String[]{String.valueOf(id)});

    }

    /**
     * Writes contact id, job title, company name and description from slots one to four. The fifth
     * slot (exp_id) is generated, so it is not written.
     */
    public void insertWorkExperience(FiveFieldRecord workExperience) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contact_id", workExperience.getFirst());
        values.put("jobtitle", workExperience.getSecond());
        values.put("cmpnyname", workExperience.getThird());
        values.put("jobdescription", workExperience.getFourth());
        db.insert("workexperience", null, values);
    }

    /**
     * The WHERE value is the exp_id in the fifth slot. An object built without that slot set
     * matches no row.
     */
    public void updateWorkExperience(FiveFieldRecord workExperience) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("exp_id", workExperience.getFifth());
        values.put("jobtitle", workExperience.getSecond());
        values.put("cmpnyname", workExperience.getThird());
        values.put("jobdescription", workExperience.getFourth());
        database.update("workexperience", values, "exp_id = ?", new String[]{String.valueOf(workExperience.getFifth())});

    }


    /**
     * Returns an empty list when the contact has no work experience. Each entry has its exp_id as
     * text in the fifth slot.
     */
    public ArrayList<FiveFieldRecord> loadWorkExperiences(String id) {
        ArrayList<FiveFieldRecord> workExperiences = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM workexperience WHERE contact_id = ?", new String[]{id});
        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {
                    FiveFieldRecord workExperience = new FiveFieldRecord();
                    workExperience.setFifth(String.valueOf(cursor.getInt(cursor.getColumnIndex("exp_id"))));
                    workExperience.setSecond(cursor.getString(cursor.getColumnIndex("jobtitle")));
                    workExperience.setThird(cursor.getString(cursor.getColumnIndex("cmpnyname")));
                    workExperience.setFourth(cursor.getString(cursor.getColumnIndex("jobdescription")));
                    workExperiences.add(workExperience);
                } while (cursor.moveToNext());
            }


        }
        cursor.close();
        return workExperiences;

    }

    /**
     * Treats the declaration as one per contact and reads only the first matching row. With no
     * match, the object comes back with nothing set, not null, so a caller must check its fields
     * to tell whether a row exists.
     */
    public LabelValueEntry loadDeclaration(String id) {
        LabelValueEntry declaration = new LabelValueEntry();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM declaration WHERE contact_id = ?", new String[]{id});
        // Logs the match count at error level. A count above 1 means insertDeclaration ran more
        // than once for this contact, because it is the only method here that adds declaration
        // rows.
        Log.e("declaration", "" + cursor.getCount());
        if (cursor.moveToFirst()) {
            // The hint slot gets declaration_id, but updateDeclaration matches on contact_id and
            // does not read it.
            declaration.setHint(String.valueOf(cursor.getInt(cursor.getColumnIndex("declaration_id"))));
            declaration.setValue(cursor.getString(cursor.getColumnIndex("declaration")));
        }
        cursor.close();
        return declaration;
    }

    /**
     * Always adds a new row, without checking whether this contact already has a declaration.
     */
    public void insertDeclaration( LabelValueEntry declaration) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contact_id", declaration.getLabel());
        values.put("declaration", declaration.getValue());
        db.insert("declaration", null, values);
    }

    /**
     * Matches on contact_id from the label slot, not on declaration_id, so every declaration row
     * of that contact gets the new text. An object from loadDeclaration has its label unset, so
     * the contact id must be put there first.
     */
    public void updateDeclaration( LabelValueEntry declaration) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put("declaration", declaration.getValue());
        database.update("declaration", value, "contact_id = ?", new String[]{String.valueOf(declaration.getLabel())});
    }
    /**
     * Deletes by edu_id, which loadEducation keeps in the eighth slot.
     */
    public void deleteEducation(String id) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("education", "edu_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Slots first through seventh map to contact id, institute, course, university, percentage,
     * graduation and year of passing. The eighth slot is ignored because edu_id is generated.
     */
    public void insertEducation(EightFieldRecord educations) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contact_id", educations.getFirst());
        values.put("institute", educations.getSecond());
        values.put("course", educations.getThird());
        values.put("university", educations.getFourth());
        values.put("percentage", educations.getFifth());
        values.put("graduation", educations.getSixth());
        values.put("year_passing", educations.getSeventh());
        db.insert("education", null, values);
    }
    public ArrayList<EightFieldRecord> loadEducation(String id) {
        // Each row fills slots two to seven plus the id in the eighth slot. The first slot
        // (contact_id) is left unset.
        ArrayList<EightFieldRecord> educations = new EightFieldRecord();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM education WHERE contact_id = ?", new String[]{id});
        if (cursor.moveToFirst()) {
            do {
                EightFieldRecord education = new EightFieldRecord();
                education.setEighth(String.valueOf(cursor.getInt(cursor.getColumnIndex("edu_id"))));
                education.setSecond(cursor.getString(cursor.getColumnIndex("institute")));
                education.setThird(cursor.getString(cursor.getColumnIndex("course")));
                education.setFourth(cursor.getString(cursor.getColumnIndex("university")));
                education.setFifth(cursor.getString(cursor.getColumnIndex("percentage")));
                education.setSixth(cursor.getString(cursor.getColumnIndex("graduation")));
                education.setSeventh(cursor.getString(cursor.getColumnIndex("year_passing")));
                educations.add(education);
                // Logs the column position of institute, not its value, once for every row read.
                Log.e("edu", "" + cursor.getColumnIndex("institute"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return educations;
    }
    /**
     * Finds the row by the edu_id in the eighth slot and rewrites the six education columns;
     * contact_id stays as it was.
     */
    public void updateEducation(EightFieldRecord education) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("edu_id",education.getEighth());
        values.put("institute", education.getSecond());
        values.put("course",     education.getThird());
        values.put("university", education.getFourth());
        values.put("percentage", education.getFifth());
        values.put("graduation", education.getSixth());
        values.put("year_passing", education.getSeventh());
        db.update("education", values, "edu_id = ?", new String[]{String.valueOf(education.getEighth())});

    }
    /**
     * Removes only the contactinformation row. Section rows carrying this contact_id stay in their
     * tables, because no delete here touches them and no cascade is declared.
     */
    public void deleteContactInfo(String id) {

        SQLiteDatabase db = getWritableDatabase();
        db.delete("contactinformation", "contact_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Deletes by ref_id, the id loadReferences stores in the seventh slot.
     */
    public void deleteReference(String id) {

        SQLiteDatabase database = getWritableDatabase();
        database.delete("reference", "ref_id = ?", new String[]{String.valueOf(id)});

    }

    /**
     * Writes contact id, name, designation, organization, phone and email from slots one to six.
     * The seventh slot (ref_id) is generated, so it is not written.
     */
    public void insertReference(SevenFieldRow references) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contact_id", references.getFirst());
        values.put("refer_name", references.getSecond());
        values.put("refer_designation", references.getThird());
        values.put("refer_organization", references.getFourth());
        values.put("refer_phone", references.getFifth());
        values.put("refer_email", references.getSixth());
        db.insert("reference", null, values);
    }

    /**
     * The WHERE value is the ref_id in the seventh slot; contact_id is not rewritten.
     */
    public void updateReference(SevenFieldRow reference) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("ref_id", reference.getSeventh());
        values.put("refer_name", reference.getSecond());
        values.put("refer_designation", reference.getThird());
        values.put("refer_organization",  reference.getFourth());
        values.put("refer_phone", reference.getFifth());
        values.put("refer_email",  reference.getSixth());
        db.update("reference", values, "ref_id = ?", new String[]{String.valueOf( reference.getSeventh())});
    }

    /**
     * ref_id is read as an int and stored as text in the seventh slot (4 becomes "4"), ready for
     * updateReference or deleteReference.
     */
    public ArrayList<SevenFieldRow> loadReferences(String id) {
        ArrayList<SevenFieldRow> reference = new SevenFieldRow();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM reference WHERE contact_id = ?", new String[]{id});
        if (cursor.moveToFirst()) {
            do {
                SevenFieldRow references = new SevenFieldRow();
                references.setSeventh(String.valueOf(cursor.getInt(cursor.getColumnIndex("ref_id"))));
                references.setSecond(cursor.getString(cursor.getColumnIndex("refer_name")));
                references.setThird(cursor.getString(cursor.getColumnIndex("refer_designation")));
                references.setFourth(cursor.getString(cursor.getColumnIndex("refer_organization")));
                references.setFifth(cursor.getString(cursor.getColumnIndex("refer_phone")));
                references.setSixth(cursor.getString(cursor.getColumnIndex("refer_email")));
                reference.add(references);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return reference;
    }

    /**
     * Like insertDeclaration, this adds a row every time, with contact_id from the label slot and
     * the text from value.
     */
    public void insertCareerObjective(LabelValuePair careerobjective) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contact_id", careerobjective.getLabel());
        values.put("careerobjinfo", careerobjective.getValue());
        db.insert("careerobjective", null, values);
    }

    /**
     * Matches on contact_id from the label slot, so all career objective rows of that contact get
     * the new text. The career_id that loadCareerObjective puts in hint is not used.
     */
    public void updateCareerObjective( LabelValuePair careerobjective) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put("careerobjinfo", careerobjective.getValue());
        database.update("careerobjective", value, "contact_id = ?", new String[]{String.valueOf(careerobjective.getLabel())});
    }
    /**
     * Reads only the first matching row. With no match, it returns an object with nothing set
     * instead of null.
     */
    public LabelValuePair loadCareerObjective(String id) {

        LabelValuePair cobj = new LabelValuePair();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM careerobjective WHERE contact_id = ?", new String[]{id});
        // Logs how many career objective rows this contact has. More than 1 means
        // insertCareerObjective was called again instead of updateCareerObjective.
        Log.e("careerobjinfo", "" + cursor.getCount());
        if (cursor.moveToFirst()) {
            // career_id goes into the hint slot as text. The label slot, which
            // updateCareerObjective matches on, is left unset.
            cobj.setHint(String.valueOf(cursor.getInt(cursor.getColumnIndex("career_id"))));
            cobj.setValue(cursor.getString(cursor.getColumnIndex("careerobjinfo")));
        }
        cursor.close();
        return cobj;
    }

    /**
     * Returns null when no contact has this id. contact_id is the primary key, so at most one row
     * matches and the loop runs at most once. The fifteenth slot (contact_id) is not filled, so it
     * must be set before the record is passed to updateContactInfo.
     */
    public FifteenFieldRecord loadContactInfo(String id) {
        FifteenFieldRecord contactinfofield = null;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM contactinformation WHERE contact_id = ?", new String[]{id});
        if (cursor.moveToFirst()) {

            do {
                contactinfofield = new FifteenFieldRecord();
                contactinfofield.setFirst(cursor.getString(cursor.getColumnIndex("name")));
                contactinfofield.setSecond(cursor.getString(cursor.getColumnIndex("email")));
                contactinfofield.setThird(cursor.getString(cursor.getColumnIndex("phone")));
                // maritalstatus is an INTEGER column read as a string, so a stored 1 comes back as
                // "1".
                contactinfofield.setFourth(cursor.getString(cursor.getColumnIndex("maritalstatus")));
                contactinfofield.setFifth(cursor.getString(cursor.getColumnIndex("gender")));
                contactinfofield.setSixth(cursor.getString(cursor.getColumnIndex("address")));
                contactinfofield.setSeventh(cursor.getString(cursor.getColumnIndex("addr_nagar")));
                contactinfofield.setEighth(cursor.getString(cursor.getColumnIndex("city")));
                contactinfofield.setNinth(cursor.getString(cursor.getColumnIndex("state")));
                contactinfofield.setTenth(cursor.getString(cursor.getColumnIndex("pincode")));
                contactinfofield.setEleventh(cursor.getString(cursor.getColumnIndex("dob")));
                contactinfofield.setTwelfth(cursor.getString(cursor.getColumnIndex("profile_path")));
                contactinfofield.setThirteenth(cursor.getString(cursor.getColumnIndex("signature_path")));
                contactinfofield.setFourteenth(cursor.getString(cursor.getColumnIndex("resume_name")));
                // Writes name, phone and email to the error log under an empty tag.
                Log.e("", "" + contactinfofield.getFirst());
                Log.e("", "" + contactinfofield.getThird());
                Log.e("", "" + contactinfofield.getSecond());
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactinfofield;
    }

    /**
     * Returns null when no contact has the name. For example, if two contacts named "CV" with ids
     * 3 and 7 come back in that order, they are visited 7 then 3, and "3" is returned.
     */
    public String loadContactIdByResumeName(String name) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM contactinformation WHERE resume_name = ?", new String[]{name});
        String contactId = null;
        // walks the rows backwards, so the first matching row's id is returned
        if (cursor.moveToLast()) {
            do {
                contactId = String.valueOf(cursor.getInt(cursor.getColumnIndex("contact_id")));
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        return contactId;
    }

    /**
     * The slot order matches loadContactInfo, with the fourteenth slot as resume_name. The row id
     * that insert returns is dropped, so the new contact_id can only be found afterwards through
     * loadContactIdByResumeName.
     */
    public void insertContactInfo(FifteenFieldRecord contactinformation) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", contactinformation.getFirst());
        values.put("email", contactinformation.getSecond());
        values.put("phone", contactinformation.getThird());
        values.put("maritalstatus",contactinformation.getFourth());
        values.put("gender", contactinformation.getFifth());
        values.put("address", contactinformation.getSixth());
        values.put("addr_nagar", contactinformation.getSeventh());
        values.put("city", contactinformation.getEighth());
        values.put("state", contactinformation.getNinth());
        values.put("pincode", contactinformation.getTenth());
        values.put("dob", contactinformation.getEleventh());
        values.put("profile_path", contactinformation.getTwelfth());
        values.put("signature_path", contactinformation.getThirteenth());
        values.put("resume_name", contactinformation.getFourteenth());
        db.insert("contactinformation", null, values);
    }

    /**
     * Finds the row by the contact id in the fifteenth slot and rewrites every column except
     * contact_id and resume_name, so a resume cannot be renamed through this method.
     */
    public void updateContactInfo(FifteenFieldRecord contactinformation) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", contactinformation.getFirst());
        values.put("email", contactinformation.getSecond());
        values.put("phone", contactinformation.getThird());
        values.put("maritalstatus", contactinformation.getFourth());
        values.put("gender", contactinformation.getFifth());
        values.put("address", contactinformation.getSixth());
        values.put("addr_nagar", contactinformation.getSeventh());
        values.put("city", contactinformation.getEighth());
        values.put("state", contactinformation.getNinth());
        values.put("pincode",contactinformation.getTenth());
        values.put("dob", contactinformation.getEleventh());
        values.put("profile_path",contactinformation.getTwelfth());
        values.put("signature_path",contactinformation.getThirteenth());
        int ret = database.update("contactinformation", values, "contact_id = ?", new String[]{String.valueOf(contactinformation.getFifteenth())});

        // ret is the number of rows changed: 1 when the contact exists, 0 when the fifteenth slot
        // matched no contact.
        Log.e("personalinfo0", "updateContactInformation: "+ret);
    }
    /**
     * Lists every resume, filling only contact_id (fifteenth slot) and resume_name (fourteenth
     * slot) for each entry. This is the only method here that opens the database with
     * getReadableDatabase.
     */
    public ArrayList<FifteenFieldRecord> loadContacts() {

        ArrayList<FifteenFieldRecord> contact = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM contactinformation",null);
        if (cursor.moveToFirst()) {
            do {
                FifteenFieldRecord contactinfofield = new FifteenFieldRecord();
                // contact_id is read as a string, so the integer arrives as text such as "3", the
                // form the other methods take as their id argument.
                contactinfofield.setFifteenth(cursor.getString(cursor.getColumnIndex("contact_id")));
                contactinfofield.setFourteenth(cursor.getString(cursor.getColumnIndex("resume_name")));
                contact.add(contactinfofield);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return contact;
    }
    }
