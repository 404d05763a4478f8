/*
 * Shows a menu-set introduction by passing image paths, a description and a title from its
 * launching Intent into a GroupMenuIntroFragment placed in R.id.container, then sets the action
 * bar title from a string resource. start builds that Intent and loadExtras reads it back under
 * the same three keys.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_group_menu_intro)
@Route("GroupMenuIntroActivity")
public class GroupMenuIntroActivity extends BaseActivity {


    String[] imagePaths;
    String desc;
    String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Must run before the fragment is created, since newInstance copies these fields into the
        // fragment's arguments.
        loadExtras();

        // After a recreation the fragment manager restores the earlier fragment itself, so a new
        // one is added only when the container is empty.
        if (getFragmentManager().findFragmentById(R.id.container) == null) {

            getFragmentManager().beginTransaction()
                    .replace(R.id.container, GroupMenuIntroFragment.newInstance(imagePaths, desc, title), "groupMenuIntroFragment")
                    .commit();
        }

        initActionBar();
    }

    /**
     * whoever starts this Activity must adhere to the following extras contract
     * <pre>
     * String[]= imgPath
     * String = desc
     * String = title
     * </pre>
     */
    private void loadExtras() {

        Bundle extras = getIntent().getExtras();
        // With no extras the three fields stay null and the fragment falls back to its placeholder
        // image.
        if (extras != null) {
            imagePaths = extras.getStringArray("imgPath");
            desc = extras.getString("desc");
            title = extras.getString("title");
        }

    }


    void initActionBar() {
        String displayTitle = getString(R.string.set_meal_detail);
        setupActionBar(displayTitle);
    }

    public static void start(Activity activity, String[] imgPaths, String desc, String title) {
        // A null activity makes this a silent no-op.
        if (activity != null) {
            Intent intent = new Intent(activity, GroupMenuIntroActivity.class);
            intent.putExtra("imgPath", imgPaths);
            intent.putExtra("desc", desc);
            intent.putExtra("title", title);

            activity.startActivity(intent);
        }
    }
}
