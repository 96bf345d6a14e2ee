/*
 * Binds achievement records to list rows, each showing the record's second field as the title and
 * its third as the description. The edit button opens a dialog filled from the record, and OK
 * copies the new text into the record and into ResumeDatabase under CreateResume.profileId, then
 * redraws the list. The delete button removes the record from the database by its extra field and
 * from the backing list. The handlers share the adapter's database and selectedId fields.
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

import app.model.ThreeFieldRecord;
import app.resume.ResumeDatabase;

import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

public class AchievementAdapter extends ArrayAdapter <ThreeFieldRecord> {
    LayoutInflater inflater;
    ResumeDatabase database;
    /**
     * This is the same list object ArrayAdapter was given, so removing from it changes the
     * adapter's data and there is no second copy to keep in step.
     */
    private ArrayList<ThreeFieldRecord> items;
    private Context context;
    /**
     * Set from the clicked row just before each database call and log, so it has no meaning
     * between clicks.
     */
    String selectedId;
    public AchievementAdapter(ArrayList<ThreeFieldRecord> achvData, Context context)
    {
        super(context, R.layout.list_achv, achvData);
        this.items =achvData;
        this.context=context;
        inflater=LayoutInflater.from(context);
    }
    private static class AchievementViewHolder
    {
        TextView titleView,descriptionView;
        ImageButton editButton,deleteButton;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ThreeFieldRecord achievement =getItem(position);
        final AchievementViewHolder holder;
        // A new instance is built on every getView call. The handlers read this field when
        // clicked, so they use the instance from the latest call.
        database=new ResumeDatabase(getContext());
        if(convertView==null){
            holder=new AchievementViewHolder();
           convertView=inflater.inflate(R.layout.list_achv,parent,false);
            holder.titleView=convertView.findViewById(R.id.acv_title);
            holder.descriptionView=convertView.findViewById(R.id.acvdesc);
            holder.editButton=convertView.findViewById(R.id.achv_edit);
             holder.deleteButton=convertView.findViewById(R.id.achv_delete);
             convertView.setTag(holder);

        }else {
            holder=(AchievementViewHolder)convertView.getTag();
        }
        // Listeners are set on every bind because a recycled row may still carry handlers that
        // captured an earlier record and position.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(AchievementAdapter.this.getContext());
                View promptsView = li.inflate(R.layout.recyclerview_achvmnt, null);
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AchievementAdapter.this.getContext());
                alertDialogBuilder.setView(promptsView);
                final EditText achievementTitle = promptsView.findViewById(R.id.et_achv_title);
                final EditText achievementDesc = promptsView.findViewById(R.id.et_achv_desc);
                final TextView achv_id = promptsView.findViewById(R.id.achvid);
                achievementDesc.setText(achievement.getThird());
                achievementTitle.setText(achievement.getSecond());
                // The extra field is the record's id. OK reads it back from this view, not from
                // the record.
                achv_id.setText(achievement.getExtra());

                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                String title=achievementTitle.getText().toString();
                                String description=achievementDesc.getText().toString();

                                selectedId = achv_id.getText().toString();
                                // The record is changed in memory first, so notifyDataSetChanged
                                // redraws the row with the new text. The database copy is replaced
                                // by a new record built from profileId, the id, the title and the
                                // description.
                                achievement.setSecond(title);
                                achievement.setThird(description);
                                database.updateAchievement(new ThreeFieldRecord(CreateResume.profileId,selectedId,title,description));

                                Log.e("achv_id",""+selectedId);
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
                    // Deletes by the bound record's extra field, then removes the element at the
                    // position bound in this call from the shared list.
                    selectedId=achievement.getExtra();
                database.deleteAchievement(selectedId);
                Log.e("achv_delete_id",""+selectedId);
                    items.remove(position);
                    notifyDataSetChanged();
            }
        });
        holder.titleView.setText(achievement.getSecond());
        holder.descriptionView.setText(achievement.getThird());
        return convertView;
    }
}
