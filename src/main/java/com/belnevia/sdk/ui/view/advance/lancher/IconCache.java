/*
 * Keeps icon bitmaps keyed by string, resampled with Utilities.resampleIconBitmap on first request
 * and reused afterwards, along with a resampled default bitmap decoded from a resource. Lookups
 * hold the map's lock.
 */
package com.belnevia.sdk.ui.view.advance.lancher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

public class IconCache {
	
    private static class CacheEntry {
        public Bitmap icon;
    }
    
	private final HashMap<String, CacheEntry> mCache = new HashMap<String, CacheEntry>(50);
	private final Context mContext;
	
	private Bitmap mDefaultBitmap;

	public IconCache(Context context) {
		mContext = context;
    }
	
	/**
	 * Decodes the resource and resamples it; getDefaultBitmap returns null until this has run.
	 */
	public void setDefaultBitmap(int resImage){
		Bitmap originBitmap = BitmapFactory.decodeResource(mContext.getResources(), resImage);

		mDefaultBitmap = Utilities.resampleIconBitmap(originBitmap, mContext);
	}
	
	public Bitmap getDefaultBitmap(){
		return mDefaultBitmap;
	}
	
	/**
	 * The bitmap is used only when the key is new; an unknown key with a null bitmap returns null
	 * and caches nothing.
	 */
	public Bitmap getIcon(String key, Bitmap bitmap) {
        synchronized (mCache) {
            CacheEntry entry = cacheLocked(key, bitmap);
            return ((entry == null) ? null : entry.icon);
        }
	}
	
	/**
	 * The caller must hold the mCache lock. Once a key is stored, later bitmaps passed for it are
	 * ignored and the first resampled icon is returned.
	 */
	private CacheEntry cacheLocked(String key, Bitmap bitmap) {
        CacheEntry entry = mCache.get(key);
        
        if (entry == null) {
        	if(bitmap == null)
        		return null;

            entry = new CacheEntry();

            mCache.put(key, entry);

            entry.icon = Utilities.resampleIconBitmap(bitmap, mContext);
        }
		return entry;
	}

}
