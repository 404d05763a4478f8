/*
 * Dialog that lets the user pick a preset memorial-day name or type one, pick a date, and then
 * hands both to a MemorialDaySaveListener. newInstance stores the initial name and date in the
 * arguments, initData reads them back, and initViews shows them and preselects the preset button
 * whose label equals the name. Preset clicks, typing in the text field and the date picker all
 * write into the shared anniversaryName and anniversaryDay fields. onConfirmBtnClick validates
 * those fields before calling the listener, which should be set through setSaveListener before
 * confirm is pressed.
 */
package com.elnolin.card.presentation.user;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.presentation.shop.MenuLogoDialog;

import java.util.Calendar;

/**
  * 选择新的纪念日dialog
  */
@LayoutId( layoutId = R.layout.dialog_choose_memorialday )
public class ChooseMemorialDayDialog extends BaseDialogFragment {

    /**
     * Holds the last picked date. It starts at the current time and seeds the picker, so reopening
     * the picker shows the previous choice.
     */
    private Calendar calendar;
    /**
     * Current name, taken from the arguments, a preset label or the text field's contents. It may
     * be null until one of these runs.
     */
    private String anniversaryName;
    /**
     * Current date string: yyyy-MM-dd once picked, otherwise the passed value, which may be null
     * or empty.
     */
    private String anniversaryDay;

    /**
     * The five preset buttons in a fixed order, built in initViews. The click handler and the text
     * watcher scan this array to track which preset is selected.
     */
    private Button[] memorialdayButtons;

    private MemorialDaySaveListener saveListener;

    @BindView( R.id.choose_memorialday_marry_tv )
    Button marryMemorialdayTv;
    @BindView( R.id.choose_memorialday_recognize_tv )
    Button recognizeMemorialdayTv;
    @BindView( R.id.choose_memorialday_child_tv )
    Button childMemorialdayTv;
    @BindView( R.id.choose_memorialday_father_tv )
    Button fatherMemorialdayTv;
    @BindView( R.id.choose_memorialday_mother_tv )
    Button motherMemorialdayTv;
    @BindView( R.id.choose_memorialday_et )
    EditText otherMemorialdayEt;
    @BindView( R.id.choose_memorialday_date_tv )
    TextView memorialDateTv;
    @BindView( R.id.choose_memorialday_ok_bt )
    Button confirmBtn;

    public static ChooseMemorialDayDialog newInstance(String anniversaryName, String anniversaryDay) {

        ChooseMemorialDayDialog fragment = new ChooseMemorialDayDialog();
        Bundle args = new Bundle();
        args.putString( "mAnniversaryName" , anniversaryName );
        args.putString( "mAnniversaryDay" , anniversaryDay );
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    protected void initData() {
        // DialogFragment styles only take effect if they are set before the dialog is created.
        setStyle( STYLE_NO_TITLE, R.style.DimBackgroundFragment );

        Bundle bd = getArguments();
        if (bd != null) {
            this.anniversaryName = bd.getString( "mAnniversaryName" );
            this.anniversaryDay = bd.getString( "mAnniversaryDay" );
        }

        calendar = Calendar.getInstance();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Stretches the dialog window to full screen. This is done in onStart because the
            // dialog window exists by then.
            getDialog().getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        memorialdayButtons = new Button[]{
                marryMemorialdayTv,
                recognizeMemorialdayTv,
                childMemorialdayTv,
                fatherMemorialdayTv,
                motherMemorialdayTv
        };

        // The initial text and the preselection are applied before the watcher is added below, so
        // they do not trigger its deselect logic.
        otherMemorialdayEt.setText( anniversaryName==null?"":anniversaryName );
        if(TextUtils.isEmpty( anniversaryDay )){
            memorialDateTv.setText( R.string.input_date );
        }else{
            memorialDateTv.setText( anniversaryDay );
            memorialDateTv.setTextColor( getResources().getColor( R.color.black ) );
        }
        for (Button button : memorialdayButtons) {
            // A preset is preselected only when its label exactly equals the passed name. It is
            // also made unclickable, so tapping it again does nothing.
            if (button.getText().toString().equals( anniversaryName )) {
                button.setSelected( true );
                button.setClickable( false );
            }
        }

        otherMemorialdayEt.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 // Any edit, including one made by setText, clears the first selected preset,
                 // because the text may no longer match that preset's label.
                 for(int i = 0; i< memorialdayButtons.length; i++){
                     if(memorialdayButtons[i].isSelected()){
                         memorialdayButtons[i].setSelected( false );
                         memorialdayButtons[i].setClickable( true );
                         break;
                     }
                 }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the full edited text, so a custom name replaces any preset label.
                anniversaryName = s.toString();
            }
        } );
    }

    @OnClick( {R.id.choose_memorialday_marry_tv, R.id.choose_memorialday_recognize_tv, R.id.choose_memorialday_child_tv, R.id.choose_memorialday_father_tv, R.id.choose_memorialday_mother_tv} )
    void onMemorialdayClick(View view) {
        // Example: tapping the third preset sets the name to its label, selects it and makes it
        // unclickable, while the other four become selectable again.
        for (int index = 0; index < memorialdayButtons.length; index++) {

            if (view.getId()==(memorialdayButtons[index].getId())) {
                anniversaryName = memorialdayButtons[index].getText().toString();
                // setText must come before setSelected. setText fires the text watcher, which
                // clears the first selected preset, so selecting first would clear the one just
                // chosen.
                otherMemorialdayEt.setText( anniversaryName);

                memorialdayButtons[index].setClickable( false );
                memorialdayButtons[index].setSelected( true );
            } else {
                memorialdayButtons[index].setSelected( false );
                memorialdayButtons[index].setClickable( true );
            }
        }
    }

    @OnClick( R.id.choose_memorialday_date_tv )
    void onMemorialdayDateClick() {
        // The picker and Calendar both use 0-based months, so the values pass through unchanged.
        // The result is then formatted as a zero-padded yyyy-MM-dd string.
        new DatePickerDialog( getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker didpDatePicker, int intYear, int intMonth, int intDay) {
                calendar.set( Calendar.YEAR, intYear );
                calendar.set( Calendar.MONTH, intMonth );
                calendar.set( Calendar.DAY_OF_MONTH, intDay );

                anniversaryDay = DateFormat.format( "yyyy-MM-dd", calendar ).toString();
                memorialDateTv.setText( anniversaryDay);
                memorialDateTv.setTextColor( getResources().getColor( R.color.black ) );
            }
        }, calendar.get( Calendar.YEAR ), calendar.get( Calendar.MONTH ), calendar.get( Calendar.DAY_OF_MONTH ) ).show();
    }

    /**
     * 弹出提醒窗
     */
    public void showMessageDialog(String name) {
        // Shows a one-button notice with the given text. Its OK button only dismisses the notice,
        // with a dismiss that tolerates state loss.
        final MenuLogoDialog menuDialog = MenuLogoDialog.newInstance(
                name,
                "",
                getResources().getString( R.string.i_know ),
                "",
                MenuLogoDialog.DialogType.SMILE);
        menuDialog
                .setOkListener( new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        menuDialog.dismissAllowingStateLoss();
                    }
                } )
                .show( getFragmentManager(), "dialog" );
    }

    @OnClick( R.id.choose_memorialday_ok_bt )
    void onConfirmBtnClick() {
        // Null fields are normalised to empty strings so the trims below cannot throw.
        if (anniversaryName == null) anniversaryName = "";
        if (anniversaryDay == null) anniversaryDay = "";
        // The name counts as missing when it is blank or equals the other-day placeholder label.
        // The date counts as missing when it is blank or equals the input-date placeholder. When
        // both are missing, one combined prompt is shown.
        if ((TextUtils.equals( anniversaryName.trim(), getString( R.string.other_commemoration_day ) ) || TextUtils.isEmpty( anniversaryName.trim() ))
                && (TextUtils.equals( anniversaryDay.trim(), getString(R.string.input_date) ) || TextUtils.isEmpty( anniversaryDay.trim() ))) {
            showMessageDialog( getString( R.string.setting_commemoration_day ) );
            return;
        }

            // Reached only when at least one field is set. A missing name here asks the user for
            // words.
            if (TextUtils.equals( anniversaryName.trim(), getString( R.string.other_commemoration_day ) ) || TextUtils.isEmpty( anniversaryName.trim() )) {
                showMessageDialog( getString( R.string.input_words));
                return;
            }

            // A blank or empty date asks the user to choose one.
            if (TextUtils.equals( anniversaryDay.trim(), getString(R.string.input_words)) || TextUtils.isEmpty( anniversaryDay.trim() )) {
                showMessageDialog( getString( R.string.choose_date ) );
                return;
            }

        // Reached only when all checks pass. The dialog is not dismissed here.
        saveListener.onSave( anniversaryName, anniversaryDay );
    }

    @OnClick( R.id.choose_memorialday_close_iv )
    void onCloseIvClick() {
        dismiss();
    }

    public void setSaveListener(MemorialDaySaveListener saveListener) {
        this.saveListener = saveListener;
    }

    /**
     * Receives the name and date string when the user confirms.
     */
    public interface MemorialDaySaveListener {
        void onSave(String name, String day);
    }
}
