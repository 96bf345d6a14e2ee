/*
 * Shows the work experience rows saved for the current resume and adds new ones through a dialog.
 * onCreateView inflates the layout, finds the add button and the list, and opens the database;
 * onResume then calls loadExperiences, which reads the rows for the static CreateResume.profileId
 * and puts a fresh adapter on the list. The dialog's OK button inserts a record tied to that same
 * profile id and calls loadExperiences again, so the new row shows at once. The lifecycle runs
 * onCreateView before onResume, so database and listView are always set by the time a reload
 * happens.
 */
package beldalor.resumemaker.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.model.FiveFieldRecord;
import app.resume.ResumeDatabase;
import app.resume.adapter.ExperienceAdapter;
import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

/**
 * Lists the work experience entries stored for the current resume and lets the user add new ones
 * through a three-field dialog.
 */
public class WorkExperienceFragment extends Fragment {

    /**
     * Replaced with a new instance on every reload rather than updated in place.
     */
    ExperienceAdapter adapter;
    ImageButton addButton;
    ListView listView;
    /**
     * Opened in onCreateView; loadExperiences and the OK handler both use it.
     */
    ResumeDatabase database;
    ArrayList<FiveFieldRecord> experiences;

    @Override
    public void onResume() {
        super.onResume();
        loadExperiences();
    }

    // Reloads the list from the database for the current profile.
    void loadExperiences() {
        // With no profile id the list is left as it was, which is empty on the first show.
        if (CreateResume.profileId != null) {
            experiences = database.loadWorkExperiences(CreateResume.profileId);
            // A new adapter over the freshly loaded list, so rows deleted or added elsewhere are
            // reflected after each resume.
            adapter = new ExperienceAdapter(experiences, requireContext());
            listView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_work_experience, container, false);
        addButton = rootView.findViewById(R.id.workexp_add);
        listView = rootView.findViewById(R.id.list_workexp);
        database = new ResumeDatabase(getActivity());

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with no parent because the dialog, not the fragment, becomes the owner
                // of this view.
                View promptView = LayoutInflater.from(requireContext()).inflate(R.layout.recyclerview_workexp, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
                alertDialogBuilder.setView(promptView);

                // Final so the button listener below can read what the user typed when OK is
                // pressed.
                final EditText jobTitle = promptView.findViewById(R.id.et_exp_job_title);
                final EditText companyName = promptView.findViewById(R.id.et_exp_cmpny_name);
                final EditText info = promptView.findViewById(R.id.et_exp_other_info);
                // Not cancelable, so back or a tap outside does not close it; only OK or Cancel
                // does.
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The three texts are saved exactly as typed, empty ones included,
                                // under the current profile id.
                                database.insertWorkExperience(new FiveFieldRecord(CreateResume.profileId,
                                        jobTitle.getText().toString(), companyName.getText().toString(),
                                        info.getText().toString()));
                                // Reload so the list picks up the row just inserted; the dialog
                                // closes by itself after the button press.
                                loadExperiences();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                alertDialogBuilder.create().show();
            }
        });

        return rootView;
    }
}
