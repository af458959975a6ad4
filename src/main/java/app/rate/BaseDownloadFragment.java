/*
 * Base fragment that inflates the layout given by getLayoutId, calls setupViews once the view
 * exists, and provides startDownload. startDownload checks a stored permission flag, checks for a
 * usable network, builds a DownloadItem with a timestamped .mp4 path and hands it to
 * DownloadService. When at least three minutes have passed since the last stamped ad, it goes
 * through the interstitial code first. If the flag is false, the same steps run inside the
 * callback of a permission builder, which then stores the flag so later calls take the direct
 * path.
 */
package app.rate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnefen.fbvideodownloader.R;
import com.garnefen.fbvideodownloader.download.service.DownloadService;

import app.ads.InterstitialAdListener;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialLoadCallback;
import app.download.model.DownloadItem;
import app.utils.AppUtils;

import e.d.b.b.a.e_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class BaseDownloadFragment extends Fragment {

    /**
     * Called from onViewCreated after super, so subclasses can rely on getView() being non-null
     * inside it.
     */
    public abstract void setupViews();

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // the container is passed only so layout params are built.
        final View view = inflater.inflate(getLayoutId(), container, /* attachToRoot = */ false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    /**
     * The url is captured by both branches: used directly when PERMISSION_STATUS is true, or used
     * later inside the permission callback.
     */
    public final void startDownload(final String url) {
        if (AppUtils.getBoolean("PERMISSION_STATUS")) {
            final Context applicationContext = requireActivity();
            final ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isCheck = false;

            // On API 23 and above, an active network with Wi-Fi, cellular or ethernet transport
            // counts as usable. Below that, Wi-Fi must report isConnected, mobile counts without
            // that check, and other types fail. A null manager or no active network leaves isCheck
            // false, which leads to the check_network toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (connectivityManager != null) {
                    final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                        isCheck = true;
                    }
                }
            } else {
                if (connectivityManager != null) {
                    final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            isCheck = networkInfo.isConnected();
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            isCheck = true;
                        }
                    }
                }
            }

            if (isCheck) {
                // Example: with currentTimeMillis 123456, the name is "facebook_123456" and the
                // path is "<download folder>/facebook_123456.mp4".
                final String fileName = Intrinsics.stringPlus("facebook_", System.currentTimeMillis());
                final String savePath = AppUtils.getDownloadFolder() + "/" + fileName + ".mp4";
                final DownloadItem downloadItem = new DownloadItem(0, savePath, fileName, url, null, 0L, 0, null, 0, 107, 497);
                // An interstitial ad is shown at most once every three minutes
                if (System.currentTimeMillis() - AppUtils.getLong("TIME_SHOW_AD_SWITCH") >= 180000L) {
                    final FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // The time is stamped only when success is true, so a missing or failed ad
                        // does not restart the three-minute window. The download starts either
                        // way, through getActivity() at callback time, and is skipped if the
                        // fragment is detached by then.
                        final InterstitialAdManager.ResultCallback adCloseListener = new InterstitialAdManager.ResultCallback() {
                            @Override
                            public void onResult(boolean success) {
                                if (success) {
                                    AppUtils.putLong("TIME_SHOW_AD_SWITCH", System.currentTimeMillis());
                                }
                                final FragmentActivity currentActivity = getActivity();
                                if (currentActivity != null) {
                                    DownloadService.startDownload(currentActivity, downloadItem);
                                }
                            }
                        };
                        final e.d.b.b.a.x.a interstitialAd = InterstitialAdManager.interstitialAd;
                        // With an ad object held, the callback is wrapped in an
                        // InterstitialAdListener together with the activity, and d(activity) is
                        // called. In this branch the download starts only when something invokes
                        // the callback.
                        if (interstitialAd != null) {
                            interstitialAd.b(new InterstitialAdListener(adCloseListener, activity));
                            final e.d.b.b.a.x.a currentAd = InterstitialAdManager.interstitialAd;
                            boolean shown = false;
                            if (currentAd != null) {
                                currentAd.d(activity);
                                shown = true;
                            }
                            if (!shown) {
                                adCloseListener.onResult(false);
                            }
                        } else {
                            // With no ad object, the field is cleared, the static a call receives
                            // a request and an InterstitialLoadCallback, and the callback is
                            // invoked with false so the download starts at once without stamping
                            // the time.
                            final e_2.a adRequestBuilder = new e_2.a();
                            final e_2 adRequest = new e_2(adRequestBuilder);
                            InterstitialAdManager.interstitialAd = null;
                            e.d.b.b.a.x.a.a(activity, activity.getString(R.string.admob_ads_full), adRequest,
                                    new InterstitialLoadCallback());
                            adCloseListener.onResult(false);
                        }
                    }
                } else {
                    final FragmentActivity activity = getActivity();
                    if (activity != null) {
                        DownloadService.startDownload(activity, downloadItem);
                    }
                }
                // The start_downloading toast is shown right away, even when the download is still
                // waiting on the ad callback.
                final FragmentActivity activity = getActivity();
                if (activity != null) {
                    AppUtils.showToast(activity, getString(R.string.start_downloading));
                }
            } else {
                final FragmentActivity activity = getActivity();
                if (activity != null) {
                    AppUtils.showToast(activity, getString(R.string.check_network));
                }
            }
        } else {
            // Permission path: the builder gets a callback, a message string and the write-storage
            // permission name, then its a() is called.
            final FragmentActivity activity = requireActivity();
            final e.e.a.e_2.b_2 permissionBuilder = new e.e.a.e_2.b_2(activity, null);
            permissionBuilder.a = new e.e.a.b_2() {
                @Override
                public void a() {
                    // Repeats the network check, item building and ad logic of the direct path,
                    // with the activity looked up again because this runs later.
                    final Context applicationContext = requireActivity();
                    final ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    boolean isCheck = false;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (connectivityManager != null) {
                            final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                                isCheck = true;
                            }
                        }
                    } else {
                        if (connectivityManager != null) {
                            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                            if (networkInfo != null) {
                                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                                    isCheck = networkInfo.isConnected();
                                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                    isCheck = true;
                                }
                            }
                        }
                    }

                    if (isCheck) {
                        final String fileName = Intrinsics.stringPlus("facebook_", System.currentTimeMillis());
                        final String savePath = AppUtils.getDownloadFolder() + "/" + fileName + ".mp4";
                        final DownloadItem downloadItem = new DownloadItem(0, savePath, fileName, url, null, 0L, 0, null, 0, 107, 497);
                        // An interstitial ad is shown at most once every three minutes
                        if (System.currentTimeMillis() - AppUtils.getLong("TIME_SHOW_AD_SWITCH") >= 180000L) {
                            final FragmentActivity hostActivity = getActivity();
                            if (hostActivity != null) {
                                final InterstitialAdManager.ResultCallback adCloseListener = new InterstitialAdManager.ResultCallback() {
                                    @Override
                                    public void onResult(boolean success) {
                                        if (success) {
                                            AppUtils.putLong("TIME_SHOW_AD_SWITCH", System.currentTimeMillis());
                                        }
                                        final FragmentActivity currentActivity = getActivity();
                                        if (currentActivity != null) {
                                            DownloadService.startDownload(currentActivity, downloadItem);
                                        }
                                    }
                                };
                                final e.d.b.b.a.x.a interstitialAd = InterstitialAdManager.interstitialAd;
                                if (interstitialAd != null) {
                                    interstitialAd.b(new InterstitialAdListener(adCloseListener, hostActivity));
                                    final e.d.b.b.a.x.a currentAd = InterstitialAdManager.interstitialAd;
                                    boolean shown = false;
                                    if (currentAd != null) {
                                        currentAd.d(hostActivity);
                                        shown = true;
                                    }
                                    if (!shown) {
                                        adCloseListener.onResult(false);
                                    }
                                } else {
                                    final e_2.a adRequestBuilder = new e_2.a();
                                    final e_2 adRequest = new e_2(adRequestBuilder);
                                    InterstitialAdManager.interstitialAd = null;
                                    e.d.b.b.a.x.a.a(hostActivity, hostActivity.getString(R.string.admob_ads_full), adRequest,
                                            new InterstitialLoadCallback());
                                    adCloseListener.onResult(false);
                                }
                            }
                        } else {
                            final FragmentActivity hostActivity = getActivity();
                            if (hostActivity != null) {
                                DownloadService.startDownload(hostActivity, downloadItem);
                            }
                        }
                        final FragmentActivity hostActivity = getActivity();
                        if (hostActivity != null) {
                            AppUtils.showToast(hostActivity, getString(R.string.start_downloading));
                        }
                    } else {
                        final FragmentActivity hostActivity = getActivity();
                        if (hostActivity != null) {
                            AppUtils.showToast(hostActivity, getString(R.string.check_network));
                        }
                    }
                    // The flag is stored only after the work above, so the next startDownload call
                    // skips the permission builder.
                    AppUtils.putBoolean("PERMISSION_STATUS", true);
                }

                @Override
                public void b(List<String> deniedPermissions) {
                    AppUtils.putBoolean("PERMISSION_STATUS", false);
                }
            };
            permissionBuilder.c = getString(R.string.noti_permission);
            permissionBuilder.b = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            permissionBuilder.a();
        }
    }
}
