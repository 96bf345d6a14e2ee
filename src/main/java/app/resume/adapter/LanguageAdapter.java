/*
 * Lists the languages of a resume, one text per row, with a delete and an edit button on each.
 * getView reuses rows through a holder kept in the view tag, binds the language text, and attaches
 * fresh handlers for the item at that position. Delete removes the entry from the database by the
 * id held in the item's note and from the backing list. Edit opens a non-cancelable dialog filled
 * with the language and its id, then saves the new text under the current profile.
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

import app.model.KeyValueNote;
import app.resume.ResumeDatabase;

import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.R;

public class LanguageAdapter extends ArrayAdapter<KeyValueNote> {
    LayoutInflater inflater;
    /**
     * Recreated in every getView; handlers call whichever instance is stored when they run.
     */
    ResumeDatabase database;
    String itemId;
    /**
     * Same list as the base adapter's, so removing from it here removes the row.
     */
    private ArrayList<KeyValueNote> items;
    private Context context;

    public LanguageAdapter(ArrayList<KeyValueNote> data, Context context) {
        super(context, R.layout.list_lan, data);
        this.items = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final KeyValueNote item = getItem(position);
        database = new ResumeDatabase(getContext());


        LanguageHolder viewHolder;

        final View result;

        // Inflate and look up views only for a new row; a reused row already carries its holder as
        // its tag.
        if (convertView == null) {

            viewHolder = new LanguageHolder();


            convertView = inflater.inflate(R.layout.list_lan, parent, false);
            viewHolder.languageView = convertView.findViewById(R.id.lan);
            viewHolder.editButton = convertView.findViewById(R.id.lan_edit);
            viewHolder.deleteButton = convertView.findViewById(R.id.lan_delete);
            result = convertView;

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (LanguageHolder) convertView.getTag();
            result = convertView;
        }

        // Bound on every call, before the listeners, so a recycled row never keeps the text of its
        // previous item.
        viewHolder.languageView.setText(item.getValue());

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The note field holds the database id of the entry; it is stored in the shared
                // itemId before the delete call uses it.
                itemId = item.getNote();
                database.deleteLanguage(itemId);
                Log.e("delete_lan", "" + itemId);
                // The index is the position captured at bind time; after removal the redraw
                // rebinds each row with its new position.
                items.remove(position);
                notifyDataSetChanged();

            }
        });

        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                View promptView = layoutInflater.inflate(R.layout.recyclerview_language, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                alertDialogBuilder.setView(promptView);

                final EditText languageInput = promptView
                        .findViewById(R.id.et_language);
                final TextView idLan = promptView
                        .findViewById(R.id.lanid);
                languageInput.setText(item.getValue());
                idLan.setText(item.getNote());
                // With cancel disabled, only OK or Cancel closes the dialog.
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        String lan = languageInput.getText().toString();
                                        // Read back from the dialog's id view, which was set from
                                        // the item's note, so it names the same database entry.
                                        itemId = idLan.getText().toString();
                                        // The shown item is changed too, so the row shows the
                                        // edit without a reload.
                                        item.setValue(lan);
                                        database.updateLanguage(new KeyValueNote(CreateResume.profileId, itemId, lan));
                                        Log.e("lan_id", "" + itemId);

                                        notifyDataSetChanged();
                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alertD = alertDialogBuilder.create();

                alertD.show();
            }
        });

        return result;
    }


    private static class LanguageHolder {
        TextView languageView;
        ImageButton editButton, deleteButton;
    }


}
