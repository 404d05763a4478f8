/*
 * Connects a VerificationCodeInputView to the views of its inflated layout. The constructor looks
 * up the EditText and the four code boxes by id, stores them in the target's fields and sends a
 * click on any box to editClick. unbind reverses this by clearing the fields and the click
 * listeners, and may be called only once. The binding keeps its own references to the four boxes
 * so their listeners can still be removed after the target's fields are cleared.
 */
package com.elnolin.card.presentation.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class VerificationCodeInputView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used to detect a second unbind.
     */
    private VerificationCodeInputView target;

    private View firstCodeView;
    private View secondCodeView;
    private View thirdCodeView;
    private View fourthCodeView;

    @UiThread
    public VerificationCodeInputView_ViewBinding(VerificationCodeInputView target) {
        // Looks up the views inside the target view itself.
        this(target, target);
    }

    @UiThread
    public VerificationCodeInputView_ViewBinding(final VerificationCodeInputView target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing or the view is not an EditText, so a broken
        // layout fails at binding time.
        target.mVerifyEdit = Utils.findRequiredViewAsType(source, R.id.verification_code_edit, "field 'mVerifyEdit'", EditText.class);
        // The description text appears in the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.first_code_edit, "field 'mFirstCodeEdit' and method 'editClick'");
        target.mFirstCodeEdit = Utils.castView(view, R.id.first_code_edit, "field 'mFirstCodeEdit'", TextView.class);
        firstCodeView = view;
        // A debounced listener, so a rapid repeat click does not call editClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editClick();
            }
        });
        // The same pattern for the second box; all four boxes call the same editClick.
        view = Utils.findRequiredView(source, R.id.second_code_edit, "field 'mSecondCodeEdit' and method 'editClick'");
        target.mSecondCodeEdit = Utils.castView(view, R.id.second_code_edit, "field 'mSecondCodeEdit'", TextView.class);
        secondCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.third_code_edit, "field 'mThirdCodeEdit' and method 'editClick'");
        target.mThirdCodeEdit = Utils.castView(view, R.id.third_code_edit, "field 'mThirdCodeEdit'", TextView.class);
        thirdCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fourth_code_edit, "field 'mFourthCodeEdit' and method 'editClick'");
        target.mFourthCodeEdit = Utils.castView(view, R.id.fourth_code_edit, "field 'mFourthCodeEdit'", TextView.class);
        fourthCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerificationCodeInputView target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the check above catches any later call.
        this.target = null;

        target.mVerifyEdit = null;
        target.mFirstCodeEdit = null;
        target.mSecondCodeEdit = null;
        target.mThirdCodeEdit = null;
        target.mFourthCodeEdit = null;

        // Listeners are removed through the kept references, because the target's fields were set
        // to null just above.
        firstCodeView.setOnClickListener(null);
        firstCodeView = null;
        secondCodeView.setOnClickListener(null);
        secondCodeView = null;
        thirdCodeView.setOnClickListener(null);
        thirdCodeView = null;
        fourthCodeView.setOnClickListener(null);
        fourthCodeView = null;
    }
}
