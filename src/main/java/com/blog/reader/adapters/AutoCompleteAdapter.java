/*
 * Backs an AutoCompleteTextView dropdown with strings, filtered case-insensitively against a
 * snapshot taken at construction. getView reads the attached text view's tag to highlight the
 * matching row, so setAutoCompleteTextView must be called first. A row click stores its text as
 * that tag and posts an AutoCompleteObject with the position and the constructor's tag on the
 * default EventBus.
 */
package com.blog.reader.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blog.reader.R;
import com.blog.reader.model.AutoCompleteObject;
import com.blog.reader.util.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter {
	/**
	 * The caller's own list, shown in the dropdown and cleared and refilled in place by
	 * publishResults.
	 */
	private final List<String> items;
	/**
	 * Snapshot of the items at construction; every filter pass searches this, not the shown list.
	 */
	private final List<String> originalItems;
	private final List<String> filteredItems;
	private final int layoutResId;
	private final Context context;
	private int selectedPosition = 0;
	private int selectedTag = -1;

	private AutoCompleteTextView autoCompleteTextView;

	@Override
	public Object getItem(int position){
		// Returns the text so convertResultToString can cast the chosen item back to a String.
		return getItemText(position);
	}

	public AutoCompleteAdapter(Context context, int layoutResourceId, List<String> items,int tag) {
		super(context, layoutResourceId);

		this.context = context;
		this.layoutResId = layoutResourceId;

		this.items = items;
		originalItems = new ArrayList<>(items);
		filteredItems = new ArrayList<>();

		selectedTag = tag;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public String getItemText(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;

		try {
			if (itemView == null) {
				itemView = ((Activity)context).getLayoutInflater().inflate(layoutResId, parent, false);
			}

			final String item = getItemText(position);
			final TextView textView = itemView.findViewById(R.id.autocomplete_text_view);
			textView.setText(item);

			// Needs a non-null tag on the text view; any exception here is printed and the row
			// returned as built so far.
			String tag = autoCompleteTextView.getTag().toString();

			RelativeLayout relativeLayout = itemView.findViewById(R.id.autocomplete_root_layout);

			// Example: with tag "Bern" only the "Bern" row is highlighted; a click changes the
			// tag, moving the highlight on the next redraw.
			if (tag.equals(item)) {
				selectedPosition = position;
				relativeLayout.setBackgroundColor(this.context.getResources().getColor(R.color.reiseuhu_color_highlight));
			}
			else {
				relativeLayout.setBackgroundColor(this.context.getResources().getColor(R.color.reiseuhu_color_primary));
			}

			// Set on each bind, so a recycled row reports its current position, not the one it was
			// inflated for.
			relativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.logTagged("UIT", "AutoCompleteAdapter onClick() | position = " + position + " tag = " + selectedTag);
					Logger.logTagged("UIT", "AutoCompleteAdapter onClick() | text = "+textView.getText().toString());

					autoCompleteTextView.setTag(textView.getText().toString());
					EventBus.getDefault().post(new AutoCompleteObject(position, selectedTag));


				} });
		}
		catch(Exception e){
			e.printStackTrace();
		}

		return itemView;
	}

	@Override
	public Filter getFilter() {
		Filter filter = new Filter() {
			@Override
			public CharSequence convertResultToString(Object resultValue) {
				return toText(resultValue);
			}

			public String toText(Object obj) {
				return (String) obj;
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results;
				if(constraint != null) {
					filteredItems.clear();

					for(String item : originalItems) {
						// Case-insensitive substring match: "ber" keeps "Berlin" and "Bern" but
						// not "Hamburg".
						if(item.toLowerCase().contains(constraint.toString().toLowerCase())) {
							filteredItems.add(item);
						}
					}

					results = new FilterResults();
					results.values = filteredItems;
					results.count = filteredItems.size();
				}
				else {
					results = new FilterResults();
				}
				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				try {
					items.clear();

					// Strings are copied out of filteredItems, which the next performFiltering
					// clears; a non-null constraint with no match leaves the list empty, while a
					// null one restores all originals.
					if (results != null && results.count > 0) {
						List<?> result = (List<?>) results.values;

						for (Object object : result) {
							if (object instanceof String) {
								items.add((String) object);
							}
						}
					} else if(constraint == null) {
						items.addAll(originalItems);
					}

					notifyDataSetChanged();
				}
				catch(UnsupportedOperationException e){
					Logger.logWarning("RSHU", "publishResults() | e = "+e.getMessage());
				}
			}
		};

		return filter;
	}

	public void setAutoCompleteTextView(AutoCompleteTextView autoCompleteTextView){
		this.autoCompleteTextView = autoCompleteTextView;
	}
}
