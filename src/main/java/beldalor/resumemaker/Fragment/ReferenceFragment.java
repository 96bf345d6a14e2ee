/*
 * Shows the references of the current resume in a ListView and adds new ones. The add button opens
 * a five-field dialog whose OK inserts a SevenFieldRow through ResumeDatabase and reloads;
 * onResume and each insert rebuild the list from the database with a new ReferenceAdapter. While
 * CreateResume.profileId is null the reload is skipped and the shown list stays unchanged.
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

import app.model.SevenFieldRow;
import app.resume.ResumeDatabase;
import app.resume.adapter.ReferenceAdapter;
import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

/**
 * Lists the references stored for the current resume and lets the user add new ones through a
 * five-field dialog.
 */
public class ReferenceFragment extends Fragment {

    ReferenceAdapter adapter;
    ImageButton addButton;
    ListView listView;
    ResumeDatabase database;
    /**
     * Replaced on every reload rather than changed in place.
     */
    ArrayList<SevenFieldRow> references;

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the list in step with the database when the tab returns.
        loadReferences();
    }

    // Reloads the list from the database for the current profile.
    void loadReferences() {
        // With no profile id the old adapter and list stay as they were.
        if (CreateResume.profileId != null) {
            references = database.loadReferences(CreateResume.profileId);
            // A new adapter each time, instead of notifying the old one, so the view always shows
            // the freshly loaded list.
            adapter = new ReferenceAdapter(references, requireContext());
            listView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reference, container, false);
        addButton = rootView.findViewById(R.id.reference_add);
        listView = rootView.findViewById(R.id.list_references);
        // getActivity() is the fragment's host while onCreateView runs.
        database = new ResumeDatabase(getActivity());

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with no parent, as the dialog supplies its own container.
                View promptView = LayoutInflater.from(requireContext()).inflate(R.layout.recyclerview_reference, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
                alertDialogBuilder.setView(promptView);

                final EditText nameInput = promptView.findViewById(R.id.ref_name);
                final EditText designationInput = promptView.findViewById(R.id.ref_designation);
                final EditText organisationInput = promptView.findViewById(R.id.ref_organization);
                final EditText emailInput = promptView.findViewById(R.id.ref_email);
                final EditText phoneInput = promptView.findViewById(R.id.ref_phone);
                // Not cancelable, so tapping outside or pressing back does not dismiss it; only OK
                // or Cancel closes it.
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Arguments follow the dialog, email before phone; SevenFieldRow
                                // stores phone in fifth and email in sixth and leaves seventh, the
                                // ref_id, null. Empty inputs are stored as empty strings.
                                database.insertReference(new SevenFieldRow(CreateResume.profileId,
                                        nameInput.getText().toString(), designationInput.getText().toString(),
                                        organisationInput.getText().toString(), emailInput.getText().toString(),
                                        phoneInput.getText().toString()));
                                // Reload after the insert so the new reference appears at once.
                                loadReferences();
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
