/*
 * Holds one lazily created repository that forwards lookups to a single JointVentureDao and
 * replaces all stored joint ventures in bulk. Replacement empties the table, then inserts each
 * venture and saves each of its image paths, linked back to that venture, through the image path
 * repository.
 */
package welritia;

import com.sollevan.ok.domain.entities.ImagePath;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import app.repository.ImagePathRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JointVentureRepository<T extends JointVenture> {
    private final JointVentureDao welriTiaDao;

    private static JointVentureRepository instance;

    public final List<JointVenture> getAllWelriTia() {
        return welriTiaDao.getWelriTiaList();
    }

    public final void clearOldDataAndSaveNewOnes(List<T> joinVentures) {
        // The table is cleared before any insert, so an empty list leaves it empty.
        welriTiaDao.clearTable();
        Iterator ventureIterator = joinVentures.iterator();

        while(ventureIterator.hasNext()) {
            T jointVenture = (T) ventureIterator.next();
            welriTiaDao.create(jointVenture);
            // Ventures without an image path collection are stored with no image rows.
            if (jointVenture.getImagePath() != null) {
                Iterator imagePathIterator = jointVenture.getImagePath().iterator();

                while(imagePathIterator.hasNext()) {
                    ImagePath imagePath = (ImagePath) imagePathIterator.next();
                    // The path is linked to its venture before saving, so the stored row refers to
                    // it.
                    imagePath.setJointVenture((JointVenture) jointVenture);
                    ImagePathRepository.getInstans().saveOrUpdate( imagePath);
                }
            }
        }

    }

    public final List<T> findByJoiinVentureName(String name) {
        return welriTiaDao.findByWelriTiaName(name);
    }

    public final T findByJointVentureId(String jointVentureId) {
        return (T) welriTiaDao.findByWelriTiaID(jointVentureId);
    }

    /**
     * Package-private, so code outside this package obtains the repository through getInstance.
     */
    JointVentureRepository() {
        welriTiaDao = new JointVentureDao();
    }

    public static JointVentureRepository getInstance() {
        // Created on the first call, then the same instance is returned on later calls.
        if (instance == null) {
            instance = new JointVentureRepository();
        }
        return instance;
    }
}
