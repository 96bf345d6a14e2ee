/*
 * Lists saved resume profiles, showing each profile's name and id, and hands every tap to a
 * ProfileActionListener instead of acting itself. Rows are inflated once and reused through a
 * holder kept in the view tag. Tapping the row or its image selects the profile, the edit area
 * passes name and id, and the delete area passes the id. The adapter never changes its list or any
 * storage itself.
 */
package app.resume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.FifteenFieldRecord;

import beldalor.resumemaker.R;

public class ProfileAdapter extends ArrayAdapter<FifteenFieldRecord> {

    private ArrayList<FifteenFieldRecord> items;
    private Context context;
    LayoutInflater inflater;
    /**
     * Supplied by the owner; every click in a row is forwarded here, so it must be non-null once
     * rows can be tapped.
     */
    ProfileActionListener listener;

    public ProfileAdapter(ArrayList<FifteenFieldRecord> data, Context c, ProfileActionListener listener) {
        super(c, R.layout.list_profiles, data);
        this.items = data;
        this.context = c;
        this.listener = listener;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ProfileHolder holder;
        View result;

        if (convertView == null) {

            holder = new ProfileHolder();

            convertView = inflater.inflate(R.layout.list_profiles, parent, false);
            holder.imageView = convertView.findViewById(R.id.ivcreateresume);
            holder.editLayout = convertView.findViewById(R.id.lledit);
            holder.deleteLayout = convertView.findViewById(R.id.lldelete);
            holder.nameView = convertView.findViewById(R.id.user_name);
            holder.rowLayout = convertView.findViewById(R.id.relativelayout);
            holder.idView = convertView.findViewById(R.id.user_id);


            result = convertView;

            convertView.setTag(holder);

        } else {
            holder = (ProfileHolder) convertView.getTag();
            result = convertView;
        }

        // The fourteenth field is shown as the name and the fifteenth as the id, matching what the
        // callbacks pass.
        holder.nameView.setText(items.get(position).getFourteenth());
        holder.idView.setText(items.get(position).getFifteenth());


        // Handlers read items.get(position) at click time rather than a captured item, so they see
        // whatever the list holds at that index then.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onProfileSelected(items.get(position).getFifteenth());
            }
        });
        // The image gives the same selection as a tap on the whole row.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onProfileSelected(items.get(position).getFifteenth());
            }
        });
        holder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProfileEdit(items.get(position).getFourteenth(), items.get(position).getFifteenth());

            }
        });
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onProfileDelete(items.get(position).getFifteenth());
            }
        });

        return result;
    }

    /**
     * Callbacks through which the owner edits, deletes or opens a profile; each one identifies the
     * profile by its fifteenth field.
     */
    public interface ProfileActionListener {
        void onProfileEdit(String name, String profileId);

        void onProfileDelete(String profileId);

        void onProfileSelected(String profileId);
    }

    private static class ProfileHolder {
        TextView nameView, idView;
        ImageView imageView;
        LinearLayout editLayout, deleteLayout;
        RelativeLayout rowLayout;

    }


}
