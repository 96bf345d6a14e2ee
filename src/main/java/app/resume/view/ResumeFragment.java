/*
 * Builds a read-only resume screen for one user and turns it into a PDF that can be opened or
 * shared. onCreateView reads the layout choice from the fragment arguments and the user id from
 * the host activity's intent, then loads every resume section from ResumeDatabase and inflates one
 * of seven layouts. It fills the layout's fixed text views and adds generated views for skills,
 * experience, projects, references, the education table, hobbies, achievements and languages.
 * Skills, experience, projects, references, hobbies and achievements have their whole box hidden
 * when their list is empty. Click handlers attached at the end read the fields set here: two
 * render rootView through PdfExporter into a file named after userName and open or send it, and
 * the third shows a dialog and finishes the activity.
 */
package app.resume.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import app.resume.ResumeDatabase;
import app.ui.PdfExporter;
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
import beldalor.resumemaker.R;

/**
 * The layout choice and resume name travel in the fragment's arguments, so a fragment that is
 * recreated through the no-argument constructor keeps them.
 */
@SuppressLint("ValidFragment")
public class ResumeFragment extends Fragment {

    /**
     * Fixed text views of the inflated layout, each looked up by id in onCreateView; the chosen
     * layout must contain every id that gets an unconditional setText below, or that call fails on
     * a null view.
     */
    TextView name, hoby, emailText, phoneNumberText, address, dob, gender, maritalStatus, languageknown, itemDeclaration, careerobjectiveText, signWithName;

    /**
     * Image views that Glide fills with the contact record's photo and signature.
     */
    ImageView photo, sign;
    /**
     * Both are created in onCreateView: the repository supplies every section, and the exporter is
     * shared by the view and share handlers.
     */
    ResumeDatabase resumeRepository;
    PdfExporter pdfExporter;

    /**
     * Per-user section lists loaded in onCreateView; each list drives the generated views of its
     * own section.
     */
    ArrayList<EightFieldRecord> education = null;
    ArrayList<ThreeFieldRecord> achievements;
    ArrayList<KeyValueNote> languages;
    ArrayList<KeyValueRecord> hobbies;
    ArrayList<FiveFieldRecord> experiences = null;
    ArrayList<EightFieldRow> projects;

    ArrayList<FourFieldRecord> skills;

    /**
     * The container handed to PdfExporter by the export handlers, so whatever is inside it is what
     * ends up in the PDF.
     */
    LinearLayout rootView;

    TableLayout table;
    /**
     * Each xLayout receives generated child views, while each xBox wraps a whole section and is
     * set to GONE when its list is empty.
     */
    LinearLayout skillLayout;
    LinearLayout expLayout;
    LinearLayout projectLayout;
    LinearLayout refManagerLayout;
    LinearLayout hobbyLayout;
    LinearLayout hobbyBox;
    LinearLayout eduLayout;
    LinearLayout achievementLayout;
    LinearLayout achievementBox;
    LinearLayout skillBox;
    LinearLayout expBox,projectBox,refBox;

    /**
     * Clickable areas whose listeners are attached at the end of onCreateView: open the PDF, show
     * the location dialog, and share the PDF.
     */
    RelativeLayout viewPDF;
    RelativeLayout emailPDF;
    RelativeLayout sharePDF;


    /**
     * Taken from the contact record; the export handlers append ".pdf" to it to name the file, so
     * a user name of resume1 gives resume1.pdf.
     */
    public String userName;
    /**
     * Path returned by the latest export; it starts empty and is overwritten on each view or share
     * click.
     */
    String pdfPath = "";

    /**
     * Read from the arguments in onCreateView; values 1 to 7 each select one resume layout.
     */
    private int layoutTypeID;
    String resumeName;
    /**
     * One entry per reference, each supplying a heading and four corner values that are laid out
     * as two rows of two columns.
     */
    ArrayList<SevenFieldRow> referenceList;

    public ResumeFragment() {
    }

    /**
     * Stores both values under the keys onCreateView reads back, so a key renamed here must be
     * renamed there as well.
     */
    public ResumeFragment(int layoutTypeID, String resumeName) {
        Bundle arguments = new Bundle();
        arguments.putInt("layoutTypeID", layoutTypeID);
        arguments.putString("resumeName", resumeName);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // getArguments() only has these keys when the two-argument constructor ran or the same
        // bundle was set another way; a bare instance without arguments fails here.
        layoutTypeID = getArguments().getInt("layoutTypeID");
        resumeName = getArguments().getString("resumeName");

        // Picks the layout by id; a value outside 1 to 7 leaves view null, and the findViewById
        // calls below then throw NullPointerException.
        if (layoutTypeID == 1)
            view = inflater.inflate(R.layout.resume_one, container, false);

        if (layoutTypeID == 2)
            view = inflater.inflate(R.layout.resume_two, container, false);
        if (layoutTypeID == 3)
            view = inflater.inflate(R.layout.resume_three, container, false);
        if (layoutTypeID == 4)
            view = inflater.inflate(R.layout.resume_four, container, false);
        if (layoutTypeID == 5)
            view = inflater.inflate(R.layout.resume_fifth, container, false);
        if (layoutTypeID == 6)
            view = inflater.inflate(R.layout.resume_sixth, container, false);
        if(layoutTypeID == 7)
            view = inflater.inflate(R.layout.resume_seven, container, false);
        // Exporter and repository are created anew each time the view is created, so a recreated
        // view reloads all data from the database.
        pdfExporter = new PdfExporter();
        resumeRepository = new ResumeDatabase(getContext());

        // The user id comes from the host activity's launch intent, not from the fragment
        // arguments; that intent must carry extras with a "user_id" string.
        Bundle extras = getActivity().getIntent().getExtras();
        String userID = extras.getString("user_id");

        // Every section below is loaded with this same id, and all loads finish before any view is
        // looked up. The repository must return non-null records here and for careerObjective and
        // declaration, because their getters are called directly further down.
        FifteenFieldRecord contactInfo = resumeRepository.loadContactInfo(userID);

        Log.e( "u_id",""+userID);

        education = resumeRepository.loadEducation(userID);
        projects = resumeRepository.loadProjects(userID);
        experiences = resumeRepository.loadWorkExperiences(userID);
        referenceList = resumeRepository.loadReferences(userID);
        skills = resumeRepository.loadSkills(userID);
        achievements = resumeRepository.loadAchievements(userID);
        hobbies = resumeRepository.loadHobbies(userID);
        languages = resumeRepository.loadLanguages(userID);
        LabelValuePair careerObjective = resumeRepository.loadCareerObjective(userID);
        LabelValueEntry declaration = resumeRepository.loadDeclaration(userID);

        // Kept in a field because the click handlers run later and need it to name the PDF.
        userName = contactInfo.getUserName();

        // Box views wrap whole sections; the Data views looked up further down receive the
        // generated rows.
        rootView = view.findViewById(R.id.rootView);
        achievementBox = view.findViewById(R.id.llAchievementBox);
        expBox = view.findViewById(R.id.llExpBox);
        skillBox = view.findViewById(R.id.llSkillBox);
        hobbyBox = view.findViewById(R.id.llHobbiesBox);
        projectBox = view.findViewById(R.id.llProjectBox);
        refBox = view.findViewById(R.id.llRefBox);

        // Export controls; their listeners are attached only after every section is built.
        viewPDF = view.findViewById(R.id.RRviewPDF);
        emailPDF = view.findViewById(R.id.RRemailPDF);
        sharePDF = view.findViewById(R.id.RRsharePDF);

        name = view.findViewById(R.id.name);
        hoby = view.findViewById(R.id.hoby);
        emailText = view.findViewById(R.id.email);
        phoneNumberText = view.findViewById(R.id.phoneNumber);
        address = view.findViewById(R.id.address);
        dob = view.findViewById(R.id.dob);
        gender = view.findViewById(R.id.gender);
        careerobjectiveText = view.findViewById(R.id.careerobjective);
        maritalStatus = view.findViewById(R.id.maritalstatus);
        languageknown = view.findViewById(R.id.languageknown);
        itemDeclaration = view.findViewById(R.id.itemDeclaration);
        signWithName = view.findViewById(R.id.signWithName);
        photo = view.findViewById(R.id.photo);
        sign = view.findViewById(R.id.sign);
        hobbyLayout = view.findViewById(R.id.llHobbiesData);
        eduLayout = view.findViewById(R.id.llEduBox);
        refManagerLayout = view.findViewById(R.id.llReData);
        skillLayout = view.findViewById(R.id.llSkillData);
        expLayout = view.findViewById(R.id.llExpData);
        projectLayout = view.findViewById(R.id.llProjectData);
        achievementLayout = view.findViewById(R.id.llAchievementData);



        // Fills the fixed fields; the contact name is written twice, once as the heading and once
        // beside the signature image.
        name.setText(contactInfo.getName());
        Log.e("", "" + contactInfo.getName());
        emailText.setText(contactInfo.getEmail());
        phoneNumberText.setText(contactInfo.getPhoneNumber());
        address.setText(contactInfo.getAddress());
        dob.setText(contactInfo.getDateOfBirth());
        gender.setText(contactInfo.getGender());
        maritalStatus.setText(contactInfo.getMaritalStatus());
        careerobjectiveText.setText(careerObjective.getObjective());
        itemDeclaration.setText(declaration.getDeclaration());
        signWithName.setText(contactInfo.getName());

        //Skills Detail
        if (skills.size() == 0) {
           // With no skills the whole section is hidden, so no empty heading is shown or exported.
           skillBox.setVisibility(View.GONE);
        } else {
            if (skills != null && skills.size() > 0) {
                for (int i = 0; i < skills.size(); i++) {
                    TextView skill = new TextView(getActivity());
                    // Each skill becomes one text line, so a skill Java at level Expert reads
                    // "Java   :   Expert"; the empty-string prefix turns a null name into the text
                    // "null" instead of throwing.
                    String skillName = "" + skills.get(i).getSkillName();
                    skill.setText(skillName + "   :   " + skills.get(i).getSkillLevel());
                    skill.setTextColor(getResources().getColor(R.color.font_color));
                    skill.setTextSize(getResources().getDimension(R.dimen.value_4));
                    skillLayout.addView(skill);

                }
            }
        }

        //Experience Detail
        if (experiences.size() == 0) {
            // With no experience entries the section box is hidden and nothing is generated.
            expBox.setVisibility(View.GONE);
        } else {
            if (experiences != null && experiences.size() > 0) {
                for (int i = 0; i < experiences.size(); i++) {
                    // Each experience adds two rows to expLayout in order: a bold company and
                    // title line, then a detail line.
                    LinearLayout expRow = new LinearLayout(getActivity());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    expRow.setLayoutParams(layoutParams);
                    expRow.setOrientation(LinearLayout.HORIZONTAL);


                    TextView companeyName = new TextView(getActivity());
                    // Five trailing spaces keep the company name apart from the job title, which
                    // follows it in the same horizontal row.
                    companeyName.setText(experiences.get(i).getCompanyName() + "     ");
                    companeyName.setTypeface(null, Typeface.BOLD);
                    companeyName.setTextColor(getResources().getColor(R.color.black));
                    companeyName.setTextSize(getResources().getDimension(R.dimen.value_4));
                    expRow.addView(companeyName);

                    TextView jobTitle = new TextView(getActivity());
                    jobTitle.setText(experiences.get(i).getJobTitle());
                    jobTitle.setTypeface(null, Typeface.BOLD);
                    jobTitle.setTextColor(getResources().getColor(R.color.black));
                    jobTitle.setTextSize(getResources().getDimension(R.dimen.value_4));
                    expRow.addView(jobTitle);

                    // The detail row pairs a bold fixed heading on the left with the entry's
                    // detail text on the right, each in its own wrap-content holder.
                    LinearLayout detailBox = new LinearLayout(getActivity());
                    detailBox.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    detailBox.setOrientation(LinearLayout.HORIZONTAL);


                    LinearLayout detail1 = new LinearLayout(getActivity());
                    detail1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    LinearLayout detail2 = new LinearLayout(getActivity());
                    detail2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    detailBox.addView(detail1);
                    detailBox.addView(detail2);

                    TextView expDetailHead = new TextView(getActivity());
                    // Trailing spaces pad the heading so the detail text does not start right
                    // against it.
                    expDetailHead.setText("Experience Detail       ");
                    expDetailHead.setTextColor(getResources().getColor(R.color.black));
                    expDetailHead.setTextSize(getResources().getDimension(R.dimen.value_4));
                    expDetailHead.setTypeface(null, Typeface.BOLD);
                    expDetailHead.setGravity(Gravity.CENTER);
                    detail1.addView(expDetailHead);


                    TextView exDetailValue = new TextView(getActivity());
                    exDetailValue.setText(experiences.get(i).getExperienceDetail());
                    exDetailValue.setTextColor(getResources().getColor(R.color.black));
                    exDetailValue.setTextSize(getResources().getDimension(R.dimen.value_4));
                    detail2.addView(exDetailValue);


                    // Title row goes in before its detail row so each entry reads top to bottom
                    // within expLayout.
                    expLayout.addView(expRow);
                    expLayout.addView(detailBox);

                }
            }
        }

        //Project Detail

        if (projects.size() == 0) {
           // With no projects the whole project section is hidden.
           projectBox.setVisibility(View.GONE);
        } else {
            if (projects != null && projects.size() > 0) {
                // Each project adds its four content rows with a 5 px spacer between each pair.
                for (int i = 0; i < projects.size(); i++) {

                    // First of the four content rows: the project name shown bold behind a fixed
                    // label.
                    LinearLayout projectTitleBox = new LinearLayout(getActivity());
                    projectTitleBox.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    projectTitleBox.setOrientation(LinearLayout.HORIZONTAL);

                    // The label is joined to the stored name as is, so a project called Inventory
                    // reads "Project Name : Inventory".
                    TextView projectTitle = new TextView(getActivity());
                    projectTitle.setText("Project Name : " + projects.get(i).getProjectName());
                    projectTitle.setTextColor(getResources().getColor(R.color.black));
                    projectTitle.setTextSize(getResources().getDimension(R.dimen.value_4));
                    projectTitle.setTypeface(null, Typeface.BOLD);

                    projectTitleBox.addView(projectTitle);

                    // Role, group members and duration sit side by side in three holders with
                    // weight 1 each, so they share the row width evenly.
                    LinearLayout projectDetailsBox3Item = new LinearLayout(getActivity());
                    LinearLayout.LayoutParams detailLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    projectDetailsBox3Item.setLayoutParams(detailLayoutParams);
                    projectDetailsBox3Item.setOrientation(LinearLayout.HORIZONTAL);


                    LinearLayout head1 = new LinearLayout(getActivity());
                    head1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    LinearLayout head2 = new LinearLayout(getActivity());
                    head2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    LinearLayout head3 = new LinearLayout(getActivity());
                    head3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                    projectDetailsBox3Item.addView(head1);
                    projectDetailsBox3Item.addView(head2);
                    projectDetailsBox3Item.addView(head3);


                    TextView role = new TextView(getActivity());
                    role.setText("Role : " + projects.get(i).getRole());
                    role.setTextColor(getResources().getColor(R.color.black));
                    role.setTextSize(getResources().getDimension(R.dimen.value_4));

                    TextView groupMember = new TextView(getActivity());
                    groupMember.setText("Group Memeber : " + projects.get(i).getGroupMembers());
                    groupMember.setTextColor(getResources().getColor(R.color.black));
                    groupMember.setTextSize(getResources().getDimension(R.dimen.value_4));

                    TextView prjcDur = new TextView(getActivity());
                    prjcDur.setText("Project Duration : " + projects.get(i).getDuration());
                    prjcDur.setTextColor(getResources().getColor(R.color.black));
                    prjcDur.setTextSize(getResources().getDimension(R.dimen.value_4));

                    head1.addView(role);
                    head2.addView(groupMember);
                    head3.addView(prjcDur);

                    View divider1 = new View(getActivity());
                    divider1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));

                    LinearLayout detailBox = new LinearLayout(getActivity());
                    detailBox.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    detailBox.setOrientation(LinearLayout.HORIZONTAL);


                    LinearLayout detail1 = new LinearLayout(getActivity());
                    detail1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    LinearLayout detail2 = new LinearLayout(getActivity());
                    detail2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    detailBox.addView(detail1);
                    detailBox.addView(detail2);

                    TextView prjcDetailHead = new TextView(getActivity());
                    prjcDetailHead.setText("Project Detail            ");
                    prjcDetailHead.setTextColor(getResources().getColor(R.color.black));
                    prjcDetailHead.setTextSize(getResources().getDimension(R.dimen.value_4));
                    prjcDetailHead.setTypeface(null, Typeface.BOLD);
                    prjcDetailHead.setGravity(Gravity.CENTER);
                    detail1.addView(prjcDetailHead);


                    TextView prjcDetailValue = new TextView(getActivity());
                    prjcDetailValue.setText(projects.get(i).getProjectDetail());
                    prjcDetailValue.setTextColor(getResources().getColor(R.color.black));
                    prjcDetailValue.setTextSize(getResources().getDimension(R.dimen.value_4));
                    detail2.addView(prjcDetailValue);

                    View divider2 = new View(getActivity());
                    divider2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));

                    // Heading and value both go into infoLayout1, a LinearLayout with the default
                    // horizontal orientation, so they read on one line.
                    LinearLayout additionalDetailBox = new LinearLayout(getActivity());
                    additionalDetailBox.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    additionalDetailBox.setOrientation(LinearLayout.HORIZONTAL);


                    LinearLayout infoLayout1 = new LinearLayout(getActivity());
                    infoLayout1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    LinearLayout infoLayout2 = new LinearLayout(getActivity());
                    infoLayout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    additionalDetailBox.addView(infoLayout1);
                    additionalDetailBox.addView(infoLayout2);

                    TextView infoHead = new TextView(getActivity());
                    infoHead.setText("Project other Info     ");
                    infoHead.setTextColor(getResources().getColor(R.color.black));
                    infoHead.setTextSize(getResources().getDimension(R.dimen.value_4));
                    infoHead.setTypeface(null, Typeface.BOLD);

                    TextView infoValue = new TextView(getActivity());
                    infoValue.setText(projects.get(i).getOtherInfo());
                    infoValue.setTextColor(getResources().getColor(R.color.black));
                    infoValue.setTextSize(getResources().getDimension(R.dimen.value_4));

                    infoLayout1.addView(infoHead);
                    infoLayout1.addView(infoValue);


                    View divider3 = new View(getActivity());
                    divider3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));


                    // One spacer between each pair of the four content rows of a project block.
                    projectLayout.addView(projectTitleBox);
                    projectLayout.addView(divider1);
                    projectLayout.addView(projectDetailsBox3Item);
                    projectLayout.addView(divider2);
                    projectLayout.addView(detailBox);
                    projectLayout.addView(divider3);
                    projectLayout.addView(additionalDetailBox);

                    // A 10 px gap after each project block separates consecutive projects, twice
                    // the 5 px spacing used inside a block.
                    View empty = new View(getActivity());
                    empty.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10));
                    projectLayout.addView(empty);
                }
            }
        }

        //Reference Detail
        if (referenceList.size() == 0) {
            // With no references the whole reference section is hidden.
            refBox.setVisibility(View.GONE);
        } else {
            if (referenceList != null && referenceList.size() > 0) {
                for (int i = 0; i < referenceList.size(); i++) {
                    // Each reference adds a bold heading, two rows of two columns and a 10 px gap,
                    // in that order.
                    TextView refTitle = new TextView(getActivity());
                    refTitle.setText(referenceList.get(i).getHeading());
                    refTitle.setTextColor(getResources().getColor(R.color.black));
                    refTitle.setTextSize(getResources().getDimension(R.dimen.value_4));
                    refTitle.setTypeface(null, Typeface.BOLD);


                    // Both holders have weight 1 in a horizontal row, so the upper-left and
                    // upper-right values each take half the width.
                    LinearLayout refContentLayout1 = new LinearLayout(getActivity());
                    LinearLayout.LayoutParams refContentLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    refContentLayout1.setLayoutParams(refContentLayoutParam);
                    refContentLayout1.setOrientation(LinearLayout.HORIZONTAL);

                    LinearLayout refLayout1 = new LinearLayout(getActivity());
                    refLayout1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    LinearLayout refLayout2 = new LinearLayout(getActivity());
                    refLayout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                    refContentLayout1.addView(refLayout1);
                    refContentLayout1.addView(refLayout2);

                    TextView headerLeft1 = new TextView(getActivity());
                    TextView headerRight1 = new TextView(getActivity());
                    headerLeft1.setText(referenceList.get(i).getUpperLeft());
                    headerLeft1.setTextColor(getResources().getColor(R.color.black));
                    headerLeft1.setTextSize(getResources().getDimension(R.dimen.value_4));

                    headerRight1.setText(referenceList.get(i).getUpperRight());
                    headerRight1.setTextColor(getResources().getColor(R.color.black));
                    headerRight1.setTextSize(getResources().getDimension(R.dimen.value_4));
                    refLayout1.addView(headerLeft1);
                    refLayout2.addView(headerRight1);

                    LinearLayout refContentLayout2 = new LinearLayout(getActivity());
                    LinearLayout.LayoutParams refContentLayoutParam1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    refContentLayout2.setLayoutParams(refContentLayoutParam1);
                    refContentLayout2.setOrientation(LinearLayout.HORIZONTAL);

                    LinearLayout refLayoutSec1 = new LinearLayout(getActivity());
                    refLayoutSec1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    LinearLayout refLayoutSec2 = new LinearLayout(getActivity());
                    refLayoutSec2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                    refContentLayout2.addView(refLayoutSec1);
                    refContentLayout2.addView(refLayoutSec2);

                    // Despite the names, headerRight holds the lower-left value and goes into the
                    // left holder, while headerLeft holds the lower-right value and goes into the
                    // right holder, so on screen the lower-left value sits on the left.
                    TextView headerLeft = new TextView(getActivity());
                    TextView headerRight = new TextView(getActivity());
                    headerLeft.setText(referenceList.get(i).getLowerRight());
                    headerLeft.setTextColor(getResources().getColor(R.color.black));
                    headerLeft.setTextSize(getResources().getDimension(R.dimen.value_4));
                    headerRight.setText(referenceList.get(i).getLowerLeft());
                    headerRight.setTextColor(getResources().getColor(R.color.black));
                    headerRight.setTextSize(getResources().getDimension(R.dimen.value_4));
                    refLayoutSec1.addView(headerRight);
                    refLayoutSec2.addView(headerLeft);

                    // Added in reading order to refManagerLayout: heading, upper row, lower row,
                    // then the gap.
                    refManagerLayout.addView(refTitle);
                    refManagerLayout.addView(refContentLayout1);
                    refManagerLayout.addView(refContentLayout2);

                    View empty2 = new View(getActivity());
                    empty2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10));
                    refManagerLayout.addView(empty2);

                }
            }
        }



        // Glide loads both images asynchronously into their views, tied to the activity's
        // lifecycle; whatever getPhoto and getSignature return is passed straight to load.
        Glide.with(getActivity()).load(contactInfo.getPhoto()).into(photo);

        Glide.with(getActivity()).load(contactInfo.getSignature()).into(sign);


        // The education table is built by hand: 1 px black horizontal lines are added straight to
        // the table between rows, and 1 px vertical dividers sit before, between and after every
        // cell.
        table = view.findViewById(R.id.table_education);
        table.setGravity(Gravity.CENTER);

        // Header row: seven vertical dividers around six fixed column titles; each data row
        // repeats this divider and cell pattern so its columns line up under these titles.
        TableRow tableRow = new TableRow(getActivity());

        // A 1 px tall line added straight to the table, forming the top border above the header
        // row.
        View dot = new View(getActivity());
        dot.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, 1));
        dot.setBackgroundColor(getResources().getColor(R.color.black));
        table.addView(dot);

        View divider = new View(getActivity());
        divider.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
        divider.setBackgroundColor(Color.rgb(50, 50, 50));
        tableRow.addView(divider);
        // Spaces on both sides of each title keep the text off the dividers.
        TextView header1 = new TextView(getActivity());
        header1.setText(" Degree/Course ");
        header1.setTextSize(getResources().getDimension(R.dimen.value_4));
        header1.setTextColor(getResources().getColor(R.color.black));
        tableRow.addView(header1);
        View divider1 = new View(getActivity());
        divider1.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
        divider1.setBackgroundColor(Color.rgb(50, 50, 50));
        tableRow.addView(divider1);
        TextView header2 = new TextView(getActivity());
        header2.setText(" Institute/College ");
        header2.setTextSize(getResources().getDimension(R.dimen.value_4));
        header2.setTextColor(getResources().getColor(R.color.black));
        tableRow.addView(header2);
        View divider2 = new View(getActivity());
        divider2.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
        divider2.setBackgroundColor(Color.rgb(50, 50, 50));
        tableRow.addView(divider2);
        TextView header3 = new TextView(getActivity());
        header3.setText(" University/Board ");
        header3.setTextSize(getResources().getDimension(R.dimen.value_4));
        header3.setTextColor(getResources().getColor(R.color.black));
        tableRow.addView(header3);
        View divider3 = new View(getActivity());
        divider3.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
        divider3.setBackgroundColor(Color.rgb(50, 50, 50));
        tableRow.addView(divider3);
        TextView header4 = new TextView(getActivity());
        header4.setText(" Per (%) ");
        header4.setTextSize(getResources().getDimension(R.dimen.value_4));
        header4.setTextColor(getResources().getColor(R.color.black));
        tableRow.addView(header4);
        View divider4 = new View(getActivity());
        divider4.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
        divider4.setBackgroundColor(Color.rgb(50, 50, 50));
        tableRow.addView(divider4);
        TextView header5 = new TextView(getActivity());
        header5.setText(" Graduated/pursuing ");
        header5.setTextSize(getResources().getDimension(R.dimen.value_4));
        header5.setTextColor(getResources().getColor(R.color.black));
        tableRow.addView(header5);
        View divider5 = new View(getActivity());
        divider5.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
        divider5.setBackgroundColor(Color.rgb(50, 50, 50));
        tableRow.addView(divider5);
        TextView header6 = new TextView(getActivity());
        header6.setText(" Year of Passing ");
        header6.setTextSize(getResources().getDimension(R.dimen.value_4));
        header6.setTextColor(getResources().getColor(R.color.black));
        tableRow.addView(header6);
        View divider6 = new View(getActivity());
        divider6.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
        divider6.setBackgroundColor(Color.rgb(50, 50, 50));
        tableRow.addView(divider6);


        table.addView(tableRow);

        // Line under the header; each data row later gets a matching line after it, so every row
        // is closed at the bottom.
        View dot1 = new View(getActivity());
        dot1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, 1));
        dot1.setBackgroundColor(getResources().getColor(R.color.black));
        table.addView(dot1);


        // With an empty list the loop adds nothing, leaving only the header row between its two
        // lines.
        for (int i = 0; i < education.size(); i++) {
            TableRow row = new TableRow(getActivity());

            View dot3 = new View(getActivity());
            dot3.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            dot3.setBackgroundColor(Color.rgb(50, 50, 50));
            row.addView(dot3);
            TextView degree = new TextView(getActivity());
            // An empty field prints " - " so the cell keeps a visible value; the getters must not
            // return null, since isEmpty is called on their result directly. The 50 px maximum
            // width makes long values wrap inside the cell.
            if (education.get(i).getDegree().isEmpty())
                degree.setText(" - ");
            else
                degree.setText(education.get(i).getDegree());
            degree.setTextSize(getResources().getDimension(R.dimen.value_4));
            degree.setTextColor(getResources().getColor(R.color.black));
            degree.setMaxWidth(50);
            degree.setGravity(Gravity.CENTER);
            row.addView(degree);
            View dot2 = new View(getActivity());
            dot2.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            dot2.setBackgroundColor(Color.rgb(50, 50, 50));
            row.addView(dot2);
            TextView institute = new TextView(getActivity());
            if (education.get(i).getInstitute().isEmpty())
                institute.setText(" - ");
            else
                institute.setText(education.get(i).getInstitute());

            institute.setTextSize(getResources().getDimension(R.dimen.value_4));
            institute.setTextColor(getResources().getColor(R.color.black));
            institute.setGravity(Gravity.CENTER);
            institute.setMaxWidth(50);
            row.addView(institute);
            View dot7 = new View(getActivity());
            dot7.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            dot7.setBackgroundColor(Color.rgb(50, 50, 50));
            row.addView(dot7);
            TextView university = new TextView(getActivity());
            if (education.get(i).getUniversity().isEmpty())
                university.setText(" - ");
            else
                university.setText(education.get(i).getUniversity());
            university.setTextSize(getResources().getDimension(R.dimen.value_4));
            university.setTextColor(getResources().getColor(R.color.black));
            university.setGravity(Gravity.CENTER);
            university.setMaxWidth(50);
            row.addView(university);
            View university_div = new View(getActivity());
            university_div.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            university_div.setBackgroundColor(Color.rgb(50, 50, 50));
            row.addView(university_div);
            // The percentage is shown as the stored string, with no parsing and no % sign added,
            // so 78.5 stays 78.5.
            TextView percentage = new TextView(getActivity());
            if (education.get(i).getPercentage().isEmpty()) {
                percentage.setText(" - ");
            } else {
                percentage.setText(education.get(i).getPercentage());
            }
            percentage.setTextSize(getResources().getDimension(R.dimen.value_4));
            percentage.setTextColor(getResources().getColor(R.color.black));
            percentage.setGravity(Gravity.CENTER);
            percentage.setMaxWidth(50);
            row.addView(percentage);
            View percentage_div = new View(getActivity());
            percentage_div.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            percentage_div.setBackgroundColor(Color.rgb(50, 50, 50));
            row.addView(percentage_div);
            TextView graduate = new TextView(getActivity());
            if (education.get(i).getStatus().isEmpty()) {
                graduate.setText(" - ");
            } else {
                graduate.setText(education.get(i).getStatus());
            }
            graduate.setTextSize(getResources().getDimension(R.dimen.value_4));
            graduate.setTextColor(getResources().getColor(R.color.black));
            graduate.setGravity(Gravity.CENTER);
            graduate.setMaxWidth(50);
            row.addView(graduate);
            View graduate_div = new View(getActivity());
            graduate_div.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            graduate_div.setBackgroundColor(Color.rgb(50, 50, 50));
            row.addView(graduate_div);
            TextView endYear = new TextView(getActivity());
            if (education.get(i).getPassingYear().isEmpty()) {
                endYear.setText(" - ");
            } else {
                endYear.setText(education.get(i).getPassingYear());
            }
            endYear.setTextSize(getResources().getDimension(R.dimen.value_4));
            endYear.setTextColor(getResources().getColor(R.color.black));
            endYear.setGravity(Gravity.CENTER);
            endYear.setMaxWidth(50);
            row.addView(endYear);
            View year_div = new View(getActivity());
            year_div.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            year_div.setBackgroundColor(Color.rgb(50, 50, 50));
            row.addView(year_div);

            table.addView(row);

            View dot5 = new View(getActivity());
            dot5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, 1));
            dot5.setBackgroundColor(getResources().getColor(R.color.black));
            table.addView(dot5);
        }


        // Hobbies become one comma-separated string in the hoby view instead of separate views.
        if (hobbies.size() == 0) {
            hobbyBox.setVisibility(View.GONE);
        } else {
            if (hobbies != null && hobbies.size() > 0) {
                String hobbyNames = "";
                // For Reading, Chess, Music: i=0 gives "Reading, ", i=1 gives "Reading, Chess, ",
                // and i=2 adds "Music" with no comma because it equals size minus one, giving
                // "Reading, Chess, Music". The view text is set again on each pass and only the
                // last value stays.
                for (int i = 0; i < hobbies.size(); i++) {

                    hobbyNames = hobbyNames + hobbies.get(i).getHobby();
                    hoby.setText(hobbyNames);
                    hoby.setTextColor(getResources().getColor(R.color.font_color));
                    hoby.setTextSize(getResources().getDimension(R.dimen.value_4));
                    if (i < hobbies.size()) {
                        if(i < hobbies.size() - 1){
                            hobbyNames = hobbyNames + ", ";
                        }
                        hoby.setText(hobbyNames);
                    }
                }
            }
        }


        // With no achievements the whole section is hidden.
        if (achievements.size() == 0) {
           achievementBox.setVisibility(View.GONE);
        } else {
            if (achievements != null && achievements.size() > 0) {
                for (int i = 0; i < achievements.size(); i++) {
                    TextView achv = new TextView(getActivity());
                    // Same one-line form as skills: a name First Prize with detail Science Fair
                    // reads "First Prize   :   Science Fair".
                    String achievementName = "" + achievements.get(i).getAchievementName();
                    achv.setText(achievementName + "   :   " + achievements.get(i).getAchievementDetail());
                    achv.setTextColor(getResources().getColor(R.color.font_color));
                    achv.setTextSize(getResources().getDimension(R.dimen.value_4));
                    achievementLayout.addView(achv);

                }
            }
        }

        // Languages use the same comma join as hobbies; when the list is empty or null nothing is
        // hidden, and languageknown keeps whatever text the layout gives it.
        if (languages != null && languages.size() > 0) {
            String languageNames = "";
            for (int i = 0; i < languages.size(); i++) {
                languageNames = languageNames + languages.get(i).getLanguage();
                languageknown.setText(languageNames);
                languageknown.setTextColor(getResources().getColor(R.color.font_color));
                languageknown.setTextSize(getResources().getDimension(R.dimen.value_4));
                if (i < languages.size()) {
                    if (i < languages.size() - 1) {
                        languageNames = languageNames + ", ";
                    }
                    languageknown.setText(languageNames);
                }
            }
        }

// Renders rootView to a PDF and opens it in an external viewer; every layout type, in or out of 1
// to 7, reaches the same generatePdf call.
this.viewPDF.setOnClickListener(new View.OnClickListener() {
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        if ((layoutTypeID == 1)||(layoutTypeID==2)||(layoutTypeID==3)||(layoutTypeID==4)||(layoutTypeID==5)||(layoutTypeID==6)||(layoutTypeID==7) )
            pdfPath = pdfExporter.generatePdf(rootView, getActivity(), userName + ".pdf", false);
        else
            pdfPath = pdfExporter.generatePdf(rootView, getActivity(), userName + ".pdf", false);
        // A null path skips both the toast and the viewer, so the click then has no visible
        // effect.
        if (pdfPath != null) {
            Toast.makeText(getActivity(), "file saved ", Toast.LENGTH_LONG).show();
            // MimeTypeMap maps the extension, here "pdf" from a name such as resume1.pdf, to a
            // MIME type such as application/pdf for the viewer intent.
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            Intent newIntent = new Intent(Intent.ACTION_VIEW);
            // The extension is taken after the last dot, so a dot in a folder or user name is skipped.
            String mimeType = mime.getMimeTypeFromExtension(pdfPath.substring(pdfPath.lastIndexOf(".") + 1));

            File file=new File(pdfPath);
            Uri fileURI;
            // Above API 21 the file is exposed as a content URI from FileProvider under the
            // authority packageName + ".fileprovider"; getUriForFile throws
            // IllegalArgumentException if that provider or a path covering the file is not
            // configured. On API 21 and below a plain file URI is used.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                fileURI =FileProvider.getUriForFile(getActivity(), getActivity().
                        getPackageName() + ".fileprovider",file);
            }
            else
            {
                fileURI=Uri.fromFile(file);
            }

            newIntent.setDataAndType(fileURI, mimeType);

            // setFlags replaces every earlier flag, so the read grant has to be added afterwards
            // with addFlags; reversing the two calls would drop the grant and the viewer could not
            // read the content URI. NO_HISTORY keeps the viewer out of the back stack once the
            // user leaves it.
            newIntent
                    .setFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);

            newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // When no installed app handles the type, the user sees a toast instead of a crash.
            try {
                startActivity(newIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "not found", Toast.LENGTH_LONG).show();
            }
        }
    }
});

// Shows a non-cancelable dialog with the file name and folder; nothing is exported here, and
// pressing OK closes the whole host activity.
this.emailPDF.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // The dialog content comes from the resume_location layout, which must contain the rname
        // and resume_path views looked up just below.
        View promptView = layoutInflater.inflate(R.layout.resume_location, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getContext());
        alertDialogBuilder.setView(promptView);
        final TextView nameResume = promptView
                .findViewById(R.id.rname);
        final TextView pathResume = promptView.findViewById(R.id.resume_path);

        // Read at click time from PdfExporter's static fields, so the dialog shows whatever they
        // hold at that moment.
        String outputPath = PdfExporter.outputPath;
        pathResume.setText(outputPath);
        Log.e("imageuri", "" + outputPath);
        String fileName = PdfExporter.fileName;
        nameResume.setText(fileName);

        Log.e("path", "" + fileName);
        // setup a dialog window
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // finish() ends the activity hosting this fragment, not just the
                                // dialog.
                                getActivity().finish();
                            }
                        });
        // create an alert dialog
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }
});


// Exports again on every click, overwriting pdfPath, then offers the file to any app that accepts
// a PDF through ACTION_SEND.
this.sharePDF.setOnClickListener(new View.OnClickListener() {

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {

        if ((layoutTypeID == 1)||(layoutTypeID==2)||(layoutTypeID==3)||(layoutTypeID==4)||(layoutTypeID==5)||(layoutTypeID==6)||(layoutTypeID==7) )
            pdfPath = pdfExporter.generatePdf(rootView, getActivity(), userName + ".pdf", false);
        else
            pdfPath = pdfExporter.generatePdf(rootView, getActivity(), userName + ".pdf", false);
        // As in the view handler, a null path leaves the click without effect.
        if (pdfPath != null) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // Shared through the app's FileProvider, as in the view action, with a read grant below.
            emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(),
                    getActivity().getPackageName() + ".fileprovider", new File(pdfPath)));
            // The message is the share_app_text string, a newline, and a store link built from
            // this app's package name.
            emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app_text) + " \n" + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
            emailIntent.setType("application/pdf");
            // Both flags go in one setFlags call, so the read grant on the stream URI is kept;
            // another setFlags call afterwards would remove it.
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(emailIntent);

        }
    }

});

        // The returned view is the inflated layout with every section filled and all three
        // listeners attached.
        return view;
    }
}
