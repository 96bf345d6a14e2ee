/*
 * Binds skill records to list rows that show the second field as the title and the third as the
 * description, with edit and delete buttons on each row. The fourth field holds the record's
 * database id. Editing opens a dialog filled with the title, the description and the id, and OK
 * writes the new text into the record and into ResumeDatabase under CreateResume.profileId, then
 * redraws. Deleting removes the record from the database by that id and from the list that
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

import app.model.FourFieldRecord;
import app.resume.ResumeDatabase;

import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

public class SkillAdapter extends ArrayAdapter <FourFieldRecord>{
    LayoutInflater inflater;
    ResumeDatabase database;
    /**
     * This is the same list ArrayAdapter keeps, so a remove here shrinks what the list shows.
     */
    private ArrayList<FourFieldRecord> items;
    /**
     * Written from the clicked row before each database call and shared by the handlers of every
     * row.
     */
    String selectedId;
    private Context context;
    public SkillAdapter(ArrayList<FourFieldRecord> data,Context context)
    {
        super(context, R.layout.list_skills, data);
        this.items=data;
        this.context=context;
        inflater=LayoutInflater.from(context);
    }
    private static class SkillViewHolder
    {
        TextView titleView,descriptionView;
        ImageButton editButton,deleteButton;
    }



    /**
     * position is not declared final, but the delete listener uses it. This compiles because it is
     * never reassigned, which makes it effectively final.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FourFieldRecord skill=getItem(position);
        final SkillViewHolder holder;
        // A new helper is made on each bind, and the handlers read this field at click time.
        database=new ResumeDatabase(getContext());
        // Views are inflated and looked up only when no recycled row is offered. Otherwise the
        // holder stored in the row's tag is reused.
        if(convertView==null){
            holder=new SkillViewHolder();
            convertView=inflater.inflate(R.layout.list_skills,parent,false);
            holder.titleView=convertView.findViewById(R.id.skill_title);
            holder.descriptionView=convertView.findViewById(R.id.skilldesc);
            holder.editButton=convertView.findViewById(R.id.skill_edit);
            holder.deleteButton=convertView.findViewById(R.id.skill_delete);
            convertView.setTag(holder);
        }
        else {
            holder=(SkillViewHolder)convertView.getTag();
        }
        // Listeners are reset on each bind, so recycled rows act on the record and position bound
        // in this call.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId=skill.getFourth();
                database.deleteSkill(selectedId);
                Log.e("skill_deleted_id",""+selectedId);
                items.remove(position);
                notifyDataSetChanged();
            }
        });
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 LayoutInflater start = LayoutInflater.from(SkillAdapter.this.getContext());
                 View textEntryView= start.inflate(R.layout.recyclwerview_skill, null);
                    final AlertDialog.Builder alert = new AlertDialog.Builder(SkillAdapter.this.getContext());
                    alert.setView(textEntryView);
                    final EditText skillTitle = textEntryView.findViewById(R.id.et_skill_title);
                    final EditText skillDesc=textEntryView.findViewById(R.id.et_skill_desc);
                    // The dialog keeps the id so OK can read it back alongside the edited text.
                    final TextView skill_id=textEntryView.findViewById(R.id.skill_id);
                     skillTitle.setText(skill.getSecond());
                     skillDesc.setText(skill.getThird());
                        skill_id.setText(skill.getFourth());
                                alert.setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        String title=skillTitle.getText().toString();
                                        String description=skillDesc.getText().toString();
                                        selectedId = skill_id.getText().toString();
                                        // The record is updated before notifyDataSetChanged, so
                                        // the redraw shows the new title and description. The
                                        // database gets a new record built from profileId, the id,
                                        // the title and the description.
                                        skill.setSecond(title);
                                        skill.setThird(description);
                                        database.updateSkill(new FourFieldRecord(CreateResume.profileId,selectedId,title,description));
                                        Log.e("skill_id",""+selectedId);
                                        notifyDataSetChanged();

                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                               AlertDialog alertDialog = alert.create();
                                   alertDialog.show();
            }
        });
        // Text is bound again on every call, so a reused view never keeps an earlier skill.
        holder.titleView.setText(skill.getSecond());
        holder.descriptionView.setText(skill.getThird());
        return  convertView;
    }
}
