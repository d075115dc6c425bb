/*
 * Builds a row of equal-width image upload slots: setNum replaces all children with
 * ImageUploadView items and hands each one the listener that is current at that moment.
 */
package com.belnevia.widget.imageupload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ImageUploadContainer extends LinearLayout
{

    private Context mContext;

    /**
     * Each slot keeps the listener it was given when setNum created it, so setOnItemClickListener
     * must be called before setNum to reach those slots.
     */
    private OnItemClickListener mOnItemClickListener;

    public ImageUploadContainer(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public ImageUploadContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageUploadContainer(Context context)
    {
        this(context, null);
    }

    private void init(Context context, AttributeSet attr)
    {
        mContext = context;
    }

    public void setNum(int num)
    {
        // Clearing first makes repeated calls replace the slots rather than append to them; a num
        // of zero or less leaves the row empty.
        this.removeAllViewsInLayout();
        for (int i = 0; i < num; i++)
        {
            ImageUploadView view = new ImageUploadView(mContext, mOnItemClickListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // Each slot's id is its index from 0 to num-1, and the slot reports this id to the
            // listener; for example, the third slot reports 2.
            view.setId(i);
            this.addView(view, params);
        }
    }

    public OnItemClickListener getOnItemClickListener()
    {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener
    {
        public void onItemClickAddChanged(int id, ImageView view);

        public void onItemItemRemoveChanged(int id, ImageView view);
    }
}
