/*
 * Saves ImagePath rows through a lazily created singleton that owns an inner DAO built on
 * DatabaseHelper with the application context. saveOrUpdate on the repository passes straight
 * through to the DAO, which calls createOrUpdate on the DAO that getDao returns for ImagePath.
 */
package app.repository;

import android.content.Context;

import com.sollevan.ok.base.DatabaseHelper;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.domain.entities.ImagePath;

import java.sql.SQLException;

public final class ImagePathRepository {
    /**
     * Created on the first getInstans call. The public constructor still allows other instances,
     * each with its own DAO.
     */
    static ImagePathRepository instance;
    private final ImagePathDao<ImagePath> dao;

    public static ImagePathRepository getInstans() {
        if (instance == null) {
            instance = new ImagePathRepository();

        }
        return instance;
    }


    public ImagePathRepository() {
        dao = new ImagePathDao<>(MasterApplication.getInstance());
    }

    public void saveOrUpdate(ImagePath imagePath) {
        dao.saveOrUpdate(imagePath);
    }

    final class ImagePathDao<T extends ImagePath> extends DatabaseHelper {
        ImagePathDao(Context context) {
            super(context);
            // Sets the model class that saveOrUpdate later passes to getDao.
            MODEL_CLASS = ImagePath.class;
        }

        /**
         * Creates the row or updates it when it already exists. An SQLException is only printed, so the caller
         * never learns that the save failed.
         */
        public void saveOrUpdate(ImagePath imagePath) {
            try {
                getDao(MODEL_CLASS).createOrUpdate(imagePath);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
