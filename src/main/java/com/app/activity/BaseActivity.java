/*
 * Gives every screen one progress dialog and a toast helper. Each resume records the screen as
 * RuntimeData's current activity, which is where PayManager finds it. Request outcomes map onto
 * these steps: start shows the loading dialog, finish hides it, and fail hides it and toasts the
 * message.
 */
package com.app.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.model.RuntimeData;

import app.view.contract.BaseView;
import c.m.p2pvideo.R;

/**
 * Base of the app's screens: progress, toasts, failure and no-network prompts for the presenters.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    public ProgressDialog progressDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume rather than onCreate, so a screen becomes current again when the user
        // returns to it.
        RuntimeData.getInstance().setCurrentActivity(this);
    }

    @Override
    public void showProgress() {
        showProgress(R.string.loading, true, false);
    }

    @Override
    public void showProgress(int cmd, boolean cancel, boolean outside) {
        // Dismisses any earlier dialog first, so repeated calls never leave a second dialog on
        // screen.
        hideProgress();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(cmd));
        progressDialog.setCancelable(cancel);
        progressDialog.setCanceledOnTouchOutside(outside);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void startRequestData() {
        showProgress();
    }

    @Override
    public void requestDataFail(String message) {
        hideProgress();
        showToast(message);
    }

    @Override
    public void requestDataFinish() {
        hideProgress();
    }

    @Override
    public void netUnable() {
        // Only hides the progress; netUnablePrompt is the variant that also toasts a message.
        requestDataFinish();
    }

    @Override
    public void netUnablePrompt() {
        requestDataFail(getString(R.string.net_unable_prompt));
    }

    @Override
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void showToast(String text) {
        // isEmpty also covers null, so missing text produces no toast.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }
}
