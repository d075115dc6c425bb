/*
 * Builds one ViewPager page per list item: it inflates the poster layout, reads the item's "url"
 * field by reflection, shows the placeholder background and lets ImageLoader load the image into
 * it. Each page is tagged with its item, and clicks go to the owning PosterView's item listener.
 * That listener is read at click time, so one set after the adapter was made still applies. Pages
 * are their own keys, so isViewFromObject compares identity and destroyItem removes the view.
 */
package com.belnevia.sdk.ui.view.advance.poster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.sdk.R;
import com.belnevia.sdk.config.Define;
import com.belnevia.sdk.db.sqlite.FieldUtils;
import com.belnevia.sdk.log.L;

import java.util.List;

public class PosterAdapter<T> extends PagerAdapter implements View.OnClickListener {
	
	private List<T> mObjects;
	private LayoutInflater mInflater;
	private PosterView<T> mPosterView;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private Drawable mBackground = null;
	

	public PosterAdapter(PosterView<T> posterView, Context context, List<T> objects, int backgroundResource) {
		mPosterView = posterView;
		mObjects = objects;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// PosterView passes -1 when no background attribute is set, so any id of 0 or below means
		// no placeholder.
		if(backgroundResource > 0){
			mBackground = context.getResources().getDrawable(backgroundResource);
		}
	}
	
	@Override
	public int getCount() {
		return mObjects.size();
	}

	@Override
	public View instantiateItem(ViewGroup view, int position) {

		View imageLayout = mInflater.inflate(R.layout.poster_image, view, false);
		
		T object = mObjects.get(position);

		ImageView imageView = (ImageView) imageLayout.findViewById(R.id.poster_image);
		// String.valueOf turns a null field value into the text "null", which is then handed to
		// the loader.
		String url = String.valueOf(FieldUtils.getFieldValue(object, "url"));
		L.i("PosterAdapter", "instantiateItem url = " + url);
		// A freshly inflated image has no drawable unless the layout sets one, so the placeholder
		// shows until loading finishes.
		if(imageView.getDrawable() == null && mBackground != null){
			imageView.setImageDrawable(mBackground);
		}
		imageLoader.displayImage(url, imageView, Define.NORMAL_OPTIONS);

		imageLayout.setTag(object);
		imageLayout.setOnClickListener(this);

		view.addView(imageLayout, 0);
		
		return imageLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public void onClick(View v) {
		// Unchecked cast; it holds because instantiateItem tags each page with its item.
		T object = (T) v.getTag();
		
		L.i("PosterAdapter", "onClick object = " + object);
		
		PosterView.OnItemClickListener<T> onItemClickListener = mPosterView.getOnItemClickListener();
		if(onItemClickListener != null){
			onItemClickListener.onItemClickChanged(v, object);
		}
	}

}
