/*
 * Hosts a search screen whose results appear as a fragment in R.id.container. The launcher passes
 * isDishSearch, searchId, searchText and carts as extras. After views are bound, a non-empty
 * searchText fills the edit box and at once shows either a dish search fragment, given the text
 * and id, or a shop search fragment in search mode, given only the text. The edit box then gets an
 * editor-action listener and a text watcher, a click handler clears the text, and carts is exposed
 * through getCarts.
 */
package com.elnolin.card.presentation.shop;

import android.app.ActionBar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.Cart;
import com.elnolin.card.presentation.common.BaseActivity;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_search)
public class SearchActivity extends BaseActivity
{

    @AfterViews
    void afterViews()
    {
        // The action bar is set up first, so its title and back button exist whether or not a
        // search starts.
        initActionBar();
        // With null or empty searchText no fragment is added, and the text and hint are left as
        // the layout defines them.
        if (!TextUtils.isEmpty(searchText))
        {
            searchEdit.setText(searchText);
            if (isDishSearch)
            {
                searchEdit.setHint("\u8BF7\u8F93\u5165\u60A8\u8981\u67E5\u8BE2\u7684\u83DC");
                // replace swaps out any fragment already in the container; only dish search also
                // receives searchId.
                getFragmentManager().beginTransaction().replace(R.id.container, DishSearchFragment.builder().searchText(searchText).searchId(searchId).build()).commit();
            } else
            {
                searchEdit.setHint("\u8BF7\u8F93\u5165\u60A8\u6240\u8981\u67E5\u8BE2\u7684\u5E97\u94FA");
                // Shop search ignores searchId and is told to run in search mode.
                getFragmentManager().beginTransaction().replace(R.id.container, ShopSearchFragment.builder().searchMode(true).searchText(searchText).build()).commit();
            }
        }
        // Listeners are attached after setText, so the initial text does not pass through the text
        // watcher.
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    private void initActionBar()
    {
        ActionBar actionBar = getActionBar();
        // Without an action bar, the custom view, title and back button are all skipped.
        if (actionBar != null)
        {
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(16);
            setActionBarTitle(getString(R.string.title_search_activity));
            // The left button gets a null label and the back drawable, and SearchBackClickListener
            // handles the press.
            setLeftButton(null, getResources().getDrawable(R.drawable.ic_common_top_back), new SearchBackClickListener(this));
        }
    }

    public ArrayList<Cart> getCarts()
    {
        // Returns the carts extra as received, which is null when the launcher did not pass it.
        return carts;
    }

    @Click(2131493780)
    void clearSearch()
    {
        // Setting the empty string also fires the text watcher added in afterViews.
        searchEdit.setText("");
    }

    @ViewById(R.id.search_bar_delete)
    ImageView deleteButton;
    @Extra
    boolean isDishSearch;
    @ViewById(R.id.search_bar_edit)
    EditText searchEdit;
    @Extra
    String searchId;
    @Extra
    String searchText;
    @Extra
    ArrayList<Cart> carts;
}
