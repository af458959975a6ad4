/*
 * Exposes download items as LiveData, read through a DownloadRepository that is built lazily from
 * the database singleton's DAO on the first dao() call. The constructor fills downloads with the
 * items whose status is not 105.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.download.dao.DownloadRepository;
import app.download.model.DownloadItem;

import com.garnefen.fbvideodownloader.download.model.db.DownloadDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class DownloadViewModel extends ViewModel {

    public LiveData<List<DownloadItem>> downloads;
    public DownloadViewModel() {

        downloads = dao().dao.observeNotInStatus(105);
        dao().dao.observeByStatus(105);

    }

    public final DownloadRepository dao()
    {
        return (DownloadRepository)(daoLazy.getValue());
    }
    /**
     * Field initializers run before the constructor body, so daoLazy is already set when the
     * constructor calls dao(). Both calls share the one repository it creates.
     */
    public final Lazy daoLazy = LazyKt.lazy(DaoProvider.INSTANCE);

    // Lazily creates the repository on top of the database's DAO.
    public static final class DaoProvider extends Lambda implements Function0 {

        /**
         * One shared instance is enough because invoke keeps no state.
         */
        public static final DaoProvider INSTANCE = new DaoProvider();

        @Override
        public Object invoke() {
            return new DownloadRepository(
                    DownloadDatabase.Companion.getInstance().downloadDao()
            );
        }

        public DaoProvider() {
            super(0);
        }
    }

}
