/*
 * Fills a native ad layout from one NativeAd and registers its asset views with the wrapping
 * NativeAdView. Subclasses supply the layout's views through the abstract getters. setNativeAd
 * reads the headline, call to action, body, icon, star rating and price. It shows each view whose
 * asset is present and hides it with GONE otherwise, then hands the views and the ad to the ad
 * view. Getters for optional views may return null, and setNativeAd skips those views.
 */
package com.garnefen.fbvideodownloader.utils.ad;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import e.d.b.b.a.w.b.e1;
import e.d.b.b.e.a.g60;
import e.d.b.b.e.a.h60;

import app.utils.AppUtils;

public abstract class BaseNativeAdView extends FrameLayout {
    public BaseNativeAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Must return the NativeAdView wrapping the layout; setNativeAd calls it with no null check.
     */
    public abstract NativeAdView getAdView();

    /**
     * This getter, getIconView and getTitleView are used with no null check in setNativeAd, so
     * they must return a view once the layout exists.
     */
    public abstract AppCompatButton getCallActionButtonView();

    public abstract AppCompatImageView getIconView();

    /**
     * The default null means setNativeAd registers no media view; layouts with one override this.
     */
    public MediaView getMediaView() {
        return null;
    }

    /**
     * The price, rating and subtitle getters may return null; setNativeAd checks each one before
     * use.
     */
    public abstract AppCompatTextView getPriceView();

    public abstract AppCompatRatingBar getRatingView();

    public abstract AppCompatTextView getSubTitleView();

    public abstract AppCompatTextView getTitleView();

    /**
     * The default null makes setNativeAd skip the combined rating-and-price container.
     */
    public View getViewContainerRate_Price() {
        return null;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // The cast requires the ad to be an h60; any other NativeAd implementation throws
        // ClassCastException here.
        h60 ad = (h60) nativeAd;
        g60 icon = ad.c;
        Double starRating = nativeAd.b();
        String body = null;
        // Each asset is read through a remote call; a failed read leaves that asset absent.
        String headline;
        try {
            headline = ad.a.b();
        } catch (RemoteException e) {
            e1.Z3("", e);
            headline = null;
        }
        String callToAction;
        try {
            callToAction = ad.a.j();
        } catch (RemoteException e) {
            e1.Z3("", e);
            callToAction = null;
        }
        String price = nativeAd.a();
        try {
            body = ad.a.g();
        } catch (RemoteException e) {
            e1.Z3("", e);
        }
        // A gone view takes no layout space, so missing assets collapse.
        if (icon != null) {
            getIconView().setImageDrawable(icon.b);
            getIconView().setVisibility(View.VISIBLE);
        } else {
            getIconView().setVisibility(View.GONE);
        }
        // A missing or non-positive rating hides the rating bar; a rating of 4.5 is set as 4.5f
        // stars and shown.
        if (starRating == null || starRating.doubleValue() <= 0.0d) {
            AppCompatRatingBar ratingView = getRatingView();
            if (ratingView != null) {
                AppUtils.setVisible(ratingView, false);
            }
        } else {
            AppCompatRatingBar ratingView2 = getRatingView();
            if (ratingView2 != null) {
                ratingView2.setRating((float) starRating.doubleValue());
            }
            AppCompatRatingBar ratingView3 = getRatingView();
            if (ratingView3 != null) {
                AppUtils.setVisible(ratingView3, true);
            }
        }
        View viewContainerRate_Price = getViewContainerRate_Price();
        if (viewContainerRate_Price != null) {
            // The container stays visible if either half has content: rating 4.5 with no price
            // shows it, and rating 0.0 with no price hides it.
            AppUtils.setVisible(viewContainerRate_Price, (starRating != null && starRating.doubleValue() > 0.0d) || price != null);
        }
        if (body != null) {
            AppCompatTextView subTitleView = getSubTitleView();
            if (subTitleView != null) {
                subTitleView.setText(body);
            }
            AppCompatTextView subTitleView2 = getSubTitleView();
            if (subTitleView2 != null) {
                subTitleView2.setVisibility(View.VISIBLE);
            }
        } else {
            AppCompatTextView subTitleView3 = getSubTitleView();
            if (subTitleView3 != null) {
                subTitleView3.setVisibility(View.GONE);
            }
        }
        if (headline != null) {
            getTitleView().setText(headline);
            getTitleView().setVisibility(View.VISIBLE);
        } else {
            getTitleView().setVisibility(View.GONE);
        }
        if (callToAction != null) {
            getCallActionButtonView().setText(callToAction);
            getCallActionButtonView().setVisibility(View.VISIBLE);
        } else {
            getCallActionButtonView().setVisibility(View.GONE);
        }
        if (price != null) {
            AppCompatTextView priceView = getPriceView();
            if (priceView != null) {
                priceView.setText(price);
            }
            AppCompatTextView priceView2 = getPriceView();
            if (priceView2 != null) {
                priceView2.setVisibility(View.VISIBLE);
            }
        } else {
            AppCompatTextView priceView3 = getPriceView();
            if (priceView3 != null) {
                priceView3.setVisibility(View.GONE);
            }
        }
        // Media is registered only when the subclass supplies a MediaView.
        if (getMediaView() != null) {
            getAdView().setMediaView(getMediaView());
        }
        // These calls tell the ad view which child views hold the call to action, headline and
        // body.
        getAdView().setCallToActionView(getCallActionButtonView());
        getAdView().setHeadlineView(getTitleView());
        getAdView().setBodyView(getSubTitleView());
        // The ad is bound last, after every asset view has been registered on the ad view.
        getAdView().setNativeAd(nativeAd);
    }
}
