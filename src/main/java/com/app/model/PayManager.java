/*
 * Runs one payment around the activity that RuntimeData marks as current. pay stores the form,
 * captures that activity and calls the subclass's startProcess. Progress is shown or hidden only
 * when the captured activity is a BaseView. Each outcome hides the progress first, then shows its
 * tip if the form's showTip is set.
 */
package com.app.model;

import android.app.Activity;
import android.widget.Toast;

import com.app.model.form.PayForm;
import com.app.model.protocol.PaymentsP;

import api.ApiLocator;
import api.AppHost;
import app.view.contract.BaseView;

/**
 * A payment flow: pay(form) starts it with a progress on the current screen, and it ends in
 * success, fail or cancel, each stopping the progress and, when the form asks for it, showing its
 * tip. Subclasses pay through a provider and name the tips.
 */
public abstract class PayManager {

    /**
     * Starts as a fresh form whose showTip is false, so outcomes before any pay call show no tip.
     */
    public PayForm payForm = new PayForm();
    public PaymentsP payment;
    public Activity currentActivity;
    public AppHost appController = ApiLocator.getAppHost();

    public abstract void showSuccessTip();

    public abstract void showFailTip();

    public abstract void showCancelTip();

    /** Shows the progress of this kind of payment. */
    public abstract void startProcess();

    public boolean pay(PayForm payForm) {
        // Must be non-null, because success, fail and cancel read its showTip.
        this.payForm = payForm;
        setCurrentActivity();
        startProcess();
        // Always true; the payment's result arrives later through success, fail or cancel.
        return true;
    }

    public void setCurrentActivity() {
        // Captured once per pay, so progress stays on this screen even if the user moves to
        // another one.
        currentActivity = RuntimeData.getInstance().getCurrentActivity();
    }

    public void startProcess(int message) {
        // instanceof is false for null, so this method and stopProcess do nothing after onDestroy.
        if (currentActivity instanceof BaseView) {
            ((BaseView) currentActivity).showProgress(message, true, false);
        }
    }

    public void stopProcess() {
        if (currentActivity instanceof BaseView) {
            ((BaseView) currentActivity).hideProgress();
        }
    }

    public void success() {
        stopProcess();
        if (payForm.showTip) {
            showSuccessTip();
        }
    }

    public void fail() {
        stopProcess();
        if (payForm.showTip) {
            showFailTip();
        }
    }

    public void cancel() {
        stopProcess();
        if (payForm.showTip) {
            showCancelTip();
        }
    }

    public void showToast(int message) {
        // Uses the application Context from RuntimeData rather than the captured activity, and
        // needs that context to be non-null.
        Toast.makeText(RuntimeData.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void onDestroy() {
        stopProcess();
        currentActivity = null;
    }
}
