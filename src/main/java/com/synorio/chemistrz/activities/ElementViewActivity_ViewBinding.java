/*
 * Links ElementViewActivity's annotated fields to the views of its inflated layout.
 * ButterKnife.bind(this) builds this class, and its constructor looks up each id in the source
 * view and stores the view, cast to the expected type, in the matching public field of the
 * activity. Each @BindView field in the activity needs a matching line here with the same id and
 * type. unbind only drops the reference to the activity and leaves the assigned fields as they
 * are.
 */
package com.synorio.chemistrz.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.synorio.chemistrz.R;

/**
 * Implements Unbinder so the caller can release the link to the activity once its views are no
 * longer needed.
 */
public class ElementViewActivity_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until unbind() clears it; a null value marks the bindings as
     * cleared.
     */
    public ElementViewActivity target;

    /**
     * Must run after the layout is inflated. The Utils lookup fails when an id is missing or holds
     * a view of another type, and the string names the field in that failure message. The
     * assignments run in order, so a failed lookup stops the ones after it.
     */
    public ElementViewActivity_ViewBinding(ElementViewActivity target, View source) {
        this.target = target;

        target.NameText = Utils.findRequiredViewAsType(source, R.id.NameText, "field 'NameText'", TextView.class);
        target.ShortText = Utils.findRequiredViewAsType(source, R.id.ShortText, "field 'ShortText'", TextView.class);
        target.CatText = Utils.findRequiredViewAsType(source, R.id.CatText, "field 'CatText'", TextView.class);
        target.ElemDecription = Utils.findRequiredViewAsType(source, R.id.elem_decription, "field 'ElemDecription'", TextView.class);

        target.textElectron = Utils.findRequiredViewAsType(source, R.id.textElectron, "field 'textElectron'", TextView.class);
        target.textProton = Utils.findRequiredViewAsType(source, R.id.textProton, "field 'textProton'", TextView.class);
        target.textNetron = Utils.findRequiredViewAsType(source, R.id.textNetron, "field 'textNetron'", TextView.class);
        target.textAtomic = Utils.findRequiredViewAsType(source, R.id.textAtomic, "field 'textAtomic'", TextView.class);
        target.textGroup = Utils.findRequiredViewAsType(source, R.id.textGroup, "field 'textGroup'", TextView.class);
        target.textPeroid = Utils.findRequiredViewAsType(source, R.id.textPeroid, "field 'textPeroid'", TextView.class);
        target.textYear = Utils.findRequiredViewAsType(source, R.id.textYear, "field 'textYear'", TextView.class);
        target.textAtomicWeight = Utils.findRequiredViewAsType(source, R.id.textAtomicWeight, "field 'textAtomicWeight'", TextView.class);
        target.textConfig = Utils.findRequiredViewAsType(source, R.id.textConfig, "field 'textConfig'", TextView.class);
        target.textShell = Utils.findRequiredViewAsType(source, R.id.textShell, "field 'textShell'", TextView.class);
        target.textCoRadius = Utils.findRequiredViewAsType(source, R.id.textCoRadius, "field 'textCoRadius'", TextView.class);
        target.textVanderWaal = Utils.findRequiredViewAsType(source, R.id.textVanderWaal, "field 'textVanderWaal'", TextView.class);
        target.textTemp = Utils.findRequiredViewAsType(source, R.id.textTemp, "field 'textTemp'", TextView.class);
        target.textMelt = Utils.findRequiredViewAsType(source, R.id.textMelt, "field 'textMelt'", TextView.class);
        target.textBoil = Utils.findRequiredViewAsType(source, R.id.textBoil, "field 'textBoil'", TextView.class);
        target.textCtriTemp = Utils.findRequiredViewAsType(source, R.id.textCtriTemp, "field 'textCtriTemp'", TextView.class);
        target.textThermEx = Utils.findRequiredViewAsType(source, R.id.textThermEx, "field 'textThermEx'", TextView.class);
        target.textThermCond = Utils.findRequiredViewAsType(source, R.id.textThermCond, "field 'textThermCond'", TextView.class);
        target.textDensity = Utils.findRequiredViewAsType(source, R.id.textDensity, "field 'textDensity'", TextView.class);
        target.textBrinell = Utils.findRequiredViewAsType(source, R.id.textBrinell, "field 'textBrinell'", TextView.class);
        target.textBulk = Utils.findRequiredViewAsType(source, R.id.textBulk, "field 'textBulk'", TextView.class);
        target.textMohs = Utils.findRequiredViewAsType(source, R.id.textMohs, "field 'textMohs'", TextView.class);
        target.textSpeed = Utils.findRequiredViewAsType(source, R.id.textSpeed, "field 'textSpeed'", TextView.class);
        target.textCrystal = Utils.findRequiredViewAsType(source, R.id.textCrystal, "field 'textCrystal'", TextView.class);
        target.textYoung = Utils.findRequiredViewAsType(source, R.id.textYoung, "field 'textYoung'", TextView.class);
        target.textOxd = Utils.findRequiredViewAsType(source, R.id.textOxd, "field 'textOxd'", TextView.class);
        target.textBlock = Utils.findRequiredViewAsType(source, R.id.textBlock, "field 'textBlock'", TextView.class);

        // The card and image lookups follow the same rule as the text labels; their ids must exist
        // in activity_element_view.
        target.mCardViewWiki = Utils.findRequiredViewAsType(source, R.id.card_sct_wiki, "field 'mCardViewWiki'", CardView.class);

        target.elementImageView = Utils.findRequiredViewAsType(source, R.id.image_scrolling_top, "field 'elementImageView'", ImageView.class);

        target.cardPTAd = Utils.findRequiredViewAsType(source, R.id.card_pt, "field 'cardPTAd'", CardView.class);
    }

    @Override
    public void unbind() {
        // A second call throws instead of passing silently, because target is already null after
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
