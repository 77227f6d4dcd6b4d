/*
 * Binds RemoveAdsActivity's only field: the constructor finds remove_ads_button under source as a
 * Button and throws when it is missing or of another type, and unbind clears the field and throws
 * if it is called a second time.
 */
package com.synorio.chemistrz.activities;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synorio.chemistrz.R;

public class RemoveAdsActivity_ViewBinding implements Unbinder {
    public RemoveAdsActivity target;

    @UiThread
    public RemoveAdsActivity_ViewBinding(RemoveAdsActivity target, View source) {
        this.target = target;

        target.mButton = Utils.findRequiredViewAsType(source, R.id.remove_ads_button, "field 'mButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoveAdsActivity target = this.target;
        if (target == null) throw new IllegalStateException();
        this.target = null;

        target.mButton = null;
    }
}
