/*
 * Binds education records to list rows that show the institute (second field), the course (third)
 * and the passing year (seventh), with edit and delete buttons on each row. Editing opens a dialog
 * filled with fields two through seven and with the id from the eighth. OK writes the six values
 * back into the record and into ResumeDatabase under CreateResume.profileId, redraws the list,
 * then reloads that profile's education rows from the database and logs each one. Deleting removes
 * the row from the database by its eighth field and from the list that ArrayAdapter shares.
 */
package app.resume.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.EightFieldRecord;
import app.resume.ResumeDatabase;

import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

public class EducationAdapter extends ArrayAdapter <EightFieldRecord>{
    LayoutInflater inflater;
    ResumeDatabase database;
    String selectedId;
    /**
     * Shared with ArrayAdapter, so a remove here is seen directly by getCount and getItem.
     */
    private ArrayList<EightFieldRecord> items;
    public EducationAdapter(ArrayList<EightFieldRecord> items, Context context)
    {
        super(context, R.layout.list_edu, items);
        this.items=items;
         inflater=LayoutInflater.from(context);
    }
    private static class EducationViewHolder
    {
        TextView titleView,boardView,yearView;
        ImageButton editButton,deleteButton;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final EightFieldRecord education=getItem(position);
        final EducationViewHolder holder;
        // A new database helper is made on each bind. The click handlers read this field at click
        // time rather than holding a copy.
        database=new ResumeDatabase(getContext());
        // Only a missing convertView gets a new layout and holder. A recycled row reuses the
        // holder kept in its tag.
        if(convertView==null){
            holder=new EducationViewHolder();
            convertView=inflater.inflate(R.layout.list_edu,parent,false);
            holder.titleView=convertView.findViewById(R.id.edu_title);
            holder.boardView=convertView.findViewById(R.id.board);
            holder.yearView=convertView.findViewById(R.id.year_of_passing);
            holder.editButton=convertView.findViewById(R.id.edu_edit);
             holder.deleteButton=convertView.findViewById(R.id.edu_delete);
            convertView.setTag(holder);

        }else {
            holder=(EducationViewHolder)convertView.getTag();

        }
        // Both listeners are replaced on every bind, so they capture this position and record
        // rather than those of whatever row the view showed before.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                     selectedId=education.getEighth();
                     database.deleteEducation(selectedId);
                Log.e("education_deleted_id",""+selectedId);
                    items.remove(position);
                    notifyDataSetChanged();
            }
        });
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(getContext());
                View promptsView = li.inflate(R.layout.recyclerview_education, null);
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                alertDialogBuilder.setView(promptsView);
                final EditText institute_name = promptsView.findViewById(R.id.et_edu_institutename);
                final EditText course = promptsView.findViewById(R.id.et_edu_course);
                final EditText university = promptsView.findViewById(R.id.et_edu_university);
                final EditText cgpa=promptsView.findViewById(R.id.et_edu_per_cgpa);
                final EditText graduated_pursuing = promptsView.findViewById(R.id.et_edu_graduated_pursuing);
                final EditText passing_year = promptsView.findViewById(R.id.et_edu_passingyear);
                // The eighth field is the database id. It is kept in this view so OK can read it
                // back.
                final TextView education_id = promptsView.findViewById(R.id.education_id);
                institute_name.setText(education.getSecond());
                course.setText(education.getThird());
                university.setText(education.getFourth());
                cgpa.setText(education.getFifth());
                graduated_pursuing.setText(education.getSixth());
                passing_year.setText(education.getSeventh());
                education_id.setText(education.getEighth());
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String institudename=institute_name.getText().toString();
                                String courses=course.getText().toString();
                                String universities=university.getText().toString();
                                String cgpas=cgpa.getText().toString();
                                String graduation=graduated_pursuing.getText().toString();
                                String passing=passing_year.getText().toString();

                                // The id comes from the dialog view. The record is updated in
                                // memory before the refresh, so the redrawn row shows the new
                                // values.
                                selectedId = education_id.getText().toString();
                                education.setSecond(institudename);
                                education.setThird(courses);
                                education.setFourth(universities);
                                education.setFifth(cgpas);
                                education.setSixth(graduation);
                                education.setSeventh(passing);
                                // The new record lists profileId and the id ahead of the six
                                // edited values.
                                database.updateEducation(new EightFieldRecord(CreateResume.profileId,selectedId,institudename,courses,universities,cgpas,graduation,passing));
                                 notifyDataSetChanged();
                                Log.e("education_id_updated",""+selectedId);
                                // Reads the profile's rows back and logs each as one string that
                                // joins second, third, fifth and seventh with no separator. For
                                // "ABC", "BSc", "8.1" and "2020" the line is ABCBSc8.12020, and an
                                // empty result logs nothing.
                                ArrayList<EightFieldRecord> receivedItems=database.loadEducation(CreateResume.profileId);
                                if (receivedItems.size()>0){
                                    for (int i=0;i<receivedItems.size();i++){
                                        String result = receivedItems.get(i).second+receivedItems.get(i).third+receivedItems.get(i).fifth+receivedItems.get(i).seventh;
                                        Log.e("education",""+result);
                                    }

                                }

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel only closes the dialog, leaving the record and the
                                // database unchanged.
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();


            }
        });
        // Text is bound on every call, including recycled rows, so a reused view never keeps the
        // previous record's text.
        holder.titleView.setText(education.getSecond());
        holder.boardView.setText(education.getThird());
        holder.yearView.setText(education.getSeventh());
        return convertView;
    }
}
