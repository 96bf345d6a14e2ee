/*
 * Binds project records to list rows that show the name (second field) and the details (third),
 * each with edit and delete buttons. Editing opens a dialog filled with fields two through seven
 * (name, details, role, duration, member count and other info) and with the id from the eighth. OK
 * copies the six values into the record and into ResumeDatabase under CreateResume.profileId, then
 * redraws. Deleting removes the row from the database by its eighth field and from the list that
 * ArrayAdapter shares.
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

import app.model.EightFieldRow;
import app.resume.ResumeDatabase;

import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

public class ProjectAdapter extends ArrayAdapter <EightFieldRow>{
    LayoutInflater inflater;
    ResumeDatabase database;
    /**
     * This is the list passed to ArrayAdapter itself, so removals here change getCount and getItem
     * directly.
     */
    private ArrayList<EightFieldRow> items;
    private Context context;
    /**
     * Set from the clicked row just before each database call. The handlers of all rows write this
     * same field.
     */
    String selectedId;
    public ProjectAdapter(ArrayList<EightFieldRow> items,Context context)
    {
        super(context, R.layout.list_project,items);
        this.items=items;this.context=context;
        inflater=LayoutInflater.from(context);
    }
    private static class ProjectViewHolder
    {
        TextView titleView,detailView;
        ImageButton editButton,deleteButton;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final EightFieldRow project=getItem(position);
        final ProjectViewHolder holder;
        // A new helper is made on each bind. The handlers read this field when clicked, so they
        // use the latest one.
        database=new ResumeDatabase(getContext());
        // Only a missing convertView is inflated and given a holder. Recycled rows reuse the
        // holder stored in their tag.
        if(convertView==null){
            holder=new ProjectViewHolder();
            convertView=inflater.inflate(R.layout.list_project,parent,false);
            holder.titleView=convertView.findViewById(R.id.project_title);
            holder.detailView=convertView.findViewById(R.id.proejct_detail);
            holder.editButton=convertView.findViewById(R.id.project_edit);
            holder.deleteButton=convertView.findViewById(R.id.project_delete);
            convertView.setTag(holder);

        }else {
            holder=(ProjectViewHolder)convertView.getTag();
         }
        // Listeners are replaced on every bind, so a recycled row acts on this record and position
        // and not on ones it showed earlier.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId=project.getEighth();
                database.deleteProject(selectedId);
                Log.e("project_deleted_id",""+selectedId);
                // Removing at the bound position shifts later items down. The refresh binds them
                // again, so their handlers capture the new positions.
                items.remove(position);
                notifyDataSetChanged();
            }
        });
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(ProjectAdapter.this.getContext());
                View promptsView = li.inflate(R.layout.recyclerview_projectdetails, null);
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProjectAdapter.this.getContext());
                alertDialogBuilder.setView(promptsView);
                final EditText sProject = promptsView.findViewById(R.id.et_project_name);
                final EditText detailProject = promptsView.findViewById(R.id.et_project_detail);
                final EditText role = promptsView.findViewById(R.id.et_ur_role);
                final EditText duration=promptsView.findViewById(R.id.et_project_duration);
                final EditText numOfMember = promptsView.findViewById(R.id.et_num_of_member);
                final EditText other_info = promptsView.findViewById(R.id.et_project_other_info);
                // The eighth field is the id. The dialog keeps it here so OK can read it back
                // together with the edited text.
                final TextView project_id = promptsView.findViewById(R.id.project_id);
                sProject.setText(project.getSecond());
                detailProject.setText(project.getThird());
                role.setText(project.getFourth());
                duration.setText(project.getFifth());
                numOfMember.setText(project.getSixth());
                other_info.setText(project.getSeventh());
                project_id.setText(project.getEighth());
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String projName=sProject.getText().toString();
                                String projDetail=detailProject.getText().toString();
                                String userRole=role.getText().toString();
                                String duration_project=duration.getText().toString();
                                String no_of_member=numOfMember.getText().toString();
                                String other_info_project=other_info.getText().toString();
                                // The id is read from the dialog. The record is changed before the
                                // refresh, so the row shows the new name and detail.
                                selectedId = project_id.getText().toString();
                                project.setSecond(projName);
                                project.setThird(projDetail);
                                project.setFourth(userRole);
                                project.setFifth(duration_project);
                                project.setSixth(no_of_member);
                                project.setSeventh(other_info_project);
                                // The new record puts profileId and the id ahead of the six edited
                                // values.
                                database.updateProject(new EightFieldRow(CreateResume.profileId,selectedId,projName,projDetail,userRole,duration_project,no_of_member,other_info_project));
                                Log.e("project_id_updated",""+selectedId);
                                 notifyDataSetChanged();

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            // Cancel only closes the dialog, leaving the record and the database
                            // as they were.
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        // Text is bound again on each call, so a reused view never shows the previous record.
        holder.titleView.setText(project.getSecond());
        holder.detailView.setText(project.getThird());
        return convertView;
    }
}
