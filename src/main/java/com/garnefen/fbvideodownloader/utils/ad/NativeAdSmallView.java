/*
 * Small native ad layout. It inflates ad_native_small into itself and gives its views to
 * BaseNativeAdView by id lookup. It supplies the ad view, call-to-action button, icon, body and
 * headline. Price, rating and the rate-and-price container return null. It does not override
 * getMediaView, so no media view is registered. Each getter searches the inflated children on
 * every call, so the layout must be inflated before setNativeAd runs.
 */
package com.garnefen.fbvideodownloader.utils.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.garnefen.fbvideodownloader.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.resources.ViewIds;

public final class NativeAdSmallView extends BaseNativeAdView {
    public NativeAdSmallView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as the root makes the layout's views children that findViewById can
        // reach.
        LayoutInflater.from(context).inflate(R.layout.ad_native_small, this);
    }

    @Override // com.garnefen.fbvideodownloader.utils.ad.BaseNativeAdView
    public NativeAdView getAdView() {
        // A view with this id that is not a NativeAdView throws ClassCastException on the cast.
        NativeAdView nativeAdView = (NativeAdView) findViewById(ViewIds.adView);
        return nativeAdView;
    }

    @Override // com.garnefen.fbvideodownloader.utils.ad.BaseNativeAdView
    public AppCompatButton getCallActionButtonView() {
        AppCompatButton appCompatButton = (AppCompatButton) findViewById(ViewIds.ad_call_to_action);
        return appCompatButton;
    }

    @Override // com.garnefen.fbvideodownloader.utils.ad.BaseNativeAdView
    public AppCompatImageView getIconView() {
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById(ViewIds.ad_app_icon);
        return appCompatImageView;
    }

    @Override // com.garnefen.fbvideodownloader.utils.ad.BaseNativeAdView
    public AppCompatTextView getPriceView() {
        // Null makes setNativeAd skip the price text and its visibility.
        return null;
    }

    @Override // com.garnefen.fbvideodownloader.utils.ad.BaseNativeAdView
    public AppCompatRatingBar getRatingView() {
        // Null makes setNativeAd skip the star rating.
        return null;
    }

    @Override // com.garnefen.fbvideodownloader.utils.ad.BaseNativeAdView
    public AppCompatTextView getSubTitleView() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById(ViewIds.ad_body);
        return appCompatTextView;
    }

    @Override // com.garnefen.fbvideodownloader.utils.ad.BaseNativeAdView
    public AppCompatTextView getTitleView() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById(ViewIds.ad_headline);
        return appCompatTextView;
    }

    @Override // com.garnefen.fbvideodownloader.utils.ad.BaseNativeAdView
    public View getViewContainerRate_Price() {
        // Null makes setNativeAd skip the container visibility step.
        return null;
    }

    @Override // com.garnefen.fbvideodownloader.utils.ad.BaseNativeAdView
    public void setNativeAd(NativeAd nativeAd) {
        // All visibility changes and view registration happen in the base method.
        super.setNativeAd(nativeAd);
        nativeAd.a();
        nativeAd.b();
    }
}
