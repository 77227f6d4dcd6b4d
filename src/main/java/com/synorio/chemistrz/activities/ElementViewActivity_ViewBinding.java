package com.synorio.chemistrz.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import app.click.c_2;

import com.synorio.chemistrz.R;

public class ElementViewActivity_ViewBinding implements Unbinder {
    public ElementViewActivity target;

    /**
     * Runs from ButterKnife.bind in onCreate, so every id below must exist in
     * activity_element_view by then.
     */
    public ElementViewActivity_ViewBinding(ElementViewActivity target, View source) {
        this.target = target;

        target.NameText = c_2.a(source, R.id.NameText, "field 'NameText'", TextView.class);
        target.ShortText = c_2.a(source, R.id.ShortText, "field 'ShortText'", TextView.class);
        target.CatText = c_2.a(source, R.id.CatText, "field 'CatText'", TextView.class);
        target.ElemDecription = c_2.a(source, R.id.elem_decription, "field 'ElemDecription'", TextView.class);

        target.textElectron = c_2.a(source, R.id.textElectron, "field 'textElectron'", TextView.class);
        target.textProton = c_2.a(source, R.id.textProton, "field 'textProton'", TextView.class);
        target.textNetron = c_2.a(source, R.id.textNetron, "field 'textNetron'", TextView.class);
        target.textAtomic = c_2.a(source, R.id.textAtomic, "field 'textAtomic'", TextView.class);
        target.textGroup = c_2.a(source, R.id.textGroup, "field 'textGroup'", TextView.class);
        target.textPeroid = c_2.a(source, R.id.textPeroid, "field 'textPeroid'", TextView.class);
        target.textYear = c_2.a(source, R.id.textYear, "field 'textYear'", TextView.class);
        target.textAtomicWeight = c_2.a(source, R.id.textAtomicWeight, "field 'textAtomicWeight'", TextView.class);
        target.textConfig = c_2.a(source, R.id.textConfig, "field 'textConfig'", TextView.class);
        target.textShell = c_2.a(source, R.id.textShell, "field 'textShell'", TextView.class);
        target.textCoRadius = c_2.a(source, R.id.textCoRadius, "field 'textCoRadius'", TextView.class);
        target.textVanderWaal = c_2.a(source, R.id.textVanderWaal, "field 'textVanderWaal'", TextView.class);
        target.textTemp = c_2.a(source, R.id.textTemp, "field 'textTemp'", TextView.class);
        target.textMelt = c_2.a(source, R.id.textMelt, "field 'textMelt'", TextView.class);
        target.textBoil = c_2.a(source, R.id.textBoil, "field 'textBoil'", TextView.class);
        target.textCtriTemp = c_2.a(source, R.id.textCtriTemp, "field 'textCtriTemp'", TextView.class);
        target.textThermEx = c_2.a(source, R.id.textThermEx, "field 'textThermEx'", TextView.class);
        target.textThermCond = c_2.a(source, R.id.textThermCond, "field 'textThermCond'", TextView.class);
        target.textDensity = c_2.a(source, R.id.textDensity, "field 'textDensity'", TextView.class);
        target.textBrinell = c_2.a(source, R.id.textBrinell, "field 'textBrinell'", TextView.class);
        target.textBulk = c_2.a(source, R.id.textBulk, "field 'textBulk'", TextView.class);
        target.textMohs = c_2.a(source, R.id.textMohs, "field 'textMohs'", TextView.class);
        target.textSpeed = c_2.a(source, R.id.textSpeed, "field 'textSpeed'", TextView.class);
        target.textCrystal = c_2.a(source, R.id.textCrystal, "field 'textCrystal'", TextView.class);
        target.textYoung = c_2.a(source, R.id.textYoung, "field 'textYoung'", TextView.class);
        target.textOxd = c_2.a(source, R.id.textOxd, "field 'textOxd'", TextView.class);
        target.textBlock = c_2.a(source, R.id.textBlock, "field 'textBlock'", TextView.class);

        // Card and image fields use ids that differ from their names, so match them by id when
        // editing the layout.
        target.mCardViewWiki = c_2.a(source, R.id.card_sct_wiki, "field 'mCardViewWiki'", CardView.class);

        // bannerAdView, adContainer and collapsingToolbar are not bound here; the activity creates
        // them or finds them with findViewById.
        target.elementImageView = c_2.a(source, R.id.image_scrolling_top, "field 'elementImageView'", ImageView.class);

        target.cardPTAd = c_2.a(source, R.id.card_pt, "field 'cardPTAd'", CardView.class);
    }
}
