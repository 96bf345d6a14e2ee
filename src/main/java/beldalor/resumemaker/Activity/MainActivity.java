/*
 * Home screen that lists stored profiles, creates new ones and sends the user to editing or
 * preview. The list is rebuilt from ResumeDatabase.loadContacts in onCreate, in onResume and after
 * a delete, and the empty-state text shows when no rows come back. ProfileAdapter reports taps
 * through the ProfileActionListener callbacks: edit opens CreateResume, delete removes a row, and
 * select runs openProfileOrWarn. That method opens Resume_view when the profile has language and
 * education entries, and otherwise shows a section checklist dialog. Each screen change also asks
 * AdManager for an interstitial.
 */
package beldalor.resumemaker.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.model.FifteenFieldRecord;

import app.resume.ResumeDatabase;

import app.resume.adapter.ProfileAdapter;

import beldalor.resumemaker.R;

import beldalor.resumemaker.skyline.AdManager;

public class MainActivity extends AppCompatActivity implements ProfileAdapter.ProfileActionListener {

    ProfileAdapter profileAdapter;
    /**
     * Holds the latest loadContacts result; it is replaced on every refresh and handed to a fresh
     * ProfileAdapter.
     */
    ArrayList<FifteenFieldRecord> profiles;
    TextView emptyResumeText;
    ListView profileList;
    /**
     * The name typed most recently in the new-profile dialog.
     */
    public static String profileName;
    ResumeDatabase database;
    /**
     * Kept as a field so the OK listener can dismiss the same dialog it belongs to.
     */
    Dialog noProfileDialog;
    final Context context = this;
    LinearLayout adContainer;
    ImageView contactInfoIcon;
    ImageView careerObjectiveIcon;
    ImageView declarationIcon;
    ImageView languageIcon;
    ImageView educationIcon;
    /**
     * Uses the framework android.app.AlertDialog; the warning dialogs below use the androidx class
     * and therefore spell out its full name.
     */
    AlertDialog.Builder alertDialogBuilder;

    /**
     * No null guard, so callers test for null first; "555-0100" matches Patterns.PHONE, while a
     * value with letters does not.
     */
    private boolean isPhoneValid(String phone)
    {
        return Patterns.PHONE.matcher(phone).matches();
    }


    /**
     * A titleless Dialog whose only button dismisses it; touches outside it do not close it.
     */
    private void showNoProfileDialog(){

        noProfileDialog = new Dialog(this);
        noProfileDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noProfileDialog.setContentView(R.layout.no_profile_dialogue);
        noProfileDialog.setCanceledOnTouchOutside(false);

        TextView ok = noProfileDialog.findViewById(R.id.txtok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noProfileDialog.dismiss();
            }
        });

        noProfileDialog.show();

    }

    FloatingActionButton addButton;


    /**
     * Opens a fresh ResumeDatabase and loads each section by the given id. When at least one load
     * is non-null and both the language and education lists have entries, the resume preview
     * starts; otherwise a checklist dialog marks which sections are filled. Example: a profile
     * with education rows but no languages gets the dialog.
     */
    public void openProfileOrWarn(final String profileId){

        ResumeDatabase db = new ResumeDatabase(this);
        if (db.loadContactInfo(profileId) != null || db.loadCareerObjective(profileId)!=null
                || db.loadEducation(profileId)!= null || db.loadDeclaration(profileId)!= null ||db.loadLanguages(profileId)!= null )
        {
            // Only these two lists decide the preview; the career objective, declaration and
            // contact details are not required to reach it.
            if((db.loadLanguages(profileId).size())> 0 && db.loadEducation(profileId).size()> 0){

                Intent intent = new Intent(MainActivity.this, Resume_view.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Resume_view receives the id under "user_id", not under "profile_id" as
                // CreateResume does.
                intent.putExtra("user_id", profileId);
                startActivity(intent);
                AdManager.showInterstitialAd(MainActivity.this);

            }else {

                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
                alertDialogBuilder.setTitle("Warning");
                // Not cancelable, so the user must answer with one of the two buttons.
                alertDialogBuilder.setCancelable(false);

                LayoutInflater inflater = MainActivity.this.getLayoutInflater();
                View scoreView = inflater.inflate(R.layout.dialogue_validation,null);

                contactInfoIcon = scoreView.findViewById(R.id.img_contact_info);
                careerObjectiveIcon = scoreView.findViewById(R.id.img_career_objective);
                declarationIcon = scoreView.findViewById(R.id.img_declaration);
                languageIcon  = scoreView.findViewById(R.id.img_language);
                educationIcon = scoreView.findViewById(R.id.img_education_qualification);

                // Loaded once here and also read later by the Enter Now listener, which captures
                // this local.
                FifteenFieldRecord contactInformation  = db.loadContactInfo(profileId);

                Log.e("validate",isProfileComplete(contactInformation) +"contactInformation :" + contactInformation + "\n" + db.loadCareerObjective(profileId).getContent() +"\n"
                        + db.loadDeclaration(profileId).getContent()  + "\n"
                        + db.loadEducation(profileId).size() + "\n"
                        + db.loadLanguages(profileId).size());

                // Each icon switches to ic_right only if its section passes: contact by
                // isProfileComplete, career objective and declaration by non-empty content,
                // education and languages by at least one row.
                if (isProfileComplete(contactInformation) && contactInformation != null) {
                    contactInfoIcon.setImageResource(R.mipmap.ic_right);
                }
                if (db.loadCareerObjective(profileId).getContent() != null && !db.loadCareerObjective(profileId).getContent().equals("")) {
                    careerObjectiveIcon.setImageResource(R.mipmap.ic_right);
                }
                if (db.loadDeclaration(profileId).getContent() != null && !db.loadDeclaration(profileId).getContent().equals("")) {
                    declarationIcon.setImageResource(R.mipmap.ic_right);
                }
                if (db.loadEducation(profileId) != null && db.loadEducation(profileId).size() > 0) {
                    educationIcon.setImageResource(R.mipmap.ic_right);
                }
                if (db.loadLanguages(profileId) != null && db.loadLanguages(profileId).size() > 0) {
                    languageIcon.setImageResource(R.mipmap.ic_right);
                }

                alertDialogBuilder.setView(scoreView);

                alertDialogBuilder.setPositiveButton("Enter Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Sent without "pro_name", so CreateResume takes its id straight from
                        // "profile_id".
                        Intent resumeIntent = new Intent(MainActivity.this,CreateResume.class);
                        // Sends the selected profile's resume name.
                        resumeIntent.putExtra("profile_name",contactInformation.getFourteenth());
                        resumeIntent.putExtra("profile_id",profileId);
                        startActivity(resumeIntent);
                        AdManager.showInterstitialAd(MainActivity.this);
                    }
                });
                // Not Now does nothing beyond the dialog closing itself, which leaves the list on
                // screen.
                alertDialogBuilder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

                alertDialogBuilder.show();
            }

        }else {

            // Reached only when every section load returned null.
            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
            alertDialogBuilder.setTitle("Warning");
            alertDialogBuilder.setCancelable(false);

            LayoutInflater inflater = MainActivity.this.getLayoutInflater();
            View scoreView = inflater.inflate(R.layout.dialogue_validation,null);

            contactInfoIcon = scoreView.findViewById(R.id.img_contact_info);
            careerObjectiveIcon = scoreView.findViewById(R.id.img_career_objective);
            declarationIcon = scoreView.findViewById(R.id.img_declaration);
            languageIcon  = scoreView.findViewById(R.id.img_language);
            educationIcon = scoreView.findViewById(R.id.img_education_qualification);

            FifteenFieldRecord contactInformation  = db.loadContactInfo(profileId);

            Log.e("validate",isProfileComplete(contactInformation) +"contactInformation :" + contactInformation + "\n" + db.loadCareerObjective(profileId).getContent() +"\n"
                    + db.loadDeclaration(profileId).getContent()  + "\n"
                    + db.loadEducation(profileId).size() + "\n"
                    + db.loadLanguages(profileId).size());


            if (isProfileComplete(contactInformation) && contactInformation != null) {
                contactInfoIcon.setImageResource(R.mipmap.ic_right);
            }
            if (db.loadCareerObjective(profileId).getContent() != null && !db.loadCareerObjective(profileId).getContent().equals("")) {
                careerObjectiveIcon.setImageResource(R.mipmap.ic_right);
            }
            if (db.loadDeclaration(profileId).getContent() != null && !db.loadDeclaration(profileId).getContent().equals("")) {
                declarationIcon.setImageResource(R.mipmap.ic_right);
            }
            if (db.loadEducation(profileId) != null && db.loadEducation(profileId).size() > 0) {
                educationIcon.setImageResource(R.mipmap.ic_right);
            }
            if (db.loadLanguages(profileId) != null && db.loadLanguages(profileId).size() > 0) {
                languageIcon.setImageResource(R.mipmap.ic_right);
            }

            alertDialogBuilder.setView(scoreView);

            alertDialogBuilder.setPositiveButton("Enter Now", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    Intent resumeIntent = new Intent(MainActivity.this,CreateResume.class);
                    // Unlike the branch above, the name comes from the static profileName, which
                    // holds whatever the new-profile dialog last stored, or null if that dialog
                    // has not run in this process.
                    resumeIntent.putExtra("profile_name",profileName);
                    resumeIntent.putExtra("profile_id",profileId);
                    startActivity(resumeIntent);
                    AdManager.showInterstitialAd(MainActivity.this);
                }
            });
            alertDialogBuilder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                }
            });

            alertDialogBuilder.show();
        }


    }

    public boolean isEmailValid(CharSequence email) {
        return (email == null) ? false : Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    /**
     * Inflates the prompts layout into a non-cancelable dialog; the builder lives in the
     * alertDialogBuilder field and is replaced on every call.
     */
    public void showNewProfileDialog(){
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
        View mView = layoutInflaterAndroid.inflate(R.layout.prompts, null);
       alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(mView);

        final EditText userInput = mView.findViewById(R.id.editTextDialogUserInput);

        alertDialogBuilder.setCancelable(false).setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // Stored in the static field before it is checked, so even an empty entry
                        // overwrites the previous name.
                        profileName = userInput.getText().toString();

                        // TextUtils.isEmpty is true only for null or zero length, so a name made
                        // only of spaces, such as "  ", is accepted.
                        if(TextUtils.isEmpty(profileName))
                        {
                            // Reopens the prompt and then shows the no-profile notice, so the
                            // notice sits above the new prompt; the first prompt closes on its own
                            // after this click.
                            showNewProfileDialog();
                            showNoProfileDialog();

                        }else{
                            // CreateResume finds its id by this name. Its onCreate runs on this
                            // same main thread after the handler returns, so the insert below
                            // still lands first.
                            Intent intent = new Intent(MainActivity.this, CreateResume.class);
                            intent.putExtra("pro_name",profileName);
                            startActivity(intent);
                            AdManager.showInterstitialAd(MainActivity.this);
                            // The new row carries the typed name followed by thirteen empty
                            // strings.
                            database.insertContactInfo(new FifteenFieldRecord(profileName, "", "", "", "", "", "", "", "", "", "", "", "", ""));
                            dialog.dismiss();
                        }
                    }
                })

                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    // Complete only when all eleven contact fields are filled and email and phone are valid.
    public boolean isProfileComplete(FifteenFieldRecord contactInfo) {
        if (contactInfo == null)
            return false;
        // Example: eleven filled values with "555-0100" as the third give a count of eleven, while
        // "call me" as the third fails the phone match, leaving ten and the result false.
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
        // Tested out of getter order; only the final total matters.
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

        if (11 == count)
            return true;

        return false;
    }

    @Override
    public void  onProfileEdit(String name, final String id){

        // Called by ProfileAdapter on an edit tap. The name and id go to CreateResume as
        // "profile_name" and "profile_id", so it skips the name lookup it does for new profiles.
        Log.e(" ff"," " + name);
        Intent intent = new Intent(MainActivity.this, CreateResume.class);
        intent.putExtra("profile_name",name);
        intent.putExtra("profile_id",id);
            startActivity(intent);
        AdManager.showInterstitialAd(MainActivity.this);
    }

    @Override
    public void onProfileDelete(final String id) {
        // The row is deleted first, and the list is then reloaded and wrapped in a new
        // ProfileAdapter rather than refreshed in place.
        database.deleteContactInfo(id);
        Log.e("deleted_id", "" + id);
        profileAdapter.notifyDataSetChanged();
        profiles = database.loadContacts();
        // A null or empty result hides the list and shows the empty-resume text instead.
        if (profiles != null && profiles.size() > 0)
        {
            profileAdapter = new ProfileAdapter(profiles,getApplicationContext(),this);
            profileList.setAdapter(profileAdapter);
            profileList.setVisibility(View.VISIBLE);
            emptyResumeText.setVisibility(View.GONE);
            profileAdapter.notifyDataSetChanged();
        }
        else{
            profileList.setVisibility(View.GONE);
            emptyResumeText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onProfileSelected(final String id){

        // A tap on a profile row goes through the section check rather than opening the preview
        // directly.
        openProfileOrWarn(id);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        database = new ResumeDatabase(this);
        addButton = findViewById(R.id.fab);
        profileList = findViewById(R.id.list_profile);
        emptyResumeText = findViewById(R.id.tvnoresume);
        // The list is built once at startup here, and onResume repeats the same steps right after.
        profiles = database.loadContacts();

        if (profiles != null && profiles.size() > 0)
        {
            profileAdapter = new ProfileAdapter(profiles,getApplicationContext(),this);
            profileList.setAdapter(profileAdapter);
            profileList.setVisibility(View.VISIBLE);
            emptyResumeText.setVisibility(View.GONE);
            profileAdapter.notifyDataSetChanged();
        }
        else{
            profileList.setVisibility(View.GONE);
            emptyResumeText.setVisibility(View.VISIBLE);

        }

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button counts toward the ad counter before the name prompt opens.
                AdManager.incrementAdCounter();
                showNewProfileDialog();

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

        // Runs on every return to this screen, so the small native ad is reloaded into its
        // container and profiles created, edited or deleted elsewhere show up in the list.
        adContainer = findViewById(R.id.ll_ad_container);
        AdManager.loadSmallNative(MainActivity.this,adContainer);
        profiles  = database.loadContacts();
        if (profiles != null && profiles.size() > 0)
        {
            profileAdapter = new ProfileAdapter(profiles,getApplicationContext(),this);
            profileList.setAdapter(profileAdapter);
            profileList.setVisibility(View.VISIBLE);
            emptyResumeText.setVisibility(View.GONE);
            profileAdapter.notifyDataSetChanged();
        }
        else{
            profileList.setVisibility(View.GONE);
            emptyResumeText.setVisibility(View.VISIBLE);

        }
    }
}
