/*
 * Builds one upload slot from widget_imageupload_item: clicking the image reports an add, and
 * clicking the remove button hides that button and reports a removal. Both calls go to the
 * listener shared through ImageUploadContainer and carry this view's id, which the container sets
 * to the slot index. setImageView shows a decoded file and makes the remove button visible again.
 */
package com.belnevia.widget.imageupload;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnevia.widget.R;

public class ImageUploadView extends LinearLayout implements View.OnClickListener
{
    private Context mContext;

    private ImageView mIvImageUpload;

    private Button mBtnImageRemove;

    private ImageUploadContainer.OnItemClickListener mOnItemClickListener;

    public ImageUploadView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public ImageUploadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Constructor used by ImageUploadContainer.setNum; the two XML constructors leave the listener
     * null, so clicks in those slots notify no one.
     */
    public ImageUploadView(Context context, ImageUploadContainer.OnItemClickListener onItemClickListener)
    {
        super(context);
        mOnItemClickListener = onItemClickListener;
        init(context, null);
    }

    private void init(Context context, AttributeSet attr)
    {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated into this view, so it must contain iv_image_upload and
        // btn_image_remove; otherwise the lookups return null and setting the click listeners
        // throws.
        inflater.inflate(R.layout.widget_imageupload_item, this);
        mIvImageUpload = (ImageView) findViewById(R.id.iv_image_upload);
        mBtnImageRemove = (Button) findViewById(R.id.btn_image_remove);

        mIvImageUpload.setOnClickListener(this);
        mBtnImageRemove.setOnClickListener(this);
    }

    public void disableImage()
    {
        // INVISIBLE keeps the button's space in the layout; the image itself is not cleared.
        mBtnImageRemove.setVisibility(View.INVISIBLE);
    }

    public ImageView getImageView()
    {
        return mIvImageUpload;
    }

    public void setImageView(String filePath){
        try
        {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded, which clears
            // the image while the remove button is still made visible.
            mIvImageUpload.setImageBitmap(BitmapFactory.decodeFile(filePath));
            mBtnImageRemove.setVisibility(View.VISIBLE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v)
    {
        // Both callbacks pass getId(), the slot index set by the container, together with the
        // image view so the listener can change it.
        if (v.getId() == R.id.iv_image_upload)
        {
            if (mOnItemClickListener != null)
            {
                mOnItemClickListener.onItemClickAddChanged(getId(), mIvImageUpload);
            }
        }
        else if (v.getId() == R.id.btn_image_remove)
        {
            // The button is hidden before the listener is notified, so the listener already sees
            // the slot without a remove button.
            disableImage();
            if (mOnItemClickListener != null)
            {
                mOnItemClickListener.onItemItemRemoveChanged(getId(), mIvImageUpload);
            }
        }
    }
}
