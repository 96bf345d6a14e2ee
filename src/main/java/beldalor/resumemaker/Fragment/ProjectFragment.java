/*
 * Shows the projects of the current resume in a ListView and adds new ones. onCreateView wires the
 * add button to a six-field dialog whose OK inserts an EightFieldRow through ResumeDatabase and
 * reloads; onResume and each insert rebuild the list from the database with a new ProjectAdapter.
 * The reload does nothing while CreateResume.profileId is null, leaving whatever list was shown.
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

import app.model.EightFieldRow;
import app.resume.ResumeDatabase;
import app.resume.adapter.ProjectAdapter;
import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

/**
 * Lists the projects stored for the current resume and lets the user add new ones through a
 * six-field dialog.
 */
public class ProjectFragment extends Fragment {

    ProjectAdapter adapter;
    ImageButton addButton;
    ListView listView;
    ResumeDatabase database;
    /**
     * Replaced on every reload rather than changed in place.
     */
    ArrayList<EightFieldRow> projects;

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the list in step with the database when the tab returns.
        loadProjects();
    }

    // Reloads the list from the database for the current profile.
    void loadProjects() {
        // With no profile id the old adapter and list stay as they were.
        if (CreateResume.profileId != null) {
            projects = database.loadProjects(CreateResume.profileId);
            // A new adapter each time, instead of notifying the old one, so the view always shows
            // the freshly loaded list.
            adapter = new ProjectAdapter(projects, requireContext());
            listView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_project, container, false);
        addButton = rootView.findViewById(R.id.project_add);
        listView = rootView.findViewById(R.id.list_projects);
        // getActivity() is the fragment's host while onCreateView runs.
        database = new ResumeDatabase(getActivity());

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with no parent, as the dialog supplies its own container.
                View promptsView = LayoutInflater.from(requireContext()).inflate(R.layout.recyclerview_projectdetails, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
                alertDialogBuilder.setView(promptsView);

                final EditText name = promptsView.findViewById(R.id.et_project_name);
                final EditText detail = promptsView.findViewById(R.id.et_project_detail);
                final EditText role = promptsView.findViewById(R.id.et_ur_role);
                final EditText duration = promptsView.findViewById(R.id.et_project_duration);
                final EditText members = promptsView.findViewById(R.id.et_num_of_member);
                final EditText otherInfo = promptsView.findViewById(R.id.et_project_other_info);
                // Not cancelable, so tapping outside or pressing back does not dismiss it; only OK
                // or Cancel closes it.
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Empty inputs are stored as empty strings, nothing is checked;
                                // the seven-argument constructor leaves project_id null.
                                database.insertProject(new EightFieldRow(CreateResume.profileId,
                                        name.getText().toString(), detail.getText().toString(),
                                        role.getText().toString(), duration.getText().toString(),
                                        members.getText().toString(), otherInfo.getText().toString()));
                                // Reload after the insert so the new project appears at once.
                                loadProjects();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel only closes the dialog; nothing is written.
                                dialog.cancel();
                            }
                        });
                alertDialogBuilder.create().show();
            }
        });

        return rootView;
    }
}
