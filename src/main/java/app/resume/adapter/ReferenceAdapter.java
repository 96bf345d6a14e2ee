/*
 * Shows reference contacts as rows with name, designation and email, and lets each row delete or
 * edit its entry. getView reuses rows through a holder kept in the view tag and sets fresh click
 * handlers every time. Delete drops the entry from the database by the id in its seventh field and
 * from the backing list. Edit fills a non-cancelable dialog with all five contact fields, copies
 * the changes back into the shown row object, saves a new row built under the current profile,
 * then redraws.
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

import app.model.SevenFieldRow;
import app.resume.ResumeDatabase;

import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

public class ReferenceAdapter extends ArrayAdapter<SevenFieldRow> {
    LayoutInflater inflater;
    /**
     * A fresh instance is assigned on each getView; handlers use the one the field holds when they
     * fire.
     */
    ResumeDatabase database;
    /**
     * Written by both handlers of every row right before each database call.
     */
    String itemId;
    /**
     * Same list as the base adapter uses, so removing from it removes the row on redraw.
     */
    private ArrayList<SevenFieldRow> items;
    private Context context;


    public ReferenceAdapter(ArrayList<SevenFieldRow> data, Context context) {
        super(context, R.layout.list_ref, data);
        this.items = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final SevenFieldRow item = getItem(position);
        database = new ResumeDatabase(getContext());


        ReferenceHolder viewHolder;

        final View result;

        // Only a new row inflates the layout; a recycled one takes its holder back from the tag.
        if (convertView == null) {
            viewHolder = new ReferenceHolder();


            convertView = inflater.inflate(R.layout.list_ref, parent, false);
            viewHolder.nameView = convertView.findViewById(R.id.ref_name);
            viewHolder.designationView = convertView.findViewById(R.id.ref_designation);
            viewHolder.emailView = convertView.findViewById(R.id.ref_email);
            viewHolder.editButton = convertView.findViewById(R.id.ref_add);
            viewHolder.deleteButton = convertView.findViewById(R.id.ref_delete);
            result = convertView;

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ReferenceHolder) convertView.getTag();
            result = convertView;
        }

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemId = item.getSeventh();
                database.deleteReference(itemId);
                Log.e("ref_deleted_id", "" + itemId);
                // Uses the position captured at bind time; for example, deleting position 2 of
                // four leaves three items, and notifyDataSetChanged rebinds each with its current
                // index.
                items.remove(position);
                notifyDataSetChanged();

            }
        });

        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                View promptView = layoutInflater.inflate(R.layout.recyclerview_reference, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                alertDialogBuilder.setView(promptView);

                // These ids are looked up in the dialog's own inflated view, so sharing names with
                // the row layout's ids does not mix the two.
                final EditText nameInput = promptView
                        .findViewById(R.id.ref_name);
                final EditText designationInput = promptView
                        .findViewById(R.id.ref_designation);
                final EditText organisationInput = promptView
                        .findViewById(R.id.ref_organization);
                final EditText emailInput = promptView
                        .findViewById(R.id.ref_email);
                final EditText phoneInput = promptView
                        .findViewById(R.id.ref_phone);
                final TextView ref_id = promptView
                        .findViewById(R.id.ref_id);
                nameInput.setText(item.getSecond());
                designationInput.setText(item.getThird());
                organisationInput.setText(item.getFourth());
                // Email comes from the sixth field and phone from the fifth; the setters below
                // write them back to those same fields.
                emailInput.setText(item.getSixth());
                phoneInput.setText(item.getFifth());
                ref_id.setText(item.getSeventh());

                // Cancel is disabled, so only the two buttons close the dialog.
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        String name = nameInput.getText().toString();
                                        String designation = designationInput.getText().toString();
                                        String organisation = organisationInput.getText().toString();
                                        String email = emailInput.getText().toString();
                                        String phone = phoneInput.getText().toString();
                                        // The id is read back from the dialog's id view, which was
                                        // set from the seventh field.
                                        itemId = ref_id.getText().toString();
                                        item.setSecond(name);
                                        item.setThird(designation);
                                        item.setFourth(organisation);
                                        item.setSixth(email);
                                        item.setFifth(phone);
                                        // The saved row is built with the profile id and the
                                        // record id first, then name, designation, organisation,
                                        // email and phone.
                                        database.updateReference(new SevenFieldRow(CreateResume.profileId, itemId, name, designation, organisation, email, phone));
                                        Log.e("ref_id", "" + itemId);

                                        notifyDataSetChanged();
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

        // Row text is set on every bind so a reused row never shows its previous entry.
        viewHolder.nameView.setText(item.getSecond());
        viewHolder.designationView.setText(item.getThird());
        viewHolder.emailView.setText(item.getSixth());

        return result;
    }


    private static class ReferenceHolder {
        TextView nameView, designationView, emailView;
        ImageButton editButton ,deleteButton;
    }


}
