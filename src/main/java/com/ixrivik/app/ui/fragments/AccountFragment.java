/*
 * Shows the user name, email and birthday held in injected string preferences, and opens the
 * change-password dialog. onViewCreated binds the layout views and copies the preference values
 * into them, and onDestroyView releases the bindings. A click on the change-password row reaches
 * changePassword through the binder.
 */
package com.ixrivik.app.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;
import javax.inject.Named;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.golfcom.R;

public class AccountFragment extends BaseSupportFragment {

    @Bind(R.id.account_name_text_view) TextView mNameTextView;
    @Bind(R.id.account_email_text_view) TextView mEmailTextView;
    @Bind(R.id.account_birthday_text_view) TextView mBirthdayTextView;
    @Bind(R.id.account_birthday_layout) View mBirthdayView;
    @Bind(R.id.account_name_layout) View mNameView;

    @Inject @Named("userName") StringPreference userName;
    @Inject @Named("userEmail") StringPreference userEmail;
    @Inject @Named("userBirthday")
    StringPreference userBirthday;

    private ChangePasswordFragment changePasswordFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @Inject preference fields, which onViewCreated reads.
        SupremeApp.from(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mEmailTextView.setText(userEmail.get());
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank name hides the whole
        // name row instead of showing an empty label. For example, userName "" sets mNameView to
        // GONE, and mNameTextView keeps its layout text. The email row is never hidden.
        if (TextUtils.isEmpty(userName.get())) {
            mNameView.setVisibility(View.GONE);
        } else {
            mNameTextView.setText(userName.get());
        }
        // Same rule for the birthday row.
        if (TextUtils.isEmpty(userBirthday.get())) {
            mBirthdayView.setVisibility(View.GONE);
        } else {
            mBirthdayTextView.setText(userBirthday.get());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so the fragment keeps no references to views after its
        // hierarchy is torn down.
        ButterKnife.unbind(this);
    }

    /**
     * One dialog fragment is reused per AccountFragment instance, so the presenter it creates on
     * first attach is kept across later shows. The tag names it in the activity's fragment
     * manager.
     */
    @OnClick(R.id.account_change_password_layout) void changePassword() {
        if (changePasswordFragment == null) {
            changePasswordFragment = new ChangePasswordFragment();
        }
        changePasswordFragment.show(
                getActivity().getSupportFragmentManager(),
                "changePasswordFragment");
    }
}
