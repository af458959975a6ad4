/*
 * Native ad layout for the exit screen. It inflates ad_native_exit into itself and gives its
 * children to BaseNativeAdView by id. Each getter runs findViewById on every call and returns null
 * until the layout is inflated. It supplies the ad view, call-to-action button, icon, media view,
 * body and headline. The price, rating and rate-and-price container getters return null, so
 * setNativeAd leaves those steps out.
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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.resources.ViewIds;

public final class NativeAdExitView extends BaseNativeAdView {
    public NativeAdExitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as the root attaches the layout's views as children, which the
        // findViewById getters below search.
        LayoutInflater.from(context).inflate(R.layout.ad_native_exit, this);
    }

    @Override // com.garnefen.fbvideodownloader.utils.ad.BaseNativeAdView
    public NativeAdView getAdView() {
        // Casts whatever view has this id, so a view of another type throws ClassCastException.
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
    public MediaView getMediaView() {
        // Unlike the medium and small layouts, this one supplies a media view, so setNativeAd
        // registers it on the ad view.
        MediaView mediaView = (MediaView) findViewById(ViewIds.ad_media);
        return mediaView;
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
}
