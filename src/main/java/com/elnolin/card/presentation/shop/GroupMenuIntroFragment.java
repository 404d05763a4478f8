/*
 * Displays a title, a description and a list of images for a menu set, reading all three from
 * fragment arguments written by newInstance under the keys imgPath, desc and title. initData
 * copies the arguments into fields, and initViews fills the bound views from those fields, adding
 * one inflated image row per path.
 */
package com.elnolin.card.presentation.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;

@LayoutId(layoutId = R.layout.fragment_group_menu_intro)
public class GroupMenuIntroFragment extends BaseFragment {

    @BindView(R.id.group_menu_intro_title)
    TextView titleText;

    @BindView(R.id.group_menu_intro_image_container)
    LinearLayout imageContainer;

    @BindView(R.id.group_menu_intro_desc)
    TextView descText;

    private String[] imagePaths;
    private String desc;
    private String title;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments the fields stay null, and initViews then shows the placeholder image.
        if (bundle != null) {
            desc = bundle.getString("desc");
            title = bundle.getString("title");
            imagePaths = bundle.getStringArray("imgPath");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        titleText.setText(title);
        descText.setText(desc);

        LayoutInflater inflater = LayoutInflater.from(getActivity());


        String[] imagePaths = this.imagePaths;
        // A null or empty array takes the else branch, which adds exactly one row with the default
        // drawable; otherwise rows are added in array order, so three paths give three rows.
        if (imagePaths != null && imagePaths.length != 0) {
            for (int i = 0; i < imagePaths.length; i++) {
                String imagePath = imagePaths[i];
                // Inflated with no parent, so each row is attached only by the addView call below
                // and the root layout parameters from its XML are not applied at inflate time.
                View v = inflater.inflate(R.layout.item_group_intro_img, null);
                SimpleDraweeView img = (SimpleDraweeView) v.findViewById(R.id.img);

                img.setImageURI(imagePath);

                imageContainer.addView(v);
            }
        } else {
            View v = inflater.inflate(R.layout.item_group_intro_img, null);
            SimpleDraweeView img = (SimpleDraweeView) v.findViewById(R.id.img);
            img.setImageResource(R.drawable.img_default);
            imageContainer.addView(v);
        }

    }

    /**
     * The arguments travel in a Bundle so they survive fragment recreation; initData reads them
     * back under the same keys.
     */
    public static GroupMenuIntroFragment newInstance(String[] imgPaths, String desc, String title) {

        GroupMenuIntroFragment fragment = new GroupMenuIntroFragment();

        Bundle bundle = new Bundle();
        bundle.putStringArray("imgPath", imgPaths);
        bundle.putString("desc", desc);
        bundle.putString("title", title);

        fragment.setArguments(bundle);


        return fragment;
    }


}
