/*
 * Binds FeatureModel items to list rows showing a title, a description and an image, reusing
 * recycled rows through a FeatureViewHolder kept in the view's tag. The list passed to the
 * constructor is shared with ArrayAdapter, so getView indexes the same items the adapter counts.
 */
package com.bratetra.ui.feature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.model.FeatureModel;
import com.bratetra.util.contacts.ContactImageLoader;
import com.bonuscalls.orangeplus.R;

import java.util.List;

public final class FeatureAdapter extends ArrayAdapter<FeatureModel> {

	private List<FeatureModel> features = null;
	private Activity activity = null;

	ContactImageLoader imageLoader = null;

	public FeatureAdapter(Context context, List<FeatureModel> features) {
		super(context, R.layout.feature_list_item, features);
		// The context must be an Activity; its layout inflater builds each new row.
		this.activity = (Activity) context;
		this.features = features;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.feature_list_item, null);
			FeatureViewHolder holder = new FeatureViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.featurename);
			holder.photoView = (ImageView) convertView.findViewById(R.id.feature_photo);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.featuredesc);
			// The position is recorded only when the row is first inflated and is not updated when
			// the view is recycled for another position.
			holder.position = position;
			convertView.setTag(holder);
		}

		FeatureViewHolder holder = (FeatureViewHolder) convertView.getTag();
		holder.titleView.setText(features.get(position).getTitle());
		holder.descriptionView.setText(features.get(position).getDecription());

		// The model's image value is used as a drawable resource id.
		holder.photoView.setImageResource(features.get(position).getImage());

		return convertView;
	}

}
