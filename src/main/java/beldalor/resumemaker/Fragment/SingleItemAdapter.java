/*
 * Shows each string of an array in the TextView of a single_item_list row, and reuses row views
 * through a holder stored as the view's tag.
 */
package beldalor.resumemaker.Fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import beldalor.resumemaker.R;

class SingleItemAdapter extends ArrayAdapter<String> {
    Context context;
    String[] items = null;
    LayoutInflater inflater;
    public SingleItemAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.context = context;
        this.items = objects;

        this.inflater = LayoutInflater.from(context);
    }

        /**
         * Caches the row's TextView so that a reused row skips findViewById.
         */
        private class ViewHolder {

        TextView textView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

        // A null convertView means no row to reuse, so one is inflated and its holder is attached
        // as the tag.
        if (convertView==null){
            holder = new ViewHolder();
        convertView = inflater.inflate(R.layout.single_item_list, null);

        holder.textView = convertView.findViewById(R.id.single_item);
        convertView.setTag(holder);
    }else{
            holder = (ViewHolder) convertView.getTag();
    }

        // position indexes the constructor's array directly.
        holder.textView.setText(items[position]);

        return convertView;
}
}
