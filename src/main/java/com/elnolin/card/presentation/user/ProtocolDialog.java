/*
 * Shows a full-screen dialog that cannot be cancelled. It displays protocol text from a
 * ServerProtocolVo passed in the fragment arguments, and any agreement title found in the text
 * becomes a tappable link to that agreement's page. initData copies the argument into fields, and
 * initViews reads those fields, so initData has to run first. Declining dismisses this dialog and
 * opens WarnDialog with the same object. Agreeing stores the object's result MD5 in private shared
 * preferences, when there is one, and then dismisses.
 */
package com.elnolin.card.presentation.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.user.ServerProtocolVo;
import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.presentation.NewCardWebView;

import java.util.List;

@LayoutId(layoutId = R.layout.dialog_protocol)
public class ProtocolDialog extends BaseDialogFragment {

    /**
     * Argument key written by newInstance and read by initData; WarnDialog defines its own
     * constant with the same text.
     */
    private static final String PROTOCOL_VO_KEY = "PROTOCOL_VO";
    /**
     * Kept whole so the buttons can pass it to WarnDialog or read its MD5 after the other fields
     * have been extracted.
     */
    private ServerProtocolVo protocolVo;

    private String title;
    private List<ServerProtocolVo.AgreementListBean> agreementList;
    private String content;

    private TextView contentView;
    private TextView titleView;

    /**
     * The object is stored as a Serializable argument rather than a field, so the fragment
     * framework restores it when it re-creates the dialog.
     */
    public static ProtocolDialog newInstance(ServerProtocolVo serverProtocolVo) {
        ProtocolDialog dialog = new ProtocolDialog();
        Bundle args = new Bundle();
        args.putSerializable(PROTOCOL_VO_KEY, serverProtocolVo);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initData() {
        setStyle(STYLE_NO_TITLE, R.style.DimBackgroundFragment);
        // Back presses and outside touches are ignored, so the user has to choose agree or not
        // agree.
        setCancelable(false);
        Bundle args = getArguments();
        if (args != null) {
            // If the argument is absent, getTitle throws on the null object. The catch then leaves
            // title, agreementList and content null, and the dialog shows an empty title and empty
            // text.
            try {
                ServerProtocolVo serverProtocolVo = (ServerProtocolVo) args.getSerializable(PROTOCOL_VO_KEY);
                protocolVo = serverProtocolVo;
                title = serverProtocolVo.getTitle();
                agreementList = serverProtocolVo.getAgreementList();
                content = serverProtocolVo.getContent();
            } catch (Exception e) {

            }
        }

    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        contentView = root.findViewById(R.id.protocolContent);
        titleView = root.findViewById(R.id.tv_protocol_title);
        titleView.setText(title);
        contentView.setText(buildProtocolText());
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans built
        // below.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        root.findViewById(R.id.tv_not_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is dismissed before WarnDialog is shown. The state-loss variant
                // avoids an exception if the host state has already been saved.
                dismissAllowingStateLoss();
                WarnDialog.newInstance(protocolVo).show(getFragmentManager(), "WarnDialog");

            }
        });
        root.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null MD5 leaves the stored preference untouched, but the dialog is still
                // dismissed.
                if(protocolVo.getResultMd5() != null){
                    SharedPreferences sharedPreferences = GlobalEnv.getGlobalApp().getSharedPreferences("KEY_USER_PROTOCOL", Context.MODE_PRIVATE);
                    String resultMd5 = protocolVo.getResultMd5();
                    sharedPreferences.edit().putString("KEY_USER_PROTOCOL_MD5", resultMd5).apply();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Stretches the window to fill the screen. The width and height set by the dialog
            // style would otherwise apply.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    // Turns every occurrence of each agreement title in the content into a link to that agreement
    private SpannableString buildProtocolText() {
        SpannableString spannableString;
        // With null content the agreement list is never read, so the text is empty and has no
        // links.
        if (content == null) {
            spannableString = new SpannableString("");
        } else {
            spannableString = new SpannableString(content);
            // agreementList must be non-null whenever content is non-null, because isEmpty is
            // called on it directly.
            if (!agreementList.isEmpty()) {
                for (int i = 0; i < agreementList.size(); i++) {
                    ServerProtocolVo.AgreementListBean agreementListBean = agreementList.get(i);
                    final String agreementTitle = agreementListBean.getAgreementTitle();
                    final String agreementUrl = agreementListBean.getAgreementUrl();
                    int index = 0;
                    // index counts how many characters of the title have matched so far. On a
                    // mismatch, j moves back by index, so the loop's j++ restarts the scan one
                    // character after the start of the partial match. For content "aab" and title
                    // "ab": j=1 fails with index 1, j goes back to 0, and the match then runs from
                    // 1 to 2 and spans [1,3).
                    for (int j = 0, n = content.length(); j < n; j++) {
                        // An empty title makes index >= length true at every position, so no span
                        // is ever added for it.
                        if ((index >= agreementTitle.length()) || (content.charAt(j) != agreementTitle.charAt(index))) {
                            j = j - index;
                            index = 0;
                        } else {
                            index++;
                            if (index == agreementTitle.length()) {
                                ClickableSpan clickableSpan = new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // getActivity returns null once the fragment is detached.
                                        // In that case the tap does nothing.
                                        if (getActivity() != null) {
                                            NewCardWebView.start(getActivity(), agreementUrl, agreementTitle);
                                        }
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        // super applies the default link color and underline
                                        // first, and this line then replaces the color.
                                        ds.setColor(Color.parseColor("#0088FF"));
                                    }
                                };
                                // The span ends just after j. Because index resets to 0, scanning
                                // carries on past the match, so matches of the same title never
                                // overlap.
                                spannableString.setSpan(clickableSpan, j + 1 - agreementTitle.length(),
                                        j + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                index = 0;
                            }
                        }
                    }
                }
            }
        }

        return spannableString;
    }

}
