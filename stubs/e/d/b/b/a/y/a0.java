package e.d.b.b.a.y;

import android.view.View;

import e.d.b.b.e.a.g60;
import e.d.b.b.e.a.ix;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ads SDK (not served by any registry): no ad network is reached and no ad is served.
 * A unified native ad mapper: the assets a mediation adapter copies out of its ad.
 */
public abstract class a0 {
    public String a_4;
    public List<?> b;
    public String c;
    public g60 d_4;
    public String e_3;
    public String f;
    public Double g;
    public String h;
    public String i;
    public ix.VideoController j;
    public Object n;
    public boolean p;
    public boolean q;

    public void a(View view, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }
}
