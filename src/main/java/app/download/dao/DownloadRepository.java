package app.download.dao;

import f.l.b.d_2;

/**
 * dao is public and mutable, and InsertDownloadItemJob reads it each time it runs.
 */
public final class DownloadRepository {
    public DownloadDao dao;

    public DownloadRepository(DownloadDao downloadDAO) {
        d_2.d(downloadDAO, "downloadDAO");
        this.dao = downloadDAO;
    }

}
