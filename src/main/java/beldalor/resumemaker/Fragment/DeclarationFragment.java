/*
 * Edits the current profile's declaration text. The field is filled from the stored entry, and
 * preset declarations from the array resource appear both inline and in a pick dialog. The text is
 * written through ResumeDatabase from onPause, onStop and the save button. Each write looks up the
 * stored declaration for CreateResume.profileId and uses its hint to choose between update and
 * insert. The lifecycle writes skip an empty field; the save button does not.
 */
package beldalor.resumemaker.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resume.ResumeDatabase;
import app.model.LabelValueEntry;
import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

public class DeclarationFragment extends Fragment {

    String declarationText;
    EditText declarationInput;
    FloatingActionButton addButton;
    TextView singleItem;
    Button saveButton;
    ResumeDatabase database;
    LabelValueEntry declaration;
    /**
     * Preset declarations from R.array.array, shared by the inline list and the dialog so that a
     * tapped position maps directly to an entry.
     */
    String[] items;
    ListView list;
    boolean changed = false;

    // Stores the entered declaration, updating an existing entry or inserting a new one
    @Override
    public void onPause() {
        super.onPause();
        // A fresh load on each pause means an entry inserted earlier is updated rather than added
        // a second time.
        declaration = database.loadDeclaration(CreateResume.profileId);
        // Blank input is not stored here, which keeps a saved declaration intact if the field was
        // never filled.
        if (!declarationInput.getText().toString().isEmpty()) {
            if (declaration.hint != null) {
                declarationText = declarationInput.getText().toString();
                database.updateDeclaration(new LabelValueEntry(CreateResume.profileId, declarationText));
                Log.e("update:declaration:", "" + database.loadDeclaration(CreateResume.profileId).getValue());
            } else {
                declarationText = declarationInput.getText().toString();
                database.insertDeclaration(new LabelValueEntry(CreateResume.profileId, declarationText));
                Log.e("insert:declaration:", "" + database.loadDeclaration(CreateResume.profileId).getValue());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        changed = true;
    }

    // Stores the entered declaration, updating an existing entry or inserting a new one
    @Override
    public void onStop() {
        super.onStop();
        // onStop follows onPause, so this normally repeats the write with the same text. The
        // reload lets it see a row that onPause may have just inserted.
        declaration = database.loadDeclaration(CreateResume.profileId);

        if (!declarationInput.getText().toString().isEmpty()) {
            if (declaration.hint != null) {
                declarationText = declarationInput.getText().toString();
                database.updateDeclaration(new LabelValueEntry(CreateResume.profileId, declarationText));
                Log.e("update:declaration:", "" + database.loadDeclaration(CreateResume.profileId).getValue());
            } else {
                declarationText = declarationInput.getText().toString();
                database.insertDeclaration(new LabelValueEntry(CreateResume.profileId, declarationText));
                Log.e("insert:declaration:", "" + database.loadDeclaration(CreateResume.profileId).getValue());
            }
        }
    }


    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_declaration, container, false);
        {
            addButton = rootView.findViewById(R.id.declarationadd);
            declarationInput = rootView.findViewById(R.id.et_declaration);
            // Created here and reused by the dialog, the save handler and both lifecycle saves,
            // which all need this view built before they run.
            database = new ResumeDatabase(this.requireContext());

            list = rootView.findViewById(R.id.list);
            singleItem = rootView.findViewById(R.id.single_item);
            saveButton = rootView.findViewById(R.id.btnsave);
        }

        {
            // No profile means nothing to load, and the field starts empty.
            if (CreateResume.profileId != null) {
                LabelValueEntry savedDeclaration = database.loadDeclaration(CreateResume.profileId);
                // Failures while reading the stored entry are caught and ignored, leaving the
                // field blank.
                try {
                    // A null or empty stored value leaves the input untouched.
                    if (savedDeclaration.getValue() != null && !savedDeclaration.getValue().equals("")) {
                        declarationInput.setText(savedDeclaration.getValue());
                    }
                } catch (Exception e) {

                }
            }

            items = getResources().getStringArray(R.array.array);

            // Display only: this list has no click handling, so presets are chosen through the
            // floating button's dialog.
            ArrayAdapter adapter = new ArrayAdapter(this.requireContext(), android.R.layout.simple_list_item_1, items);
            list.setAdapter(adapter);
        }

        //Button Operation
        {
            changed = true;
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DeclarationFragment.this.requireContext());
                    final View dialogView = getLayoutInflater().inflate(R.layout.declaration_listview, null);
                    // The empty listener is enough, because the dialog closes itself after a
                    // button click.
                    alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    alertDialogBuilder.setView(dialogView);

                    ListView listView = dialogView.findViewById(R.id.declaration_list);
                    // Built before the item listener so that listener can cancel this dialog.
                    final AlertDialog dialog = alertDialogBuilder.create();
                    dialog.setTitle(" Declaration ");
                    listView.setAdapter(new SingleItemAdapter(requireContext(), R.layout.single_item_list, items));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // The chosen preset replaces the field text; for example, position 0
                            // puts items[0] there. Nothing is written to the database until a save
                            // path runs.
                            declarationInput.setText(items[position]);
                            dialog.cancel();
                        }
                    });

                    dialog.show();

                }
            });
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no empty check on this path, so an empty field is written as an empty
                // declaration.
                declarationText = declarationInput.getText().toString();
                Log.e("declaration", "" + declarationText);

                // The entry is built once, before the check, and handed to whichever of update or
                // insert runs, so both receive the same text.
                declaration = new LabelValueEntry(CreateResume.profileId, declarationText);
                // A stored declaration has its id in hint; it is updated, not added again.
                if (database.loadDeclaration(CreateResume.profileId).hint != null)
                    database.updateDeclaration(declaration);
                else
                    database.insertDeclaration(declaration);

                // Reread after the write so the log shows what the database actually holds.
                LabelValueEntry storedDeclaration = database.loadDeclaration(CreateResume.profileId);

                if (storedDeclaration != null) {
                    Log.e("del", "" + storedDeclaration.getValue());
                }
            }
        });
        return rootView;
    }
}
