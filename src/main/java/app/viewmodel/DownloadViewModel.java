package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.download.dao.DownloadRepository;
import app.download.model.DownloadItem;

import com.garnefen.fbvideodownloader.download.model.db.DownloadDatabase;

import d.q.z;

import e.d.b.b.a.w.b.e1;

import java.util.List;

public final class DownloadViewModel extends z {

    public LiveData<List<DownloadItem>> downloads;
    public DownloadViewModel() {

        // The list is taken before the load is started, and both calls pass the same argument,
        // 105.
        downloads = dao().downloadDao.getDownloads(105);
        dao().downloadDao.loadDownloads(105);

    }

    public final DownloadRepository dao()
    {
        return (DownloadRepository)(daoLazy.getValue());
    }
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor calls dao().
     */
    public final f.c_2 daoLazy = e1.k0(DaoProvider.INSTANCE);

    // Lazily creates the repository on top of the database's DAO.
    public static final class DaoProvider extends f.l.b.e_2 implements f.l.a.a {

        public static final DaoProvider INSTANCE = new DaoProvider();

        @Override
        public Object b() {
            // The repository wraps the DAO of the single database instance.
            return new DownloadRepository(
                    DownloadDatabase.Companion.getInstance().downloadDao()
            );
        }

        public DaoProvider() {
            super(0);
        }
    }

}
