/*
 * Holds the DownloadDao it is given; a null dao fails at construction through
 * checkNotNullParameter.
 */
package app.download.dao;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRepository {
    public DownloadDao dao;

    public DownloadRepository(DownloadDao downloadDAO) {
        Intrinsics.checkNotNullParameter(downloadDAO, "downloadDAO");
        this.dao = downloadDAO;
    }

}
