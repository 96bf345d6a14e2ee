/*
 * Lets the user add skills, achievements, hobbies and languages to the resume whose id is in the
 * static CreateResume.profileId, and shows each category in its own ListView. onCreateView must
 * run first: it finds the views, opens the ResumeDatabase and creates the four empty lists that
 * onResume and the dialogs later clear. Each add button opens an AlertDialog. Its OK handler
 * inserts a record, reloads that category from the database, binds a fresh adapter over the
 * returned list, grows the ListView to fit every row with setListViewHeight, and logs the stored
 * entries. onResume reloads and rebinds all four categories but does not resize the lists.
 */
package beldalor.resumemaker.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.model.FourFieldRecord;
import app.model.KeyValueNote;
import app.model.KeyValueRecord;
import app.model.ThreeFieldRecord;

import app.resume.ResumeDatabase;

import app.resume.adapter.AchievementAdapter;
import app.resume.adapter.HobbyAdapter;
import app.resume.adapter.LanguageAdapter;
import app.resume.adapter.SkillAdapter;

import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

public class OthersFragment extends Fragment {

    ImageButton skillAddButton,achvAddButton, hobbyAddButton, lanAddButton;
    ResumeDatabase database;
    SkillAdapter skillsAdapter;
    AchievementAdapter achvAdapter;
    HobbyAdapter hobbyAdapter;
    LanguageAdapter languageAdapter;
    /**
     * Each load replaces this field with the list the database returns, so a bound adapter holds
     * that returned list, not the one created in onCreateView.
     */
    ArrayList<FourFieldRecord> skills;
    ArrayList<ThreeFieldRecord> achvs;
    ArrayList<KeyValueRecord> hobbies;
    ArrayList<KeyValueNote> languages;
    ListView skillsList, achvList, hobbyList, lanList;

    @Override
    public void onResume() {
        super.onResume();
        // profileId is a static field on CreateResume. While it is null nothing is loaded, and
        // each ListView keeps whatever adapter it had, or none.
        if (CreateResume.profileId != null) {
            //Load saved entries if we have them:
            skills.clear();
            // clear() empties the list the current adapter is showing; the field is then pointed
            // at the newly loaded list, which the checks below allow to be null.
            skills = database.loadSkills(CreateResume.profileId);
            achvs.clear();
            achvs = database.loadAchievements(CreateResume.profileId);
            hobbies.clear();
            hobbies = database.loadHobbies(CreateResume.profileId);
            languages.clear();
            languages = database.loadLanguages(CreateResume.profileId);
            // requireContext() throws IllegalStateException when the fragment is not attached.
            // That exception, and any other in this block, is caught and ignored, so the
            // categories after the failing one are not rebound.
            try {
                // A null load leaves this list's old adapter and visibility unchanged.
                if (skills != null) {
                    skillsAdapter = new SkillAdapter(skills, requireContext());
                    skillsList.setAdapter(skillsAdapter);
                    // Forces the list visible once it has an adapter, whatever visibility it had
                    // before.
                    skillsList.setVisibility(View.VISIBLE);
                }
                if (achvs != null) {
                    achvAdapter = new AchievementAdapter(achvs, requireContext());
                    achvList.setAdapter(achvAdapter);
                    achvList.setVisibility(View.VISIBLE);
                }
                if (hobbies!=null){
                    hobbyAdapter = new HobbyAdapter(hobbies,requireContext());
                    hobbyList.setAdapter(hobbyAdapter);
                    hobbyList.setVisibility(View.VISIBLE);
                }
                if (languages!=null){
                    languageAdapter = new LanguageAdapter(languages,requireContext());
                    lanList.setAdapter(languageAdapter);
                    lanList.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Sets the ListView's height to the sum of its rows' measured heights plus one divider between
     * each pair of rows, so every row is laid out at once. Returns early when no adapter is set.
     * Example: rows measured at 48, 60 and 48 px with a 2 px divider give 156 + 2 × 2 = 160 px.
     */
    public void setListViewHeight(ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }

        int totalHeight = 0;

        for (int i = 0; i < adapter.getCount(); i++) {

            // Passing null as convertView makes the adapter build a new row view for each
            // position, so no recycled view is measured.
            View listItem = adapter.getView(i, null, listView);

            // A MeasureSpec value of 0 means UNSPECIFIED, so each row reports its natural height
            // without a width constraint.
            listItem.measure(0, 0);

            totalHeight += listItem.getMeasuredHeight();

        }

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();

        // count rows have only count - 1 dividers between them.
        layoutParams.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));

        listView.setLayoutParams(layoutParams);

        listView.requestLayout();

    }



    /**
     * Views and empty lists are created here. Lists are only bound from stored data, in onResume and
     * after each dialog's OK.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_others, container, false);
        // Each add button opens a dialog for one category. Their OK handlers are the only callers
        // of setListViewHeight.
        skillAddButton=view.findViewById(R.id.skilladd);
        achvAddButton = view.findViewById(R.id.achvadd);
        hobbyAddButton =view.findViewById(R.id.hobbyadd);
        lanAddButton = view.findViewById(R.id.lanadd);


        // The database, the ListViews and the lists are created here, so onResume and every
        // handler depend on onCreateView having run first.
        database = new ResumeDatabase(getActivity());
        skillsList = view.findViewById(R.id.listskills);
        achvList = view.findViewById(R.id.listachv);
        hobbyList =view.findViewById(R.id.listhobby);
        lanList=view.findViewById(R.id.listlan);


        // These empty lists give the first clear() in onResume or a dialog handler an object to
        // act on, even before any load.
        skills = new ArrayList<>();
        achvs = new ArrayList<>();
        hobbies = new ArrayList<>();
        languages = new ArrayList<>();

        skillAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
                // The dialog layout is inflated without a parent because the dialog hosts it. The
                // EditTexts are looked up in this view before the dialog is built, and the OK
                // handler reads them.
                View skilldialog = layoutInflater.inflate(R.layout.recyclwerview_skill, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setView(skilldialog);
                final EditText title = skilldialog.findViewById(R.id.et_skill_title);
                final EditText desc = skilldialog.findViewById(R.id.et_skill_desc);
                // setCancelable(false) stops back presses and outside touches from dismissing the
                // dialog, so it closes only through OK or Cancel.
                builder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Add the skill:
                        String t = title.getText().toString();
                        String d = desc.getText().toString();
                        // The record is inserted with whatever profileId holds, before the null
                        // check below. Only the reload depends on the id being set.
                        database.insertSkill(new FourFieldRecord(CreateResume.profileId,t, d));
                        if (CreateResume.profileId != null) {

                            //Load saved skills if we have them:
                            skills.clear();
                            skills = database.loadSkills(CreateResume.profileId);
                            try {
                                if (skills != null) {
                                    skillsAdapter = new SkillAdapter(skills, requireContext());
                                    skillsList.setAdapter(skillsAdapter);
                                    skillsList.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                            }
                        }
                        // The resize runs after the new adapter is bound, so the measured rows
                        // include the new entry. When profileId is null, the list is resized with
                        // the adapter it already has.
                        setListViewHeight(skillsList);
                        // A second load, used only to write each stored skill to the error log
                        // under the tag skills. It does not change what is shown.
                        ArrayList<FourFieldRecord> listOfObjects = database.loadSkills(CreateResume.profileId);
                        if (listOfObjects.size() > 0) {

                            for (int i1 = 0; i1 < listOfObjects.size(); i1++) {
                                // Concatenates the record's second and third fields with no
                                // separator.
                                String data = listOfObjects.get(i1).second + listOfObjects.get(i1).third;
                                Log.e("skills", "" + data);
                            }
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // cancel() closes the dialog without touching the database or the list.
                        dialogInterface.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        achvAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
                View achvdialog = layoutInflater.inflate(R.layout.recyclerview_achvmnt, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setView(achvdialog);
                final EditText att = achvdialog.findViewById(R.id.et_achv_title);
                final EditText ddesc = achvdialog.findViewById(R.id.et_achv_desc);
                builder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Add the achievement:
                        String t = att.getText().toString();
                        String d = ddesc.getText().toString();
                        // This handler follows the same flow as the skill dialog: insert, reload
                        // and rebind when profileId is set, resize, then log each stored
                        // achievement under the tag achv.
                        database.insertAchievement(new ThreeFieldRecord(CreateResume.profileId,t, d));
                        if (CreateResume.profileId != null) {

                            //Load saved achievements if we have them:
                            achvs.clear();
                            achvs = database.loadAchievements(CreateResume.profileId);
                            try {
                                if (achvs != null) {
                                    achvAdapter = new AchievementAdapter(achvs, requireContext());
                                    achvList.setAdapter(achvAdapter);
                                    achvList.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                            }
                        }

                        setListViewHeight(achvList);

                        ArrayList<ThreeFieldRecord> listOfObjects = database.loadAchievements(CreateResume.profileId);
                        if (listOfObjects.size() > 0) {

                            for (int i1 = 0; i1 < listOfObjects.size(); i1++) {
                                String data = listOfObjects.get(i1).second + listOfObjects.get(i1).third;
                                Log.e("achv", "" + data);
                            }
                        }


                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        hobbyAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
                View hobbydialog = layoutInflater.inflate(R.layout.recyclerview_hobby, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setView(hobbydialog);
                final EditText hobby = hobbydialog.findViewById(R.id.et_hobby);
                builder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Add the hobby:
                        String t = hobby.getText().toString();
                        // The hobby is appended to the current list and also inserted as a
                        // separate new record. When profileId is set, the reload below clears that
                        // list and points the field at the database's result.
                        hobbies.add(new KeyValueRecord(CreateResume.profileId,t));
                        database.insertHobby(new KeyValueRecord(CreateResume.profileId,t));

                        if (CreateResume.profileId != null) {

                            //Load saved hobbies if we have them:
                            hobbies.clear();
                            hobbies = database.loadHobbies(CreateResume.profileId);
                            try {
                                if (hobbies != null) {
                                    hobbyAdapter = new HobbyAdapter(hobbies, requireContext());
                                    hobbyList.setAdapter(hobbyAdapter);
                                    hobbyList.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                            }
                        }

                        setListViewHeight(hobbyList);
                        ArrayList<KeyValueRecord> listOfObjects = database.loadHobbies(CreateResume.profileId);
                        if (listOfObjects.size() > 0) {

                            for (int i1 = 0; i1 < listOfObjects.size(); i1++) {
                                // Only the record's value field is logged, under the tag hobby.
                                String data = listOfObjects.get(i1).value;
                                Log.e("hobby", "" + data);
                            }
                        }


                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        lanAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
                View languagedialog = layoutInflater.inflate(R.layout.recyclerview_language, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setView(languagedialog);
                final EditText language = languagedialog.findViewById(R.id.et_language);
                builder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Add the language:
                        String t = language.getText().toString();
                        // Unlike the hobby dialog, the in-memory list is not touched before the
                        // insert. It changes only through the reload when profileId is set.
                        database.insertLanguage(new KeyValueNote(CreateResume.profileId, t));

                        if (CreateResume.profileId != null) {

                            //Load saved languages if we have them:
                            languages.clear();
                            languages = database.loadLanguages(CreateResume.profileId);
                            try {
                                if (languages != null) {
                                    languageAdapter = new LanguageAdapter(languages, requireContext());
                                    lanList.setAdapter(languageAdapter);
                                    lanList.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                            }
                        }

                        // The list is resized even when the reload was skipped, using whichever
                        // adapter is already bound.
                        setListViewHeight(lanList);
                        ArrayList<KeyValueNote> listOfObjects = database.loadLanguages(CreateResume.profileId);
                        if (listOfObjects.size() > 0) {

                            for (int i1 = 0; i1 < listOfObjects.size(); i1++) {
                                // Logs each stored language's value under the tag language.
                                String data = listOfObjects.get(i1).value;
                                Log.e("language", "" + data);
                            }
                        }


                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        // The listeners read the fragment's fields rather than local copies, so they act on
        // whichever lists and adapters are current when OK is pressed.
        return view;

    }
}
