/*
 * A list row that inflates its own layout into itself and shows one text line with an icon on the
 * left, set through initData.
 */
package com.belnevia.shwgydx.activity.yellowpage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.sdk.utils.ScreenUtils;
import com.belnevia.shwgydx.R;

public class MemberDetailsItemView extends LinearLayout {

    private TextView descText;

    public MemberDetailsItemView(Context context) {
        super(context);
        // Built in code, this view is not inflated from XML, so the framework does not call
        // onFinishInflate; calling it here inflates the child layout and finds the text view.
        onFinishInflate();
    }

    public MemberDetailsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(
                R.layout.yellowpage_details_member_item_view, this);
        initView();
    }

    private void initView() {
        descText = (TextView) findViewById(R.id.y_member_details_item_text);
    }

    /**
     * Works only after the layout is inflated, otherwise descText is still null. A leftResId of 0
     * leaves no left icon. The dp values are turned into pixels and cut to int.
     */
    public void initData(String desc,int leftResId) {
        descText.setText(desc);
        descText.setCompoundDrawablesWithIntrinsicBounds(leftResId, 0, 0, 0);
        descText.setCompoundDrawablePadding((int) ScreenUtils.dpToPx(getContext(), 15));
        descText.setPadding((int) ScreenUtils.dpToPx(getContext(), 27), 0,
                (int) ScreenUtils.dpToPx(getContext(), 27), 0);
        descText.setGravity(Gravity.CENTER_VERTICAL);
    }

}
