/*
 * Shows work-experience records as list rows with a job title and company, and lets each row
 * delete or edit its record in place. getView inflates a row once, keeps its views in a holder
 * stored as the view tag, and rebinds the text and click handlers on every call. Delete removes
 * the record from the database by its id and from the backing list. Edit opens a dialog filled
 * from the record, writes the new texts back into the shown record and saves them under the
 * current profile. Both paths end with notifyDataSetChanged so the list redraws.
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

import app.model.FiveFieldRecord;
import app.resume.ResumeDatabase;

import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

public class ExperienceAdapter extends ArrayAdapter<FiveFieldRecord> {
    LayoutInflater inflater;
    /**
     * Replaced with a new instance on each getView call; the click handlers use whichever instance
     * the field holds when they run.
     */
    ResumeDatabase database;
    /**
     * Shared by the handlers of every row; each handler sets it just before the database call that
     * uses it.
     */
    String itemId;
    /**
     * The same list given to the base adapter, so removing from it here changes what the adapter
     * shows.
     */
    private ArrayList<FiveFieldRecord> items;
    private Context context;

    public ExperienceAdapter(ArrayList<FiveFieldRecord> data, Context context) {
        super(context, R.layout.list_exp, data);
        this.items = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final FiveFieldRecord item = getItem(position);
        database = new ResumeDatabase(getContext());

        ExperienceHolder viewHolder;

        final View result;

        // No recycled row: inflate the layout and look up its views once, keeping them in the tag
        // so later reuse skips the lookups.
        if (convertView == null) {
            viewHolder = new ExperienceHolder();


            convertView = inflater.inflate(R.layout.list_exp, parent, false);
            viewHolder.titleView = convertView.findViewById(R.id.job_title);
            viewHolder.companyView = convertView.findViewById(R.id.cmpny_name);
            viewHolder.editButton = convertView.findViewById(R.id.exp_add);
            viewHolder.deleteButton = convertView.findViewById(R.id.exp_del);
            result = convertView;

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ExperienceHolder) convertView.getTag();
            result = convertView;
        }

        // Listeners are reset on every bind because a recycled row must act on the record now at
        // this position, not the one it showed before.
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemId = item.getFifth();
                database.deleteWorkExperience(itemId);
                Log.e("experience_deleted_id", "" + itemId);
                // Removes by the index captured when the row was bound; for example, deleting the
                // row at position 1 of three leaves two items, and the redraw rebinds the rest.
                items.remove(position);
                notifyDataSetChanged();
            }
        });

        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                View promptView = layoutInflater.inflate(R.layout.recyclerview_workexp, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

                alertDialogBuilder.setView(promptView);

                final EditText jobTitleInput = promptView
                        .findViewById(R.id.et_exp_job_title);
                final EditText companyNameInput = promptView
                        .findViewById(R.id.et_exp_cmpny_name);
                final EditText info = promptView
                        .findViewById(R.id.et_exp_other_info);
                final TextView id = promptView
                        .findViewById(R.id.exp_id);

                jobTitleInput.setText(item.getSecond());
                companyNameInput.setText(item.getThird());
                info.setText(item.getFourth());
                id.setText(item.getFifth());
                // Not cancelable, so the dialog closes only through OK or Cancel.
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        String jobTitle = jobTitleInput.getText().toString();
                                        String companyName = companyNameInput.getText().toString();
                                        String otherInfo = info.getText().toString();
                                        // The id comes back from the dialog's id view, which was
                                        // filled from the record's fifth field above.
                                        itemId = id.getText().toString();
                                        item.setSecond(jobTitle);
                                        item.setThird(companyName);
                                        item.setFourth(otherInfo);

                                        notifyDataSetChanged();
                                        // Saved under the profile id held statically by the resume
                                        // screen, together with the record id and the three edited
                                        // texts.
                                        database.updateWorkExperience(new FiveFieldRecord(CreateResume.profileId, itemId, jobTitle, companyName, otherInfo));
                                        Log.e("experience_id", "" + itemId);

                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                // create an alert dialog
                AlertDialog alertD = alertDialogBuilder.create();

                alertD.show();
            }
        });

        viewHolder.titleView.setText(item.getSecond());
        viewHolder.companyView.setText(item.getThird());
        return result;
    }


    private static class ExperienceHolder {

        TextView titleView, companyView;
        ImageButton editButton, deleteButton;
    }


}
