/*
 * A bottom-bar tab cell that inflates an icon-and-label layout into itself. It reads its label and
 * two icon resources from XML attributes. It switches between a normal and a selected look when
 * showNormal or showSelected is called.
 */
package com.elnolin.card.presentation.home.compments;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;

public class HomeBottomNavigatorItem extends LinearLayout {

    @BindView(R.id.item_text)
    TextView mTextView;
    @BindView(R.id.item_icon)
    ImageView mIcon;

    /**
     * Both icon ids stay 0 when the view is built without attributes, because only initView sets
     * them and only when attrs is present.
     */
    private int normalIconRes;
    private int selectedIconRes;


    public HomeBottomNavigatorItem(Context context) {
        this(context, null);
    }

    public HomeBottomNavigatorItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomNavigatorItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_navigator_item, this);
        // Binding must come after the inflate, since the text and icon views exist only once the
        // layout has been added to this view.
        ButterKnife.bind(this);

        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomeBottomNavigator);
            // styleable indices: 0 = normal icon, 1 = selected icon, 2 = item text
            String itemText = array.getString(2);
            mTextView.setText(itemText);

            // A missing icon attribute falls back to the focus-tab drawables, so an item declared
            // without icons still shows the focus tab's pair.
            normalIconRes = array.getResourceId(0, R.drawable.navigator_focus_normal);
            selectedIconRes = array.getResourceId(1, R.drawable.navigator_focus_selected);
            mIcon.setImageResource(normalIconRes);

            // The array is recycled only after all three values have been read, since a recycled
            // TypedArray must not be read again.
            array.recycle();
        }
    }

    public void showNormal() {
        mTextView.setTextColor(getResources().getColor(R.color.white30transparent));
        mIcon.setImageResource(normalIconRes);
    }

    /**
     * Only this item's colour and icon change here; the caller has to return the other items to
     * normal itself.
     */
    public void showSelected() {
        mTextView.setTextColor(getResources().getColor(R.color.text_navi_red));
        mIcon.setImageResource(selectedIconRes);
    }

}
