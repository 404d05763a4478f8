/*
 * Shows a full-screen warning that cannot be cancelled. ProtocolDialog opens it when the user
 * declines the protocol. It keeps the same ServerProtocolVo from its arguments so that the return
 * button can reopen ProtocolDialog with that object. The exit button finishes the activity and
 * ends the process.
 */
package com.elnolin.card.presentation.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.user.ServerProtocolVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

@LayoutId(layoutId = R.layout.warn_dialog_ll)
public class WarnDialog extends BaseDialogFragment {

    /**
     * Holds the same text as ProtocolDialog's key, but it is a separate constant used only for
     * this dialog's arguments.
     */
    private static final String PROTOCOL_VO_KEY = "PROTOCOL_VO";
    private ServerProtocolVo protocolVo;


    @Override
    protected void initData() {
        setStyle(STYLE_NO_TITLE, R.style.DimBackgroundFragment);
        setCancelable(false);
        Bundle args = getArguments();
        if (args != null) {
            try {
                // If the argument is missing, protocolVo stays null and is later passed on to
                // ProtocolDialog as null. A failed cast is caught here.
                ServerProtocolVo serverProtocolVo = (ServerProtocolVo) args.getSerializable(PROTOCOL_VO_KEY);
                protocolVo = serverProtocolVo;
            } catch (Exception e) {

            }
        }
    }

    public static WarnDialog newInstance(ServerProtocolVo serverProtocolVo) {
        WarnDialog dialog = new WarnDialog();
        Bundle args = new Bundle();
        args.putSerializable(PROTOCOL_VO_KEY, serverProtocolVo);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        root.findViewById(R.id.warn_dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                // This dialog is dismissed first, then ProtocolDialog is opened again so the user
                // can accept.
                ProtocolDialog.newInstance(protocolVo).showDialog(getFragmentManager(), "ProtocolDiaog");
            }
        });
        root.findViewById(R.id.warn_dialog_exit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                // System.exit ends the whole process, not just the finished activity.
                System.exit(0);
            }
        });

    }
}
