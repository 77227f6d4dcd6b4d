/*
 * Performs MainActivity's view binding. ButterKnife.bind finds this class by name and calls the
 * constructor, which looks up each view under source, fills the target's annotated fields and
 * installs a debouncing click listener for every @OnClick method. The constructor keeps its own
 * reference to each clicked view so that unbind can later remove the listeners and clear the
 * fields. It must run after the layout is inflated, because findRequiredView throws when an id is
 * missing. unbind may be called once, since a second call finds target null and throws.
 */
package com.synorio.chemistrz.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synorio.chemistrz.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent or
        // the view is not of the requested class.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
        target.mPerTitle = Utils.findRequiredViewAsType(source, R.id.per_title, "field 'mPerTitle'", TextView.class);
        target.mPerDesrc = Utils.findRequiredViewAsType(source, R.id.per_desrc, "field 'mPerDesrc'", TextView.class);
        target.mPerImage = Utils.findRequiredViewAsType(source, R.id.per_image, "field 'mPerImage'", ImageView.class);
        target.mDefTitle = Utils.findRequiredViewAsType(source, R.id.def_title, "field 'mDefTitle'", TextView.class);
        target.mDefDesrc = Utils.findRequiredViewAsType(source, R.id.def_desrc, "field 'mDefDesrc'", TextView.class);
        View view;
        // The chained assignment stores the same view in the target's cardPT field and in the
        // local view variable. The description string names both the field and the method so that
        // a lookup failure reports both.
        target.cardPT = view = Utils.findRequiredView(source, R.id.card_pt, "field 'cardPT' and method 'card_ptClick'");
        cardPtView = view;
        // The anonymous listener captures target; DebouncingOnClickListener forwards only
        // non-debounced clicks to doClick, which calls the activity's handler.
        cardPtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.card_ptClick();
            }
        });
        target.cardCalc = view = Utils.findRequiredView(source, R.id.card_calc, "field 'cardCalc' and method 'card_calcClick'");
        cardCalcView = view;
        cardCalcView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.card_calcClick();
            }
        });
        // Bound as a field only; the clicks inside the rate card come from its own buttons, which
        // are bound below.
        target.cardRate = Utils.findRequiredView(source, R.id.card_rate, "field 'cardRate'");

        // From here the local view is reused for lookups that only need a click handler, with no
        // field on the target.
        view = Utils.findRequiredView(source, R.id.mainTopic_seeAll, "method 'seeAllClick'");
        seeAllView = view;
        seeAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.seeAllClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.card_math, "method 'cardMathClick'");
        cardMathView = view;
        cardMathView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cardMathClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.card_person, "method 'card_personClick'");
        cardPersonView = view;
        cardPersonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.card_personClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.pt_close, "method 'pt_closeClick'");
        ptCloseView = view;
        ptCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pt_closeClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.calc_close, "method 'calc_closeClick'");
        calcCloseView = view;
        calcCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.calc_closeClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.rate_close, "method 'rate_closeClick'");
        rateCloseView = view;
        rateCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rate_closeClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.not_rate_app, "method 'rate_notClick'");
        notRateAppView = view;
        notRateAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rate_notClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.rate_app, "method 'rate_Click'");
        rateAppView = view;
        rateAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rate_Click();
            }
        });

        view = Utils.findRequiredView(source, R.id.card_defintion, "method 'card_defClick'");
        cardDefinitionView = view;
        cardDefinitionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.card_defClick();
            }
        });
    }

    /**
     * Kept only so that unbind can detach each listener; they are set in the constructor and
     * nulled in unbind.
     */
    public View cardPtView;
    public View cardCalcView;
    public View seeAllView;
    public View cardMathView;
    public View cardPersonView;
    public View ptCloseView;
    public View calcCloseView;
    public View rateCloseView;
    public View notRateAppView;
    public View rateAppView;
    public View cardDefinitionView;

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Guards against unbinding twice, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException();
        this.target = null;

        // Clears every field the constructor assigned, so the activity no longer holds these views
        // after unbinding.
        target.searchView = null;
        target.mPerTitle = null;
        target.mPerDesrc = null;
        target.mPerImage = null;
        target.mDefTitle = null;
        target.mDefDesrc = null;
        target.cardPT = null;
        target.cardCalc = null;
        target.cardRate = null;

        // Removing the listeners drops the anonymous classes that captured target, before each
        // saved view reference is cleared.
        cardPtView.setOnClickListener(null);
        cardPtView = null;
        cardCalcView.setOnClickListener(null);
        cardCalcView = null;
        seeAllView.setOnClickListener(null);
        seeAllView = null;
        cardMathView.setOnClickListener(null);
        cardMathView = null;
        cardPersonView.setOnClickListener(null);
        cardPersonView = null;
        ptCloseView.setOnClickListener(null);
        ptCloseView = null;
        calcCloseView.setOnClickListener(null);
        calcCloseView = null;
        rateCloseView.setOnClickListener(null);
        rateCloseView = null;
        notRateAppView.setOnClickListener(null);
        notRateAppView = null;
        rateAppView.setOnClickListener(null);
        rateAppView = null;
        cardDefinitionView.setOnClickListener(null);
        cardDefinitionView = null;
    }
}
