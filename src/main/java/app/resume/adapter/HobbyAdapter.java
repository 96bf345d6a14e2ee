/*
 * Binds hobby records to list rows, showing each record's value with edit and delete buttons. The
 * record's note field carries its database id. Editing opens a dialog filled with the value and
 * the id, and OK stores the new text in the record and in ResumeDatabase under
 * CreateResume.profileId, then redraws. Deleting removes the record from the database by its note
 * and from the backing list, which ArrayAdapter shares.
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

import app.model.KeyValueRecord;
import app.resume.ResumeDatabase;

import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

public class HobbyAdapter extends ArrayAdapter <KeyValueRecord>{
    /**
     * This is the same list ArrayAdapter was built with, and removing from it is what drops the
     * row from the display.
     */
    private ArrayList<KeyValueRecord> items;
    private Context context;
    /**
     * Overwritten from the clicked row's id before each database call. The handlers of any row may
     * set it.
     */
    String selectedId;
    LayoutInflater inflater;
    ResumeDatabase database;
    public HobbyAdapter(ArrayList<KeyValueRecord> data, Context context)
    {
        super(context, R.layout.list_hobby, data);
        this.items=data;
        this.context=context;
        inflater=LayoutInflater.from(context);
    }
    private static class HobbyViewHolder
    {
        TextView hobbyView;
        ImageButton editButton,deleteButton;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final KeyValueRecord hobby =getItem(position);
        final HobbyViewHolder holder;
        // Replaced on each bind. The handlers use whichever instance the field holds at click
        // time.
        database=new ResumeDatabase(getContext());
        if(convertView==null){
            holder=new HobbyViewHolder();
            convertView=inflater.inflate(R.layout.list_hobby,parent,false);
            holder.hobbyView=convertView.findViewById(R.id.hobby);
             holder.editButton=convertView.findViewById(R.id.hobby_edit);
            holder.deleteButton=convertView.findViewById(R.id.hobby_delete);
            convertView.setTag(holder);

        }else {
            holder=(HobbyViewHolder)convertView.getTag();
        }
        // Listeners are reset on every bind, whether the row is recycled or not, so each click
        // acts on the record and position bound here.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(HobbyAdapter.this.getContext());
                View promptsView = li.inflate(R.layout.recyclerview_hobby, null);
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HobbyAdapter.this.getContext());
                alertDialogBuilder.setView(promptsView);
                final EditText hobby_text =promptsView.findViewById(R.id.et_hobby);
                final TextView hobbyID = promptsView.findViewById(R.id.hobbyid);
                hobby_text.setText(hobby.getValue());
                hobbyID.setText(hobby.getNote());

                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The id is taken from the dialog's TextView, which was filled
                                // from the record's note.
                                selectedId = hobbyID.getText().toString();
                                String description=hobby_text.getText().toString();

                                // Updating the record in memory lets notifyDataSetChanged show the
                                // new text without reloading from the database.
                                hobby.setValue(description);

                                database.updateHobby(new KeyValueRecord(CreateResume.profileId,selectedId,description));
                                Log.e("hobby_id",""+selectedId);
                                notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Removes at the bound position. The shared list shifts, and the refresh binds
                 // later rows to their new positions.
                 selectedId=hobby.getNote();
                database.deleteHobby(selectedId);
                Log.e("delete_hobby",""+selectedId);
                 items.remove(position);
                 notifyDataSetChanged();

            }
        });
        holder.hobbyView.setText(hobby.getValue());
        return convertView;
    }
}
