/*
 * Edits the current profile's career objective. The view fills a text field from the stored value
 * and shows preset objectives from a string array, both in an inline list and in a pick dialog.
 * The field is written back to ResumeDatabase from three places: onPause, onStop and the save
 * button. Each of these reloads the stored entry first, and a non-null hint on it selects an
 * update while anything else selects an insert. All reads and writes use the static
 * CreateResume.profileId, so the saved text only loads when that id is already set.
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
import app.model.LabelValuePair;
import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

public class CareerObjectiveFragment extends Fragment {

    FloatingActionButton addButton;
    EditText careerInput;
    /**
     * Preset objectives from the obj_array resource. The inline list and the dialog both show this
     * array, so a tapped dialog position indexes straight into it.
     */
    String[] objectives;
    TextView singleItem;
    ListView list;
    ResumeDatabase database;
    LabelValuePair careerObjective;
    Button saveButton;
    String text;
    boolean changed = false;

    // Stores the entered objective, updating an existing entry or inserting a new one
    @Override
    public void onPause() {
        super.onPause();

        // Reloaded on every pause rather than cached, so an entry inserted by an earlier save is
        // seen here and updated instead of inserted again.
        careerObjective = database.loadCareerObjective(CreateResume.profileId);

        // An empty field writes nothing, so leaving the screen never replaces a stored objective
        // with blank text.
        if (!careerInput.getText().toString().isEmpty()) {
            if (careerObjective.hint != null) {
                text = careerInput.getText().toString();
                database.updateCareerObjective(new LabelValuePair(CreateResume.profileId, text));
                // The log rereads the row just written to show what the database now holds.
                Log.e("update::",""+database.loadCareerObjective(CreateResume.profileId).getValue());
            } else {
                text = careerInput.getText().toString();
                database.insertCareerObjective(new LabelValuePair(CreateResume.profileId, text));
                Log.e("insert::",""+database.loadCareerObjective(CreateResume.profileId).getValue());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        changed = true;
    }

    // Stores the entered objective, updating an existing entry or inserting a new one
    @Override
    public void onStop() {
        super.onStop();
        // onStop follows onPause in the lifecycle, so the same text is written a second time. The
        // fresh reload lets this write see whatever onPause stored.
        careerObjective = database.loadCareerObjective(CreateResume.profileId);

        if (!careerInput.getText().toString().isEmpty()) {
            if (careerObjective.hint != null) {
                text = careerInput.getText().toString();
                database.updateCareerObjective(new LabelValuePair(CreateResume.profileId, text));
                Log.e("update::",""+database.loadCareerObjective(CreateResume.profileId).getValue());
            } else {
                text = careerInput.getText().toString();
                database.insertCareerObjective(new LabelValuePair(CreateResume.profileId, text));
                Log.e("insert::",""+database.loadCareerObjective(CreateResume.profileId).getValue());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_careerobj, container, false);
        {
            addButton = rootView.findViewById(R.id.creerobj);
            careerInput = rootView.findViewById(R.id.et_career);
            // The helper is created per view and shared by every handler and both lifecycle saves,
            // which rely on it and careerInput being assigned here.
            database = new ResumeDatabase(this.requireContext());
            list = rootView.findViewById(R.id.list);
            singleItem = rootView.findViewById(R.id.single_item);
            saveButton = rootView.findViewById(R.id.btnsave);
        }

        {

            // Loaded before the profile check so the inline list gets its items even when no
            // profile is set.
            objectives = getResources().getStringArray(R.array.obj_array);

            // With no current profile nothing is read and the field keeps its layout default.
            if (CreateResume.profileId != null) {
                {
                    LabelValuePair savedObjective = database.loadCareerObjective(CreateResume.profileId);
                    // Any exception while reading the saved entry is swallowed, leaving the field
                    // as inflated.
                    try {
                        // Null and empty stored values are both skipped, so only real text is
                        // copied into the input.
                        if (savedObjective.getValue() != null && !savedObjective.getValue().equals("")) {
                            careerInput.setText(savedObjective.getValue());
                            Log.e("et_name", "" + savedObjective.getValue());
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // A raw ArrayAdapter with the platform single-line row shows the presets inline. This
            // list has no click listener, so picking a preset goes through the dialog.
            ArrayAdapter adapter = new ArrayAdapter(this.requireContext(), android.R.layout.simple_list_item_1, objectives);
            list.setAdapter(adapter);
        }
        {

            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CareerObjectiveFragment.this.requireContext());
                    final View dialogView = getLayoutInflater().inflate(R.layout.careerobj_listview, null);
                    // The empty listener is enough, because AlertDialog buttons dismiss the dialog
                    // after calling their listener.
                    alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    alertDialogBuilder.setView(dialogView);

                    ListView listView = dialogView.findViewById(R.id.careerobj_list);
                    // The dialog is created before the item listener so that listener can cancel
                    // this exact instance.
                    final AlertDialog dialog = alertDialogBuilder.create();
                    dialog.setTitle(" Career Objectives ");
                    listView.setAdapter(new SingleItemAdapter(requireContext(), R.layout.single_item_list, objectives));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // A pick replaces whatever was typed; for example, position 2 puts
                            // objectives[2] into the field. Nothing reaches the database until one
                            // of the save paths runs.
                            careerInput.setText(objectives[position]);
                            dialog.cancel();
                            changed=true;
                        }
                    });

                    dialog.show();

                }
            });
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Unlike the lifecycle saves there is no empty check here, so tapping save with a
                // blank field stores an empty objective.
                careerObjective = database.loadCareerObjective(CreateResume.profileId);

                if (careerObjective.hint != null) {
                    text = careerInput.getText().toString();
                    database.updateCareerObjective(new LabelValuePair(CreateResume.profileId, text));
                    Log.e("update::",""+database.loadCareerObjective(CreateResume.profileId).getValue());
                } else {
                    text = careerInput.getText().toString();
                    database.insertCareerObjective(new LabelValuePair(CreateResume.profileId, text));
                    Log.e("insert::",""+database.loadCareerObjective(CreateResume.profileId).getValue());
                }
            }
        });


        return rootView;
    }
}
