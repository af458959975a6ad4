/*
 * Value object that holds two URL strings, sdUrl and hdUrl, and an int typeError. equals, hashCode
 * and toString all use all three fields.
 */
package app.bus;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookModel {

    private final String sdUrl;
    private final String hdUrl;
    private int typeError;

    /**
     * Neither URL is checked here, so both may be null. equals, through Intrinsics.areEqual, and
     * hashCode both accept null.
     */
    public FacebookModel(String str, String str2, int i) {
        sdUrl = str;
        hdUrl = str2;
        typeError = i;
    }

    public final String getHdUrl() {
        return hdUrl;
    }

    public final String getSdUrl() {
        return sdUrl;
    }

    public final int getTypeError() {
        return typeError;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FacebookModel)) {
            return false;
        }
        FacebookModel facebookModel = (FacebookModel) obj;
        return Intrinsics.areEqual(sdUrl, facebookModel.sdUrl) && Intrinsics.areEqual(hdUrl, facebookModel.hdUrl) && typeError == facebookModel.typeError;
    }

    @Override
    public int hashCode() {
        String str = sdUrl;
        int i = 0;
        // A null URL adds 0 to the hash. For example, both URLs null with typeError 2 gives
        // ((0*31+0)*31)+2 = 2.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = hdUrl;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return ((hashCode + i) * 31) + typeError;
    }

    public String toString() {
        StringBuilder s = new StringBuilder("FacebookModel(sdUrl=");
        s.append(sdUrl);
        s.append(", hdUrl=");
        s.append(hdUrl);
        s.append(", typeError=");
        s.append(typeError);
        s.append(')');
        return s.toString();
    }
}
