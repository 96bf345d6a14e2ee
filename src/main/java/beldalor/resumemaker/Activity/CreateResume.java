/*
 * Edits one resume profile across eight tabbed pages. When the user leaves through back or done,
 * it checks which sections the database holds for the current profile before letting the activity
 * close. onCreate reads the intent extras to set the static profileId. showValidationWarning then
 * reads that id, loads the contact, career objective, declaration, education and language data,
 * and either finishes at once or shows a checklist dialog with a tick for each section that
 * passes. The contact section's tick comes from isProfileComplete, and the dialog's buttons feed
 * the ad counter or show an interstitial through AdManager.
 */
package beldalor.resumemaker.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.model.FifteenFieldRecord;

import app.resume.ResumeDatabase;

import beldalor.resumemaker.R;

import beldalor.resumemaker.skyline.AdManager;

public class CreateResume extends AppCompatActivity {

    LinearLayout backButton, doneButton;
    ResumeDatabase database;
    /**
     * Static, so showValidationWarning reads it through the class name; each onCreate overwrites
     * it, so the most recently created CreateResume decides its value.
     */
    public static String profileId;
    TextView resumeNameView;

    /**
     * These five icon fields are looked up again from a freshly inflated dialog view on every
     * showValidationWarning call, so they point at the views of the last dialog built.
     */
    ImageView contactInfoIcon;
    ImageView careerObjectiveIcon;
    ImageView declarationIcon;
    ImageView languageIcon;
    ImageView educationIcon;

    public static boolean isEmailValid(CharSequence email) {
        return (email == null) ? false : Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    /**
     * Has no null guard of its own; isProfileComplete only calls it after its own null and blank
     * test. The whole string must match Patterns.PHONE, so "555-0100" passes while a value with
     * letters fails.
     */
    private static boolean isPhoneValid(String phone)
    {
        return Patterns.PHONE.matcher(phone).matches();
    }

    // Complete only when all eleven contact fields are filled and email and phone are valid.
    public static boolean isProfileComplete(FifteenFieldRecord contactInfo) {
        // Eleven checks below, one per getter from first to eleventh; twelfth onward are never
        // inspected. A profile whose contact information is not saved yet is not complete.
        if (contactInfo == null)
            return false;
        // Raised once per passing getter, so it ends between zero and eleven.
        int count = 0;
        if (contactInfo.getFirst() != null && contactInfo.getFirst().trim().length() > 0)
            count++;
        if (contactInfo.getSecond() != null && contactInfo.getSecond().trim().length() > 0 && isEmailValid(contactInfo.getSecond()))
            count++;
        if (contactInfo.getThird() != null && contactInfo.getThird().trim().length() > 0 && isPhoneValid(contactInfo.getThird()))
            count++;
        if (contactInfo.getFourth() != null && contactInfo.getFourth().trim().length() > 0)
            count++;
        if (contactInfo.getFifth() != null && contactInfo.getFifth().trim().length() > 0)
            count++;
        // The eleventh field is tested between the fifth and sixth; the order has no effect
        // because only the final total is compared.
        if (contactInfo.getEleventh() != null && contactInfo.getEleventh().trim().length() > 0)
            count++;
        if (contactInfo.getSixth() != null && contactInfo.getSixth().trim().length() > 0)
            count++;
        if (contactInfo.getSeventh() != null && contactInfo.getSeventh().trim().length() > 0)
            count++;
        if (contactInfo.getEighth() != null && contactInfo.getEighth().trim().length() > 0)
            count++;
        if (contactInfo.getNinth() != null && contactInfo.getNinth().trim().length() > 0)
            count++;
        if (contactInfo.getTenth() != null && contactInfo.getTenth().trim().length() > 0)
            count++;


        if (11 == count) {
            return true;
        }
        return false;
    }

    /**
     * Opens its own ResumeDatabase on the given activity and loads each section by profileId. The
     * dialog appears when every section load returns null, or when the language list or the
     * education list is empty. When both lists have entries, the activity is finished with no
     * dialog. Example: two education rows but no languages still shows the dialog.
     */
    public void showValidationWarning(final Activity activity){
        ResumeDatabase db = new ResumeDatabase(activity);
        if ((db.loadContactInfo(CreateResume.profileId) == null && db.loadCareerObjective(CreateResume.profileId) == null
                && db.loadEducation(CreateResume.profileId) == null && db.loadDeclaration(CreateResume.profileId) == null
                && db.loadLanguages(CreateResume.profileId) == null)
                || db.loadLanguages(CreateResume.profileId).size() <= 0 || db.loadEducation(profileId).size() <= 0)
        {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle("Warning");
                // Not cancelable, so neither back nor an outside touch closes it; the user must
                // choose one of the two buttons.
                alertDialogBuilder.setCancelable(false);

                LayoutInflater inflater = activity.getLayoutInflater();
                View scoreView = inflater.inflate(R.layout.dialogue_validation,null);

                // Each icon keeps the image given by the dialogue_validation layout unless its
                // section passes a check below, which switches it to ic_right.
                contactInfoIcon = scoreView.findViewById(R.id.img_contact_info);
                careerObjectiveIcon = scoreView.findViewById(R.id.img_career_objective);
                declarationIcon = scoreView.findViewById(R.id.img_declaration);
                languageIcon  = scoreView.findViewById(R.id.img_language);
                educationIcon = scoreView.findViewById(R.id.img_education_qualification);

                // isProfileComplete is called before the null test in the checks below, so it
                // receives this record directly and answers false for null.
                FifteenFieldRecord contactInformation  = db.loadContactInfo(CreateResume.profileId);

                Log.e("validate",isProfileComplete(contactInformation)+"contactInformation :" + contactInformation + "\n" + db.loadCareerObjective(CreateResume.profileId).getContent() +"\n"
                        + db.loadDeclaration(CreateResume.profileId).getContent()  + "\n"
                        + db.loadEducation(CreateResume.profileId).size() + "\n"
                        + db.loadLanguages(CreateResume.profileId).size());

                if (isProfileComplete(contactInformation) && contactInformation != null) {
                    contactInfoIcon.setImageResource(R.mipmap.ic_right);
                }
                // Career objective and declaration pass when their content is non-null and not the
                // empty string; whitespace-only content still passes, unlike the trimmed tests in
                // isProfileComplete.
                if (db.loadCareerObjective(CreateResume.profileId).getContent() != null && !db.loadCareerObjective(CreateResume.profileId).getContent().equals("")) {
                    careerObjectiveIcon.setImageResource(R.mipmap.ic_right);
                }
                if (db.loadDeclaration(CreateResume.profileId).getContent() != null && !db.loadDeclaration(CreateResume.profileId).getContent().equals("")) {
                    declarationIcon.setImageResource(R.mipmap.ic_right);
                }
                // Education and languages each pass with at least one stored row.
                if (db.loadEducation(CreateResume.profileId) != null && db.loadEducation(profileId).size() > 0) {
                    educationIcon.setImageResource(R.mipmap.ic_right);
                }
                if (db.loadLanguages(CreateResume.profileId) != null && db.loadLanguages(CreateResume.profileId).size() > 0) {
                    languageIcon.setImageResource(R.mipmap.ic_right);
                }

                alertDialogBuilder.setView(scoreView);

                // Enter Now only bumps the ad counter; the dialog closes on its own, as
                // AlertDialog buttons do, and the user stays on this activity to keep editing.
                alertDialogBuilder.setPositiveButton("Enter Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        AdManager.incrementAdCounter();

                    }
                });
                alertDialogBuilder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The activity passed in is the one finished, while the interstitial is
                        // hosted by this CreateResume instance; from onBackPressed and the done
                        // button both are the same object.
                        activity.finish();
                        AdManager.showInterstitialAd(CreateResume.this);
                    }
                });

                alertDialogBuilder.show();
        }else {
            // With both lists non-empty there is nothing to warn about, so the activity closes
            // directly.
            activity.finish();
        }

    }
    /**
     * System back runs the same section check as the done button, but without the ad counter
     * increment.
     */
    @Override
    public void onBackPressed() {
        showValidationWarning(CreateResume.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_resume);
        final TabLayout tabLayout = findViewById(R.id.tab_layout);
        final ViewPager pager = findViewById(R.id.pager);
        CreateResumePagerAdapter adapter;
        getSupportActionBar().hide();

        backButton = findViewById(R.id.ieback);
        doneButton = findViewById(R.id.iedone);
        resumeNameView = findViewById(R.id.resume_name);
        Intent bundle = getIntent();

        database = new ResumeDatabase(this);
        // "pro_name" is sent by MainActivity's new-profile dialog, while "profile_name" and
        // "profile_id" are sent when an existing profile is opened.
        String resumeName = bundle.getExtras().getString("pro_name");
        String profileName = bundle.getExtras().getString("profile_name");
        String id = bundle.getExtras().getString("profile_id");

            // A resume name marks a freshly created profile, whose id is found by looking the name
            // up in the database; otherwise the id is taken straight from the intent.
            if (resumeName != null) {
                Log.e(" name","" + resumeName);
                profileId = database.loadContactIdByResumeName(resumeName);
                Log.e("id","" + profileId);
                resumeNameView.setText(resumeName);
            }else{
                resumeNameView.setText(profileName);
                Log.e("name","" + profileName);
                profileId = id;
                Log.e("id","" + profileId);

            }

        ArrayList<FifteenFieldRecord> list = database.loadContacts();
        if (list != null){
            for (int i= 0; i < list.size(); i++){

                // Writes the fifteenth and fourteenth fields of every stored contact, joined, to
                // the log; the list feeds nothing else here.
                String s = list.get(i).fifteenth + list.get(i).fourteenth;
                Log.e("contact_detail","" + s);
            }
        }
        // The header back button finishes without the section check that onBackPressed and the
        // done button apply.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resumeNameView.setText(" ");
                finish();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done counts toward the ad counter before running the same check as back.
                AdManager.incrementAdCounter();
                showValidationWarning(CreateResume.this);
            }
        });

        // Tab order must match the position switch in CreateResumePagerAdapter.getItem, since both
        // use the same index; for example, tab 2, "Education Detail", shows
        // EducationQualification.
        tabLayout.addTab(tabLayout.newTab().setText("Personal Detail"));
        tabLayout.addTab(tabLayout.newTab().setText("Career Object"));
        tabLayout.addTab(tabLayout.newTab().setText("Education Detail"));
        tabLayout.addTab(tabLayout.newTab().setText("Work Experience"));
        tabLayout.addTab(tabLayout.newTab().setText("Project Detail"));
        tabLayout.addTab(tabLayout.newTab().setText("Others "));
        tabLayout.addTab(tabLayout.newTab().setText("Reference "));
        tabLayout.addTab(tabLayout.newTab().setText("Declaration "));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The page count comes from the eight tabs just added, so the adapter is only asked for
        // positions 0 to 7.
        adapter = new CreateResumePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        pager.setAdapter(adapter);
        // The page listener moves the tab indicator on a swipe and the tab listener below moves
        // the pager on a tap, keeping both in step in either direction.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
