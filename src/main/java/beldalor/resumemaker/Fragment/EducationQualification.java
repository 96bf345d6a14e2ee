/*
 * Manages the education records of the current profile. A floating button opens a form dialog that
 * back presses and outside taps cannot close; its OK inserts a record through ResumeDatabase, then
 * reloads the list and resizes it to fit its rows. onResume reloads the same records whenever the
 * fragment returns, and a view button logs two fields of each stored record. The record list,
 * adapter and ListView are shared fields. onCreateView must run first because it creates the list
 * and database those handlers use. Every load is keyed by the static CreateResume.profileId.
 */
package beldalor.resumemaker.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.resume.adapter.EducationAdapter;
import app.resume.ResumeDatabase;
import app.model.EightFieldRecord;
import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

public class EducationQualification extends Fragment {

    EducationAdapter adapter;
    FloatingActionButton addButton;
    ListView listView;
    ResumeDatabase database;
    Button viewButton;
    /**
     * Holds the latest load for the profile; each reload replaces it rather than merging into it.
     */
    ArrayList<EightFieldRecord> records = null;

    @Override
    public void onResume() {
        super.onResume();

        // With no current profile there is nothing to load, and the list keeps whatever it
        // last showed.
        if (CreateResume.profileId != null) {
            // Empties the list the old adapter still holds before the reference moves to a freshly
            // loaded list.
            records.clear();
            records = database.loadEducation(CreateResume.profileId);
            // A null load leaves the previous adapter and visibility as they were.
            if (records != null) {
                // Any exception while building or setting the adapter is swallowed, so the list
                // keeps showing its previous contents.
                try {
                    adapter = new EducationAdapter(records, requireContext());
                    listView.setAdapter(adapter);
                    // The list is made visible only once an adapter with loaded records has been
                    // set.
                    listView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Sets a ListView's height to the sum of its row heights plus the dividers between them, so
     * every row is laid out at once. It does nothing when no adapter is set.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdpt = listView.getAdapter();
        if (listAdpt == null)
            return;
        int totalHeight = 0;
        for (int i = 0, len = listAdpt.getCount(); i < len; i++) {
            // Each position gets a row built with no view to reuse, only so it can be measured.
            View listItem = listAdpt.getView(i, null, listView);
            // Zero is a MeasureSpec of UNSPECIFIED with size 0, so each row reports its natural
            // height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider per gap between rows. For example, three rows of 120 px with a 2 px
        // divider give 360 + 2 × 2 = 364.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdpt.getCount() - 1));
        listView.setLayoutParams(params);
        // Requests a new layout pass so the changed height takes effect.
        listView.requestLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_eductioninfo, container, false);
        {
            addButton = rootView.findViewById(R.id.edu_add);
            listView = rootView.findViewById(R.id.list_edu);
            viewButton = rootView.findViewById(R.id.view);
            // The list is created here so that the clear in onResume and in the OK handler has an object
            // to work on before the first load.
            records = new ArrayList<EightFieldRecord>();
            // Built from the hosting activity and used by the view button, the OK handler and
            // onResume.
            this.database = new ResumeDatabase(this.getActivity());
        }

        {
            viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loads straight from the database rather than from the shown list, so it logs
                    // what is stored right now.
                    ArrayList<EightFieldRecord> recs = database.loadEducation(CreateResume.profileId);
                    if(recs.size()>0) {
                        for(int i=0;i<recs.size();i++){
                            // Fields second and third are joined with no separator before logging.
                            String x = recs.get(i).second + recs.get(i).third;
                            Log.e("education",""+x);
                        }
                    }
                }
            });
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater li = LayoutInflater.from(requireContext());
                    View promptsView = li.inflate(R.layout.recyclerview_education, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());

                    alertDialogBuilder.setView(promptsView);

                    final EditText institutionName = promptsView.findViewById(R.id.et_edu_institutename);
                    final EditText course = promptsView.findViewById(R.id.et_edu_course);
                    final EditText university = promptsView.findViewById(R.id.et_edu_university);
                    final EditText cgpa = promptsView.findViewById(R.id.et_edu_per_cgpa);
                    final EditText graduatedPursuing = promptsView.findViewById(R.id.et_edu_graduated_pursuing);
                    final EditText passingYear = promptsView.findViewById(R.id.et_edu_passingyear);
                    // With setCancelable(false), back presses and outside taps leave the form
                    // open; only OK or Cancel close it.
                    alertDialogBuilder
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            String insti = institutionName.getText().toString();
                                            String crs = course.getText().toString();
                                            String univ = university.getText().toString();
                                            String percentage = cgpa.getText().toString();
                                            String grad = graduatedPursuing.getText().toString();
                                            String pass = passingYear.getText().toString();

                                            // The record is inserted even when profileId is null;
                                            // only the refresh below depends on a profile being
                                            // set.
                                            database.insertEducation(new EightFieldRecord(CreateResume.profileId, insti, crs, univ, percentage, grad, pass));

                                            if (CreateResume.profileId != null) {
                                                // Clearing before reassigning empties the list the
                                                // current adapter points to, and the new load then
                                                // gets its own adapter.
                                                records.clear();
                                                records = database.loadEducation(CreateResume.profileId);
                                                try {
                                                    if (records != null) {
                                                        adapter = new EducationAdapter(records, requireContext());
                                                        listView.setAdapter(adapter);
                                                        listView.setVisibility(View.VISIBLE);
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }

                                            // Runs after the adapter swap so the height is
                                            // measured from the freshly loaded rows. With no
                                            // profile it measures whatever adapter is already set.
                                            setListViewHeightBasedOnChildren(listView);

                                        }
                                    })
                            .setNegativeButton("Cancel",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            });
        }

        return rootView;

    }

}
