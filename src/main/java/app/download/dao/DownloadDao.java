/*
 * Declares the download table's data operations: lookup by id, total and per-status counts,
 * LiveData lists filtered by status, and insert and delete of DownloadItem rows.
 */
package app.download.dao;

import androidx.lifecycle.LiveData;

import app.download.model.DownloadItem;

import java.util.List;

public interface DownloadDao {
    DownloadItem findById(int id);

    int count();

    LiveData<List<DownloadItem>> observeByStatus(int status);

    int countByStatus(int status);

    LiveData<List<DownloadItem>> observeNotInStatus(int status);

    void insert(DownloadItem dItem);

    void delete(DownloadItem dItem);
}
